/*
 * A package-private Parcelable.Creator that rebuilds a TrajectoryResult through its Parcel
 * constructor and allocates TrajectoryResult arrays of the requested size.
 */
package platform.cston.httplib.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class TrajectoryCreator implements Parcelable.Creator<TrajectoryResult> {
    @Override
    public final TrajectoryResult createFromParcel(Parcel source) {
        return new TrajectoryResult(source);
    }

    @Override
    public final TrajectoryResult[] newArray(int size) {
        return new TrajectoryResult[size];
    }
}
