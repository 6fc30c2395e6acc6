package platform.cston.httplib.search;

import platform.cston.httplib.Cston;
import platform.cston.httplib.bean.AuthMessage;
import platform.cston.httplib.bean.DrivingBehaviorResult;
import platform.cston.httplib.bean.OpenUserResult;
import platform.cston.httplib.bean.TravelStatisticsResult;
import platform.cston.httplib.common.util.CstonUtils;

public class OpenUserInfoSearch {
	private static OpenUserInfoSearch instance = null;
	
	/**
	 * Lazily creates one shared instance.
	 */
	public static OpenUserInfoSearch getInstance()
    {
        if (instance == null)
        {
            synchronized (OpenUserInfoSearch.class)
            {
                if (instance == null)
                {
                	instance = new OpenUserInfoSearch();
                }
            }
        }
        return instance;
    }
	
	/**
	 *查询用户信息
	 */
	public void GetUserInfoResult(final OnResultListener.OpenUserResultListener listener){
		// If checkAuth fails, the listener is called at once with a new result holding the auth
		// code and message, error true and a null Throwable. No request is sent.
		AuthMessage Message = CstonUtils.checkAuth();
		if (!Message.AuthIsSuccess) {
			OpenUserResult OpenUserResult = new OpenUserResult();
			OpenUserResult.setCode(Message.mcode);
			OpenUserResult.setResult(Message.mMessage);
			listener.onOpenUserResult(OpenUserResult, true, null);
			return;
		}
		Cston.request().openUser(listener);
	}
	
	/**
	 * 获取用户出行信息
	 * @param openCarId 开放的车辆唯一 ID
	 * @param date 查询日期
	 * @param listener 获取用户出行信息回调
	 */
	public void GetTravelStatisticsResult(final String openCarId, final String date, final OnResultListener.TravelStatisticsResultListener listener){
		// openCarId and date are passed as given. The date's format is not checked here.
		AuthMessage Message = CstonUtils.checkAuth();
		if (!Message.AuthIsSuccess) {
			TravelStatisticsResult TravelStatisticsResult = new TravelStatisticsResult();
			TravelStatisticsResult.setCode(Message.mcode);
			TravelStatisticsResult.setResult(Message.mMessage);
			listener.onTravelStatisticsResult(TravelStatisticsResult, true, null);
			return;
		}
		Cston.request().queryTravelStatistics(openCarId,date,listener);
	}
	
	/**
	 * 获取驾车单次行为评分
	 * @param openCarId 开放的车辆唯一 ID
	 * @param date 查询日期
	 * @param listener 获取驾车单次行为评分回调
	 */
	public void GetDrivingBehaviorResult(final String openCarId, final String date, final OnResultListener.DrivingBehaviorResultListener listener){
		// Uses the same auth gate and the same pass-through of arguments as the travel query.
		AuthMessage Message = CstonUtils.checkAuth();
		if (!Message.AuthIsSuccess) {
			DrivingBehaviorResult DrivingBehaviorResult = new DrivingBehaviorResult();
			DrivingBehaviorResult.setCode(Message.mcode);
			DrivingBehaviorResult.setResult(Message.mMessage);
			listener.onDrivingBehaviorResult(DrivingBehaviorResult, true, null);
			return;
		}
		Cston.request().queryDrivingBehavior(openCarId,date,listener);
	}
}
