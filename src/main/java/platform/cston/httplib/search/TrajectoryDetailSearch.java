/*
 * Fetches the details of one trajectory, identified by car id and trace id, after an authorization
 * check; the listener receives the outcome either way.
 */
package platform.cston.httplib.search;

import platform.cston.httplib.Cston;
import platform.cston.httplib.bean.AuthMessage;
import platform.cston.httplib.bean.TrajectoryDetailResult;
import platform.cston.httplib.common.util.CstonUtils;

public class TrajectoryDetailSearch {

	public TrajectoryDetailSearch() {
		
	}
	
	public static TrajectoryDetailSearch newInstance() {
		return new TrajectoryDetailSearch();
	}

	
	public void GetHistoryTrajectoryDetailResult(String openCarId, String traceId, OnResultListener.OnGetTrajectoryDetailResultListener listener){
		AuthMessage mCheckAuth = CstonUtils.checkAuth();
        if(!mCheckAuth.AuthIsSuccess) {
        	TrajectoryDetailResult mTrajectoryDetailResult = new TrajectoryDetailResult();
        	mTrajectoryDetailResult.setCode(mCheckAuth.mcode);
        	mTrajectoryDetailResult.setResult(mCheckAuth.mMessage);
			// Failed authorization never reaches the request layer: the listener gets the auth
			// code and message, with true and null as its other arguments.
			listener.onGetTrajectoryDetailResult(mTrajectoryDetailResult, true, null);
		} else{
			Cston.request().queryTrajectoryDetail(openCarId,traceId,listener);
		}
	}
}
