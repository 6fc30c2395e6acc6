/*
 * Models a bind-state response: a code and result string plus one DataEntity with an operation
 * time, plate, car and user ids and an int bind state. Both levels implement Parcelable. Each
 * writeToParcel lists its fields in the same order its Parcel constructor reads them, and nothing
 * else ties the two sides together.
 */
package platform.cston.httplib.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BindStatuResult implements Parcelable {

    private String code;
    private String result;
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

        public String optTime;
        public String plate;
        public String openCarId;
        public String openId;
        public int bindState;


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.optTime);
            dest.writeString(this.plate);
            dest.writeString(this.openCarId);
            dest.writeString(this.openId);
            // bindState is written last as an int, so the constructor must read it with readInt
            // after the four strings; reordering either side alone shifts every later value.
            dest.writeInt(this.bindState);
        }

        public DataEntity() {
        }

        protected DataEntity(Parcel in) {
            this.optTime = in.readString();
            this.plate = in.readString();
            this.openCarId = in.readString();
            this.openId = in.readString();
            this.bindState = in.readInt();
        }

        public static final Creator<DataEntity> CREATOR = new Creator<DataEntity>() {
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
        // writeParcelable records DataEntity's class name before its fields, and writes a null
        // marker when data is null, so readParcelable can either rebuild the object or return
        // null.
        dest.writeParcelable(this.data, flags);
    }

    public BindStatuResult() {
    }

    protected BindStatuResult(Parcel in) {
        this.code = in.readString();
        this.result = in.readString();
        // DataEntity's class loader is passed so readParcelable can resolve the class name written
        // by writeParcelable and reach its CREATOR.
        this.data = in.readParcelable(DataEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<BindStatuResult> CREATOR = new Parcelable.Creator<BindStatuResult>() {
        @Override
        public BindStatuResult createFromParcel(Parcel source) {
            return new BindStatuResult(source);
        }

        @Override
        public BindStatuResult[] newArray(int size) {
            return new BindStatuResult[size];
        }
    };
}
