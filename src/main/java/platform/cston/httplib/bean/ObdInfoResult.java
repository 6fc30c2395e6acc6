/*
 * Wraps a single ObdInfo snapshot together with Code and Result strings so the whole response can
 * travel through an Android Parcel. ObdInfo stores one string id, one int, twenty-one doubles and
 * a long time, and its writeToParcel and Parcel constructor walk those fields in the same fixed
 * order. The outer writeToParcel writes the nested ObdInfo first with writeParcelable and then
 * Code and Result. The outer Parcel constructor reads the three values back in that order.
 * ObdInfo.toString renders every field as name=value.
 */
package platform.cston.httplib.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ObdInfoResult implements Parcelable {

    public ObdInfoResult() {
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        Result = result;
    }

    /**
     * Plain strings that are parcelled after info; a null value is written and read back as null.
     */
    private String Code;
    private String Result;

    public ObdInfo getInfo() {
        return info;
    }

    public void setInfo(ObdInfo info) {
        this.info = info;
    }

    /**
     * May be null. In that case writeParcelable writes a null marker and readParcelable returns
     * null, so a missing snapshot survives the round trip.
     */
    private ObdInfo info;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the class name of info ahead of its fields, which is why the
        // reader has to pass a class loader that can find ObdInfo. Because info goes first, Code
        // and Result follow it in the stream.
        dest.writeParcelable(this.info, flags);
        dest.writeString(this.Code);
        dest.writeString(this.Result);
    }


    /**
     * The numeric fields are primitives, so an unset value is 0 or 0.0 rather than null, both in a
     * fresh instance and after parcelling.
     */
    public static class ObdInfo implements Parcelable {

        public String openCarId;

        public int rpm;
        public double batteryVoltage;
        public double speed;
        public double mileage;
        public double fuel;
        public double residualFuel;
        public double perResidualFuel;
        public double malfunctionNum;
        public double onflowCt;
        public double coolantCt;
        public double environmentCt;
        public double imap;
        public double fuelPressure;
        public double airPressure;
        public double airFlow;
        public double tvp;
        public double pedalPosition;
        public double engineRuntime;
        public double troubleMileage;
        public double enginePayload;
        public double lfuelTrim;
        public double ciaa;

        /**
         * The only long field; it is the last value written and read, after all the doubles.
         */
        public long time;

        /**
         * Builds one line that lists every field as name=value in declaration order; openCarId is
         * quoted, so a null id prints as 'null'.
         */
        @Override
        public String toString() {
            return "ObdInfo{" +
                    "openCarId='" + openCarId + '\'' +
                    ", rpm=" + rpm +
                    ", batteryVoltage=" + batteryVoltage +
                    ", speed=" + speed +
                    ", mileage=" + mileage +
                    ", fuel=" + fuel +
                    ", residualFuel=" + residualFuel +
                    ", perResidualFuel=" + perResidualFuel +
                    ", malfunctionNum=" + malfunctionNum +
                    ", onflowCt=" + onflowCt +
                    ", coolantCt=" + coolantCt +
                    ", environmentCt=" + environmentCt +
                    ", imap=" + imap +
                    ", fuelPressure=" + fuelPressure +
                    ", airPressure=" + airPressure +
                    ", airFlow=" + airFlow +
                    ", tvp=" + tvp +
                    ", pedalPosition=" + pedalPosition +
                    ", engineRuntime=" + engineRuntime +
                    ", troubleMileage=" + troubleMileage +
                    ", enginePayload=" + enginePayload +
                    ", lfuelTrim=" + lfuelTrim +
                    ", ciaa=" + ciaa +
                    ", time=" + time +
                    '}';
        }

        public ObdInfo() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The sequence here is one string, one int, twenty-one doubles and one long. The Parcel
         * constructor must consume the same types in the same order, because a Parcel stores no
         * field names and a mismatch silently misreads everything after it.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.openCarId);
            // rpm is the only int; reading it back with any other type would shift every following
            // field.
            dest.writeInt(this.rpm);
            dest.writeDouble(this.batteryVoltage);
            dest.writeDouble(this.speed);
            dest.writeDouble(this.mileage);
            dest.writeDouble(this.fuel);
            dest.writeDouble(this.residualFuel);
            dest.writeDouble(this.perResidualFuel);
            dest.writeDouble(this.malfunctionNum);
            dest.writeDouble(this.onflowCt);
            dest.writeDouble(this.coolantCt);
            dest.writeDouble(this.environmentCt);
            dest.writeDouble(this.imap);
            dest.writeDouble(this.fuelPressure);
            dest.writeDouble(this.airPressure);
            dest.writeDouble(this.airFlow);
            dest.writeDouble(this.tvp);
            dest.writeDouble(this.pedalPosition);
            dest.writeDouble(this.engineRuntime);
            dest.writeDouble(this.troubleMileage);
            dest.writeDouble(this.enginePayload);
            dest.writeDouble(this.lfuelTrim);
            dest.writeDouble(this.ciaa);
            dest.writeLong(this.time);
        }

        protected ObdInfo(Parcel in) {
            this.openCarId = in.readString();
            this.rpm = in.readInt();
            this.batteryVoltage = in.readDouble();
            this.speed = in.readDouble();
            this.mileage = in.readDouble();
            this.fuel = in.readDouble();
            this.residualFuel = in.readDouble();
            this.perResidualFuel = in.readDouble();
            this.malfunctionNum = in.readDouble();
            this.onflowCt = in.readDouble();
            this.coolantCt = in.readDouble();
            this.environmentCt = in.readDouble();
            this.imap = in.readDouble();
            this.fuelPressure = in.readDouble();
            this.airPressure = in.readDouble();
            this.airFlow = in.readDouble();
            this.tvp = in.readDouble();
            this.pedalPosition = in.readDouble();
            this.engineRuntime = in.readDouble();
            this.troubleMileage = in.readDouble();
            this.enginePayload = in.readDouble();
            this.lfuelTrim = in.readDouble();
            this.ciaa = in.readDouble();
            this.time = in.readLong();
        }

        /**
         * readParcelable in the outer class loads ObdInfo by the name that writeParcelable stored
         * and then finds this field by reflection, so it must stay public, static and named
         * CREATOR.
         */
        public static final Parcelable.Creator<ObdInfo> CREATOR = new Parcelable.Creator<ObdInfo>() {
            @Override
            public ObdInfo createFromParcel(Parcel source) {
                return new ObdInfo(source);
            }

            @Override
            public ObdInfo[] newArray(int size) {
                return new ObdInfo[size];
            }
        };
    }

    protected ObdInfoResult(Parcel in) {
        // The class named in the stream must be resolvable by the loader given here before the
        // nested CREATOR can build the instance.
        this.info = in.readParcelable(ObdInfo.class.getClassLoader());
        this.Code = in.readString();
        this.Result = in.readString();
    }

    public static final Parcelable.Creator<ObdInfoResult> CREATOR = new Parcelable.Creator<ObdInfoResult>() {
        @Override
        public ObdInfoResult createFromParcel(Parcel source) {
            return new ObdInfoResult(source);
        }

        @Override
        public ObdInfoResult[] newArray(int size) {
            return new ObdInfoResult[size];
        }
    };
}
