/*
 * Day, month and year report queries plus a violation-record query, all gated by
 * CstonUtils.checkAuth. When the check fails, each method builds an empty result of its own type
 * and copies the check's code and message into it. It then calls its listener with error true and
 * a null Throwable and returns before any request is made. Otherwise the arguments go unchanged to
 * the matching Cston.request() method.
 */
package platform.cston.httplib.search;

import platform.cston.httplib.Cston;
import platform.cston.httplib.bean.AuthMessage;
import platform.cston.httplib.bean.DayReportResult;
import platform.cston.httplib.bean.IllegalRecordResult;
import platform.cston.httplib.bean.MonthReportResult;
import platform.cston.httplib.bean.YearReportResult;
import platform.cston.httplib.common.util.CstonUtils;

public class CarReportSearch{
	
	/**
	 * Returns a new object on each call; the class keeps no state.
	 */
	public static CarReportSearch newInstance()
    {
        return new CarReportSearch();
    }
	
	/**
	 * 获取车辆日报告信息
	 */
	public void GetCarDayReportResult(String day,int period,int number,String openCarId,final OnResultListener.CarDayReportResultListener listener){
		AuthMessage Message = CstonUtils.checkAuth();
		if (!Message.AuthIsSuccess) {
			DayReportResult DayReportResult = new DayReportResult();
			DayReportResult.setCode(Message.mcode);
			DayReportResult.setResult(Message.mMessage);
			listener.onCarDayReportResult(DayReportResult, true, null);
			return;
		}
		// day, period, number and openCarId are forwarded as given, with no range or null check
		// here.
		Cston.request().queryCarDayReport(day,period,number,openCarId, listener);
	}
	
	/**
	 * 获取车辆月报告信息
	 */
	public void GetCarMonthReportResult(String year, String month,int period,int number,String openCarId,final OnResultListener.CarMonthReportResultListener listener){
		AuthMessage Message = CstonUtils.checkAuth();
		if (!Message.AuthIsSuccess) {
			MonthReportResult MonthReportResult = new MonthReportResult();
			MonthReportResult.setCode(Message.mcode);
			MonthReportResult.setResult(Message.mMessage);
			listener.onCarMonthReportResult(MonthReportResult, true, null);
			return;
		}
		// year and month arrive here as separate strings, while ReportRequest takes them as ints.
		Cston.request().queryCarMonthReport(year, month,period,number,openCarId, listener);
	}
	
	/**
	 * 获取车辆年报告信息
	 */
	public void GetCarYearReportResult(String year,int period,int number,String openCarId,final OnResultListener.CarYearReportResultListener listener){
		AuthMessage Message = CstonUtils.checkAuth();
		if (!Message.AuthIsSuccess) {
			YearReportResult YearReportResult = new YearReportResult();
			YearReportResult.setCode(Message.mcode);
			YearReportResult.setResult(Message.mMessage);
			listener.onCarYearReportResult(YearReportResult, true, null);
			return;
		}
		// Takes the same period and number arguments as the day report and forwards them
		// unchanged.
		Cston.request().queryCarYearReport(year,period,number,openCarId, listener);
	}
	
	/**
	 * 获取车辆违章记录
	 */
	public void GetCarIllegalRecordResult(String carId,final OnResultListener.CarIllegalRecordResultListener listener){
		// Same auth gate as the reports; only carId and the listener are passed on.
		AuthMessage Message = CstonUtils.checkAuth();
		if (!Message.AuthIsSuccess) {
			IllegalRecordResult IllegalRecordResult = new IllegalRecordResult();
			IllegalRecordResult.setCode(Message.mcode);
			IllegalRecordResult.setResult(Message.mMessage);
			listener.onCarIllegalRecordResult(IllegalRecordResult, true, null);
			return;
		}
		Cston.request().queryCarIllegalRecord(carId, listener);
	}
}
