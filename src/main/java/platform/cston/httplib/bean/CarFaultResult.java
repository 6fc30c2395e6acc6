/*
 * Models a single fault lookup response: a code and result string plus one DataEntity describing a
 * trouble code with seven text fields and an int grade. Both classes are Parcelable. The outer one
 * nests DataEntity through writeParcelable, and each Parcel constructor reads fields in the exact
 * order its writeToParcel wrote them.
 */
package platform.cston.httplib.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CarFaultResult implements Parcelable {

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

        public String consequences;
        public String causeAnalysis;
        public String knowledge;
        public String dtcPos;
        public String suggestion;
        public String dtcName;
        public String dtc;
        public int grade;

        /**
         * Builds a multi-line text form: the word DataEntity, then one name = value line per
         * field, then a trailing blank line. Example: with only dtc "P1" and grade 2 set, the
         * output has the lines dtc = P1 and grade = 2, and the other six lines show null.
         */
        @Override
        public String toString() {
            return "DataEntity" +
                    "\nconsequences = " + consequences + "\n" +
                    "causeAnalysis = " + causeAnalysis + "\n" +
                    "knowledge = " + knowledge + "\n" +
                    "dtcPos = " + dtcPos + "\n" +
                    "suggestion = " + suggestion + "\n" +
                    "dtcName = " + dtcName + "\n" +
                    "dtc = " + dtc + "\n" +
                    "grade = " + grade + "\n" +
                    "\n";
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Seven strings are written in declaration order and grade last as an int; the
            // constructor reads them back in that order, so a new field has to be added at the
            // same place on both sides.
            dest.writeString(this.consequences);
            dest.writeString(this.causeAnalysis);
            dest.writeString(this.knowledge);
            dest.writeString(this.dtcPos);
            dest.writeString(this.suggestion);
            dest.writeString(this.dtcName);
            dest.writeString(this.dtc);
            dest.writeInt(this.grade);
        }

        public DataEntity() {
        }

        protected DataEntity(Parcel in) {
            this.consequences = in.readString();
            this.causeAnalysis = in.readString();
            this.knowledge = in.readString();
            this.dtcPos = in.readString();
            this.suggestion = in.readString();
            this.dtcName = in.readString();
            this.dtc = in.readString();
            this.grade = in.readInt();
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
        // writeParcelable writes DataEntity's class name and then its fields, or a null marker
        // when data is null.
        dest.writeParcelable(this.data, flags);
    }

    public CarFaultResult() {
    }

    protected CarFaultResult(Parcel in) {
        this.code = in.readString();
        this.result = in.readString();
        // DataEntity's class loader resolves the class name written by writeParcelable; a data
        // that was null when written comes back as null.
        this.data = in.readParcelable(DataEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<CarFaultResult> CREATOR = new Parcelable.Creator<CarFaultResult>() {
        @Override
        public CarFaultResult createFromParcel(Parcel source) {
            return new CarFaultResult(source);
        }

        @Override
        public CarFaultResult[] newArray(int size) {
            return new CarFaultResult[size];
        }
    };
}
