/*
 * Carries a live vehicle status response: a code and result string around one VehicleDynamicsInfo.
 * That object holds speed, fuel, mileage, rpm, ignition and signal state, a single current
 * position and a list of positions. Each level writes its fields to an Android Parcel and reads
 * them back in the same order through its protected Parcel constructor, which its CREATOR calls.
 * Nested objects go through writeParcelable or writeList, so the receiving side rebuilds the whole
 * tree, including nulls.
 */
package platform.cston.httplib.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class VehicleDynamicsResult implements Parcelable {
    private VehicleDynamicsInfo vehdynInfo;

    private String Code;
    private String Result;

    public VehicleDynamicsResult() {
    }

    protected VehicleDynamicsResult(Parcel in) {
        // The info object is read first because writeToParcel writes it first. readParcelable
        // needs a class loader to resolve the class name stored in the stream, and an info written
        // as null comes back null.
        this.vehdynInfo = in.readParcelable(VehicleDynamicsInfo.class.getClassLoader());
        this.Code = in.readString();
        this.Result = in.readString();
    }

    public static final Creator<VehicleDynamicsResult> CREATOR = new Creator<VehicleDynamicsResult>() {
        @Override
        public VehicleDynamicsResult createFromParcel(Parcel in) {
            return new VehicleDynamicsResult(in);
        }

        @Override
        public VehicleDynamicsResult[] newArray(int size) {
            return new VehicleDynamicsResult[size];
        }
    };

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        this.Code = code;
    }

    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        this.Result = result;
    }

    public VehicleDynamicsInfo getVehdynInfo() {
        return vehdynInfo;
    }

    public void setVehdynInfo(VehicleDynamicsInfo vehdynInfo) {
        this.vehdynInfo = vehdynInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is info, Code, Result, and it must match the Parcel constructor; flags are passed
        // down so the nested object sees the same write context.
        dest.writeParcelable(this.vehdynInfo, flags);
        dest.writeString(this.Code);
        dest.writeString(this.Result);
    }

    public static class VehicleDynamicsInfo implements Parcelable {
        public String speed;//网络速度
        public String hfuel;
        public String mile;//当天的累计里程
        public String rpm;//发动机转速-RPM
        public long flameout;//对于ACC=0,只需要熄火时间,否则不需要
        public long ignition;//对于ACC=1,只需要点火时间,否则为0
        public int duration;//车辆获得的诊断时间
        /**
         * The -1 default applies only to objects built by the no-argument constructor; the Parcel
         * constructor overwrites it with whatever value was written, and the same holds for gprs.
         */
        public int gpsvalid = -1;//0-有效,1-无效
        public int invalidduration;//当前ACC_OFF状态距离发生ACCON-OFF的之间的无效时长
        public int nogprsduration;//当前ACC_OFF状态距离发生ACCON-OFF的之间的无GPRS时长
        public int gprs = -1;//-1-无效
        public int acc;//ACC状态

        private VehicleDynamicsInfo.TrajectoryInfo info;
        private ArrayList<VehicleDynamicsInfo.TrajectoryInfo> Trajectlist;

        public VehicleDynamicsInfo() {
        }

        /**
         * Reading order mirrors writeToParcel exactly: four strings, two longs, six ints, the
         * position list, then the single position. Inserting a field on one side only would
         * misalign every value after it.
         */
        protected VehicleDynamicsInfo(Parcel in) {
            this.speed = in.readString();
            this.hfuel = in.readString();
            this.mile = in.readString();
            this.rpm = in.readString();

            this.flameout = in.readLong();
            this.ignition = in.readLong();

            this.duration = in.readInt();
            this.gpsvalid = in.readInt();
            this.invalidduration = in.readInt();
            this.nogprsduration = in.readInt();
            this.gprs = in.readInt();
            this.acc = in.readInt();

            // The list comes before the single position because writeToParcel writes it first; a
            // null list round-trips as null.
            this.setTrajectlist(in.readArrayList(TrajectoryInfo.class.getClassLoader()));
            this.info = in.readParcelable(VehicleDynamicsInfo.TrajectoryInfo.class.getClassLoader());
        }

        public static final Creator<VehicleDynamicsInfo> CREATOR = new Creator<VehicleDynamicsInfo>() {
            @Override
            public VehicleDynamicsInfo createFromParcel(Parcel in) {
                return new VehicleDynamicsInfo(in);
            }

            @Override
            public VehicleDynamicsInfo[] newArray(int size) {
                return new VehicleDynamicsInfo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.speed);
            dest.writeString(this.hfuel);
            dest.writeString(this.mile);
            dest.writeString(this.rpm);

            dest.writeLong(this.flameout);
            dest.writeLong(this.ignition);
            dest.writeInt(this.duration);
            dest.writeInt(this.gpsvalid);
            dest.writeInt(this.invalidduration);
            dest.writeInt(this.nogprsduration);
            dest.writeInt(this.gprs);
            dest.writeInt(this.acc);

            // writeList writes each position as its class name followed by its fields, and
            // writeParcelable does the same for the single position; both accept null, and the
            // reader restores it as null.
            dest.writeList(this.getTrajectlist());
            dest.writeParcelable(this.info, flags);
        }

        public ArrayList<VehicleDynamicsInfo.TrajectoryInfo> getTrajectlist() {
            return Trajectlist;
        }

        public void setTrajectlist(ArrayList<VehicleDynamicsInfo.TrajectoryInfo> trajectlist) {
            Trajectlist = trajectlist;
        }

        public VehicleDynamicsInfo.TrajectoryInfo getTraject() {
            return info;
        }

        /**
         * Sets the single position held in info; the list is changed only through setTrajectlist.
         */
        public void setTraject(VehicleDynamicsInfo.TrajectoryInfo trajectlist) {
            info = trajectlist;
        }

        /**
         * Position sample whose coordinates and heading are kept as text, parceled as three
         * strings and then a long.
         */
        public static class TrajectoryInfo implements Parcelable {
            public String lat;//纬度，
            public String lng;//经度，
            public String head;//方向角，
            public long time;//时间，

            public static final Parcelable.Creator<VehicleDynamicsInfo.TrajectoryInfo> CREATOR = new Parcelable.Creator<VehicleDynamicsInfo.TrajectoryInfo>() {
                public VehicleDynamicsInfo.TrajectoryInfo createFromParcel(Parcel source) {
                    return new VehicleDynamicsInfo.TrajectoryInfo(source);
                }

                public VehicleDynamicsInfo.TrajectoryInfo[] newArray(int size) {
                    return new VehicleDynamicsInfo.TrajectoryInfo[size];
                }
            };

            public TrajectoryInfo() {
            }

            protected TrajectoryInfo(Parcel in) {
                this.lat = in.readString();
                this.lng = in.readString();
                this.head = in.readString();
                this.time = in.readLong();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.lat);
                dest.writeString(this.lng);
                dest.writeString(this.head);
                dest.writeLong(this.time);
            }
        }
    }
}
