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
	 * @param brandId
	 * @param listener
	 */
	public abstract void queryCarTypes(final String brandId, OnResultListener.CarTypeResultListener listener);

	/**
	 * 查询车型信息,根据车型编号
	 * 
	 * @param typeId
	 * @param listener
	 */
	public abstract void queryCarModels(final String typeId, OnResultListener.CarModelResultListener listener);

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
	 * @param openCarId
	 *            开放的车辆唯一 ID
	 * @param date
	 *            查询日期
	 * @param listener
	 */
	public abstract void queryTravelStatistics(String openCarId, String date,
			OnResultListener.TravelStatisticsResultListener listener);

	/**
	 * 驾驶行为分析
	 * 
	 * @param openCarId
	 *            开放的车辆唯一 ID
	 * @param date
	 *            查询日期
	 * @param listener
	 */
	public abstract void queryDrivingBehavior(String openCarId, String date,
			OnResultListener.DrivingBehaviorResultListener listener);

	/**
	 * OBD实时数据查询
	 * 
	 * @param openCarId
	 *            开放的车辆唯一 ID
	 * @param listener
	 */
	public abstract void queryObd(final String openCarId, OnResultListener.OnGetObdResultListener listener);

	/**
	 * 车况检测查询
	 * 
	 * @param openCarId
	 *            开放的车辆唯一 ID
	 * @param listener
	 */
	public abstract void queryCarConDection(final String openCarId,
			OnResultListener.CarConDectionResultListener listener);

	/**
	 * 车辆故障详情查询
	 * 
	 * @param dtc
	 *            故障码
	 * @param openCarId
	 *            开放的车辆唯一 ID
	 * @param listener
	 */
	public abstract void queryCarFault(final String dtc, final String openCarId,
			OnResultListener.CarFaultResultListener listener);

	/**
	 * 日周期查询
	 * 
	 * @param day
	 *            查询日期
	 * @param period
	 * @param number
	 * @param openCarId
	 *            开放的车辆唯一 ID
	 * @param listener
	 */
	public abstract void queryCarDayReport(String day, int period, int number, String openCarId,
			OnResultListener.CarDayReportResultListener listener);

	/**
	 * 月周期查询
	 * 
	 * @param year
	 * @param month
	 *            查询月份
	 * @param period
	 * @param number
	 * @param openCarId
	 *            开放的车辆唯一 ID
	 * @param listener
	 */
	public abstract void queryCarMonthReport(String year, String month, int period, int number, String openCarId,
			OnResultListener.CarMonthReportResultListener listener);

	/**
	 * 年周期查询
	 * 
	 * @param year
	 *            查询年份
	 * @param period
	 * @param number
	 * @param openCarId
	 *            开放的车辆唯一 ID
	 * @param listener
	 */
	public abstract void queryCarYearReport(String year, int period, int number, String openCarId,
			OnResultListener.CarYearReportResultListener listener);

	/**
	 * 轨迹记录查询
	 * 
	 * @param start
	 * @param order
	 * @param size
	 * @param openCarId
	 * @param listener
	 */
	public abstract void queryTrajectory(Long start, final int order, final int size, String openCarId,
			OnResultListener.OnGetTrajectoryResultListener listener);

	/**
	 * 轨迹记录-详情查询
	 * 
	 * @param openCarId
	 *            开放的车辆唯一 ID
	 * @param traceId
	 * @param listener
	 */
	public abstract void queryTrajectoryDetail(final String openCarId, final String traceId,
			OnResultListener.OnGetTrajectoryDetailResultListener listener);

	/**
	 * 查询车辆实时状态
	 * 
	 * @param start
	 * @param openCarId
	 *            开放的车辆唯一 ID
	 * @param listener
	 */
	public abstract void queryVehicleDynamics(Long start, final String openCarId,
			OnResultListener.OnGetVehicleDynamicsResultListener listener);

	/**
	 * 违章记录查询
	 * 
	 * @param openCarId
	 *            开放的车辆唯一 ID
	 * @param listener
	 */
	public abstract void queryCarIllegalRecord(final String openCarId,
			OnResultListener.CarIllegalRecordResultListener listener);
}
