/*
 * Holds one trip summary (ids, start and stop times, mileage, average speed, fuel, duration and
 * hfuel) plus a list of TrajectoryInfo points, each with a latitude, longitude, heading and time.
 * Both classes implement Parcelable. writeToParcel writes the summary fields and then the point
 * list with writeList, and the Parcel constructor reads them back in the same order. Code and
 * Result are reachable only through their getters and setters and are not part of the parcel
 * layout.
 */
package platform.cston.httplib.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class TrajectoryDetailResult implements Parcelable {

    public String traceId;
    public String openCarId;
    public long startTime;
    public long stopTime;
    public double mileage;
    public double speedAverage;
    public double fuel;
    public double duration;
    public double hfuel;

    /**
     * May be null; writeList then writes a null marker and readArrayList returns null for it.
     */
    private ArrayList<TrajectoryInfo> Trajectlist;
    private String Code;
    private String Result;

    public TrajectoryDetailResult() {
    }

    protected TrajectoryDetailResult(Parcel in) {
        this.traceId = in.readString();
        this.openCarId = in.readString();
        this.startTime = in.readLong();
        this.stopTime = in.readLong();
        this.mileage = in.readDouble();
        this.speedAverage = in.readDouble();
        this.fuel = in.readDouble();
        this.duration = in.readDouble();
        this.hfuel = in.readDouble();
        // Needs TrajectoryInfo's class loader because writeList stores each point with its class
        // name, and readArrayList must load that class to rebuild it.
        this.setTrajectlist(in.readArrayList(TrajectoryInfo.class.getClassLoader()));
    }

    public static final Creator<TrajectoryDetailResult> CREATOR = new Creator<TrajectoryDetailResult>() {
        @Override
        public TrajectoryDetailResult createFromParcel(Parcel source) {
            return new TrajectoryDetailResult(source);
        }

        @Override
        public TrajectoryDetailResult[] newArray(int size) {
            return new TrajectoryDetailResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.traceId);
        dest.writeString(this.openCarId);
        dest.writeLong(this.startTime);
        dest.writeLong(this.stopTime);
        dest.writeDouble(this.mileage);
        dest.writeDouble(this.speedAverage);
        dest.writeDouble(this.fuel);
        dest.writeDouble(this.duration);
        dest.writeDouble(this.hfuel);
        // Uses writeList rather than writeTypedList, so each element carries a type tag and class
        // name, and a null element is written and read back as null.
        dest.writeList(this.getTrajectlist());
    }

    public ArrayList<TrajectoryInfo> getTrajectlist() {
        return Trajectlist;
    }

    public void setTrajectlist(ArrayList<TrajectoryInfo> trajectlist) {
        Trajectlist = trajectlist;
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
     * One track point. Its four primitives are parcelled as three doubles and a long, so an unset
     * point reads back as zeros rather than null.
     */
    public static class TrajectoryInfo implements Parcelable {
        public double latitude;
        public double longitude;
        public double heading;
        public long time;

        public TrajectoryInfo() {
        }

        protected TrajectoryInfo(Parcel in) {
            this.latitude = in.readDouble();
            this.longitude = in.readDouble();
            this.heading = in.readDouble();
            this.time = in.readLong();
        }

        public static final Creator<TrajectoryInfo> CREATOR = new Creator<TrajectoryInfo>() {
            @Override
            public TrajectoryInfo createFromParcel(Parcel source) {
                return new TrajectoryInfo(source);
            }

            @Override
            public TrajectoryInfo[] newArray(int size) {
                return new TrajectoryInfo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The order latitude, longitude, heading, time must match the Parcel constructor; swapping
         * two of the doubles would not fail but would exchange their values.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeDouble(this.latitude);
            dest.writeDouble(this.longitude);
            dest.writeDouble(this.heading);
            dest.writeLong(this.time);
        }
    }
}
