/*
 * Carries a car list response: code and result strings plus a list of DataEntity records, each
 * holding eighteen string fields such as ids, brand, model, plate, dates and location. Both levels
 * implement Parcelable. The outer writeToParcel writes the two strings and then the list through
 * writeTypedList, which delegates to each DataEntity's writeToParcel. The Parcel constructors read
 * everything back in the same order, and DataEntity.CREATOR rebuilds the list elements.
 */
package platform.cston.httplib.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class OpenUserCarResult implements Parcelable {

    private String code;
    private String result;
    /**
     * A null list stays null through parcelling, and a null element is written as an absent marker
     * and comes back as a null entry.
     */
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
     * Every field is a String, including maintenanceDueMileage and annualDueTimeLong, so any
     * numeric use needs parsing, and a missing value is null, not 0.
     */
    public static class DataEntity implements Parcelable {

        public String carTypeId;
        public String carModelId;

        public String gasno;
        public String carBrand;
        public String ein;
        public String plate;
        public String maintenanceDueMileage;
        public String annualDueTimeLong;
        public String rin;
        public String city;
        public String carType;
        public String tplate;
        public String carModel;
        public String buyTime;
        public String insuranceDueTime;
        public String vin;
        public String province;
        public String carBrandId;

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The eighteen strings are written in declaration order and read back in the same order.
         * Since every field has the same type, reordering one side would not throw; it would
         * silently swap values between fields.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.carTypeId);
            dest.writeString(this.carModelId);
            dest.writeString(this.gasno);
            dest.writeString(this.carBrand);
            dest.writeString(this.ein);
            dest.writeString(this.plate);
            dest.writeString(this.maintenanceDueMileage);
            dest.writeString(this.annualDueTimeLong);
            dest.writeString(this.rin);
            dest.writeString(this.city);
            dest.writeString(this.carType);
            dest.writeString(this.tplate);
            dest.writeString(this.carModel);
            dest.writeString(this.buyTime);
            dest.writeString(this.insuranceDueTime);
            dest.writeString(this.vin);
            dest.writeString(this.province);
            dest.writeString(this.carBrandId);
        }

        public DataEntity() {
        }

        protected DataEntity(Parcel in) {
            this.carTypeId = in.readString();
            this.carModelId = in.readString();
            this.gasno = in.readString();
            this.carBrand = in.readString();
            this.ein = in.readString();
            this.plate = in.readString();
            this.maintenanceDueMileage = in.readString();
            this.annualDueTimeLong = in.readString();
            this.rin = in.readString();
            this.city = in.readString();
            this.carType = in.readString();
            this.tplate = in.readString();
            this.carModel = in.readString();
            this.buyTime = in.readString();
            this.insuranceDueTime = in.readString();
            this.vin = in.readString();
            this.province = in.readString();
            this.carBrandId = in.readString();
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
        // writeTypedList writes a count and then each DataEntity's fields without class names, so
        // the reading side must know the element type, which it gets from DataEntity.CREATOR.
        dest.writeTypedList(this.data);
    }

    public OpenUserCarResult() {
    }

    protected OpenUserCarResult(Parcel in) {
        this.code = in.readString();
        this.result = in.readString();
        // createTypedArrayList returns a new ArrayList, or null when the list was written as null.
        this.data = in.createTypedArrayList(DataEntity.CREATOR);
    }

    /**
     * The framework finds this field by name when it unparcels an OpenUserCarResult, so its name
     * and modifiers must not change.
     */
    public static final Parcelable.Creator<OpenUserCarResult> CREATOR = new Parcelable.Creator<OpenUserCarResult>() {
        @Override
        public OpenUserCarResult createFromParcel(Parcel source) {
            return new OpenUserCarResult(source);
        }

        @Override
        public OpenUserCarResult[] newArray(int size) {
            return new OpenUserCarResult[size];
        }
    };
}
