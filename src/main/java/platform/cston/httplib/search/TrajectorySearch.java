/*
 * Requests a page of a car's history trajectories after an authorization check; on success the
 * query and the listener go to the shared request object.
 */
package platform.cston.httplib.search;

import platform.cston.httplib.Cston;
import platform.cston.httplib.bean.AuthMessage;
import platform.cston.httplib.bean.TrajectoryResult;
import platform.cston.httplib.common.util.CstonUtils;

public class TrajectorySearch {

	public TrajectorySearch() {
		
	}
	
	public static TrajectorySearch newInstance() {
		return new TrajectorySearch();
	}

	
	public void GetHistoryTrajectoryResult(Long start, int order, int size, String openCarId, OnResultListener.OnGetTrajectoryResultListener listener){
		AuthMessage mCheckAuth = CstonUtils.checkAuth();
        if(!mCheckAuth.AuthIsSuccess) {
			TrajectoryResult mTrajectoryResult = new TrajectoryResult();
			mTrajectoryResult.setCode(mCheckAuth.mcode);
			mTrajectoryResult.setResult(mCheckAuth.mMessage);
			// On auth failure the result carries only the auth code and message, and the callback
			// runs before this method returns.
			listener.onGetTrajectoryResult(mTrajectoryResult, true, null);
		} else{
			Cston.request().queryTrajectory(start, order, size , openCarId ,listener);
		}
	}
}
