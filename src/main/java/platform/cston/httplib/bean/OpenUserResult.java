/*
 * Carries a user profile response: code and result strings plus one DataEntity holding eleven
 * string fields such as birthday, sex, licence data, nickname, photo and openId. Both classes
 * implement Parcelable. The outer writeToParcel writes the two strings and then the nested entity
 * with writeParcelable, and the Parcel constructor reads the same three values back in that order.
 * DataEntity.toString formats its fields as one name = value line each.
 */
package platform.cston.httplib.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class OpenUserResult implements Parcelable {

    private String code;
    private String result;
    /**
     * A single object, not a list; it may be null, and writeParcelable and readParcelable carry
     * that null through.
     */
    private DataEntity data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity implements Parcelable {

        public String birthday;
        public String sex;
        public String licenseSn;
        public String updateTime;

        /**
         * Joins all eleven fields in write order as "name = value" lines. The result ends with a
         * blank line, so several profiles concatenated one after another stay separated.
         */
        @Override
        public String toString() {
            return "birthday = " + birthday + "\n" +
                    "sex = " + sex + "\n" +
                    "licenseSn = " + licenseSn + "\n" +
                    "updateTime = " + updateTime + "\n" +
                    "location = " + location + "\n" +
                    "nickName = " + nickName + "\n" +
                    "licenseTime = " + licenseTime + "\n" +
                    "photo = " + photo + "\n" +
                    "registTime = " + registTime + "\n" +
                    "licenseType = " + licenseType + "\n" +
                    "openId = " + openId + "\n\n";

        }

        /**
         * Although declared after toString, these fields belong to the same parcel layout; they
         * are written and read after updateTime, in this order.
         */
        public String location;
        public String nickName;
        public String licenseTime;
        public String photo;
        public String registTime;
        public String licenseType;
        public String openId;

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * All eleven values are strings, so a mismatch between this order and the Parcel
         * constructor would not throw; values would just land in the wrong fields.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.birthday);
            dest.writeString(this.sex);
            dest.writeString(this.licenseSn);
            dest.writeString(this.updateTime);
            dest.writeString(this.location);
            dest.writeString(this.nickName);
            dest.writeString(this.licenseTime);
            dest.writeString(this.photo);
            dest.writeString(this.registTime);
            dest.writeString(this.licenseType);
            dest.writeString(this.openId);
        }

        public DataEntity() {

        }

        protected DataEntity(Parcel in) {
            this.birthday = in.readString();
            this.sex = in.readString();
            this.licenseSn = in.readString();
            this.updateTime = in.readString();
            this.location = in.readString();
            this.nickName = in.readString();
            this.licenseTime = in.readString();
            this.photo = in.readString();
            this.registTime = in.readString();
            this.licenseType = in.readString();
            this.openId = in.readString();
        }

        public static final Parcelable.Creator<DataEntity> CREATOR = new Parcelable.Creator<DataEntity>() {
            @Override
            public DataEntity createFromParcel(Parcel source) {
                return new DataEntity(source);
            }

            @Override
            public DataEntity[] newArray(int size) {
                return new DataEntity[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.result);
        // writeParcelable stores DataEntity's class name before its fields, which is why the
        // reading side passes a class loader.
        dest.writeParcelable(this.data, flags);
    }

    public OpenUserResult() {
    }

    protected OpenUserResult(Parcel in) {
        this.code = in.readString();
        this.result = in.readString();
        // DataEntity's loader resolves the stored class name, and the nested CREATOR then builds
        // the instance; a null marker yields null.
        this.data = in.readParcelable(DataEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<OpenUserResult> CREATOR = new Parcelable.Creator<OpenUserResult>() {
        @Override
        public OpenUserResult createFromParcel(Parcel source) {
            return new OpenUserResult(source);
        }

        @Override
        public OpenUserResult[] newArray(int size) {
            return new OpenUserResult[size];
        }
    };
}
