/*
 * Carries a yearly driving report response: a code and result string, plus a list of per-year
 * entries whose figures are all kept as strings. The list goes out through writeTypedList and
 * comes back through createTypedArrayList with DataEntity.CREATOR. No class names are stored and
 * no class loader is needed, but both sides must use this same typed pair.
 */
package platform.cston.httplib.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class YearReportResult implements Parcelable {


    private String code;
    private String result;
    private List<DataEntity> data;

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

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    /**
     * One report entry; all seven fields are strings, written and read in one fixed order.
     */
    public static class DataEntity implements Parcelable {
        public String maxMonth;
        public String duration;
        public String fuels;
        public String year;
        public String driveNum;
        public String miles;
        public String cost;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.maxMonth);
            dest.writeString(this.duration);
            dest.writeString(this.fuels);
            dest.writeString(this.year);
            dest.writeString(this.driveNum);
            dest.writeString(this.miles);
            dest.writeString(this.cost);
        }

        public DataEntity() {
        }

        /**
         * Reads in the order writeToParcel writes: maxMonth, duration, fuels, year, driveNum,
         * miles, cost. Swapping two lines would silently swap those values.
         */
        protected DataEntity(Parcel in) {
            this.maxMonth = in.readString();
            this.duration = in.readString();
            this.fuels = in.readString();
            this.year = in.readString();
            this.driveNum = in.readString();
            this.miles = in.readString();
            this.cost = in.readString();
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
        // A null list is written as a -1 length, and createTypedArrayList turns that back into
        // null.
        dest.writeTypedList(data);
    }

    public YearReportResult() {
    }

    protected YearReportResult(Parcel in) {
        this.code = in.readString();
        this.result = in.readString();
        // Must come after the two strings, matching the order in writeToParcel.
        this.data = in.createTypedArrayList(DataEntity.CREATOR);
    }

    public static final Creator<YearReportResult> CREATOR = new Creator<YearReportResult>() {
        @Override
        public YearReportResult createFromParcel(Parcel source) {
            return new YearReportResult(source);
        }

        @Override
        public YearReportResult[] newArray(int size) {
            return new YearReportResult[size];
        }
    };
}
