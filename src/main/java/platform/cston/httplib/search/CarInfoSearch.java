/*
 * Car-list and fault-code queries on an object that newInstance creates fresh on each call. The
 * car-list query is gated by CstonUtils.checkAuth and answers locally when the check fails. The
 * fault-code query forwards dtc and openCarId without that check.
 */
package platform.cston.httplib.search;

import platform.cston.httplib.Cston;
import platform.cston.httplib.bean.AuthMessage;
import platform.cston.httplib.bean.CarListResult;
import platform.cston.httplib.common.util.CstonUtils;

public class CarInfoSearch{
	
	public static CarInfoSearch newInstance()
    {
        return new CarInfoSearch();
    }
	
	/**
	 * 获取车辆列表信息
	 */
	public void GetCarInfoResult(final OnResultListener.OnGetCarListResultListener listener){
		AuthMessage Message = CstonUtils.checkAuth();
		if (!Message.AuthIsSuccess) {
			CarListResult carListResult = new CarListResult();
			carListResult.setCode(Message.mcode);
			carListResult.setResult(Message.mMessage);
			// error true with a null Throwable marks a failed auth check, not a caught exception.
			listener.onGetCarListResult(carListResult, true, null);
			return;
		}
		Cston.request().queryCarList(listener);
	}
	
	/**
	 * 故障码查询
	 */
	public void GetCarFaultCodeResult(String dtc,String openCarId,final OnResultListener.CarFaultResultListener listener){
		Cston.request().queryCarFault(dtc, openCarId, listener);
	}
}
