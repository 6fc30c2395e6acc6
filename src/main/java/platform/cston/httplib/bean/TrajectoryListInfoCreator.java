/*
 * A package-private Parcelable.Creator for TrajectoryResult.TrajectoryListInfo. It builds each
 * instance by passing the Parcel to that class's Parcel constructor and allocates arrays of the
 * requested size.
 */
package platform.cston.httplib.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class TrajectoryListInfoCreator implements Parcelable.Creator<TrajectoryResult.TrajectoryListInfo> {
    @Override
    public final TrajectoryResult.TrajectoryListInfo createFromParcel(Parcel source) {
        return new TrajectoryResult.TrajectoryListInfo(source);
    }

    @Override
    public final TrajectoryResult.TrajectoryListInfo[] newArray(int size) {
        return new TrajectoryResult.TrajectoryListInfo[size];
    }
}
