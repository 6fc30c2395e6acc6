/*
 * OBD history and whole-car detection queries on an object that newInstance creates fresh on each
 * call. Both methods run CstonUtils.checkAuth first. On failure they hand their listener a result
 * carrying the check's code and message, with error true and no Throwable. Only on success do they
 * pass carId to Cston.request().
 */
package platform.cston.httplib.search;

import platform.cston.httplib.Cston;
import platform.cston.httplib.bean.AuthMessage;
import platform.cston.httplib.bean.CarConDectionResult;
import platform.cston.httplib.bean.ObdInfoResult;
import platform.cston.httplib.common.util.CstonUtils;

public class ObdResultSearch{
	
	public static ObdResultSearch newInstance()
    {
        return new ObdResultSearch();
    }
	
	/**
	 * 获取历史检测结果
	 */
	public void GetHistoryObdResult(String carId,final OnResultListener.OnGetObdResultListener listener){
		AuthMessage Message = CstonUtils.checkAuth();
		if (!Message.AuthIsSuccess) {
			ObdInfoResult ObdInfoResult = new ObdInfoResult();
			ObdInfoResult.setCode(Message.mcode);
			ObdInfoResult.setResult(Message.mMessage);
			listener.onGetObdResult(ObdInfoResult, true, null);
			return;
		}
		// Reached only when the auth check passed; carId is not checked for null or empty here,
		// unlike in ReportRequest.
		Cston.request().queryObd(carId, listener);
	}
	
	/**
	 * 获取全车检测结果
	 */
	public void GetCarConDetectionResult(String carId,final OnResultListener.CarConDectionResultListener listener){
		AuthMessage Message = CstonUtils.checkAuth();
		if (!Message.AuthIsSuccess) {
			CarConDectionResult CarConDectionResult = new CarConDectionResult();
			CarConDectionResult.setCode(Message.mcode);
			CarConDectionResult.setResult(Message.mMessage);
			listener.onCarConDectionResult(CarConDectionResult, true, null);
			return;
		}
		Cston.request().queryCarConDection(carId, listener);
	}
}
