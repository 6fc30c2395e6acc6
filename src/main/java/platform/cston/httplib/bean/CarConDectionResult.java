/*
 * Models a vehicle check response: a code and result string plus one DataEntity that carries three
 * int counters, a coolant string, two lists of trouble-code entries and one snapshot of OBD
 * readings. All five classes implement Parcelable and nest. The outer object writes DataEntity
 * with writeParcelable, DataEntity writes the two lists with writeTypedList and the snapshot with
 * writeParcelable, and each entry writes its own fields. Every Parcel constructor reads in exactly
 * the order its writeToParcel wrote, so any change to a field list has to be made on both sides at
 * once.
 */
package platform.cston.httplib.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CarConDectionResult implements Parcelable {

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

    /**
     * handle and mind are plain ints stored beside mindList and handleList; nothing in this class
     * ties their values to the list sizes, so neither can be taken as a list length.
     */
    public static class DataEntity implements Parcelable {

        public int handle;
        public int mind;
        public int acc;
        public String highcoolantCt;
        private ArrayList<MindListEntity> mindList;
        private ArrayList<HandleListEntity> handleList;
        private ObdDataEntity obdData;

        public ArrayList<MindListEntity> getMindList() {
            return mindList;
        }

        public void setMindList(ArrayList<MindListEntity> mindList) {
            this.mindList = mindList;
        }

        public ArrayList<HandleListEntity> getHandleList() {
            return handleList;
        }

        public void setHandleList(ArrayList<HandleListEntity> handleList) {
            this.handleList = handleList;
        }

        public ObdDataEntity getObdData() {
            return obdData;
        }

        public void setObdData(ObdDataEntity obdData) {
            this.obdData = obdData;
        }

        /**
         * One trouble-code entry, held in mindList. grade is declared first but parcelled sixth,
         * after translationChinese, so the field declaration order is no guide to the wire order.
         * HandleListEntity keeps the same fields in the same wire order as a separate class, so a
         * layout change made in one is not carried to the other.
         */
        public static class MindListEntity implements Parcelable {
            public int grade;

            public String dtc;
            public String consequences;
            public String causeAnalysis;
            public String knowledge;
            public String translationChinese;
            public String suggestion;
            public String dtcName;

            public MindListEntity() {
            }

            /**
             * Prints every field on one line in a brace-wrapped form; string values are
             * single-quoted, so a null string shows as 'null'.
             */
            @Override
            public String toString() {
                return "MindListEntity{" +
                        "grade=" + grade +
                        ", dtc='" + dtc + '\'' +
                        ", consequences='" + consequences + '\'' +
                        ", causeAnalysis='" + causeAnalysis + '\'' +
                        ", knowledge='" + knowledge + '\'' +
                        ", dtcPos='" + translationChinese + '\'' +
                        ", suggestion='" + suggestion + '\'' +
                        ", dtcName='" + dtcName + '\'' +
                        '}';
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {

                // Writes five strings, then grade as an int, then two more strings; the
                // constructor below reads the same eight values in this order, and moving grade on
                // only one side would make it be read from string data.
                dest.writeString(this.dtc);
                dest.writeString(this.consequences);
                dest.writeString(this.causeAnalysis);
                dest.writeString(this.knowledge);
                dest.writeString(this.translationChinese);
                dest.writeInt(this.grade);
                dest.writeString(this.suggestion);
                dest.writeString(this.dtcName);
            }

            /**
             * Reads back the eight values written by writeToParcel in the same sequence, and is
             * reached through CREATOR.createFromParcel.
             */
            protected MindListEntity(Parcel in) {
                this.dtc = in.readString();
                this.consequences = in.readString();
                this.causeAnalysis = in.readString();
                this.knowledge = in.readString();
                this.translationChinese = in.readString();
                this.grade = in.readInt();
                this.suggestion = in.readString();
                this.dtcName = in.readString();
            }

            public static final Creator<MindListEntity> CREATOR = new Creator<MindListEntity>() {
                @Override
                public MindListEntity createFromParcel(Parcel source) {
                    return new MindListEntity(source);
                }

                @Override
                public MindListEntity[] newArray(int size) {
                    return new MindListEntity[size];
                }
            };
        }

        /**
         * Carries the same eight fields as MindListEntity and fills handleList; its Parcel layout
         * also writes grade sixth.
         */
        public static class HandleListEntity implements Parcelable {
            public int grade;
            public String dtc;
            public String consequences;
            public String causeAnalysis;
            public String knowledge;
            public String translationChinese;
            public String suggestion;
            public String dtcName;

            public HandleListEntity() {
            }


            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Same single-line, brace-wrapped form as MindListEntity's toString, with string
             * values single-quoted.
             */
            @Override
            public String toString() {
                return "HandleListEntity{" +
                        "grade=" + grade +
                        ", dtc='" + dtc + '\'' +
                        ", consequences='" + consequences + '\'' +
                        ", causeAnalysis='" + causeAnalysis + '\'' +
                        ", knowledge='" + knowledge + '\'' +
                        ", dtcPos='" + translationChinese + '\'' +
                        ", suggestion='" + suggestion + '\'' +
                        ", dtcName='" + dtcName + '\'' +
                        '}';
            }

            /**
             * The write order, strings dtc through translationChinese, then grade, then suggestion
             * and dtcName, must stay identical to the constructor below.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.dtc);
                dest.writeString(this.consequences);
                dest.writeString(this.causeAnalysis);
                dest.writeString(this.knowledge);
                dest.writeString(this.translationChinese);
                dest.writeInt(this.grade);
                dest.writeString(this.suggestion);
                dest.writeString(this.dtcName);
            }

            protected HandleListEntity(Parcel in) {
                this.dtc = in.readString();
                this.consequences = in.readString();
                this.causeAnalysis = in.readString();
                this.knowledge = in.readString();
                this.translationChinese = in.readString();
                this.grade = in.readInt();
                this.suggestion = in.readString();
                this.dtcName = in.readString();
            }

            public static final Creator<HandleListEntity> CREATOR = new Creator<HandleListEntity>() {
                @Override
                public HandleListEntity createFromParcel(Parcel source) {
                    return new HandleListEntity(source);
                }

                @Override
                public HandleListEntity[] newArray(int size) {
                    return new HandleListEntity[size];
                }
            };
        }

        /**
         * One OBD snapshot of 24 public fields: 21 doubles, the long time, the int rpm and the
         * String openCarId. writeToParcel and the constructor walk them in declaration order.
         * Because the primitive widths differ, a double read where the int rpm or a string was
         * written would take the wrong number of bytes and shift every later field. toString
         * prints airPressure before openCarId, unlike the Parcel order, so its text order is no
         * guide to the wire layout.
         */
        public static class ObdDataEntity implements Parcelable {

            public double lfuelTrim;
            public double coolantCt;
            public double troubleMileage;
            public double onflowCt;
            public double mileage;
            public double speed;
            public double residualFuel;
            public double batteryVoltage;
            public double perResidualFuel;
            public long time;
            public double malfunctionNum;
            public double imap;
            public double tvp;
            public double enginePayload;
            public double environmentCt;
            public double ciaa;
            /**
             * rpm is the only int among the readings and is parcelled with writeInt and readInt;
             * its place between ciaa and fuelPressure must hold on both sides.
             */
            public int rpm;
            public double fuelPressure;
            public double fuel;
            public double airFlow;
            public double engineRuntime;
            public double pedalPosition;
            public String openCarId;
            public double airPressure;

            public ObdDataEntity() {
            }

            @Override
            public String toString() {
                return "ObdDataEntity{" +
                        "lfuelTrim=" + lfuelTrim +
                        ", coolantCt=" + coolantCt +
                        ", troubleMileage=" + troubleMileage +
                        ", onflowCt=" + onflowCt +
                        ", mileage=" + mileage +
                        ", speed=" + speed +
                        ", residualFuel=" + residualFuel +
                        ", batteryVoltage=" + batteryVoltage +
                        ", perResidualFuel=" + perResidualFuel +
                        ", time=" + time +
                        ", malfunctionNum=" + malfunctionNum +
                        ", imap=" + imap +
                        ", tvp=" + tvp +
                        ", enginePayload=" + enginePayload +
                        ", environmentCt=" + environmentCt +
                        ", ciaa=" + ciaa +
                        ", rpm=" + rpm +
                        ", fuelPressure=" + fuelPressure +
                        ", fuel=" + fuel +
                        ", airFlow=" + airFlow +
                        ", engineRuntime=" + engineRuntime +
                        ", pedalPosition=" + pedalPosition +
                        ", airPressure=" + airPressure +
                        ", openCarId='" + openCarId + '\'' +
                        '}';
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeDouble(this.lfuelTrim);
                dest.writeDouble(this.coolantCt);
                dest.writeDouble(this.troubleMileage);
                dest.writeDouble(this.onflowCt);
                dest.writeDouble(this.mileage);
                dest.writeDouble(this.speed);
                dest.writeDouble(this.residualFuel);
                dest.writeDouble(this.batteryVoltage);
                dest.writeDouble(this.perResidualFuel);
                // time goes through writeLong, not writeDouble; both take eight bytes, so a type
                // mismatch here would not shift later fields but would turn the value into
                // unrelated bits.
                dest.writeLong(this.time);
                dest.writeDouble(this.malfunctionNum);
                dest.writeDouble(this.imap);
                dest.writeDouble(this.tvp);
                dest.writeDouble(this.enginePayload);
                dest.writeDouble(this.environmentCt);
                dest.writeDouble(this.ciaa);
                dest.writeInt(this.rpm);
                dest.writeDouble(this.fuelPressure);
                dest.writeDouble(this.fuel);
                dest.writeDouble(this.airFlow);
                dest.writeDouble(this.engineRuntime);
                dest.writeDouble(this.pedalPosition);
                // openCarId is the only string in the snapshot and sits between two doubles; a
                // null is written with a marker, and readString returns it as null.
                dest.writeString(this.openCarId);
                dest.writeDouble(this.airPressure);
            }

            /**
             * Mirrors writeToParcel step for step: 24 reads, each using the same type as the
             * matching write.
             */
            protected ObdDataEntity(Parcel in) {
                this.lfuelTrim = in.readDouble();
                this.coolantCt = in.readDouble();
                this.troubleMileage = in.readDouble();
                this.onflowCt = in.readDouble();
                this.mileage = in.readDouble();
                this.speed = in.readDouble();
                this.residualFuel = in.readDouble();
                this.batteryVoltage = in.readDouble();
                this.perResidualFuel = in.readDouble();
                this.time = in.readLong();
                this.malfunctionNum = in.readDouble();
                this.imap = in.readDouble();
                this.tvp = in.readDouble();
                this.enginePayload = in.readDouble();
                this.environmentCt = in.readDouble();
                this.ciaa = in.readDouble();
                this.rpm = in.readInt();
                this.fuelPressure = in.readDouble();
                this.fuel = in.readDouble();
                this.airFlow = in.readDouble();
                this.engineRuntime = in.readDouble();
                this.pedalPosition = in.readDouble();
                this.openCarId = in.readString();
                this.airPressure = in.readDouble();
            }

            public static final Creator<ObdDataEntity> CREATOR = new Creator<ObdDataEntity>() {
                @Override
                public ObdDataEntity createFromParcel(Parcel source) {
                    return new ObdDataEntity(source);
                }

                @Override
                public ObdDataEntity[] newArray(int size) {
                    return new ObdDataEntity[size];
                }
            };
        }

        public DataEntity() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Wire order is three ints, the coolant string, mindList, handleList and then obdData,
            // and the constructor reads the same sequence. Each typed list is written as a count
            // followed by its items, with -1 for a null list, so a null list comes back as null
            // rather than empty.
            dest.writeInt(this.handle);
            dest.writeInt(this.mind);
            dest.writeInt(this.acc);
            dest.writeString(this.highcoolantCt);
            dest.writeTypedList(this.mindList);
            dest.writeTypedList(this.handleList);
            // writeParcelable stores ObdDataEntity's class name ahead of its fields, or a null
            // marker when obdData is null.
            dest.writeParcelable(this.obdData, flags);
        }

        protected DataEntity(Parcel in) {
            this.handle = in.readInt();
            this.mind = in.readInt();
            this.acc = in.readInt();
            this.highcoolantCt = in.readString();
            // createTypedArrayList uses each entry's CREATOR directly because writeTypedList wrote
            // no class names, so the CREATOR given here must match the list that was written at
            // this position.
            this.mindList = in.createTypedArrayList(MindListEntity.CREATOR);
            this.handleList = in.createTypedArrayList(HandleListEntity.CREATOR);
            // ObdDataEntity's class loader lets readParcelable resolve the class name written by
            // writeParcelable; a null marker yields null.
            this.obdData = in.readParcelable(ObdDataEntity.class.getClassLoader());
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
        // Writes code, result and then data as a nested Parcelable; the constructor below reads
        // these three in the same order.
        dest.writeString(this.code);
        dest.writeString(this.result);
        dest.writeParcelable(this.data, flags);
    }

    public CarConDectionResult() {
    }

    protected CarConDectionResult(Parcel in) {
        this.code = in.readString();
        this.result = in.readString();
        // Passes DataEntity's class loader so the name written by writeParcelable resolves; a data
        // that was null when written comes back as null.
        this.data = in.readParcelable(DataEntity.class.getClassLoader());
    }

    public static final Creator<CarConDectionResult> CREATOR = new Creator<CarConDectionResult>() {
        @Override
        public CarConDectionResult createFromParcel(Parcel source) {
            return new CarConDectionResult(source);
        }

        @Override
        public CarConDectionResult[] newArray(int size) {
            return new CarConDectionResult[size];
        }
    };
}
