/*
 * Queries a car's vehicle dynamics from a start value, gated by the same authorization check;
 * either the listener is answered with the auth failure or it is handed to the request object.
 */
package platform.cston.httplib.search;

import platform.cston.httplib.Cston;
import platform.cston.httplib.bean.AuthMessage;
import platform.cston.httplib.bean.VehicleDynamicsResult;
import platform.cston.httplib.common.util.CstonUtils;

public class VehicleDynamics {

	public VehicleDynamics() {
		
	}
	
	public static VehicleDynamics newInstance() {
		return new VehicleDynamics();
	}

	
	public void GetVehicleDynamicsResult(Long start, String openCarId, OnResultListener.OnGetVehicleDynamicsResultListener listener){
		AuthMessage mCheckAuth = CstonUtils.checkAuth();
        if(!mCheckAuth.AuthIsSuccess) {
			VehicleDynamicsResult mVehicleDynamicsResult = new VehicleDynamicsResult();
			mVehicleDynamicsResult.setCode(mCheckAuth.mcode);
			mVehicleDynamicsResult.setResult(mCheckAuth.mMessage);
			listener.onGetVehicleDynamicsResult(mVehicleDynamicsResult, true, null);
		} else{
			// The same listener object is passed on, so its callback comes from the request layer.
			Cston.request().queryVehicleDynamics(start, openCarId, listener);
		}
	}
	
}
