/*
 * Groups the callback interfaces that the search classes either pass to Cston.request() or call
 * themselves. Most report a typed result together with an error flag and a Throwable. In the
 * search classes, a failed CstonUtils.checkAuth is reported as error true with a null Throwable
 * and a result holding only the check's code and message, so a listener cannot assume e is set
 * whenever error is true. The authorization, cancellation and report-launch callbacks take a
 * success flag and a message string instead.
 */
package platform.cston.httplib.search;

import platform.cston.httplib.bean.AuthInfo;
import platform.cston.httplib.bean.BindMachineResult;
import platform.cston.httplib.bean.BindStatuResult;
import platform.cston.httplib.bean.CarBrandResult;
import platform.cston.httplib.bean.CarConDectionResult;
import platform.cston.httplib.bean.CarFaultResult;
import platform.cston.httplib.bean.CarListResult;
import platform.cston.httplib.bean.CarModelResult;
import platform.cston.httplib.bean.CarTypeResult;
import platform.cston.httplib.bean.DayReportResult;
import platform.cston.httplib.bean.DrivingBehaviorResult;
import platform.cston.httplib.bean.IllegalRecordResult;
import platform.cston.httplib.bean.MonthReportResult;
import platform.cston.httplib.bean.ObdInfoResult;
import platform.cston.httplib.bean.OpenUserCarResult;
import platform.cston.httplib.bean.OpenUserResult;
import platform.cston.httplib.bean.TrajectoryDetailResult;
import platform.cston.httplib.bean.TrajectoryResult;
import platform.cston.httplib.bean.TravelStatisticsResult;
import platform.cston.httplib.bean.VehicleDynamicsResult;
import platform.cston.httplib.bean.VehicleMachineResult;
import platform.cston.httplib.bean.YearReportResult;

public interface OnResultListener {
	
	/**
	 * 授权结果回调
	 */
	public interface OnAuthorizationListener {
		/**
		 * AuthUser stores this listener before forwarding it, so getListener can return it later.
		 */
		public void onAuthorizationResult(boolean isSuccess, String Message);
	}
	
	/**
	 * 取消授权回调
	 */
	public interface OnAuthorCancelListener {
		/**
		 * AuthUser calls this with false and the auth check's message when it refuses a
		 * cancellation locally.
		 */
		public void onAuthorCancelResult(boolean isSuccess, String Message);
	}
	
	/**
	 * 开始获取车辆的授权回调
	 */
	public interface OnAuthUserListener {
		/**
		 * Carries an AuthInfo instead of a message, unlike the other two authorization callbacks.
		 */
		public void onAuthUserResult(boolean isSuccess,AuthInfo authInfo);
	}
	
	/**
	 * 车辆信息回调
	 */
	public interface OnGetCarListResultListener {
		/**
		 * When the auth check fails, CarInfoSearch calls this with a result that holds only a code
		 * and a message.
		 */
		public void onGetCarListResult(CarListResult result, boolean error, Throwable e);
	}
	
	/**
	 * OBD数据信息回调
	 */
	public interface OnGetObdResultListener {
		/**
		 * ObdResultSearch.GetHistoryObdResult calls this directly after a failed auth check.
		 */
		public void onGetObdResult(ObdInfoResult result, boolean error, Throwable e);
	}
	
	/**
	 * 车辆轨迹回调
	 */
	public interface OnGetTrajectoryResultListener {
		public void onGetTrajectoryResult(TrajectoryResult result, boolean error, Throwable e);
	}
	
	/**
	 *车辆轨迹详情回调
	 */
	public interface OnGetTrajectoryDetailResultListener {
		public void onGetTrajectoryDetailResult(TrajectoryDetailResult result, boolean error, Throwable e);
	}
	
	/**
	 *车辆运行动态信息回调
	 */
	public interface OnGetVehicleDynamicsResultListener {
		public void onGetVehicleDynamicsResult(VehicleDynamicsResult result, boolean error, Throwable e);
	}
	
	/**
	 *车型车品牌回调
	 */
	public interface CarBrandResultListener {
		/**
		 * CarBrandInfoSearch never calls this itself; it only passes the listener on.
		 */
		public void onCarBrandResult(CarBrandResult result, boolean error, Throwable e);
	}
	
	/**
	 *车系车名回调
	 */
	public interface CarTypeResultListener {
		public void onCarTypeResult(CarTypeResult result, boolean error, Throwable e);
	}
	
	/**
	 *车型车名回调
	 */
	public interface CarModelResultListener {
		public void onCarModelResult(CarModelResult result, boolean error, Throwable e);
	}
	
	/**
	 *根据车id故障码查询回调
	 */
	public interface CarFaultResultListener {
		/**
		 * CarInfoSearch.GetCarFaultCodeResult passes this through with no auth gate.
		 */
		public void onCarFaultResult(CarFaultResult result, boolean error, Throwable e);
	}
	
	/**
	 *用户信息回调
	 */
	public interface OpenUserResultListener {
		/**
		 * OpenUserInfoSearch calls this with a locally built result when the auth check fails.
		 */
		public void onOpenUserResult(OpenUserResult result, boolean error, Throwable e);
	}

	/**
	 *用户车辆信息回调
	 */
	public interface OpenUserCarResultListener {
		public void onOpenUserCarResult(OpenUserCarResult result, boolean error, Throwable e);
	}

	/**
	 *用户出行信息统计回调
	 */
	public interface TravelStatisticsResultListener {
		public void onTravelStatisticsResult(TravelStatisticsResult result, boolean error, Throwable e);
	}

	/**
	 *驾车单次行为评分回调
	 */
	public interface DrivingBehaviorResultListener {
		public void onDrivingBehaviorResult(DrivingBehaviorResult result, boolean error, Throwable e);
	}

	/**
	 *全车检测结果回调
	 */
	public interface CarConDectionResultListener {
		/**
		 * ObdResultSearch.GetCarConDetectionResult calls this after a failed auth check.
		 */
		public void onCarConDectionResult(CarConDectionResult result, boolean error, Throwable e);
	}
	
	/**
	 *车辆日报告数据回调
	 */
	public interface CarDayReportResultListener {
		/**
		 * CarReportSearch calls each of the four report and record listeners with error true and a
		 * null Throwable after a failed auth check.
		 */
		public void onCarDayReportResult(DayReportResult result, boolean error, Throwable e);
	}
	
	/**
	 *车辆月报告数据回调
	 */
	public interface CarMonthReportResultListener {
		public void onCarMonthReportResult(MonthReportResult result, boolean error, Throwable e);
	}
	
	/**
	 *车辆年报告数据回调
	 */
	public interface CarYearReportResultListener {
		public void onCarYearReportResult(YearReportResult result, boolean error, Throwable e);
	}
	
	/**
	 *车辆违章记录数据回调
	 */
	public interface CarIllegalRecordResultListener {
		public void onCarIllegalRecordResult(IllegalRecordResult result, boolean error, Throwable e);
	}

	/**
	 *车辆OBD盒子绑定结果回调
	 */
	public interface BindMachineResultListener {
		public void onBindMachineResult(BindMachineResult result, boolean error, Throwable e);
	}
	
	/**
	 *车机信息结果回调
	 */
	public interface VehicleMachineResultListener {
		public void onVehicleMachineResult(VehicleMachineResult result, boolean error, Throwable e);
	}
	
	/**
	 *绑定状态结果回调
	 */
	public interface BindStatuResultListener {
		public void onBindStatuResult(BindStatuResult result, boolean error, Throwable e);
	}
	
	public interface OnStratReportListener{
		/**
		 * ReportRequest calls this only with false, for a failed auth check or a rejected car id,
		 * year or month. A successful launch opens the page without calling it.
		 */
		public void OnStratReportResult(boolean isSuccess, String Message);
	}
}
