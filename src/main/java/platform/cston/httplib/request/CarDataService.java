/*
 * Connects the CarApi contract to the library's HTTP layer. Each query builds a request object
 * from the ApiRequests singleton and passes it to Cston.http().send along with an anonymous
 * ApiErrors.Callback. On success, a matching CstonUtils parser turns the raw response string into
 * a typed result. An instance can only be created through install, which also registers it with
 * Cston.Auth as the request manager. Besides the data queries, the class runs the authorization
 * and cancellation flows, reads stored credentials through CstonUtils and Cston.app(), and offers
 * URL builders that only compose strings and send nothing.
 */
package platform.cston.httplib.request;

import android.content.Context;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import platform.cston.httplib.Cston;
import platform.cston.httplib.bean.AuthInfo;
import platform.cston.httplib.bean.AuthorizationInfo;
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
import platform.cston.httplib.bean.OpenUserResult;
import platform.cston.httplib.bean.TravelStatisticsResult;
import platform.cston.httplib.bean.TrajectoryDetailResult;
import platform.cston.httplib.bean.TrajectoryResult;
import platform.cston.httplib.bean.VehicleDynamicsResult;
import platform.cston.httplib.bean.YearReportResult;
import platform.cston.httplib.common.ApiErrors;
import platform.cston.httplib.common.util.CstonUtils;
import platform.cston.httplib.common.util.ApiRequests;
import platform.cston.httplib.ex.HttpException;
import platform.cston.httplib.search.OnResultListener.*;

/**
 * Request manager that sends each CarApi query through Cston.http() and reports back to the
 * caller's listener. Every query listener gets (result, true, throwable) with a null result on
 * error or parse error, and (parsed result, false, null) on success.
 */
public class CarDataService extends CarApi {

    /**
     * Private so that install is the only place an instance can be created.
     */
    private CarDataService() {

    }

    /**
     * Holds the single instance made by install and stays null until install first runs.
     */
    private static CarDataService instance = null;


    /**
     * 创建单例并注册为请求管理器
     */
    public static void install() {
        // The first check skips the lock once the instance exists. The second check, inside the
        // lock, stops two threads that both passed the first check from each creating an instance.
        if (instance == null) {
            synchronized (CarDataService.class) {
                if (instance == null) {
                    instance = new CarDataService();
                }
            }
        }
        // Runs on every install call, outside the null checks, so repeated calls register the same
        // existing instance again rather than a new one.
        Cston.Auth.setRequestManager(instance);
    }

    /**
     * 车辆动态信息
     *
     * @param start
     * @param openCarId
     * @param l
     */
    @Override
    public final void queryVehicleDynamics(Long start, String openCarId, final OnGetVehicleDynamicsResultListener l) {
        // The callback below has the same three-branch shape as every data query in this class.
        // Only the request builder, the parser and the listener method change.
        Cston.http().send(ApiRequests.getInstance().carActiveRequest(start, openCarId), new ApiErrors.Callback<String>() {

            @Override
            public void onError(Throwable error) {
                // Transport failures give the listener a null result with the error flag set, so a
                // listener has to check the flag before touching the result.
                l.onGetVehicleDynamicsResult(null, true, error);
            }

            @Override
            public void onParseError(ApiErrors.ParseException error) {
                // A parse error is reported the same way as an error: the error flag is true and the
                // ParseException is passed as the throwable.
                l.onGetVehicleDynamicsResult(null, true, error);
            }

            @Override
            public void onSuccess(String result) {
                // The parsed object is passed on without inspection, and the error flag is false
                // here whatever the parser returns.
                VehicleDynamicsResult vehicleDynamicsResult = CstonUtils.parseVehicleDynamics(result);
                l.onGetVehicleDynamicsResult(vehicleDynamicsResult, false, null);
            }
        });
    }

    /**
     * 历史轨迹
     *
     * @param start
     * @param order
     * @param size
     * @param openCarId
     * @param l
     */
    @Override
    public final void queryTrajectory(Long start, int order, int size, String openCarId, final OnGetTrajectoryResultListener l) {
        // start, order and size are forwarded as given; their range is not checked here.
        Cston.http().send(ApiRequests.getInstance().carTraceListRequest(start, order, size, openCarId), new ApiErrors.Callback<String>() {

            @Override
            public void onError(Throwable error) {
                // A null result with the error flag set, as in every other query's failure branch.
                l.onGetTrajectoryResult(null, true, error);
            }

            @Override
            public void onParseError(ApiErrors.ParseException error) {
                l.onGetTrajectoryResult(null, true, error);
            }

            @Override
            public void onSuccess(String result) {
                // The parsed trajectory list goes to the listener unchanged.
                TrajectoryResult trajectoryResult = CstonUtils.parseTrajectory(result);
                l.onGetTrajectoryResult(trajectoryResult, false, null);
            }
        });
    }

    /**
     * 轨迹详情
     *
     * @param openCarId
     * @param traceId
     * @param l
     */
    @Override
    public final void queryTrajectoryDetail(String openCarId, String traceId, final OnGetTrajectoryDetailResultListener l) {
        // openCarId comes first and traceId second in the request builder, matching this method's
        // own parameter order.
        Cston.http().send(ApiRequests.getInstance().carTraceDetailRequest(openCarId, traceId), new ApiErrors.Callback<String>() {

            @Override
            public void onError(Throwable error) {
                l.onGetTrajectoryDetailResult(null, true, error);
            }

            @Override
            public void onParseError(ApiErrors.ParseException error) {
                l.onGetTrajectoryDetailResult(null, true, error);
            }

            @Override
            public void onSuccess(String result) {
                // parseTrajectoryDetail handles the detail response, which is separate from
                // parseTrajectory for the list.
                TrajectoryDetailResult trajectoryDetailResult = CstonUtils.parseTrajectoryDetail(result);
                l.onGetTrajectoryDetailResult(trajectoryDetailResult, false, null);
            }
        });
    }

    /**
     * 获取obd数据
     *
     * @param openCarId
     * @param l
     */
    @Override
    public final void queryObd(String openCarId, final OnGetObdResultListener l) {
        // Only the car id goes into the OBD request.
        Cston.http().send(ApiRequests.getInstance().carObdQueryRequest(openCarId), new ApiErrors.Callback<String>() {

            @Override
            public void onError(Throwable error) {
                l.onGetObdResult(null, true, error);
            }

            @Override
            public void onParseError(ApiErrors.ParseException error) {
                l.onGetObdResult(null, true, error);
            }

            @Override
            public void onSuccess(String result) {
                // The parsed ObdInfoResult is delivered as is, with the error flag false.
                ObdInfoResult obdInfo = CstonUtils.parseObdInfo(result);
                l.onGetObdResult(obdInfo, false, null);
            }
        });
    }

    /**
     * 获取车辆信息
     *
     * @param l
     */
    @Override
    public final void queryCarList(final OnGetCarListResultListener l) {
        // userCarsListRequest takes no argument from the caller, so this method has no parameters
        // besides the listener.
        Cston.http().send(ApiRequests.getInstance().userCarsListRequest(), new ApiErrors.Callback<String>() {

            @Override
            public void onError(Throwable error) {
                l.onGetCarListResult(null, true, error);
            }

            @Override
            public void onParseError(ApiErrors.ParseException error) {
                l.onGetCarListResult(null, true, error);
            }

            @Override
            public void onSuccess(String result) {
                // The parsed car list reaches the listener with no filtering here.
                CarListResult carListResult = CstonUtils.parseCarList(result);
                l.onGetCarListResult(carListResult, false, null);
            }
        });
    }

    /**
     * 授权接口
     *
     * @param context  上下文
     * @param onAuthor 授权监听
     */
    @Override
    public final void authorize(final Context context, final String authToken, final OnAuthorizationListener onAuthor) {

        // authToken goes into checkAppRequest and is also captured for onSuccess, where null
        // versus non-null picks the branch that opens the next screen.
        Cston.http().send(ApiRequests.getInstance().checkAppRequest(authToken), new ApiErrors.Callback<String>() {

            @Override
            public void onError(Throwable error) {
                // Every branch ends with the throwable's getMessage(). Only the last branch guards
                // against a null error and uses a fixed fallback text instead. For example, a
                // SocketTimeoutException yields its own message.
                String message;
                if (error instanceof HttpException) {
                    HttpException exception = (HttpException) error;
                    message = exception.getMessage();
                } else if (error instanceof ConnectException) {
                    ConnectException exception = (ConnectException) error;
                    message = exception.getMessage();
                } else if (error instanceof SocketTimeoutException) {
                    SocketTimeoutException exception = (SocketTimeoutException) error;
                    message = exception.getMessage();
                } else {
                    message = error != null ? error.getMessage() : "请求出现异常";
                }
                // Transport failure always reports false. The message can be null if the exception
                // carried none.
                onAuthor.onAuthorizationResult(false, message);
            }

            @Override
            public void onParseError(ApiErrors.ParseException error) {

                // A parse error reports a fixed message and drops the ParseException.
                onAuthor.onAuthorizationResult(false, "授权中断");
            }

            @Override
            public void onSuccess(String result) {

                // parseAuthInfo gives the code and data fields read below. The data is what gets
                // handed to the H5 page or the auth activity.
                AuthInfo authInfo = CstonUtils.parseAuthInfo(result);

                // Only the exact code string "0" counts as success. Any other value, such as "1",
                // falls through to the else branch and reports the server's message.
                if (authInfo.getCode().equals("0")) {

                    // With no token, the data goes to openH5Page when the package checked by
                    // CstonUtils.isVersionSupported is present, and to startAuthActivity otherwise. On
                    // success onAuthor is not called here; the outcome is handed to CstonUtils
                    // instead.
                    if (authToken == null) {
                        if (CstonUtils.isVersionSupported("cn.cstonline.kartor3")) {
                            CstonUtils.openH5Page(context, authInfo.getData());
                        } else {
                            CstonUtils.startAuthActivity(context, authInfo.getData());
                        }
                    } else {
                        // With a token, data starting with "P1" always goes to startAuthActivity,
                        // whether or not the package is installed. Other data follows the same
                        // installed/not-installed split as the no-token path.
                        if (authInfo.getData().startsWith("P1")) {
                            CstonUtils.startAuthActivity(context, authInfo.getData());
                        } else {
                            if (CstonUtils.isVersionSupported("cn.cstonline.kartor3")) {
                                CstonUtils.openH5Page(context, authInfo.getData());
                            } else {
                                CstonUtils.startAuthActivity(context, authInfo.getData());
                            }
                        }
                    }
                } else {
                    // On the success path, this is the only branch that reaches onAuthor, and it
                    // carries the server's message text with false.
                    onAuthor.onAuthorizationResult(false, authInfo.getMessage());
                }
            }
        });
    }

    /**
     * 授权接口
     *
     * @param context  上下文
     * @param onAuthor 授权监听
     */
    @Override
    public final void authorize(final Context context, final OnAuthorizationListener onAuthor) {

        // Passing null as the token makes this the tokenless form of the check sent by
        // the three-argument authorize.
        Cston.http().send(ApiRequests.getInstance().checkAppRequest(null), new ApiErrors.Callback<String>() {

            @Override
            public void onError(Throwable error) {
                // Builds the message the same way as the three-argument authorize: each
                // exception's own message, or the fixed fallback only when error is null.
                String message;
                if (error instanceof HttpException) {
                    HttpException exception = (HttpException) error;
                    message = exception.getMessage();
                } else if (error instanceof ConnectException) {
                    ConnectException exception = (ConnectException) error;
                    message = exception.getMessage();
                } else if (error instanceof SocketTimeoutException) {
                    SocketTimeoutException exception = (SocketTimeoutException) error;
                    message = exception.getMessage();
                } else {
                    message = error != null ? error.getMessage() : "请求出现异常";
                }
                // As in the other overload, the listener only gets false and a message, never the
                // throwable itself.
                onAuthor.onAuthorizationResult(false, message);
            }

            @Override
            public void onParseError(ApiErrors.ParseException error) {
                // A fixed message is sent and the ParseException is discarded, the same as the
                // other overload.
                onAuthor.onAuthorizationResult(false, "授权中断");
            }

            @Override
            public void onSuccess(String result) {

                // Parsed with the same parseAuthInfo as the three-argument authorize, so both
                // overloads read the code and data fields the same way.
                AuthInfo authInfo = CstonUtils.parseAuthInfo(result);

                if (authInfo.getCode().equals("0")) {
                    // Unlike the three-argument authorize, success here always goes to
                    // startAuthActivity and never checks for the installed package.
                    CstonUtils.startAuthActivity(context, authInfo.getData());
                } else {

                    // A code other than "0" reaches the listener with the server's message;
                    // success does not call onAuthor here.
                    onAuthor.onAuthorizationResult(false, authInfo.getMessage());
                }
            }
        });
    }

    /**
     * Key转换Url
     *
     * @param authKey
     */
    @Override
    public final String getAuthUrl(String authKey) {
        // Delegates entirely to ApiRequests. Nothing is sent and no stored state is read here.
        return ApiRequests.getInstance().authLoginUrl(authKey);
    }

    /**
     * 取消授权操作
     *
     * @param onAuthorCancel
     */
    @Override
    public final void cancelAuthorization(final OnAuthorCancelListener onAuthorCancel) {
        // authCancelRequest takes no argument from the caller.
        Cston.http().send(ApiRequests.getInstance().authCancelRequest(), new ApiErrors.Callback<String>() {

            @Override
            public void onError(Throwable error) {
                // Every transport failure reports the same fixed text. The Throwable is not passed
                // on, so a caller cannot tell a timeout from a refused connection.
                onAuthorCancel.onAuthorCancelResult(false, "取消授权出现异常,请稍后重试");
            }

            @Override
            public void onParseError(ApiErrors.ParseException error) {
                // A parse error reports failure with an empty message.
                onAuthorCancel.onAuthorCancelResult(false, "");
            }

            @Override
            public void onSuccess(String result) {

                // Uses parseAuthInfoAlt rather than the parseAuthInfo used by authorize, so the
                // cancel response goes through its own parser.
                AuthInfo info = CstonUtils.parseAuthInfoAlt(result);
                if (info.getCode().equals("0")) {


                    // Locally stored app info is cleared only after the server answers with code
                    // "0". A failed or unparsable cancellation leaves it in place.
                    CstonUtils.clearAppInfo(Cston.app());

                    // Success is reported only after clearAppInfo has run, so a listener that
                    // calls isAuthorized from here sees the cleared state, as long as getOpenId or
                    // getToken returns null after clearing.
                    onAuthorCancel.onAuthorCancelResult(true, "取消授权操作成功");

                } else {

                    // A non-"0" code keeps the stored info and passes the server's message with
                    // false.
                    onAuthorCancel.onAuthorCancelResult(false, info.getMessage());

                }
            }
        });
    }

    /**
     * 是否授权
     *
     * @return
     */
    @Override
    public final boolean isAuthorized() {
        // Both the stored openId and the stored token must be non-null. If either is missing the
        // result is false. Only presence is tested: nothing here checks the token with the server.
        if (null != CstonUtils.getOpenId(Cston.app()) && null != CstonUtils.getToken(Cston.app())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 年报告地址
     */
    @Override
    public final String buildYearReportUrl(String carId, String year) {
        // Only composes a URL from carId and year through ApiRequests. No request is sent.
        return ApiRequests.getInstance().carYearReportUrl(carId, year);
    }

    /**
     * 月报告地址
     */
    @Override
    public final String buildMonthReportUrl(String carId, String year, String month) {
        // Only builds the month report URL, with the same argument order as buildYearReportUrl.
        return ApiRequests.getInstance().carMonthReportUrl(carId, year, month);
    }

    /**
     * 获取品牌列表接口
     *
     * @param l
     */
    @Override
    public final void queryCarBrands(final CarBrandResultListener l) {
        // The brand list request takes no argument from the caller.
        Cston.http().send(ApiRequests.getInstance().carBrandAllRequest(), new ApiErrors.Callback<String>() {

            @Override
            public void onError(Throwable error) {
                l.onCarBrandResult(null, true, error);
            }

            @Override
            public void onParseError(ApiErrors.ParseException error) {
                l.onCarBrandResult(null, true, error);
            }

            @Override
            public void onSuccess(String result) {
                // The parsed brand list goes straight to the listener.
                CarBrandResult carBrandResult = CstonUtils.parseCarBrand(result);
                l.onCarBrandResult(carBrandResult, false, null);
            }
        });
    }

    /**
     * 获取车系接口
     *
     * @param brandId
     * @param l
     */
    @Override
    public final void queryCarTypes(String brandId, final CarTypeResultListener l) {
        // brandId is forwarded to carTypeQueryRequest as given, without a null or empty check
        // here.
        Cston.http().send(ApiRequests.getInstance().carTypeQueryRequest(brandId), new ApiErrors.Callback<String>() {

            @Override
            public void onError(Throwable error) {
                l.onCarTypeResult(null, true, error);
            }

            @Override
            public void onParseError(ApiErrors.ParseException error) {
                l.onCarTypeResult(null, true, error);
            }

            @Override
            public void onSuccess(String result) {
                // parseCarType reads the response into a CarTypeResult.
                CarTypeResult carTypeResult = CstonUtils.parseCarType(result);
                l.onCarTypeResult(carTypeResult, false, null);
            }
        });
    }

    /**
     * 获取车型接口
     *
     * @param typeId
     * @param l
     */
    @Override
    public final void queryCarModels(String typeId, final CarModelResultListener l) {
        // typeId is forwarded to carModelQueryRequest as given.
        Cston.http().send(ApiRequests.getInstance().carModelQueryRequest(typeId), new ApiErrors.Callback<String>() {

            @Override
            public void onError(Throwable error) {
                l.onCarModelResult(null, true, error);
            }

            @Override
            public void onParseError(ApiErrors.ParseException error) {
                l.onCarModelResult(null, true, error);
            }

            @Override
            public void onSuccess(String result) {
                // The parsed model list reaches the listener with the error flag false.
                CarModelResult carModelResult = CstonUtils.parseCarModel(result);
                l.onCarModelResult(carModelResult, false, null);
            }
        });
    }

    /**
     * 故障详情查诘
     * dtc & openCarId
     */
    @Override
    public final void queryCarFault(String dtc, String openCarId, final CarFaultResultListener l) {
        // dtc and openCarId go to carTroubleDetailRequest in that order, the same as this method's
        // parameters.
        Cston.http().send(ApiRequests.getInstance().carTroubleDetailRequest(dtc, openCarId), new ApiErrors.Callback<String>() {

            @Override
            public void onError(Throwable error) {
                l.onCarFaultResult(null, true, error);
            }

            @Override
            public void onParseError(ApiErrors.ParseException error) {
                l.onCarFaultResult(null, true, error);
            }

            @Override
            public void onSuccess(String result) {
                // parseCarFault builds the fault detail from the raw response.
                CarFaultResult faultResult = CstonUtils.parseCarFault(result);
                l.onCarFaultResult(faultResult, false, null);
            }
        });
    }

    /**
     * 用户信息查询
     */
    @Override
    public final void openUser(final OpenUserResultListener l) {
        // userProfileQueryRequest takes no argument from the caller.
        Cston.http().send(ApiRequests.getInstance().userProfileQueryRequest(), new ApiErrors.Callback<String>() {

            @Override
            public void onError(Throwable error) {
                l.onOpenUserResult(null, true, error);
            }

            @Override
            public void onParseError(ApiErrors.ParseException error) {
                l.onOpenUserResult(null, true, error);
            }

            @Override
            public void onSuccess(String result) {
                // The parsed profile is delivered unchanged.
                OpenUserResult openUserResult = CstonUtils.parseOpenUser(result);
                l.onOpenUserResult(openUserResult, false, null);
            }
        });
    }


    /**
     * 当前旅程接口
     *
     * @param openCarId
     * @param date
     * @param l
     */
    @Override
    public final void queryTravelStatistics(String openCarId, String date, final TravelStatisticsResultListener l) {
        // date is passed as a String and its format is not checked here, so whatever format the
        // request builder expects has to be supplied by the caller.
        Cston.http().send(ApiRequests.getInstance().carTravelDayRequest(openCarId, date), new ApiErrors.Callback<String>() {

            @Override
            public void onError(Throwable error) {
                l.onTravelStatisticsResult(null, true, error);
            }

            @Override
            public void onParseError(ApiErrors.ParseException error) {
                l.onTravelStatisticsResult(null, true, error);
            }

            @Override
            public void onSuccess(String result) {
                // parseTravelStatistics turns the day's response into a TravelStatisticsResult.
                TravelStatisticsResult tripStatistics = CstonUtils.parseTravelStatistics(result);
                l.onTravelStatisticsResult(tripStatistics, false, null);
            }
        });
    }

    /**
     * 获取驾驶行为接口
     *
     * @param l
     */
    @Override
    public final void queryDrivingBehavior(String openCarId, String date, final DrivingBehaviorResultListener l) {

        // Takes the same (openCarId, date) pair as queryTravelStatistics but builds the request
        // with userDrivingBehaviorRequest.
        Cston.http().send(ApiRequests.getInstance().userDrivingBehaviorRequest(openCarId, date), new ApiErrors.Callback<String>() {

            @Override
            public void onError(Throwable error) {
                l.onDrivingBehaviorResult(null, true, error);
            }

            @Override
            public void onParseError(ApiErrors.ParseException error) {
                l.onDrivingBehaviorResult(null, true, error);
            }

            @Override
            public void onSuccess(String result) {
                // The parsed driving behavior result goes to the listener unchanged.
                DrivingBehaviorResult resultInfo = CstonUtils.parseDrivingBehavior(result);
                l.onDrivingBehaviorResult(resultInfo, false, null);
            }
        });
    }

    /**
     * 车辆检测
     *
     * @param openCarId
     * @param l
     */
    @Override
    public final void queryCarConDection(String openCarId, final CarConDectionResultListener l) {

        // carDetectQueryRequest is built from the car id alone.
        Cston.http().send(ApiRequests.getInstance().carDetectQueryRequest(openCarId), new ApiErrors.Callback<String>() {

            @Override
            public void onError(Throwable error) {
                l.onCarConDectionResult(null, true, error);
            }

            @Override
            public void onParseError(ApiErrors.ParseException error) {
                l.onCarConDectionResult(null, true, error);
            }

            @Override
            public void onSuccess(String result) {
                // The detection response is read by parseCarConnection.
                CarConDectionResult carConDectionResult = CstonUtils.parseCarConnection(result);
                l.onCarConDectionResult(carConDectionResult, false, null);
            }
        });
    }

    /**
     * 获取当前授权信息
     *
     * @return
     */
    @Override
    public final AuthorizationInfo getAuthorizationInfo() {
        // Starts as null, so if the constructor itself throws, the catch below returns null.
        AuthorizationInfo authorizationInfo = null;
        try {
            authorizationInfo = new AuthorizationInfo();
            String openId = CstonUtils.getOpenId(Cston.app());
            // With no stored openId, the field keeps the default that AuthorizationInfo gives it.
            if (openId != null) {
                authorizationInfo.openId = openId;
            }
            // The stored car ids arrive as one string with ids joined by ':'.
            String carIds = CstonUtils.getCarId(Cston.app());
            if (carIds != null) {
                // For example, "c1:c2" splits into ["c1","c2"] and becomes two Cars entries.
                // String.split drops trailing empty entries, so "c1:" gives one entry and ":"
                // gives none.
                String[] split = carIds.split(":");
                // When the split yields no entries, setCarsArrayList is never called and the car
                // list keeps its default.
                if (split.length > 0) {
                    ArrayList<AuthorizationInfo.Cars> listCars = new ArrayList<>();
                    // Entries are added in the order they appear in the stored string, one Cars
                    // object per id.
                    for (int i = 0; i < split.length; i++) {
                        AuthorizationInfo.Cars cars = new AuthorizationInfo.Cars();
                        cars.openCarId = split[i];
                        listCars.add(cars);
                    }
                    authorizationInfo.setCarsArrayList(listCars);
                }
            }
            return authorizationInfo;
        } catch (Exception e) {
            // Any exception returns the object filled so far. For example, openId may be set while
            // the car list is still the default.
            return authorizationInfo;
        }
    }

    /**
     * 违章记录
     *
     * @param openCarId
     * @param l
     */
    @Override
    public final void queryCarIllegalRecord(String openCarId, final CarIllegalRecordResultListener l) {
        // carViolationQueryRequest is built from the car id alone.
        Cston.http().send(ApiRequests.getInstance().carViolationQueryRequest(openCarId), new ApiErrors.Callback<String>() {

            @Override
            public void onError(Throwable error) {
                l.onCarIllegalRecordResult(null, true, error);
            }

            @Override
            public void onParseError(ApiErrors.ParseException error) {
                l.onCarIllegalRecordResult(null, true, error);
            }

            @Override
            public void onSuccess(String result) {
                // parseIllegalRecord reads the violation records from the raw response.
                IllegalRecordResult illegalRecordResult = CstonUtils.parseIllegalRecord(result);

                l.onCarIllegalRecordResult(illegalRecordResult, false, null);
            }
        });
    }

    /**
     * 车辆报告 - 年
     *
     * @param year
     * @param period
     * @param number
     * @param openCarId
     * @param l
     */
    @Override
    public final void queryCarYearReport(String year, int period, int number, String openCarId, final CarYearReportResultListener l) {
        // period and number are passed through unchanged and in this order; no range check is
        // done here.
        Cston.http().send(ApiRequests.getInstance().carReportDataYearRequest(year, period, number, openCarId), new ApiErrors.Callback<String>() {

            // A transport failure gives a null year report with the error flag set.
            @Override
            public void onError(Throwable error) {
                l.onCarYearReportResult(null, true, error);
            }

            @Override
            public void onParseError(ApiErrors.ParseException error) {
                // A parse error gives a null year report with the error flag set, like a transport
                // failure.
                l.onCarYearReportResult(null, true, error);
            }

            @Override
            public void onSuccess(String result) {
                // parseYearReport reads the year report, which is delivered below with the error
                // flag false.
                YearReportResult illegalRecordResult = CstonUtils.parseYearReport(result);

                l.onCarYearReportResult(illegalRecordResult, false, null);
            }
        });
    }

    /**
     * 车辆报告 - 月
     *
     * @param year
     * @param month
     * @param period
     * @param number
     * @param openCarId
     * @param l
     */
    @Override
    public final void queryCarMonthReport(String year, String month, int period, int number, String openCarId, final CarMonthReportResultListener l) {
        // month is a String while period and number are ints; all are forwarded as given.
        Cston.http().send(ApiRequests.getInstance().carReportDataMonthRequest(year, month, period, number, openCarId), new ApiErrors.Callback<String>() {

            @Override
            public void onError(Throwable error) {
                // A transport failure gives a null month report with the error flag set.
                l.onCarMonthReportResult(null, true, error);
            }

            @Override
            public void onParseError(ApiErrors.ParseException error) {
                l.onCarMonthReportResult(null, true, error);
            }

            @Override
            public void onSuccess(String result) {
                // parseMonthReport reads the month report response.
                MonthReportResult illegalRecordResult = CstonUtils.parseMonthReport(result);
                l.onCarMonthReportResult(illegalRecordResult, false, null);
            }
        });
    }

    /**
     * 车辆报告 - 日
     *
     * @param day
     * @param period
     * @param number
     * @param openCarId
     * @param l
     */
    @Override
    public final void queryCarDayReport(String day, int period, int number, String openCarId, final CarDayReportResultListener l) {
        // period and number are forwarded unchanged to the day report request.
        Cston.http().send(ApiRequests.getInstance().carReportDataDayRequest(day, period, number, openCarId), new ApiErrors.Callback<String>() {

            @Override
            public void onError(Throwable error) {
                // A transport failure gives a null day report with the error flag set.
                l.onCarDayReportResult(null, true, error);
            }

            @Override
            public void onParseError(ApiErrors.ParseException error) {
                l.onCarDayReportResult(null, true, error);
            }

            @Override
            public void onSuccess(String result) {
                // parseDayReport reads the day report response, which goes to the listener with
                // the error flag false.
                DayReportResult illegalRecordResult = CstonUtils.parseDayReport(result);
                l.onCarDayReportResult(illegalRecordResult, false, null);
            }
        });
    }

}
