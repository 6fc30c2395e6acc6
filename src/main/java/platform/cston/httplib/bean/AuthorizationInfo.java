/*
 * Holds an openId and a list of Cars entries, each carrying one openCarId, and flattens both into
 * an Android Parcel. writeToParcel writes openId and then the list, and the Parcel constructor
 * reads them back in that same order. Cars does the same for its single string, and the outer
 * constructor rebuilds each list element through Cars.CREATOR.
 */
package platform.cston.httplib.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class AuthorizationInfo implements Parcelable {
    public String openId;

    private ArrayList<Cars> CarsArrayList;

    public ArrayList<Cars> getCarsArrayList() {
        return CarsArrayList;
    }

    public void setCarsArrayList(ArrayList<Cars> carsArrayList) {
        CarsArrayList = carsArrayList;
    }


    public static class Cars implements Parcelable {
        public String openCarId;

        @Override
        public String toString() {
            return "Cars{" +
                    "openCarId='" + openCarId + '\'' +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.openCarId);
        }

        public Cars() {
        }

        protected Cars(Parcel in) {
            this.openCarId = in.readString();
        }

        public static final Creator<Cars> CREATOR = new Creator<Cars>() {
            @Override
            public Cars createFromParcel(Parcel source) {
                return new Cars(source);
            }

            @Override
            public Cars[] newArray(int size) {
                return new Cars[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.openId);
        // writeTypedList stores an element count followed by each Cars written by its own
        // writeToParcel; a null list is written as the count -1.
        dest.writeTypedList(this.CarsArrayList);
    }

    public AuthorizationInfo() {
    }

    protected AuthorizationInfo(Parcel in) {
        this.openId = in.readString();
        // Must mirror writeToParcel's order, openId first and then the list; createTypedArrayList
        // returns null when the written count was -1, so a null list comes back as null rather
        // than empty.
        this.CarsArrayList = in.createTypedArrayList(Cars.CREATOR);
    }

    public static final Parcelable.Creator<AuthorizationInfo> CREATOR = new Parcelable.Creator<AuthorizationInfo>() {
        @Override
        public AuthorizationInfo createFromParcel(Parcel source) {
            return new AuthorizationInfo(source);
        }

        @Override
        public AuthorizationInfo[] newArray(int size) {
            return new AuthorizationInfo[size];
        }
    };
}
