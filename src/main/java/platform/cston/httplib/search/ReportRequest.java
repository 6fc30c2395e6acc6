/*
 * Opens ReportCarActivity on an H5 report page for a car's year or month report. Each method
 * checks auth first, then its arguments, and reports the first failure to the listener with false
 * and a message. Only when every check passes does it ask Cston.request() for the URL and start
 * the activity.
 */
package platform.cston.httplib.search;

import android.content.Context;
import android.content.Intent;

import platform.cston.httplib.Cston;
import platform.cston.httplib.activity.ReportCarActivity;
import platform.cston.httplib.bean.AuthMessage;
import platform.cston.httplib.common.util.CstonUtils;

public class ReportRequest{
	private static ReportRequest instance = null;
	
	public static ReportRequest getInstance()
    {
        if (instance == null)
        {
            synchronized (ReportRequest.class)
            {
                if (instance == null)
                {
                	instance = new ReportRequest();
                }
            }
        }
        return instance;
    }
	
	/**
	 * 年报告h5跳转
	 */
	public void StarYearReport(Context context,String carId,int year,final OnResultListener.OnStratReportListener listener){
		AuthMessage Message = CstonUtils.checkAuth();
		if (!Message.AuthIsSuccess) {
			listener.OnStratReportResult(false, Message.mMessage);
			return;
		}
		if(carId == null || carId.equals("")){
			listener.OnStratReportResult(false, "请选择正确的车id");
			return;
		}
		// Any year from 2000 up passes and 1999 is rejected; there is no upper bound.
		if(year < 2000){
			listener.OnStratReportResult(false, "请选择正确的年份");
			return;
		}
		
		// Mode 0 marks a year report for the activity; the month report passes 1.
		StartActivityWithUrl(context, Cston.request().buildYearReportUrl(carId, Integer.toString(year)) ,0);
		
	}
	
	/**
	 * 月报告h5跳转
	 */
	public void StarMonthReport(Context context,String carId,int year,int month,final OnResultListener.OnStratReportListener listener){
		AuthMessage Message = CstonUtils.checkAuth();
		if (!Message.AuthIsSuccess) {
			listener.OnStratReportResult(false, Message.mMessage);
			return;
		}
		if(carId == null || carId.equals("")){
			listener.OnStratReportResult(false, "请输入正确的车id");
			return;
		}
		if(year < 2000){
			listener.OnStratReportResult(false, "请选择正确的年份");
			return;
		}
		// Only 1 to 12 pass, so 0 and 13 are both rejected.
		if(month <= 0 || month > 12){
			listener.OnStratReportResult(false, "请选择正确的月份");
			return;
		}
		
		// Integer.toString adds no padding, so year 2000 and month 3 go out as "2000" and "3".
		StartActivityWithUrl(context,  Cston.request().buildMonthReportUrl(carId, Integer.toString(year),Integer.toString(month)),1);
		
	}
	
	/**
	 * 加载页
	 * @param url 链接
	 * @param mode 模式
	 */
	private void StartActivityWithUrl(Context context,String url,int mode) {
		// The URL and the mode are passed to the activity as extras under these two keys.
		Intent intent = new Intent(context, ReportCarActivity.class);
		
		intent.putExtra("Intent_Open_WebUrl", url);
		intent.putExtra("Intent_Open_WebUrl_Tag", mode);
		
        context.startActivity(intent);
    }
}
