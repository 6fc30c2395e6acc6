package platform.cston.httplib.request;

import android.content.Context;

import platform.cston.httplib.bean.AuthorizationInfo;
import platform.cston.httplib.search.OnResultListener;

/**
 * 基础API
 *
 */
public abstract class CarApi {

	/**
	 * 授权登录页面地址
	 * 
	 * @param authKey
	 */
	public abstract String getAuthUrl(String authKey);

	/**
	 * 年报告地址
	 * 
	 * @param carId
	 * @param year
	 */
	public abstract String buildYearReportUrl(String carId, String year);

	/**
	 * 月报告地址
	 * 
	 * @param carId
	 * @param year
	 * @param month
	 */
	public abstract String buildMonthReportUrl(String carId, String year, String month);

	/**
	 * 获取授权信息
	 */
	public abstract AuthorizationInfo getAuthorizationInfo();

	/**
	 * Reports whether authorization is already in place. The authorize overloads are documented as
	 * checking authorization and fetching the authorization code, and they report back through the
	 * listener.
	 */
	public abstract boolean isAuthorized();

	/**
	 * 检查授权，并获取授权CODE
	 * 
	 * @param context
	 * @param loginUrl
	 *            登录页面URL
	 * @param listener
	 */
	public abstract void authorize(Context context, String loginUrl, OnResultListener.OnAuthorizationListener listener);

	/**
	 * 检查授权，并获取授权CODE
	 * 
	 * @param context
	 * @param listener
	 */
	public abstract void authorize(Context context, OnResultListener.OnAuthorizationListener listener);

	/**
	 * 取消授权通知
	 * 
	 * @param listener
	 */
	public abstract void cancelAuthorization(OnResultListener.OnAuthorCancelListener listener);

	/**
	 * 查询车型信息-品牌
	 * 
	 * @param listener
	 */
	public abstract void queryCarBrands(OnResultListener.CarBrandResultListener listener);

	/**
	 * 查询车型信息
	 * 
	 * @param seriesId
	 * @param listener
	 */
	public abstract void queryCarTypes(final String seriesId, OnResultListener.CarTypeResultListener listener);

	/**
	 * 查询车型信息,根据车型编号
	 * 
	 * @param modelId
	 * @param modelDetailListain
	 */
	public abstract void queryCarModels(final String modelId, OnResultListener.CarModelResultListener modelDetailListain);

	/**
	 * 创建用户
	 * 
	 * @param listener
	 */
	public abstract void openUser(OnResultListener.OpenUserResultListener listener);

	/**
	 * 获取车辆列表
	 * 
	 * @param listener
	 */
	public abstract void queryCarList(OnResultListener.OnGetCarListResultListener listener);

	/**
	 * 行程统计
	 * 
	 * @param vinCode
	 *            车辆识别码
	 * @param date
	 *            查询日期
	 * @param listener
	 */
	public abstract void queryTravelStatistics(String vinCode, String date,
			OnResultListener.TravelStatisticsResultListener listener);

	/**
	 * 驾驶行为分析
	 * 
	 * @param vinCode
	 *            车辆识别码
	 * @param date
	 *            查询日期
	 * @param listener
	 */
	public abstract void queryDrivingBehavior(String vinCode, String date,
			OnResultListener.DrivingBehaviorResultListener listener);

	/**
	 * OBD实时数据查询
	 * 
	 * @param vinCode
	 *            车辆识别码
	 * @param getObdListain
	 */
	public abstract void queryObd(final String vinCode, OnResultListener.OnGetObdResultListener getObdListain);

	/**
	 * 车况检测查询
	 * 
	 * @param vinCode
	 *            车辆识别码
	 * @param carConDectionListain
	 */
	public abstract void queryCarConDection(final String vinCode,
			OnResultListener.CarConDectionResultListener carConDectionListain);

	/**
	 * 车辆故障详情查询
	 * 
	 * @param vinCode
	 *            车辆识别码
	 * @param failCodeId
	 *            故障ID
	 * @param carFaultListain
	 */
	public abstract void queryCarFault(final String vinCode, final String failCodeId,
			OnResultListener.CarFaultResultListener carFaultListain);

	/**
	 * 日周期查询
	 * 
	 * @param vinCode
	 *            车辆识别码
	 * @param pageNo
	 * @param pageSize
	 * @param date
	 *            查询日期
	 * @param listener
	 */
	public abstract void queryCarDayReport(String vinCode, int pageNo, int pageSize, String date,
			OnResultListener.CarDayReportResultListener listener);

	/**
	 * 月周期查询
	 * 
	 * @param vinCode
	 *            车辆识别码
	 * @param month
	 *            查询月份
	 * @param pageNo
	 * @param pageSize
	 * @param date
	 * @param listener
	 */
	public abstract void queryCarMonthReport(String vinCode, String month, int pageNo, int pageSize, String date,
			OnResultListener.CarMonthReportResultListener listener);

	/**
	 * 年周期查询
	 * 
	 * @param vinCode
	 *            车辆识别码
	 * @param year
	 *            查询年份
	 * @param pageNo
	 * @param date
	 * @param listener
	 */
	public abstract void queryCarYearReport(String vinCode, int year, int pageNo, String date,
			OnResultListener.CarYearReportResultListener listener);

	/**
	 * 轨迹记录查询
	 * 
	 * @param carId
	 * @param pageNo
	 * @param pageSize
	 * @param date
	 * @param listener
	 */
	public abstract void queryTrajectory(Long carId, final int pageNo, final int pageSize, String date,
			OnResultListener.OnGetTrajectoryResultListener listener);

	/**
	 * 轨迹记录-详情查询
	 * 
	 * @param vinCode
	 *            车辆识别码
	 * @param tripId
	 * @param listener
	 */
	public abstract void queryTrajectoryDetail(final String vinCode, final String tripId,
			OnResultListener.OnGetTrajectoryDetailResultListener listener);

	/**
	 * 查询车辆实时状态
	 * 
	 * @param carId
	 * @param vinCode
	 *            车辆识别码
	 * @param getVehicleDynListain
	 */
	public abstract void queryVehicleDynamics(Long carId, final String vinCode,
			OnResultListener.OnGetVehicleDynamicsResultListener getVehicleDynListain);

	/**
	 * 违章记录查询
	 * 
	 * @param vinCode
	 *            车辆识别码
	 * @param caIllegalRecordListain
	 */
	public abstract void queryCarIllegalRecord(final String vinCode,
			OnResultListener.CarIllegalRecordResultListener caIllegalRecordListain);
}
