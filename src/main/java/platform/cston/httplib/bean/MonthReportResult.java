/*
 * Holds a monthly report response: a code and a result string plus a list of DataEntity records.
 * Each record carries monthly figures as strings and an optional list of MessageEntity items. All
 * three levels implement Parcelable. Writing goes top-down: the outer object writes its strings
 * and then passes the list to writeTypedList, which calls each DataEntity's writeToParcel, which
 * writes its MessageEntity list the same way. Reading mirrors this through the CREATOR fields, and
 * every Parcel constructor must read its fields in exactly the order its writeToParcel wrote them.
 */
package platform.cston.httplib.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MonthReportResult implements Parcelable {

    private String code;
    private String result;
    /**
     * A null list survives the parcel round trip as null, because writeTypedList records a
     * negative count and createTypedArrayList returns null for it.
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

    public static class DataEntity implements Parcelable {

        public String maxMonth;
        public String duration;
        public String cost;
        public String fuels;
        public String miles;
        public String driveNum;
        public String month;
        public String year;


        private List<MessageEntity> messageList;

        public List<MessageEntity> getMessageList() {
            return messageList;
        }

        public void setMessageList(List<MessageEntity> messageList) {
            this.messageList = messageList;
        }


        /**
         * One entry of a month's message list. Its four strings are written and read back in a
         * fixed order, and null strings come back as null.
         */
        public static class MessageEntity implements Parcelable {

            public String time;
            public String firstParam;
            public String secondParam;
            public String category;


            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.time);
                dest.writeString(this.firstParam);
                dest.writeString(this.secondParam);
                dest.writeString(this.category);
            }

            public MessageEntity() {
            }

            /**
             * Must stay in lockstep with writeToParcel. Any new field has to be written and read
             * at the same position in both, or every later field shifts.
             */
            protected MessageEntity(Parcel in) {
                this.time = in.readString();
                this.firstParam = in.readString();
                this.secondParam = in.readString();
                this.category = in.readString();
            }

            public static final Parcelable.Creator<MessageEntity> CREATOR = new Parcelable.Creator<MessageEntity>() {
                @Override
                public MessageEntity createFromParcel(Parcel source) {
                    return new MessageEntity(source);
                }

                @Override
                public MessageEntity[] newArray(int size) {
                    return new MessageEntity[size];
                }
            };
        }


        /**
         * Returns 0 because no field holds a file descriptor, and the same holds for every
         * describeContents in this file.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order differs from the declaration order: maxMonth is declared first but
            // written sixth, and year is written before month. The Parcel constructor follows this
            // order, not the declarations. All values are strings, so a mismatch would not throw;
            // values would just land in the wrong fields.
            dest.writeString(this.duration);
            dest.writeString(this.cost);
            dest.writeString(this.fuels);
            dest.writeString(this.miles);
            dest.writeString(this.driveNum);
            dest.writeString(this.maxMonth);
            dest.writeString(this.year);
            dest.writeString(this.month);
            // Writes the element count and then each MessageEntity's own fields, without class
            // names, so the reader has to supply MessageEntity.CREATOR.
            dest.writeTypedList(this.messageList);
        }

        public DataEntity() {
        }

        protected DataEntity(Parcel in) {
            this.duration = in.readString();
            this.cost = in.readString();
            this.fuels = in.readString();
            this.miles = in.readString();
            this.driveNum = in.readString();
            this.maxMonth = in.readString();
            this.year = in.readString();
            this.month = in.readString();
            // Rebuilds the message list with MessageEntity.CREATOR; a list that was written as
            // null comes back as null rather than as an empty list.
            this.messageList = in.createTypedArrayList(MessageEntity.CREATOR);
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
        // The list goes last, so the Parcel constructor reads it only after both strings.
        dest.writeTypedList(this.data);
    }

    public MonthReportResult() {
    }

    protected MonthReportResult(Parcel in) {
        this.code = in.readString();
        this.result = in.readString();
        this.data = in.createTypedArrayList(DataEntity.CREATOR);
    }

    /**
     * The Android framework looks up this static field by name when it unparcels a
     * MonthReportResult, so it must stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<MonthReportResult> CREATOR = new Parcelable.Creator<MonthReportResult>() {
        @Override
        public MonthReportResult createFromParcel(Parcel source) {
            return new MonthReportResult(source);
        }

        @Override
        public MonthReportResult[] newArray(int size) {
            return new MonthReportResult[size];
        }
    };
}
