/*
 * Builds signed HTTP requests and login or report URLs for a vehicle-data open API. getInstance()
 * stores the app id once, and on every call it refreshes the shared static openId, an 8-character
 * nonce and a 14-digit timestamp. Every static builder reads those fields, so getInstance() must
 * run before any builder, and builders run between two calls share one nonce and timestamp. Each
 * builder fills a PariKeyValue list for the signature, mostly with URL-encoded values, and
 * separately adds raw values as request parameters before appending the signature. Builders that
 * carry openId sign with buildSignatureWithToken, and the others that return requests use
 * buildSignature.
 */
package platform.cston.httplib.common.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import platform.cston.httplib.Cston;
import platform.cston.httplib.bean.PariKeyValue;
import platform.cston.httplib.request.HttpRequest;

public class ApiRequests {
	/**
	 * The object holds no per-instance state, since every builder is static and reads the static
	 * fields below.
	 */
	private static ApiRequests instance = null;
	/**
	 * Assigned only by getInstance() calls that find no instance yet, so it is not re-read from
	 * the app configuration afterwards.
	 */
	private static String appId;
	private static String openId;
	/**
	 * nonce and timestamp are overwritten by each getInstance() call outside the lock, and
	 * builders read whatever the latest call left.
	 */
	private static String nonce;
	private static String timestamp;

	private ApiRequests() {
	}

	/**
	 * Returns the shared instance, but its real work is refreshing openId, nonce and timestamp,
	 * which every builder depends on.
	 */
	public static ApiRequests getInstance() {
		// Double-checked creation, so only the first callers take the class lock.
		if (instance == null) {
			synchronized (ApiRequests.class) {
				if (instance == null) {
					instance = new ApiRequests();
				}
				appId = Cston.appid();
			}
		}

		// Re-read on every call, so a changed open id reaches the builders only after the next
		// getInstance().
		openId = CstonUtils.getOpenId(Cston.app());
		// Eight draws from a 36-character alphabet of lowercase letters and digits, which gives
		// 36^8, about 2.8e12, possible nonces.
		String chars = "abcdefghijklmnopqrstuvwxyz0123456789";
		final int N = 8;
		SecureRandom r = new SecureRandom();
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < N; i++) {
			sb.append(chars.charAt(r.nextInt(chars.length())));
		}
		nonce = sb.toString();
		Date date = new Date();
		// Local time formatted to the second as 14 digits. A new formatter is made per call, so no
		// SimpleDateFormat is shared between threads.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
		timestamp = formatter.format(date);

		return instance;
	}

	/**
	 * 检查APP是否授权
	 */
	public static HttpRequest checkAppRequest(String phoneNum) {
		HttpRequest request = null;
		List<PariKeyValue> list = new ArrayList<PariKeyValue>();
		try {
			// UTF-8 is a charset every Java platform must support, so this catch is not reached in
			// practice. The signature list holds the encoded appId, while the request receives the
			// raw one.
			list.add(new PariKeyValue("appId", URLEncoder.encode(appId,
					"UTF-8")));
			list.add(new PariKeyValue("nonce", nonce));
			if (phoneNum != null && !phoneNum.equals("")) {
				list.add(new PariKeyValue("phoneNum", phoneNum));
			}
			list.add(new PariKeyValue("timestamp", timestamp));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		request = CstonUtils.createRequest("/auth/checkapp");
		request.addParam("appId", appId);
		request.addParam("nonce", nonce);
		if (phoneNum != null) {
			request.addParam("phoneNum", phoneNum);
		}
		request.addParam("timestamp", timestamp);
		request.addParam("signature", CstonUtils.buildSignature(list));
		return request;
	}

	/**
	 * 获取用户车辆列表
	 */
	public static HttpRequest userCarsListRequest() {
		HttpRequest request = null;
		List<PariKeyValue> list = new ArrayList<PariKeyValue>();
		try {
			list.add(new PariKeyValue("appId", URLEncoder.encode(appId,
					"UTF-8")));
			list.add(new PariKeyValue("nonce", nonce));
			list.add(new PariKeyValue("openId", URLEncoder
					.encode(openId, "UTF-8")));
			list.add(new PariKeyValue("timestamp", timestamp));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		request = CstonUtils.createRequest("/user/cars/list");
		request.addParam("appId", appId);
		request.addParam("timestamp", timestamp);
		request.addParam("openId", openId);
		request.addParam("nonce", nonce);
		request.addParam("signature", CstonUtils.buildSignatureWithToken(list));
		return request;
	}

	/**
	 * 获取车辆OBD信息
	 */
	public static HttpRequest carObdQueryRequest(String openCarId) {
		HttpRequest request = null;
		List<PariKeyValue> list = new ArrayList<PariKeyValue>();
		try {
			list.add(new PariKeyValue("appId", URLEncoder.encode(appId,
					"UTF-8")));
			list.add(new PariKeyValue("nonce", nonce));
			list.add(new PariKeyValue("openCarId", URLEncoder.encode(openCarId,
					"UTF-8")));
			list.add(new PariKeyValue("openId", URLEncoder
					.encode(openId, "UTF-8")));
			list.add(new PariKeyValue("timestamp", timestamp));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		request = CstonUtils.createRequest("/car/obd/query");
		request.addParam("appId", appId);
		request.addParam("timestamp", timestamp);
		request.addParam("openCarId", openCarId);
		request.addParam("openId", openId);
		request.addParam("nonce", nonce);
		request.addParam("signature", CstonUtils.buildSignatureWithToken(list));
		return request;
	}

	/**
	 * OBD设备主动发行
	 */
	public static HttpRequest carActiveRequest(Long start, String openCarId) {
		HttpRequest request = null;
		List<PariKeyValue> list = new ArrayList<PariKeyValue>();
		try {
			list.add(new PariKeyValue("appId", URLEncoder.encode(appId,
					"UTF-8")));
			list.add(new PariKeyValue("nonce", nonce));
			list.add(new PariKeyValue("openCarId", URLEncoder.encode(openCarId,
					"UTF-8")));
			list.add(new PariKeyValue("openId", URLEncoder
					.encode(openId, "UTF-8")));
			list.add(new PariKeyValue("start", Long.toString(start)));
			list.add(new PariKeyValue("timestamp", timestamp));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		request = CstonUtils.createRequest("/car/active");
		// A timeout of 5000 is set on this request only. Apart from carDetectQueryRequest, the
		// other builders keep whatever createRequest configures.
		request.setTimeout(5000);
		request.addParam("start", String.valueOf(start));
		request.addParam("openCarId", openCarId);
		request.addParam("openId", openId);
		request.addParam("appId", appId);
		request.addParam("nonce", nonce);
		request.addParam("timestamp", timestamp);
		request.addParam("signature", CstonUtils.buildSignatureWithToken(list));
		return request;
	}

	/**
	 * 获取车辆指定时段轨迹列表
	 * 
	 * @param start
	 *            - 开始时间, 单位毫秒, 系统时间
	 * @param order
	 *            - 排序, 1为默认,2为逆序, 3为正序
	 * @param size
	 *            - 分页大小
	 * @param openCarId
	 *            - 开放的车辆唯一 ID
	 */
	public static HttpRequest carTraceListRequest(Long start, int order, int size,
			String openCarId) {
		String mstart = Long.toString(start);
		String msize = Integer.toString(size);
		// Orders 1 and 3 both give asc and 2 gives desc. Any other value leaves morder null, and
		// that null goes into both the signature list and the request. For example, order=2 and
		// size=20 send desc and 20.
		String morder = null;
		if (order == 1 || order == 3)
			morder = "asc";
		else if (order == 2)
			morder = "desc";
		HttpRequest request = null;
		List<PariKeyValue> list = new ArrayList<PariKeyValue>();
		// Entries are added in ascending key order: appId, nonce, openCarId, openId, order, size,
		// start, timestamp.
		try {
			list.add(new PariKeyValue("appId", URLEncoder.encode(appId,
					"UTF-8")));
			list.add(new PariKeyValue("nonce", nonce));
			list.add(new PariKeyValue("openCarId", URLEncoder.encode(openCarId,
					"UTF-8")));
			list.add(new PariKeyValue("openId", URLEncoder
					.encode(openId, "UTF-8")));
			list.add(new PariKeyValue("order", morder));
			list.add(new PariKeyValue("size", msize));
			list.add(new PariKeyValue("start", mstart));
			list.add(new PariKeyValue("timestamp", timestamp));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		request = CstonUtils.createRequest("/car/trace/list");
		request.addParam("appId", appId);
		request.addParam("nonce", nonce);
		request.addParam("openCarId", openCarId);
		request.addParam("openId", openId);
		request.addParam("order", morder);
		request.addParam("size", msize);
		// Adding the signature before start and timestamp does not change it, because it is
		// computed from list and not from the request parameters.
		request.addParam("signature", CstonUtils.buildSignatureWithToken(list));
		request.addParam("start", mstart);
		request.addParam("timestamp", timestamp);
		return request;
	}

	/**
	 * 获取指定轨迹信息
	 */
	public static HttpRequest carTraceDetailRequest(String openCarId, String traceId) {
		HttpRequest request = null;
		List<PariKeyValue> list = new ArrayList<PariKeyValue>();
		try {
			list.add(new PariKeyValue("appId", URLEncoder.encode(appId,
					"UTF-8")));
			list.add(new PariKeyValue("nonce", nonce));
			list.add(new PariKeyValue("openCarId", URLEncoder.encode(openCarId,
					"UTF-8")));
			list.add(new PariKeyValue("openId", URLEncoder
					.encode(openId, "UTF-8")));
			list.add(new PariKeyValue("timestamp", timestamp));
			list.add(new PariKeyValue("traceId", traceId));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		request = CstonUtils.createRequest("/car/trace/detail");
		request.addParam("openCarId", openCarId);
		request.addParam("traceId", traceId);
		request.addParam("openId", openId);
		request.addParam("appId", appId);
		request.addParam("nonce", nonce);
		request.addParam("timestamp", timestamp);
		request.addParam("signature", CstonUtils.buildSignatureWithToken(list));
		return request;
	}

	/**
	 * Api开发者之间账户授权登录(直接登录URL)
	 */
	public static String authLoginUrl(String echostr) {
		try {
			List<PariKeyValue> list = new ArrayList<PariKeyValue>();
			list.add(new PariKeyValue("appId", appId));
			list.add(new PariKeyValue("echostr", echostr));
			list.add(new PariKeyValue("nonce", nonce));
			list.add(new PariKeyValue("timestamp", timestamp));
			return "https://open.carservice.example/res/auth/authlogin?"
					+ CstonUtils.buildQuery(list);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * 用户取消APP授权
	 */
	public static HttpRequest authCancelRequest() {
		HttpRequest request = null;
		List<PariKeyValue> list = new ArrayList<PariKeyValue>();
		try {
			list.add(new PariKeyValue("appId", URLEncoder.encode(appId,
					"UTF-8")));
			list.add(new PariKeyValue("nonce", nonce));
			list.add(new PariKeyValue("openId", URLEncoder
					.encode(openId, "UTF-8")));
			list.add(new PariKeyValue("timestamp", timestamp));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		request = CstonUtils.createRequest("/auth/cancel");
		request.addParam("appId", appId);
		request.addParam("nonce", nonce);
		request.addParam("openId", openId);
		request.addParam("timestamp", timestamp);
		request.addParam("signature", CstonUtils.buildSignatureWithToken(list));
		return request;
	}

	/**
	 * 第三方授权登录
	 * 
	 * @param echostr
	 *            - 登录成功后, 服务端推送地址需要带上用户标识
	 */
	public static String platformLoginUrl(String echostr) {
		try {
			List<PariKeyValue> list = new ArrayList<PariKeyValue>();
			list.add(new PariKeyValue("appId", appId));
			list.add(new PariKeyValue("echostr", echostr));
			list.add(new PariKeyValue("nonce", nonce));
			list.add(new PariKeyValue("timestamp", timestamp));
			return "https://open.carservice.example/res/auth/kartorlogin?"
					+ CstonUtils.buildQuery(list);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Produces a signed URL instead of a request. The signature is computed over the list first
	 * and then appended to the same list URL-encoded, so the query carries every signed field plus
	 * the signature. openId and openCarId enter unencoded here.
	 */
	public static String carYearReportUrl(String openCarId, String year) {
		List<PariKeyValue> list = new ArrayList<PariKeyValue>();
		try {
			list.add(new PariKeyValue("appId", URLEncoder.encode(appId,
					"UTF-8")));
			list.add(new PariKeyValue("nonce", nonce));
			list.add(new PariKeyValue("openId", openId));
			list.add(new PariKeyValue("openCarId", openCarId));
			list.add(new PariKeyValue("timestamp", timestamp));
			list.add(new PariKeyValue("year", year));
			// Computed before the signature entry is added, so the signature never covers itself.
			String signature = CstonUtils.buildSignatureWithToken(list);
			list.add(new PariKeyValue("signature", URLEncoder.encode(signature,
					"UTF-8")));
		} catch (UnsupportedEncodingException e) {
			// If encoding failed, the URL is still returned from whatever entries were added,
			// possibly with no signature.
			e.printStackTrace();
		}
		return "https://open.carservice.example/res/car/report/year?"
				+ CstonUtils.buildQuery(list);
	}

	/**
	 * Same construction as carYearReportUrl, with month added right after appId in both the
	 * signature and the query.
	 */
	public static String carMonthReportUrl(String openCarId, String year,
			String month) {
		List<PariKeyValue> list = new ArrayList<PariKeyValue>();
		try {
			list.add(new PariKeyValue("appId", URLEncoder.encode(appId,
					"UTF-8")));
			list.add(new PariKeyValue("month", month));
			list.add(new PariKeyValue("nonce", nonce));
			list.add(new PariKeyValue("openId", openId));
			list.add(new PariKeyValue("openCarId", openCarId));
			list.add(new PariKeyValue("timestamp", timestamp));
			list.add(new PariKeyValue("year", year));
			String signature = CstonUtils.buildSignatureWithToken(list);
			list.add(new PariKeyValue("signature", URLEncoder.encode(signature,
					"UTF-8")));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return "https://open.carservice.example/res/car/report/month?"
				+ CstonUtils.buildQuery(list);
	}

	/**
	 * Needs no user: only app id, nonce and timestamp are signed, with buildSignature.
	 */
	public static HttpRequest carBrandAllRequest() {
		HttpRequest request = null;
		List<PariKeyValue> list = new ArrayList<PariKeyValue>();
		try {
			list.add(new PariKeyValue("appId", URLEncoder.encode(appId,
					"UTF-8")));
			list.add(new PariKeyValue("nonce", nonce));
			list.add(new PariKeyValue("timestamp", timestamp));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		request = CstonUtils.createRequest("/car/brand/all");
		request.addParam("appId", appId);
		request.addParam("nonce", nonce);
		request.addParam("timestamp", timestamp);
		request.addParam("signature", CstonUtils.buildSignature(list));
		return request;
	}

	/**
	 * brandId is signed and sent without encoding, placed between appId and nonce.
	 */
	public static HttpRequest carTypeQueryRequest(String brandId) {
		HttpRequest request = null;
		List<PariKeyValue> list = new ArrayList<PariKeyValue>();
		try {
			list.add(new PariKeyValue("appId", URLEncoder.encode(appId,
					"UTF-8")));
			list.add(new PariKeyValue("brandId", brandId));
			list.add(new PariKeyValue("nonce", nonce));
			list.add(new PariKeyValue("timestamp", timestamp));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		request = CstonUtils.createRequest("/car/type/query");
		request.addParam("appId", appId);
		request.addParam("brandId", brandId);
		request.addParam("nonce", nonce);
		request.addParam("timestamp", timestamp);
		request.addParam("signature", CstonUtils.buildSignature(list));
		return request;
	}

	/**
	 * typeId is placed second, ahead of nonce, in both the signature list and the request
	 * parameters.
	 */
	public static HttpRequest carModelQueryRequest(String typeId) {
		HttpRequest request = null;
		List<PariKeyValue> list = new ArrayList<PariKeyValue>();
		try {
			list.add(new PariKeyValue("appId", URLEncoder.encode(appId,
					"UTF-8")));
			list.add(new PariKeyValue("typeId", typeId));
			list.add(new PariKeyValue("nonce", nonce));
			list.add(new PariKeyValue("timestamp", timestamp));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		request = CstonUtils.createRequest("/car/model/query");
		request.addParam("appId", appId);
		request.addParam("typeId", typeId);
		request.addParam("nonce", nonce);
		request.addParam("timestamp", timestamp);
		request.addParam("signature", CstonUtils.buildSignature(list));
		return request;
	}

	/**
	 * Takes openCarId but no openId, so it signs with buildSignature. openCarId and dtc enter the
	 * list raw, with openCarId ahead of dtc.
	 */
	public static HttpRequest carTroubleDetailRequest(String dtc, String openCarId) {
		HttpRequest request = null;
		List<PariKeyValue> list = new ArrayList<PariKeyValue>();
		try {
			list.add(new PariKeyValue("appId", URLEncoder.encode(appId,
					"UTF-8")));
			list.add(new PariKeyValue("openCarId", openCarId));
			list.add(new PariKeyValue("dtc", dtc));
			list.add(new PariKeyValue("nonce", nonce));
			list.add(new PariKeyValue("timestamp", timestamp));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		request = CstonUtils.createRequest("/car/trouble/detail");
		request.addParam("appId", appId);
		request.addParam("dtc", dtc);
		request.addParam("nonce", nonce);
		request.addParam("openCarId", openCarId);
		request.addParam("timestamp", timestamp);
		request.addParam("signature", CstonUtils.buildSignature(list));
		return request;
	}

	/**
	 * 用户基本数据查询
	 */
	public static HttpRequest userProfileQueryRequest() {
		HttpRequest request = null;
		List<PariKeyValue> list = new ArrayList<PariKeyValue>();
		try {
			list.add(new PariKeyValue("appId", URLEncoder.encode(appId,
					"UTF-8")));
			list.add(new PariKeyValue("nonce", nonce));
			list.add(new PariKeyValue("openId", URLEncoder
					.encode(openId, "UTF-8")));
			list.add(new PariKeyValue("timestamp", timestamp));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		request = CstonUtils.createRequest("/user/profile/query");
		request.addParam("appId", appId);
		request.addParam("nonce", nonce);
		request.addParam("openId", openId);
		request.addParam("timestamp", timestamp);
		request.addParam("signature", CstonUtils.buildSignatureWithToken(list));
		return request;
	}

	/**
	 * date is URL-encoded for the signature but sent raw, like openCarId and openId. A null date
	 * throws from URLEncoder.encode.
	 */
	public static HttpRequest carTravelDayRequest(String openCarId, String date) {
		HttpRequest request = null;
		List<PariKeyValue> list = new ArrayList<PariKeyValue>();
		try {
			list.add(new PariKeyValue("appId", URLEncoder.encode(appId,
					"UTF-8")));
			list.add(new PariKeyValue("date", URLEncoder.encode(date, "UTF-8")));
			list.add(new PariKeyValue("nonce", nonce));
			list.add(new PariKeyValue("openCarId", URLEncoder.encode(openCarId,
					"UTF-8")));
			list.add(new PariKeyValue("openId", URLEncoder
					.encode(openId, "UTF-8")));
			list.add(new PariKeyValue("timestamp", timestamp));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		request = CstonUtils.createRequest("/car/travel/day");
		request.addParam("appId", appId);
		request.addParam("date", date);
		request.addParam("nonce", nonce);
		request.addParam("openCarId", openCarId);
		request.addParam("openId", openId);
		request.addParam("timestamp", timestamp);
		request.addParam("signature", CstonUtils.buildSignatureWithToken(list));
		return request;
	}

	/**
	 * 用户驾驶行为数据查询
	 */
	public static HttpRequest userDrivingBehaviorRequest(String openCarId, String date) {
		HttpRequest request = null;
		List<PariKeyValue> list = new ArrayList<PariKeyValue>();
		try {
			list.add(new PariKeyValue("appId", URLEncoder.encode(appId,
					"UTF-8")));
			list.add(new PariKeyValue("date", URLEncoder.encode(date, "UTF-8")));
			list.add(new PariKeyValue("nonce", nonce));
			list.add(new PariKeyValue("openCarId", URLEncoder.encode(openCarId,
					"UTF-8")));
			list.add(new PariKeyValue("openId", URLEncoder
					.encode(openId, "UTF-8")));
			list.add(new PariKeyValue("timestamp", timestamp));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		request = CstonUtils.createRequest("/user/driving/behavior/query");
		request.addParam("appId", appId);
		request.addParam("date", date);
		request.addParam("nonce", nonce);
		request.addParam("openCarId", openCarId);
		request.addParam("openId", openId);
		request.addParam("timestamp", timestamp);
		request.addParam("signature", CstonUtils.buildSignatureWithToken(list));
		return request;
	}

	/**
	 * 手动刷新AccessToken
	 */
	public static HttpRequest tokenPassiveFlushRequest() {
		HttpRequest request = null;
		List<PariKeyValue> list = new ArrayList<PariKeyValue>();
		try {
			list.add(new PariKeyValue("appId", URLEncoder.encode(appId,
					"UTF-8")));
			list.add(new PariKeyValue("nonce", nonce));
			list.add(new PariKeyValue("openId", URLEncoder
					.encode(openId, "UTF-8")));
			list.add(new PariKeyValue("timestamp", timestamp));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		request = CstonUtils.createRequest("/token/passiveflush");
		request.addParam("appId", appId);
		request.addParam("nonce", nonce);
		request.addParam("openId", openId);
		request.addParam("timestamp", timestamp);
		request.addParam("signature", CstonUtils.buildSignatureWithToken(list));
		return request;
	}

	/**
	 * 车辆检测结果
	 * 
	 * @param openCarId
	 *            - 开放的车辆唯一 ID
	 */
	public static HttpRequest carDetectQueryRequest(String openCarId) {
		HttpRequest request = null;
		List<PariKeyValue> list = new ArrayList<PariKeyValue>();
		try {
			list.add(new PariKeyValue("appId", URLEncoder.encode(appId,
					"UTF-8")));
			list.add(new PariKeyValue("nonce", nonce));
			list.add(new PariKeyValue("openCarId", URLEncoder.encode(openCarId,
					"UTF-8")));
			list.add(new PariKeyValue("openId", URLEncoder
					.encode(openId, "UTF-8")));
			list.add(new PariKeyValue("timestamp", timestamp));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		request = CstonUtils.createRequest("/car/detect/query");
		request.addParam("appId", appId);
		request.addParam("nonce", nonce);
		request.addParam("openCarId", openCarId);
		request.addParam("openId", openId);
		request.addParam("timestamp", timestamp);
		request.addParam("signature", CstonUtils.buildSignatureWithToken(list));
		request.setTimeout(45000);
		return request;
	}

	/**
	 * 违章查询
	 */
	public static HttpRequest carViolationQueryRequest(String openCarId) {
		HttpRequest request = null;
		List<PariKeyValue> list = new ArrayList<PariKeyValue>();
		try {
			list.add(new PariKeyValue("appId", URLEncoder.encode(appId,
					"UTF-8")));
			list.add(new PariKeyValue("nonce", nonce));
			list.add(new PariKeyValue("openCarId", URLEncoder.encode(openCarId,
					"UTF-8")));
			list.add(new PariKeyValue("openId", URLEncoder
					.encode(openId, "UTF-8")));
			list.add(new PariKeyValue("timestamp", timestamp));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		request = CstonUtils.createRequest("/car/violation/query");
		request.addParam("appId", appId);
		request.addParam("nonce", nonce);
		request.addParam("openCarId", openCarId);
		request.addParam("openId", openId);
		request.addParam("timestamp", timestamp);
		request.addParam("signature", CstonUtils.buildSignatureWithToken(list));
		return request;
	}

	/**
	 * 年报报告原始数据
	 */
	public static HttpRequest carReportDataYearRequest(String year, int period,
			int number, String openCarId) {
		String including;
		String periodstr;
		String numberstr = Integer.toString(number);
		// period 1 maps to before with including false, and 2 to after with including false. Any
		// other value, including 0, maps to before with including true.
		if (period == 1) {
			periodstr = "before";
			including = "false";
		} else if (period == 2) {
			periodstr = "after";
			including = "false";
		} else {
			periodstr = "before";
			including = "true";
		}

		HttpRequest request = null;
		List<PariKeyValue> list = new ArrayList<PariKeyValue>();
		try {
			list.add(new PariKeyValue("appId", URLEncoder.encode(appId,
					"UTF-8")));
			list.add(new PariKeyValue("including", including));
			list.add(new PariKeyValue("nonce", nonce));
			list.add(new PariKeyValue("number", numberstr));
			list.add(new PariKeyValue("openCarId", URLEncoder.encode(openCarId,
					"UTF-8")));
			list.add(new PariKeyValue("openId", URLEncoder
					.encode(openId, "UTF-8")));
			list.add(new PariKeyValue("period", periodstr));
			list.add(new PariKeyValue("timestamp", timestamp));
			// year is signed and sent exactly as given, with no encoding.
			list.add(new PariKeyValue("year", year));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		request = CstonUtils.createRequest("/car/report/data/year");
		request.addParam("appId", appId);
		request.addParam("including", including);
		request.addParam("nonce", nonce);
		request.addParam("number", numberstr);
		request.addParam("openCarId", openCarId);
		request.addParam("openId", openId);
		request.addParam("period", periodstr);
		request.addParam("timestamp", timestamp);
		request.addParam("year", year);
		request.addParam("signature", CstonUtils.buildSignatureWithToken(list));
		return request;
	}

	/**
	 * 月度报告原始数据
	 */
	public static HttpRequest carReportDataMonthRequest(String year, String month,
			int period, int number, String openCarId) {
		String including;
		String periodstr;
		String numberstr = Integer.toString(number);
		// The period mapping matches the yearly request: 1 gives before and false, 2 gives after
		// and false, and anything else gives before and true.
		if (period == 1) {
			periodstr = "before";
			including = "false";
		} else if (period == 2) {
			periodstr = "after";
			including = "false";
		} else {
			periodstr = "before";
			including = "true";
		}

		HttpRequest request = null;
		List<PariKeyValue> list = new ArrayList<PariKeyValue>();
		try {
			list.add(new PariKeyValue("appId", URLEncoder.encode(appId,
					"UTF-8")));
			list.add(new PariKeyValue("including", including));
			list.add(new PariKeyValue("month", month));
			list.add(new PariKeyValue("nonce", nonce));
			list.add(new PariKeyValue("number", numberstr));
			list.add(new PariKeyValue("openCarId", URLEncoder.encode(openCarId,
					"UTF-8")));
			list.add(new PariKeyValue("openId", URLEncoder
					.encode(openId, "UTF-8")));
			list.add(new PariKeyValue("period", periodstr));
			list.add(new PariKeyValue("timestamp", timestamp));
			list.add(new PariKeyValue("year", year));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		request = CstonUtils.createRequest("/car/report/data/month");
		request.addParam("appId", appId);
		request.addParam("including", including);
		request.addParam("month", month);
		request.addParam("nonce", nonce);
		request.addParam("number", numberstr);
		request.addParam("openCarId", openCarId);
		request.addParam("openId", openId);
		request.addParam("period", periodstr);
		request.addParam("timestamp", timestamp);
		request.addParam("year", year);
		request.addParam("signature", CstonUtils.buildSignatureWithToken(list));
		return request;
	}

	/**
	 * 单日报告原始数据
	 */
	public static HttpRequest carReportDataDayRequest(String day, int period,
			int number, String openCarId) {
		String including;
		String periodstr;
		String numberstr = Integer.toString(number);
		if (period == 1) {
			periodstr = "before";
			including = "false";
		} else if (period == 2) {
			periodstr = "after";
			including = "false";
		} else {
			periodstr = "before";
			including = "true";
		}

		HttpRequest request = null;
		List<PariKeyValue> list = new ArrayList<PariKeyValue>();
		try {
			list.add(new PariKeyValue("appId", URLEncoder.encode(appId,
					"UTF-8")));
			list.add(new PariKeyValue("day", day));
			list.add(new PariKeyValue("including", including));
			list.add(new PariKeyValue("nonce", nonce));
			list.add(new PariKeyValue("number", numberstr));
			list.add(new PariKeyValue("openCarId", URLEncoder.encode(openCarId,
					"UTF-8")));
			list.add(new PariKeyValue("openId", URLEncoder
					.encode(openId, "UTF-8")));
			list.add(new PariKeyValue("period", periodstr));
			list.add(new PariKeyValue("timestamp", timestamp));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		request = CstonUtils.createRequest("/car/report/data/day");
		request.addParam("appId", appId);
		request.addParam("day", day);
		request.addParam("including", including);
		request.addParam("nonce", nonce);
		request.addParam("number", numberstr);
		request.addParam("openCarId", openCarId);
		request.addParam("openId", openId);
		request.addParam("period", periodstr);
		request.addParam("timestamp", timestamp);
		// The signature goes last, after all the parameters it covers.
		request.addParam("signature", CstonUtils.buildSignatureWithToken(list));
		return request;
	}
}
