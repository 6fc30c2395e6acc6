/*
 * Holds a historical trajectory response: a code and result string, plus a list of trips. Each
 * trip carries summary figures and a list of timestamped points, and the whole tree can pass
 * through an Android Parcel. Writing goes top-down: the outer object writes its trip list with
 * writeList, which writes each trip through its own writeToParcel, and each trip does the same for
 * its points. Reading mirrors this through the Parcel constructors, using each element class's
 * loader to resolve the classes stored in the stream. At the outer level only the trip list
 * crosses the Parcel; Code and Result do not.
 */
package platform.cston.httplib.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:历史轨迹Result
 */
public class TrajectoryResult implements Parcelable {
    private String Code;
    private String Result;
    private ArrayList<TrajectoryListInfo> list;

    public final static Creator<TrajectoryResult> CREATOR = new TrajectoryCreator();

    public TrajectoryResult() {
    }

    protected TrajectoryResult(Parcel in) {
        // Reads back only what writeToParcel wrote. readArrayList resolves each element with the
        // class loader of TrajectoryListInfo, and a list written as null comes back null. Code and
        // Result are not read, so a copy rebuilt from a Parcel has them null.
        this.list = in.readArrayList(TrajectoryListInfo.class.getClassLoader());
    }

    public List<TrajectoryListInfo> getAllTrajectorys() {
        return list;
    }

    public void setAllTrajectorys(ArrayList<TrajectoryListInfo> allTrajectorys) {
        this.list = allTrajectorys;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the list is written, and the Parcel constructor reads exactly one list, so the two
        // sides stay aligned; adding a field here means reading it there in the same position.
        dest.writeList(this.list);
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getResult() {
        return Result;
    }

    public void setResult(String Result) {
        this.Result = Result;
    }


    public static class TrajectoryListInfo implements Parcelable {
        public String traceId;//轨迹ID
        public String openCarId;//OpenCarID
        public long startTime;//轨迹起始时间
        public long stopTime;//轨迹结束时间
        public double mileage;//轨迹行驶里程(公里)
        public double speedAverage;//轨迹平均速度(小数)
        public double fuel;//百公里油耗
        public double duration;//轨迹所持续时间
        public double hfuel;//每小时油耗

        /**
         * Points of this trip in list order. A null list is carried through writeList and
         * readArrayList as null.
         */
        private ArrayList<TrajectoryInfo> Trajectlist;

        public final static Creator<TrajectoryListInfo> CREATOR = new TrajectoryListInfoCreator();

        public TrajectoryListInfo() {
        }

        /**
         * Reads in the same order writeToParcel writes: two strings, two longs, five doubles, then
         * the point list. Changing the order on one side only shifts every later value, for
         * example reading mileage into startTime's slot.
         */
        protected TrajectoryListInfo(Parcel in) {
            this.traceId = in.readString();
            this.openCarId = in.readString();
            this.startTime = in.readLong();
            this.stopTime = in.readLong();
            this.mileage = in.readDouble();
            this.speedAverage = in.readDouble();
            this.fuel = in.readDouble();
            this.duration = in.readDouble();
            this.hfuel = in.readDouble();
            this.setTrajectlist(in.readArrayList(TrajectoryInfo.class.getClassLoader()));
        }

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
            // writeList stores each point with its class name and then calls the point's own
            // writeToParcel, which is why the reading side needs TrajectoryInfo's class loader.
            dest.writeList(this.getTrajectlist());
        }

        public ArrayList<TrajectoryInfo> getTrajectlist() {
            return Trajectlist;
        }

        public void setTrajectlist(ArrayList<TrajectoryInfo> trajectlist) {
            Trajectlist = trajectlist;
        }

        /**
         * One sampled position with heading and time, parceled as three doubles and then a long in
         * a fixed order that the Parcel constructor repeats.
         */
        public static class TrajectoryInfo implements Parcelable {
            public double latitude;//纬度
            public double longitude;//经度
            public double heading;//方向角
            public long time;//时间

            public static final Parcelable.Creator<TrajectoryInfo> CREATOR = new Parcelable.Creator<TrajectoryInfo>() {
                public TrajectoryInfo createFromParcel(Parcel source) {
                    return new TrajectoryInfo(source);
                }

                public TrajectoryInfo[] newArray(int size) {
                    return new TrajectoryInfo[size];
                }
            };

            public TrajectoryInfo() {
            }

            protected TrajectoryInfo(Parcel in) {
                this.latitude = in.readDouble();
                this.longitude = in.readDouble();
                this.heading = in.readDouble();
                this.time = in.readLong();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeDouble(this.latitude);
                dest.writeDouble(this.longitude);
                dest.writeDouble(this.heading);
                dest.writeLong(this.time);
            }
        }
    }
}
