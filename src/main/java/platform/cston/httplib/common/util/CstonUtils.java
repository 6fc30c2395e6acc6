/*
 * Static helpers for an Android client of a car-data web API. They cover reading manifest
 * meta-data and stored login state, signing request parameters, checking and refreshing
 * authorization, and opening the login screens. They also cover stream and file utilities,
 * reflective generic-type lookup, and JSON parsers for each response bean. Signing runs
 * sortParams, then joinParams, then hmacSha1Base64, keyed either by the app key or by the stored
 * token. Login state sits in two private SharedPreferences files: one holds open id, token and car
 * id, and the other holds the day the token was last refreshed; checkAuth reads both and writes
 * only the second. Each parser applies the same envelope rule: a missing "code" gives code 400002,
 * a "0" code with non-null "data" fills the bean, and parse failures are rethrown as
 * ApiErrors.ParseException.
 */
package platform.cston.httplib.common.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import platform.cston.httplib.Cston;
import platform.cston.httplib.activity.AuthActivity;
import platform.cston.httplib.auth.AuthSession;
import platform.cston.httplib.bean.AuthInfo;
import platform.cston.httplib.bean.AuthMessage;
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
import platform.cston.httplib.bean.PariKeyValue;
import platform.cston.httplib.bean.TrajectoryDetailResult;
import platform.cston.httplib.bean.TrajectoryResult;
import platform.cston.httplib.bean.TravelStatisticsResult;
import platform.cston.httplib.bean.VehicleDynamicsResult;
import platform.cston.httplib.bean.YearReportResult;
import platform.cston.httplib.common.ApiErrors;
import platform.cston.httplib.request.AuthCallback;
import platform.cston.httplib.request.AuthManager;
import platform.cston.httplib.request.HttpRequest;

/**
 * Final class with only static members. Its shared state is the warnedKeys table plus the two
 * SharedPreferences files named in the getters below, so callers on any thread see the same stored
 * login data.
 */
public final class CstonUtils {

	/**
	 * Lookup table keyed by manifest meta-data key. getMetaData only reads it, and only keys with
	 * an entry here reach the error-message branches when a value is missing. Hashtable is
	 * synchronized, so concurrent lookups need no extra locking.
	 */
	private static Hashtable<String, ConfigProvider> warnedKeys = new Hashtable<>();

	/**
	 * Returns three kinds of result. It gives "" when the application has no meta-data bundle or
	 * the package lookup fails. It gives null when the bundle exists but has no String under
	 * metaKey. Otherwise it gives the stored string. Bundle.getString also returns null when the
	 * value is not a String, so an all-digit manifest value stored as a number reads as null here.
	 */
	public static String getMetaData(Context context, String metaKey) {
		String metaValue = "";
		String packageName = context.getPackageName();
		try {
			// 获取packagemanager的实例
			PackageManager packageManager = context.getPackageManager();
			ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName,
					PackageManager.GET_META_DATA);
			if (applicationInfo.metaData == null) {
				// A null metaData bundle means the manifest's application element has no meta-data
				// at all, so metaValue keeps its "" start value.
				ConfigProvider provider = warnedKeys.get(metaKey);
				if (provider != null) {
					buildErrorJson("AndroidManifest.xml的application中没有meta-data标签");
				}
			} else {
				// This assignment can replace the "" default with null, so callers must handle
				// both an empty and a null result for a missing key.
				metaValue = applicationInfo.metaData.getString(metaKey);
				if (metaValue == null || metaValue.equals("")) {
					ConfigProvider provider = warnedKeys.get(metaKey);
					if (provider != null) {
						buildErrorJson("无法在AndroidManifest.xml中获取" + metaKey);
					}

				}
			}
		} catch (PackageManager.NameNotFoundException e) {
			ConfigProvider provider = warnedKeys.get(metaKey);
			if (provider != null) {
				buildErrorJson("无法在AndroidManifest.xml中获取" + metaKey);
			}
		}
		return metaValue;
	}

	/**
	 * Sorts the caller's list in place, then signs the joined text with the app key. For example,
	 * [b=2, a=1] becomes the list [a=1, b=2], the text "a=1&b=2", and a Base64 HMAC-SHA1 of that
	 * text. Because the list is mutated, any later use of it by the caller sees the sorted order.
	 */
	public static String buildSignature(List<PariKeyValue> paramsList) {
		sortParams(paramsList);
		String stringToSign = joinParams(paramsList);
		return hmacSha1Base64(stringToSign, Cston.appkey());
	}

	/**
	 * Same steps as buildSignature, but keyed by the stored token. When no token is saved,
	 * getToken returns null, key.getBytes throws inside hmacSha1Base64, and the signature comes
	 * back null rather than throwing.
	 */
	public static String buildSignatureWithToken(List<PariKeyValue> paramsList) {
		sortParams(paramsList);
		String stringToSign = joinParams(paramsList);
		return hmacSha1Base64(stringToSign, getToken(Cston.app()));
	}

	/**
	 * Answers synchronously from stored state. Code 800012 means no open id is stored, and 800011
	 * means the app key or app id is empty. Otherwise it returns code 0 and, at most, starts one
	 * token refresh per calendar day as a side effect. The refresh outcome never changes what this
	 * call returns.
	 */
	public static AuthMessage checkAuth() {
		String openid = getOpenId(Cston.app());
		// Only null counts as unauthorized; an empty open id string passes this check.
		if (null == openid) {
			return new AuthMessage("800012", "用户未授权", false);
		} else {
			if (TextUtils.isEmpty(Cston.appkey()) || TextUtils.isEmpty(Cston.appid())) {
				return new AuthMessage("800011", "未检测到app_key||app_id", false);
			} else {
				// If Cston.app() were null, getOpenId would already have returned null and the
				// method would have left with 800012, so time is non-null here. On the first run
				// it is the "" default, which never equals a date, so a fetch always starts.
				String time = getTokenTime(Cston.app());
				String nowTime = todayDate();
				// 当天尚未刷新过token时, 重新获取授权信息
				if (!time.equals(nowTime)) {
					// The callback only records today's date when the server answers code "0". A
					// null response or any other code leaves the stored day unchanged, so the next
					// checkAuth call on the same day starts another fetch.
					AuthManager.getInstance().fetchAuthInfo(new AuthCallback() {
						@Override
						public void onAuthInfo(AuthInfo rspInfo) {
							if (null == rspInfo)
								return;
							if (rspInfo.getCode().equals("0")) {
								Context context = Cston.app();
								// The date is taken again inside the callback, so a response that
								// arrives after local midnight records the new day rather than the
								// day the fetch began.
								String time = todayDate();
								if (context != null) {
									try {
										SharedPreferences settings = context.getSharedPreferences(
												"platform_cston_token_refushtime_sharepreference", Context.MODE_PRIVATE);
										SharedPreferences.Editor editor = settings.edit();
										editor.putString("KEY_PLATFORM_CATON_TOKEN_TIME", time);
										// apply() updates the in-memory preferences at once and
										// writes to disk later, so a checkAuth call right after
										// this sees the new day.
										editor.apply();
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
							}
						}
					});
				}
				// Reached whether or not a fetch was started and regardless of how it ends, so
				// "authorized" here reflects only the stored open id and configured keys.
				return new AuthMessage("0", "用户已授权", true);
			}
		}
	}

	/**
	 * Fixed-width year-month-day text in the device's default time zone. Comparing it by string
	 * equality with the stored value decides whether today's refresh already happened. A new
	 * formatter is built per call because SimpleDateFormat instances are not thread-safe.
	 */
	static String todayDate() {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
	}

	/**
	 * Compares the installed versionName of packageName with the minimum "4.10.0", segment by
	 * segment after splitting on dots. It returns true only when the package exists and the
	 * comparison result is zero or positive. A missing package, a null versionName or any other
	 * exception gives false.
	 */
	public static boolean isVersionSupported(String packageName) {
		PackageInfo packageInfo = null;
		// Sentinel meaning "not compared". It survives only when an exception skips the
		// comparison, and the final check treats it as unsupported.
		int compareResult = -9999;

		try {
			PackageManager packageManager = Cston.app().getPackageManager();
			packageInfo = packageManager.getPackageInfo(packageName, 0);

			if (packageInfo != null) {
				String versionRules = "\\.";
				// app本地版本号
				String currVersion = packageInfo.versionName;
				// sdk建议app最低版本号
				String minVersion = "4.10.0";
				// A package without a versionName jumps to the generic catch below, leaving
				// compareResult at the sentinel, so the result is false.
				if (currVersion == null) {
					throw new Exception("compareVersion error:illegal params.");
				}
				String[] currParts = currVersion.split(versionRules);
				String[] minParts = minVersion.split(versionRules);
				int minLength = Math.min(currParts.length, minParts.length);
				int diff = 0;
				// 逐段比较: 先比较位数, 位数相同再按字符比较
				for (int i = 0; i < minLength; i++) {
					// A longer segment counts as larger before any character comparison. This
					// makes "10" beat "9" even though "1" sorts before "9": "4.9.3" against
					// "4.10.0" gives a length difference of 1 - 2 = -1 at the second segment, so
					// it is unsupported. Leading zeros also count, so "010" ranks above "9".
					diff = currParts[i].length() - minParts[i].length();
					if (diff != 0) {
						break;
					}
					// Segments of equal length are compared as text, which for plain digits
					// matches numeric order: "5.0" against "4.10.0" gives '5' - '4' = 1 at the
					// first segment, so it is supported.
					diff = currParts[i].compareTo(minParts[i]);
					if (diff != 0) {
						break;
					}
				}
				// 允许较新版本, 不允许旧版本
				compareResult = diff != 0 ? diff : currParts.length - minParts.length;
			}
		} catch (PackageManager.NameNotFoundException e) {
			// A package that is not installed ends here, and the null packageInfo makes the method
			// return false.
			packageInfo = null;
		} catch (Exception exception) {
			// If there's a problem message to the logcat and return false.
			exception.printStackTrace();
		}
		if (packageInfo == null) {
			return false;
		} else if (compareResult == -9999 || compareResult < 0) {
			return false;
		}
		return true;
	}

	/**
	 * Builds a new HttpRequest on each call from the host, the /res prefix and the raw path. No
	 * encoding or slash handling is applied to path, so query characters in it must already be
	 * escaped.
	 */
	public static HttpRequest createRequest(String path) {
		StringBuilder sb = new StringBuilder();
		// The path is appended straight after the /res prefix, so it needs a leading slash:
		// "/a.html" gives ".../res/a.html", while "a.html" gives ".../resa.html".
		// The host can be pointed elsewhere with the system property cston.host.
		sb.append(System.getProperty("cston.host", "https://open.carapp.example"));
		sb.append("/res");
		sb.append(path);
		return new HttpRequest(sb.toString());
	}

	/**
	 * Wipes the whole app-info preferences file, dropping the open id, token and car id together.
	 * Afterwards checkAuth reports 800012. The refresh-day file is separate and is not cleared, so
	 * a later login on the same day does not trigger another refresh fetch.
	 */
	public static void clearAppInfo(Context context) {
		if (context == null) {
			return;
		} else {
			SharedPreferences settings = context.getSharedPreferences("platform_cston_appinfo_sharepreference",
					Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = settings.edit();
			editor.clear();
			editor.apply();
		}
	}

	/**
	 * Returns the saved open id, or null when the context is null, the key was never written, or
	 * reading the preferences throws. checkAuth relies on this null to detect a missing login.
	 */
	public static String getOpenId(Context context) {
		if (context == null) {
			return null;
		} else {
			String openid = null;
			try {
				SharedPreferences settings = context.getSharedPreferences("platform_cston_appinfo_sharepreference",
						Context.MODE_PRIVATE);
				openid = settings.getString("KEY_PLATFORM_CATON_OPENID", null);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return openid;
		}

	}

	/**
	 * Reads the token from the same preferences file as the open id. buildSignatureWithToken uses
	 * it as the HMAC key, so a null here makes that signature null.
	 */
	public static String getToken(Context context) {
		if (context == null) {
			return null;
		} else {
			String token = null;
			try {
				SharedPreferences settings = context.getSharedPreferences("platform_cston_appinfo_sharepreference",
						Context.MODE_PRIVATE);
				token = settings.getString("KEY_PLATFORM_CATON_TOKEN", null);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return token;
		}

	}

	/**
	 * Unlike the other getters, a missing entry gives "" rather than null. A null context still
	 * gives null, which checkAuth never reaches because getOpenId fails first.
	 */
	public static String getTokenTime(Context context) {
		if (context == null) {
			return null;
		} else {
			String time = null;
			try {
				SharedPreferences settings = context
						.getSharedPreferences("platform_cston_token_refushtime_sharepreference", Context.MODE_PRIVATE);
				time = settings.getString("KEY_PLATFORM_CATON_TOKEN_TIME", "");
			} catch (Exception e) {
				e.printStackTrace();
			}
			return time;
		}

	}

	/**
	 * Returns the saved car id, or null when the context is null or the key was never written;
	 * parseAuthData reads the id from the "openCarId" response field.
	 */
	public static String getCarId(Context context) {
		if (context == null) {
			return null;
		} else {
			String carId = null;
			try {
				SharedPreferences settings = context.getSharedPreferences("platform_cston_appinfo_sharepreference",
						Context.MODE_PRIVATE);
				carId = settings.getString("KEY_PLATFORM_CATON_CARID", null);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return carId;
		}

	}

	/**
	 * Opens AuthActivity inside this app with the page address under the extra key CstPlatWEBSRC.
	 * No FLAG_ACTIVITY_NEW_TASK is set, so context must be an Activity: Android rejects
	 * startActivity from a plain application context without that flag.
	 */
	public static void startAuthActivity(Context context, String h5Url) {
		Intent intent = new Intent();
		intent.putExtra("CstPlatWEBSRC", h5Url);
		intent.setClass(context, AuthActivity.class);
		context.startActivity(intent);
	}

	/**
	 * 通过外部应用打开H5页面, 并附带返回本应用的地址
	 */
	public static void openH5Page(Context context, String serverUrl) {
		// The login page address is URL-encoded below because it travels as a query value inside
		// another URI.
		String url = AuthManager.getLoginUrl(serverUrl);
		String uri = "carapp://sdkhost.example/open_sdk_h5?h5_url=@openH5Url&return_url=@CstonReturn";

		StringBuilder returnUrl = new StringBuilder();
		returnUrl.append("CstOpen").append(Cston.appid()).append("://?");

		// UTF-8 support is required of every Java platform, so this catch does not fire in
		// practice. If it did, the placeholder would stay in the URI.
		try {
			uri = uri.replace("@openH5Url", URLEncoder.encode(url, "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		uri = uri.replace("@CstonReturn", returnUrl.toString());

		// Implicit view intent: it resolves only if an installed app handles the URI's scheme, and
		// startActivity throws ActivityNotFoundException when none does.
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(uri));

		context.startActivity(intent);
	}

	/**
	 * Builds a one-off error object such as {"status":-1,"message":"..."} and returns it as text.
	 * JSONException is ignored because putting a number and a string under fixed non-null keys
	 * does not fail in practice.
	 */
	static String buildErrorJson(String error) {
		JSONObject err = new JSONObject();
		try {
			err.put("status", -1);
			err.put("message", error);
		} catch (JSONException ignored) {
		}
		return err.toString();
	}

	/**
	 * Closes {@code closeable}, logging any error. 安静地关闭Closeable
	 */
	public static void closeQuietly(Closeable closeable) {
		// A null closeable is a no-op, so callers can pass references that may not have been
		// opened.
		if (closeable != null) {
			try {
				closeable.close();
			} catch (Throwable e) {
				LogUtil.debug(e.getMessage(), e);
			}
		}
	}

	/**
	 * InputSteam 转换成 byte[]
	 */
	public static byte[] readAllBytes(InputStream in) throws IOException {
		// Stays null only if reading throws, in which case the exception propagates and the null
		// is never returned.
		byte[] result = null;
		// note in may be already a buffer.
		if (!(in instanceof BufferedInputStream)) {
			in = new BufferedInputStream(in);
		}
		ByteArrayOutputStream bos = null;
		try {
			// Closing a ByteArrayOutputStream has no effect, so closeQuietly in the finally block
			// is harmless and the array from toByteArray remains valid.
			bos = new ByteArrayOutputStream();
			int len;
			byte[] buffer = new byte[1024];
			// Reads in 1024-byte chunks until end of stream, blocking as needed. An empty stream
			// yields a zero-length array.
			while ((len = in.read(buffer)) != -1) {
				bos.write(buffer, 0, len);
			}
			result = bos.toByteArray();
		} finally {
			// Only the output buffer is closed here; the caller still owns the input stream and
			// must close it.
			closeQuietly(bos);
			// Do not close the stream here.
		}

		return result;
	}

	/**
	 * Skips offset bytes, then returns at most count bytes. A 12-byte stream with offset 10 and
	 * count 5 returns the last 2 bytes. A count of zero or less, or an offset past the end,
	 * returns an empty array. The input stream is not closed.
	 */
	public static byte[] readRange(InputStream in, long offset, long count) throws IOException {
		byte[] buffer = null;
		ByteArrayOutputStream os = null;
		try {
			// Zero or negative offsets skip nothing, because the loop below never runs for them.
			if (offset > 0) {
				while (offset > 0) {
					long bytesSkipped = in.skip(offset);
					// InputStream.skip may skip fewer bytes than asked, or none. The loop repeats
					// partial skips but stops at the first zero result, so reading can start
					// earlier than offset on streams that refuse to skip.
					if (bytesSkipped <= 0) {
						break;
					}
					offset = offset - bytesSkipped;
				}
			}
			os = new ByteArrayOutputStream();
			int b;
			// Reads one byte per call with no buffering wrapper, so on an unbuffered stream each
			// byte is a separate read. The count check comes first, so no byte beyond count is
			// consumed.
			for (long i = 0; i < count && (b = in.read()) != -1; i++)
				os.write(b);
			buffer = os.toByteArray();
		} finally {
			closeQuietly(os);
		}
		return buffer;
	}

	/**
	 * 把字节流转换成指定编码的字符串.
	 */
	public static String readString(InputStream in, String charset) throws IOException {
		// An empty or null charset falls back to UTF-8. An unknown charset name makes the
		// InputStreamReader constructor throw UnsupportedEncodingException, an IOException.
		if (TextUtils.isEmpty(charset)) {
			charset = "UTF-8";
		}
		// note in may be already a buffer.
		if (!(in instanceof BufferedInputStream)) {
			in = new BufferedInputStream(in);
		}
		// The reader is not closed, leaving the wrapped input stream open for the caller.
		InputStreamReader reader = new InputStreamReader(in, charset);
		StringBuilder buffer = new StringBuilder();
		char[] charBuffer = new char[1024];
		int read;
		// Loops until read returns -1 at end of stream. A zero return is not possible here because
		// the buffer always has room.
		while ((read = reader.read(charBuffer)) >= 0) {
			buffer.append(charBuffer, 0, read);
		}
		return buffer.toString();
	}

	/**
	 * 删除文件或者文件夹
	 */
	public static boolean deleteRecursively(File file) {
		// Already absent counts as success, so deleting the same path twice returns true both
		// times.
		if (file == null || !file.exists()) return true;

		// A plain file is deleted directly, and the result reports whether that single delete
		// worked.
		if (file.isFile()) return file.delete();

		// listFiles returns null when the directory cannot be read. The children are then skipped,
		// and the final delete fails unless the directory is already empty.
		File[] children = file.listFiles();
		if (children != null) for (final File childFile : children) {
			// Failures deleting children are not collected; they show up only as the parent's
			// delete returning false because the directory is not empty.
			deleteRecursively(childFile);
		}
		// The directory itself can be removed only after all children are gone, which is why this
		// runs after the loop.
		return file.delete();
	}

	/**
	 * 通过 declaredClass 所在的位置,来获得泛化类型. 例如: Map 的 key/value 为 0/1, List/Array的 item 为 0.
	 * 泛化类型可能很复杂, 有可能是 Field,SuperClass 的类型, 也有可能是 TypeVariable,需要使用 clazz 内的
	 * typeVariable 进行转换, 当然最后也有可能是 {@link Class}获得的具体 type/class.
	 *
	 * @param genericType   the generic type to escape.
	 * @param declaredClass the generic type declared class, e.g
	 *                      Map<KEY,VALUE>
	 * @param index         the generic type index.
	 * @return returns Object or specific attached class.
	 * @throws IllegalArgumentException if unable to determine exact generic type.
	 */
	public static Type findGenericType(Type genericType, Class<?> declaredClass, int index)
			throws IllegalArgumentException {
		// The raw class reached at this level of the walk up the type hierarchy.
		Class<?> exactClass;
		TypeVariable<?>[] typeVariables = null;
		Type[] actualArguments = null;
		// For a parameterized type such as ArrayList<String>, this keeps both the raw class's
		// declared variables ([E]) and the actual arguments ([String]). resolveType can then map a
		// variable found higher up back to its argument by name.
		if (genericType instanceof ParameterizedType) {
			ParameterizedType pt = (ParameterizedType) genericType;
			exactClass = (Class<?>) pt.getRawType();
			actualArguments = pt.getActualTypeArguments();
			typeVariables = exactClass.getTypeParameters();
		} else {
			// Any other kind of Type, such as a wildcard or type variable, fails this cast with
			// ClassCastException rather than IllegalArgumentException.
			exactClass = (Class<?>) genericType;
		}
		// The search ends at declaredClass. With arguments the indexed one is returned, and an
		// out-of-range index throws ArrayIndexOutOfBoundsException. A raw use with no arguments
		// returns Object.class.
		if (declaredClass == exactClass) {
			if (actualArguments != null) {
				return actualArguments[index];
			} else {
				return Object.class;
			}
		} else {
			// Interfaces are tried before the superclass. Only parameterized interfaces whose raw
			// type is a subtype of declaredClass are followed.
			Type[] interfaces = exactClass.getGenericInterfaces();
			if (interfaces != null) {
				for (int i = 0; i < interfaces.length; i++) {
					Type iface = interfaces[i];
					// A non-parameterized interface such as a plain Serializable is skipped even
					// if it is assignable, because it carries no type arguments to resolve.
					if (iface instanceof ParameterizedType) {
						iface = ((ParameterizedType) iface).getRawType();
						if (!declaredClass.isAssignableFrom((Class<?>) iface)) {
							continue;
						}
						// A failed interface path is swallowed so the next interface or the
						// superclass can still be tried. Worked case: asking for List index 0 on
						// class MyList extends ArrayList<String> goes up to ArrayList<String>,
						// then its interface List<E>, which returns E. That E resolves to String
						// at the ArrayList level, and the top level passes String through
						// unchanged.
						try {
							return resolveType(findGenericType(interfaces[i], declaredClass, index),
									typeVariables, actualArguments);
						} catch (Throwable ignored) {
						}
					}
				}
			}
			Class<?> c;
			// Unlike the interface loop, the superclass path is not wrapped in a catch, so any
			// failure there propagates to the caller.
			if ((c = exactClass.getSuperclass()) != null && declaredClass.isAssignableFrom(c)) {
				return resolveType(findGenericType(exactClass.getGenericSuperclass(), declaredClass, index),
						typeVariables, actualArguments);
			}
			// Reached when neither an interface nor the superclass leads to declaredClass, for
			// example when declaredClass is not a supertype of genericType at all.
			throw new IllegalArgumentException(
					"FindGenericType:" + genericType + ", declaredClass: " + declaredClass + ", index: " + index);
		}
	}

	/**
	 * Rewrites a type found one level up into terms of the current level. A type variable whose
	 * name matches one of typeVariables is replaced by the argument at the same position, and an
	 * unmatched variable is returned as is. A generic array of a plain class becomes that array
	 * class, so a String[] component gives String[].class. Any other type passes through
	 * unchanged.
	 */
	private static Type resolveType(Type genericType, TypeVariable<?>[] typeVariables, Type[] actualArguments) {
		if (genericType instanceof TypeVariable) {
			TypeVariable<?> typeVariable = (TypeVariable<?>) genericType;
			String name = typeVariable.getName();
			// typeVariables and actualArguments are filled together in findGenericType, so a
			// non-null actualArguments means typeVariables is non-null too. The two arrays line up
			// by position, one per declared type parameter.
			if (actualArguments != null) {
				for (int i = 0; i < typeVariables.length; i++) {
					if (name.equals(typeVariables[i].getName())) {
						return actualArguments[i];
					}
				}
			}
			return typeVariable;
		} else if (genericType instanceof GenericArrayType) {
			Type component = ((GenericArrayType) genericType).getGenericComponentType();
			if (component instanceof Class) {
				// A zero-length array instance is created only to obtain its runtime class, which
				// is the way to turn a component Class into the matching array Class.
				return Array.newInstance(((Class<?>) component), 0).getClass();
			}
		}
		return genericType;
	}

	/**
	 * 使用 HMAC-SHA1 加密算法生成签名
	 */
	public static String hmacSha1Base64(String stringToSign, String key) {
		try {
			// Both key and message are taken as UTF-8 bytes, so the server must encode the same
			// way for signatures to match. A null key or text throws here and ends in the null
			// return below.
			byte[] keyBytes = key.getBytes("UTF-8");
			byte[] dataBytes = stringToSign.getBytes("UTF-8");

			// The key bytes are used as given. HMAC accepts any key length, including an empty
			// key.
			SecretKeySpec signingKey = new SecretKeySpec(keyBytes, "HmacSHA1");
			Mac mac = Mac.getInstance("HmacSHA1");
			mac.init(signingKey);
			// HMAC-SHA1 yields 20 bytes, which Base64 turns into 28 characters ending in one '='
			// pad, since 20 = 6 × 3 + 2. NO_WRAP keeps out the trailing newline that Android's
			// Base64 adds by default.
			return Base64.encodeToString(mac.doFinal(dataBytes), Base64.NO_WRAP);
		} catch (Exception e) {
			// Any failure, including a null key or text, is reported only as a null signature, so
			// callers must check for null.
			return null;
		}
	}
	// 按key升序排序

	public static void sortParams(List<PariKeyValue> list) {
		// Sorts by String.compareTo, which is case-sensitive code-unit order, so "B" sorts before
		// "a". Collections.sort is stable, so duplicate keys keep their original relative order. A
		// null key or element throws NullPointerException.
		Collections.sort(list, new Comparator<PariKeyValue>() {
			@Override
			public int compare(PariKeyValue data1, PariKeyValue data2) {
				// Only keys are compared; entries with equal keys are not ordered by value.
				return data1.key.compareTo(data2.key);
			}
		});
	}
	// 拼接参数字符串, key=value&key2=value2...

	public static String joinParams(List<PariKeyValue> params) {
		// Produces key=value pairs joined by '&' with no separator after the last pair. An empty
		// list gives "". Keys and values are not URL-encoded, and a null value prints as "null".
		StringBuilder stringBuilder = new StringBuilder();
		for (int i = 0; i < params.size(); i++) {
			// The last index is handled apart only to leave out the trailing '&'. For [a=1, b=2]
			// the loop emits "a=1&" then "b=2".
			if (i != params.size() - 1) {
				stringBuilder.append(params.get(i).key + "=" + params.get(i).value + "&");
			} else {
				stringBuilder.append(params.get(i).key + "=" + params.get(i).value);
			}
		}
		return stringBuilder.toString();
	}

	/**
	 * Same output as joinParams, for example "a=1&b=2" for [a=1, b=2]. The list order is kept as
	 * given, with no sorting and no URL encoding.
	 */
	public static String buildQuery(List<PariKeyValue> params) {
		StringBuilder stringBuilder = new StringBuilder();
		for (int i = 0; i < params.size(); i++) {
			if (i != params.size() - 1) {
				stringBuilder.append(params.get(i).key + "=" + params.get(i).value + "&");
			} else {
				stringBuilder.append(params.get(i).key + "=" + params.get(i).value);
			}
		}
		return stringBuilder.toString();
	}

	/**
	 * Parses the authorization envelope into AuthInfo. On code "0" with non-null data, the raw
	 * "data" value is stored as a string. Bad JSON, or a "code" without a "message", ends as
	 * ApiErrors.ParseException.
	 */
	public static AuthInfo parseAuthInfo(String content) {
		AuthInfo mAuthInfo = new AuthInfo();

		try {
			// Construction comes first, so input that is not a JSON object throws here and is
			// rethrown as ParseException by the catch below.
			JSONObject jsonObject = new JSONObject(content);

			if (content == null) {
				mAuthInfo.setMessage("数据为空");
				mAuthInfo.setCode("400001");
			} else {
				// A response without "code" is not treated as an error: it returns normally with
				// local code 400002 so callers can show a message.
				if (!jsonObject.has("code")) {
					mAuthInfo.setCode("400002");
					mAuthInfo.setMessage("未解析到CODE码");
				} else {
					String code = jsonObject.getString("code");
					// getString throws when "message" is absent, so a coded response without a
					// message fails the whole parse rather than leaving the message empty.
					String message = jsonObject.getString("message");
					mAuthInfo.setCode(code);
					mAuthInfo.setMessage(message);
					// The body is read only on success code "0". An explicit JSON null or a
					// missing "data" leaves the bean's data unset while code and message are still
					// filled.
					if (code.equals("0") && jsonObject.has("data") && !jsonObject.isNull("data")) {
						String data = jsonObject.getString("data");
						mAuthInfo.setData(data);
					}
				}
			}
		} catch (Exception e) {
			throw new ApiErrors.ParseException("数据为空或解析异常");
		}
		return mAuthInfo;
	}

	/**
	 * Parses one OBD snapshot from the "data" object into ObdInfoResult.ObdInfo. Each field is
	 * read only when its key is present, so absent keys keep the bean's own defaults. A present
	 * key with a value that cannot be read as the expected number fails the whole parse.
	 */
	public static ObdInfoResult parseObdInfo(String content) {
		ObdInfoResult obdinfo = new ObdInfoResult();
		try {
			JSONObject jsonObject = new JSONObject(content);
			if (content == null) {
				obdinfo.setResult("数据为空");
				obdinfo.setCode("400001");
			} else {
				if (!jsonObject.has("code")) {
					obdinfo.setCode("400002");
					obdinfo.setResult("未解析到CODE码");
				} else {
					String code = jsonObject.getString("code");
					String message = jsonObject.getString("message");
					obdinfo.setCode(code);
					obdinfo.setResult(message);
					if (code.equals("0") && jsonObject.has("data") && !jsonObject.isNull("data")) {
						// getJSONObject throws if "data" is not an object, for example an array.
						// The catch then turns that into ParseException.
						JSONObject dataObj = jsonObject.getJSONObject("data");
						if (dataObj != null) {
							ObdInfoResult.ObdInfo info = new ObdInfoResult.ObdInfo();
							if (dataObj.has("openCarId"))
								info.openCarId = dataObj.getString("openCarId");
							if (dataObj.has("rpm"))
								info.rpm = dataObj.getInt("rpm");
							if (dataObj.has("batteryVoltage"))
								info.batteryVoltage = dataObj.getDouble("batteryVoltage");
							if (dataObj.has("speed"))
								info.speed = dataObj.getDouble("speed");
							if (dataObj.has("mileage"))
								info.mileage = dataObj.getDouble("mileage");
							if (dataObj.has("fuel"))
								info.fuel = dataObj.getDouble("fuel");
							if (dataObj.has("residualFuel"))
								info.residualFuel = dataObj.getDouble("residualFuel");
							if (dataObj.has("perResidualFuel"))
								info.perResidualFuel = dataObj.getDouble("perResidualFuel");
							if (dataObj.has("malfunctionNum"))
								info.malfunctionNum = dataObj.getDouble("malfunctionNum");
							if (dataObj.has("onflowCt"))
								info.onflowCt = dataObj.getDouble("onflowCt");
							if (dataObj.has("coolantCt"))
								info.coolantCt = dataObj.getDouble("coolantCt");
							if (dataObj.has("environmentCt"))
								info.environmentCt = dataObj.getDouble("environmentCt");
							if (dataObj.has("imap"))
								info.imap = dataObj.getDouble("imap");
							if (dataObj.has("fuelPressure"))
								info.fuelPressure = dataObj.getDouble("fuelPressure");
							if (dataObj.has("airPressure"))
								info.airPressure = dataObj.getDouble("airPressure");
							if (dataObj.has("airFlow"))
								info.airFlow = dataObj.getDouble("airFlow");
							if (dataObj.has("tvp"))
								info.tvp = dataObj.getDouble("tvp");
							if (dataObj.has("pedalPosition"))
								info.pedalPosition = dataObj.getDouble("pedalPosition");
							if (dataObj.has("engineRuntime"))
								info.engineRuntime = dataObj.getDouble("engineRuntime");
							if (dataObj.has("troubleMileage"))
								info.troubleMileage = dataObj.getDouble("troubleMileage");
							if (dataObj.has("enginePayload"))
								info.enginePayload = dataObj.getDouble("enginePayload");
							if (dataObj.has("lfuelTrim"))
								info.lfuelTrim = dataObj.getDouble("lfuelTrim");
							if (dataObj.has("ciaa"))
								info.ciaa = dataObj.getDouble("ciaa");
							if (dataObj.has("time"))
								info.time = dataObj.getLong("time");
							// The info object is attached even when none of the known keys were
							// present, so a success response always carries a non-null info when
							// data is an object.
							obdinfo.setInfo(info);

						}
					}

				}
			}
		} catch (Exception e) {
			throw new ApiErrors.ParseException("数据为空或解析异常");
		}
		return obdinfo;

	}

	/**
	 * Parses a list of trips, each with optional GPS points. Only JSONException is caught and
	 * rethrown as ParseException here, so other runtime exceptions from parsing reach the caller
	 * unchanged.
	 */
	public static TrajectoryResult parseTrajectory(String content) {
		TrajectoryResult trajectory = new TrajectoryResult();
		try {
			JSONObject jsonObject = new JSONObject(content);
			if (content == null) {
				trajectory.setResult("数据为空");
				trajectory.setCode("400001");
			} else {
				if (!jsonObject.has("code")) {
					trajectory.setCode("400002");
					trajectory.setResult("未解析到CODE码");
				} else {
					String code = jsonObject.getString("code");
					String message = jsonObject.getString("message");
					trajectory.setCode(code);
					trajectory.setResult(message);
					if (code.equals("0") && jsonObject.has("data") && !jsonObject.isNull("data")) {
						// On success "data" must be an array of trip objects; each object becomes
						// one TrajectoryListInfo.
						JSONArray jsonArray = jsonObject.getJSONArray("data");
						if (jsonArray != null) {
							ArrayList<TrajectoryResult.TrajectoryListInfo> infoList = new ArrayList<TrajectoryResult.TrajectoryListInfo>();
							for (int i = 0; i < jsonArray.length(); i++) {
								JSONObject dataObj = jsonArray.getJSONObject(i);
								if (dataObj != null) {
									TrajectoryResult.TrajectoryListInfo info = new TrajectoryResult.TrajectoryListInfo();
									if (dataObj.has("traceId"))
										info.traceId = dataObj.getString("traceId");
									if (dataObj.has("openCarId"))
										info.openCarId = dataObj.getString("openCarId");
									if (dataObj.has("startTime"))
										info.startTime = dataObj.getLong("startTime");
									if (dataObj.has("stopTime"))
										info.stopTime = dataObj.getLong("stopTime");
									if (dataObj.has("mileage"))
										info.mileage = dataObj.getDouble("mileage");
									if (dataObj.has("speedAverage"))
										info.speedAverage = dataObj.getDouble("speedAverage");
									if (dataObj.has("fuel"))
										info.fuel = dataObj.getDouble("fuel");
									if (dataObj.has("duration"))
										info.duration = dataObj.getDouble("duration");
									if (dataObj.has("hfuel"))
										info.hfuel = dataObj.getDouble("hfuel");
									// A trip's GPS points come from the "gpsOut" array; a missing
									// or null "gpsOut" leaves the trip without a point list.
									if (dataObj.has("gpsOut") && !dataObj.isNull("gpsOut")) {
										JSONArray gpsArray = dataObj.getJSONArray("gpsOut");
										if (gpsArray != null) {
											ArrayList<TrajectoryResult.TrajectoryListInfo.TrajectoryInfo> traject = new ArrayList<TrajectoryResult.TrajectoryListInfo.TrajectoryInfo>();
											for (int j = 0; j < gpsArray.length(); j++) {
												JSONObject gpsObj = gpsArray.getJSONObject(j);
												if (gpsObj != null) {
													TrajectoryResult.TrajectoryListInfo.TrajectoryInfo tra = new TrajectoryResult.TrajectoryListInfo.TrajectoryInfo();
													if (gpsObj.has("longitude"))
														tra.longitude = gpsObj.getDouble("longitude");
													if (gpsObj.has("latitude"))
														tra.latitude = gpsObj.getDouble("latitude");
													if (gpsObj.has("heading"))
														tra.heading = gpsObj.getDouble("heading");
													if (gpsObj.has("time"))
														tra.time = gpsObj.getLong("time");
													traject.add(tra);
												}
											}
											// An empty "gpsOut" array leaves the trip's list unset
											// rather than set to an empty list, so consumers see
											// the same state as for a missing array.
											if (traject.size() > 0)
												info.setTrajectlist(traject);
										}
									}
									infoList.add(info);
								}
							}
							// Likewise, an empty "data" array leaves the trip list unset on the
							// result.
							if (infoList.size() > 0)
								trajectory.setAllTrajectorys(infoList);
						}
					}
				}
			}
		} catch (JSONException e) {
			throw new ApiErrors.ParseException("数据为空或解析异常");
		}
		return trajectory;
	}

	/**
	 * Parses a single trip, writing its summary fields straight onto the TrajectoryDetailResult
	 * rather than a nested bean, plus its optional GPS points. As with parseTrajectory, only
	 * JSONException is rethrown as ParseException.
	 */
	public static TrajectoryDetailResult parseTrajectoryDetail(String content) {
		TrajectoryDetailResult trajectory = new TrajectoryDetailResult();
		try {
			JSONObject jsonObject = new JSONObject(content);
			if (content == null) {
				trajectory.setResult("数据为空");
				trajectory.setCode("400001");
			} else {
				if (!jsonObject.has("code")) {
					trajectory.setCode("400002");
					trajectory.setResult("未解析到CODE码");
				} else {
					String code = jsonObject.getString("code");
					String message = jsonObject.getString("message");
					trajectory.setCode(code);
					trajectory.setResult(message);
					if (code.equals("0") && jsonObject.has("data") && !jsonObject.isNull("data")) {
						JSONObject dataObj = jsonObject.getJSONObject("data");

						if (dataObj != null) {
							if (dataObj.has("traceId"))
								trajectory.traceId = dataObj.getString("traceId");
							if (dataObj.has("openCarId"))
								trajectory.openCarId = dataObj.getString("openCarId");
							if (dataObj.has("startTime"))
								trajectory.startTime = dataObj.getLong("startTime");
							if (dataObj.has("stopTime"))
								trajectory.stopTime = dataObj.getLong("stopTime");
							if (dataObj.has("mileage"))
								trajectory.mileage = dataObj.getDouble("mileage");
							if (dataObj.has("speedAverage"))
								trajectory.speedAverage = dataObj.getDouble("speedAverage");
							if (dataObj.has("fuel"))
								trajectory.fuel = dataObj.getDouble("fuel");
							if (dataObj.has("duration"))
								trajectory.duration = dataObj.getDouble("duration");
							if (dataObj.has("hfuel"))
								trajectory.hfuel = dataObj.getDouble("hfuel");
							if (dataObj.has("gpsOut") && !dataObj.isNull("gpsOut")) {
								JSONArray gpsArray = dataObj.getJSONArray("gpsOut");
								if (gpsArray != null) {
									ArrayList<TrajectoryDetailResult.TrajectoryInfo> traject = new ArrayList<TrajectoryDetailResult.TrajectoryInfo>();
									for (int i = 0; i < gpsArray.length(); i++) {
										JSONObject gpsObj = gpsArray.getJSONObject(i);
										if (gpsObj != null) {
											TrajectoryDetailResult.TrajectoryInfo tra = new TrajectoryDetailResult.TrajectoryInfo();
											if (gpsObj.has("longitude"))
												tra.longitude = gpsObj.getDouble("longitude");
											if (gpsObj.has("latitude"))
												tra.latitude = gpsObj.getDouble("latitude");
											if (gpsObj.has("heading"))
												tra.heading = gpsObj.getDouble("heading");
											if (gpsObj.has("time"))
												tra.time = gpsObj.getLong("time");
											traject.add(tra);
										}
									}
									// No points, or an empty "gpsOut" array, leaves the list
									// unset, matching parseTrajectory.
									if (traject.size() > 0)
										trajectory.setTrajectlist(traject);
								}
							}
						}
					}
				}
			}
		} catch (JSONException e) {
			throw new ApiErrors.ParseException("数据为空或解析异常");
		}
		return trajectory;
	}

	/**
	 * Parses the user's car list from a "data" array. Each element becomes a CarInfo, and the list
	 * is attached only when it has at least one car.
	 */
	public static CarListResult parseCarList(String content) {
		CarListResult carListResult = new CarListResult();
		try {
			JSONObject jsonObject = new JSONObject(content);
			if (content == null) {
				carListResult.setResult("数据为空");
				carListResult.setCode("400001");
			} else {
				if (!jsonObject.has("code")) {
					carListResult.setCode("400002");
					carListResult.setResult("未解析到CODE码");
				} else {
					String code = jsonObject.getString("code");
					String message = jsonObject.getString("message");
					carListResult.setCode(code);
					carListResult.setResult(message);
					if (code.equals("0") && jsonObject.has("data") && !jsonObject.isNull("data")) {
						JSONArray jsonArray = jsonObject.getJSONArray("data");
						if (jsonArray != null) {
							ArrayList<CarListResult.CarInfo> infoList = new ArrayList<CarListResult.CarInfo>();
							for (int i = 0; i < jsonArray.length(); i++) {
								JSONObject dataObj = jsonArray.getJSONObject(i);
								if (dataObj != null) {
									CarListResult.CarInfo carInfo = new CarListResult.CarInfo();
									// The fields in this first group are read only when their key
									// exists, so absent keys keep CarInfo's own defaults.
									if (dataObj.has("openCarId"))
										carInfo.openCarId = dataObj.getString("openCarId");
									if (dataObj.has("plate"))
										carInfo.plate = dataObj.getString("plate");
									if (dataObj.has("nickname"))
										carInfo.nickname = dataObj.getString("nickname");
									if (dataObj.has("model"))
										carInfo.model = dataObj.getString("model");
									if (dataObj.has("modelPath"))
										carInfo.modelPath = dataObj.getString("modelPath");
									if (dataObj.has("register"))
										carInfo.register = dataObj.getString("register");
									if (dataObj.has("insurance"))
										carInfo.insurance = dataObj.getString("insurance");
									if (dataObj.has("insure"))
										carInfo.insure = dataObj.getString("insure");
									if (dataObj.has("gasno"))
										carInfo.gasno = dataObj.getString("gasno");
									if (dataObj.has("bind"))
										carInfo.bind = dataObj.getString("bind");
									if (dataObj.has("province"))
										carInfo.province = dataObj.getString("province");
									if (dataObj.has("city"))
										carInfo.city = dataObj.getString("city");
									if (dataObj.has("tplate"))
										carInfo.tplate = dataObj.getString("tplate");
									// From here on, optString sets absent keys to "" instead of
									// keeping defaults. Callers therefore see two different
									// "missing" values across fields of the same CarInfo.
									carInfo.vin = dataObj.optString("vin");
									carInfo.ein = dataObj.optString("ein");
									carInfo.rin = dataObj.optString("rin");
									carInfo.maintenanceDueMileage = dataObj.optString("maintenanceDueMileage");
									carInfo.annualDueTimeLong = dataObj.optString("annualDueTimeLong");
									carInfo.insuranceDueTime = dataObj.optString("insuranceDueTime");
									carInfo.brandId = dataObj.optString("brandId");
									carInfo.brandName = dataObj.optString("brandName");
									carInfo.brandPath = dataObj.optString("brandPath");
									carInfo.typeId = dataObj.optString("typeId");
									carInfo.typeName = dataObj.optString("typeName");
									carInfo.typePath = dataObj.optString("typePath");
									carInfo.modelId = dataObj.optString("modelId");

									infoList.add(carInfo);
								}
							}
							if (infoList.size() > 0)
								carListResult.setAllCars(infoList);
						}
					}
				}
			}
		} catch (Exception e) {
			throw new ApiErrors.ParseException("数据为空或解析异常");
		}
		return carListResult;

	}

	/**
	 * Parses the car's live state: status numbers, text readings, one current position from
	 * "current" and a recent trail from "trace". All are gathered into a VehicleDynamicsInfo
	 * attached to the result.
	 */
	public static VehicleDynamicsResult parseVehicleDynamics(String content) {
		VehicleDynamicsResult vehdynamics = new VehicleDynamicsResult();
		try {
			JSONObject jsonObject = new JSONObject(content);
			if (content == null) {
				vehdynamics.setResult("数据为空");
				vehdynamics.setCode("400001");
			} else {
				if (!jsonObject.has("code")) {
					vehdynamics.setCode("400002");
					vehdynamics.setResult("未解析到CODE码");
				} else {
					String code = jsonObject.getString("code");
					String message = jsonObject.getString("message");
					vehdynamics.setCode(code);
					vehdynamics.setResult(message);
					if (code.equals("0") && jsonObject.has("data") && !jsonObject.isNull("data")) {
						JSONObject dataObj = jsonObject.getJSONObject("data");
						if (dataObj != null) {
							VehicleDynamicsResult.VehicleDynamicsInfo vehdyn = new VehicleDynamicsResult.VehicleDynamicsInfo();
							// These status values are read with getInt, so a present key whose
							// value cannot be read as an int fails the whole parse.
							if (dataObj.has("gprs"))
								vehdyn.gprs = dataObj.getInt("gprs");
							if (dataObj.has("gpsvalid"))
								vehdyn.gpsvalid = dataObj.getInt("gpsvalid");
							if (dataObj.has("nogprsduration"))
								vehdyn.nogprsduration = dataObj.getInt("nogprsduration");
							if (dataObj.has("invalidduration"))
								vehdyn.invalidduration = dataObj.getInt("invalidduration");
							if (dataObj.has("acc"))
								vehdyn.acc = dataObj.getInt("acc");
							if (dataObj.has("duration"))
								vehdyn.duration = dataObj.getInt("duration");
							// Speed, fuel and mileage are kept as strings as sent, and flameout is
							// read as a long.
							if (dataObj.has("speed"))
								vehdyn.speed = dataObj.getString("speed");
							if (dataObj.has("hfuel"))
								vehdyn.hfuel = dataObj.getString("hfuel");
							if (dataObj.has("mile"))
								vehdyn.mile = dataObj.getString("mile");
							if (dataObj.has("flameout"))
								vehdyn.flameout = dataObj.getLong("flameout");
							// A present, non-null "current" must be an object, or getJSONObject
							// throws; its lat, lng and head are kept as strings.
							if (dataObj.has("current") && !dataObj.isNull("current")) {
								JSONObject curobj = dataObj.getJSONObject("current");
								VehicleDynamicsResult.VehicleDynamicsInfo.TrajectoryInfo tra = new VehicleDynamicsResult.VehicleDynamicsInfo.TrajectoryInfo();
								if (curobj.has("lat"))
									tra.lat = curobj.getString("lat");
								if (curobj.has("lng"))
									tra.lng = curobj.getString("lng");
								if (curobj.has("head"))
									tra.head = curobj.getString("head");
								if (curobj.has("time"))
									tra.time = curobj.getLong("time");
								vehdyn.setTraject(tra);
							}
							// The trail uses the same point bean as "current". Only points that
							// are JSON objects are added, and an empty trail leaves the list
							// unset.
							if (dataObj.has("trace") && !dataObj.isNull("trace")) {
								JSONArray locArray = dataObj.getJSONArray("trace");
								if (locArray != null) {
									ArrayList<VehicleDynamicsResult.VehicleDynamicsInfo.TrajectoryInfo> locList = new ArrayList<VehicleDynamicsResult.VehicleDynamicsInfo.TrajectoryInfo>();
									for (int i = 0; i < locArray.length(); i++) {
										JSONObject locObj = locArray.getJSONObject(i);
										if (locObj != null) {
											VehicleDynamicsResult.VehicleDynamicsInfo.TrajectoryInfo loc = new VehicleDynamicsResult.VehicleDynamicsInfo.TrajectoryInfo();
											if (locObj.has("lat"))
												loc.lat = locObj.getString("lat");
											if (locObj.has("lng"))
												loc.lng = locObj.getString("lng");
											if (locObj.has("head"))
												loc.head = locObj.getString("head");
											if (locObj.has("time"))
												loc.time = locObj.getLong("time");
											locList.add(loc);
										}
									}
									if (locList.size() > 0)
										vehdyn.setTrajectlist(locList);
								}
							}
							vehdynamics.setVehdynInfo(vehdyn);
						}
					}
				}
			}
		} catch (Exception e) {
			throw new ApiErrors.ParseException("数据为空或解析异常");
		}
		return vehdynamics;

	}

	/**
	 * Same parsing as parseAuthInfo: on code "0" with non-null data, the "data" value is stored as
	 * a string on AuthInfo.
	 */
	public static AuthInfo parseAuthInfoAlt(String content) {
		AuthInfo mAuthInfo = new AuthInfo();
		try {
			JSONObject jsonObject = new JSONObject(content);

			if (content == null) {
				mAuthInfo.setMessage("数据为空");
				mAuthInfo.setCode("400001");
			} else {
				if (!jsonObject.has("code")) {
					mAuthInfo.setCode("400002");
					mAuthInfo.setMessage("未解析到CODE码");
				} else {
					String code = jsonObject.getString("code");
					String message = jsonObject.getString("message");
					mAuthInfo.setCode(code);
					mAuthInfo.setMessage(message);
					if (code.equals("0") && jsonObject.has("data") && !jsonObject.isNull("data")) {
						String acc_token = jsonObject.getString("data");
						mAuthInfo.setData(acc_token);
					}
				}
			}
		} catch (Exception e) {
			throw new ApiErrors.ParseException("数据为空或解析异常");
		}
		return mAuthInfo;

	}

	/**
	 * Parses brands grouped by index letter: each "data" element holds "nameIndex" and a
	 * "carBrands" array. Unlike the list parsers above, an empty array still sets an empty list.
	 */
	public static CarBrandResult parseCarBrand(String content) {
		CarBrandResult mCarBrandResult = new CarBrandResult();
		try {
			JSONObject jsonObject = new JSONObject(content);
			if (content == null) {
				mCarBrandResult.setResult("数据为空");
				mCarBrandResult.setCode("400001");
			} else {
				// 如果没有code的话,直接返回客户端json字符串不合法
				if (!jsonObject.has("code")) {
					mCarBrandResult.setCode("400002");
					mCarBrandResult.setResult("未解析到CODE码");
				} else {
					// optString gives "" for a missing message here, unlike the getString-based
					// parsers, where a missing message fails the parse.
					String code = jsonObject.optString("code");
					String message = jsonObject.optString("message");
					mCarBrandResult.setCode(code);
					mCarBrandResult.setResult(message);
					// "amount" is read before the success check, so it is filled, or 0 when
					// absent, even for error codes.
					mCarBrandResult.amount = jsonObject.optInt("amount");
					if (code.equals("0") && jsonObject.has("data") && !jsonObject.isNull("data")) {
						JSONArray dateArray = jsonObject.getJSONArray("data");
						if (dateArray != null) {
							ArrayList<CarBrandResult.DataEntity> dataList = new ArrayList<CarBrandResult.DataEntity>();
							for (int i = 0; i < dateArray.length(); i++) {
								JSONObject dataObj = dateArray.getJSONObject(i);
								if (dataObj != null) {
									CarBrandResult.DataEntity data = new CarBrandResult.DataEntity();
									data.nameIndex = dataObj.optString("nameIndex");
									if (dataObj.has("carBrands") && !dataObj.isNull("carBrands")) {
										JSONArray carBrands = dataObj.getJSONArray("carBrands");
										if (carBrands != null) {
											ArrayList<CarBrandResult.DataEntity.CarBrandsEntity> carBrandsList = new ArrayList<CarBrandResult.DataEntity.CarBrandsEntity>();
											for (int j = 0; j < carBrands.length(); j++) {
												// The entity is built before the null check but
												// added only when the element is a JSON object.
												CarBrandResult.DataEntity.CarBrandsEntity carBrandsEntity = new CarBrandResult.DataEntity.CarBrandsEntity();
												JSONObject carBrandsObj = carBrands.getJSONObject(j);
												if (carBrandsObj != null) {
													carBrandsEntity.brandId = carBrandsObj.optString("brandId");
													carBrandsEntity.brandName = carBrandsObj.optString("brandName");
													carBrandsEntity.picturePath = carBrandsObj.optString("picturePath");
													carBrandsList.add(carBrandsEntity);
												}
											}
											// The brand list is set even when empty, so a group
											// with "carBrands": [] carries an empty list rather
											// than none.
											data.setCarBrands(carBrandsList);
										}
									}
									dataList.add(data);

								}
							}
							mCarBrandResult.setData(dataList);
						}
					}
				}
			}
		} catch (Exception e) {
			throw new ApiErrors.ParseException("数据为空或解析异常");
		}
		return mCarBrandResult;

	}

	/**
	 * Parses car types grouped by factory: each element has factory fields plus a "carTypes"
	 * array. All text fields default to "" when absent, and empty arrays still give empty lists.
	 */
	public static CarTypeResult parseCarType(String content) {
		CarTypeResult mCarTypeResult = new CarTypeResult();
		try {
			JSONObject jsonObject = new JSONObject(content);
			if (content == null) {
				mCarTypeResult.setResult("数据为空");
				mCarTypeResult.setCode("400001");
			} else {
				if (!jsonObject.has("code")) {
					mCarTypeResult.setCode("400002");
					mCarTypeResult.setResult("未解析到CODE码");
				} else {
					String code = jsonObject.optString("code");
					String message = jsonObject.optString("message");
					mCarTypeResult.setCode(code);
					mCarTypeResult.setResult(message);
					// As in parseCarBrand, the top-level "amount" is read regardless of code and
					// defaults to 0.
					mCarTypeResult.amount = jsonObject.optInt("amount");
					if (code.equals("0") && jsonObject.has("data") && !jsonObject.isNull("data")) {
						JSONArray dateArray = jsonObject.getJSONArray("data");
						if (dateArray != null) {
							ArrayList<CarTypeResult.DataEntity> dataList = new ArrayList<CarTypeResult.DataEntity>();
							for (int i = 0; i < dateArray.length(); i++) {
								JSONObject dataObj = dateArray.getJSONObject(i);
								if (dataObj != null) {
									CarTypeResult.DataEntity data = new CarTypeResult.DataEntity();
									data.factoryId = dataObj.optString("factoryId");
									data.factoryName = dataObj.optString("factoryName");
									data.picturePath = dataObj.optString("picturePath");
									if (dataObj.has("carTypes") && !dataObj.isNull("carTypes")) {
										JSONArray carTypes = dataObj.getJSONArray("carTypes");
										if (carTypes != null) {
											ArrayList<CarTypeResult.DataEntity.CarTypesEntity> carTypesList = new ArrayList<CarTypeResult.DataEntity.CarTypesEntity>();
											for (int j = 0; j < carTypes.length(); j++) {
												CarTypeResult.DataEntity.CarTypesEntity carTypesEntity = new CarTypeResult.DataEntity.CarTypesEntity();
												JSONObject carBrandsObj = carTypes.getJSONObject(j);
												if (carBrandsObj != null) {
													carTypesEntity.typeName = carBrandsObj.optString("typeName");
													carTypesEntity.picturePath = carBrandsObj.optString("picturePath");
													carTypesEntity.nameIndex = carBrandsObj.optString("nameIndex");
													carTypesEntity.typeId = carBrandsObj.optString("typeId");
													carTypesList.add(carTypesEntity);
												}
											}
											data.setCarTypes(carTypesList);
										}
									}
									dataList.add(data);
								}
							}
							mCarTypeResult.setData(dataList);
						}
					}
				}
			}
		} catch (Exception e) {
			throw new ApiErrors.ParseException("数据为空或解析异常");
		}
		return mCarTypeResult;

	}

	/**
	 * Parses a flat list of models, each with id, name and picture path, defaulting to "" when
	 * absent. The list is set even when "data" is an empty array.
	 */
	public static CarModelResult parseCarModel(String content) {
		CarModelResult mCarModelResult = new CarModelResult();
		try {
			JSONObject jsonObject = new JSONObject(content);
			if (content == null) {
				mCarModelResult.setResult("数据为空");
				mCarModelResult.setCode("400001");
			} else {
				if (!jsonObject.has("code")) {
					mCarModelResult.setCode("400002");
					mCarModelResult.setResult("未解析到CODE码");
				} else {
					String code = jsonObject.optString("code");
					String message = jsonObject.optString("message");
					mCarModelResult.setCode(code);
					mCarModelResult.setResult(message);
					mCarModelResult.amount = jsonObject.optInt("amount");
					if (code.equals("0") && jsonObject.has("data") && !jsonObject.isNull("data")) {
						JSONArray dateArray = jsonObject.getJSONArray("data");
						if (dateArray != null) {
							ArrayList<CarModelResult.DataEntity> dataList = new ArrayList<CarModelResult.DataEntity>();
							for (int i = 0; i < dateArray.length(); i++) {
								JSONObject dataObj = dateArray.getJSONObject(i);
								if (dataObj != null) {
									CarModelResult.DataEntity data = new CarModelResult.DataEntity();
									data.modelId = dataObj.optString("modelId");
									data.modelName = dataObj.optString("modelName");
									data.picturePath = dataObj.optString("picturePath");
									dataList.add(data);
								}
							}
							mCarModelResult.setData(dataList);
						}
					}
				}
			}
		} catch (Exception e) {
			throw new ApiErrors.ParseException("数据为空或解析异常");
		}
		return mCarModelResult;

	}

	/**
	 * Parses the detail of one fault code from a "data" object. Text fields default to "" and
	 * "grade" defaults to 0 when absent, so a zero grade and a missing grade look the same.
	 */
	public static CarFaultResult parseCarFault(String content) {
		CarFaultResult mCarFaultResult = new CarFaultResult();
		try {
			JSONObject jsonObject = new JSONObject(content);
			if (content == null) {
				mCarFaultResult.setResult("数据为空");
				mCarFaultResult.setCode("400001");
			} else {
				if (!jsonObject.has("code")) {
					mCarFaultResult.setCode("400002");
					mCarFaultResult.setResult("未解析到CODE码");
				} else {
					String code = jsonObject.optString("code");
					String message = jsonObject.optString("message");
					mCarFaultResult.setCode(code);
					mCarFaultResult.setResult(message);
					if (code.equals("0") && jsonObject.has("data") && !jsonObject.isNull("data")) {
						JSONObject dataObj = jsonObject.getJSONObject("data");
						if (dataObj != null) {
							CarFaultResult.DataEntity data = new CarFaultResult.DataEntity();
							data.causeAnalysis = dataObj.optString("causeAnalysis");
							data.consequences = dataObj.optString("consequences");
							data.dtc = dataObj.optString("dtc");
							data.dtcName = dataObj.optString("dtcName");
							data.dtcPos = dataObj.optString("dtcPos");
							data.grade = dataObj.optInt("grade");
							data.knowledge = dataObj.optString("knowledge");
							data.suggestion = dataObj.optString("suggestion");
							mCarFaultResult.setData(data);
						}
					}
				}
			}
		} catch (Exception e) {
			throw new ApiErrors.ParseException("数据为空或解析异常");
		}
		return mCarFaultResult;

	}

	/**
	 * Parses the open user's profile from a "data" object. Every field is read with optString, so
	 * absent fields become "" and dates and codes stay as text.
	 */
	public static OpenUserResult parseOpenUser(String content) {
		OpenUserResult mOpenUserResult = new OpenUserResult();
		try {
			JSONObject jsonObject = new JSONObject(content);
			if (content == null) {
				mOpenUserResult.setResult("数据为空");
				mOpenUserResult.setCode("400001");
			} else {
				if (!jsonObject.has("code")) {
					mOpenUserResult.setCode("400002");
					mOpenUserResult.setResult("未解析到CODE码");
				} else {
					String code = jsonObject.optString("code");
					String message = jsonObject.optString("message");
					mOpenUserResult.setCode(code);
					mOpenUserResult.setResult(message);
					if (code.equals("0") && jsonObject.has("data") && !jsonObject.isNull("data")) {
						JSONObject dataObj = jsonObject.getJSONObject("data");
						if (dataObj != null) {
							OpenUserResult.DataEntity data = new OpenUserResult.DataEntity();
							data.birthday = dataObj.optString("birthday");
							data.sex = dataObj.optString("sex");
							data.licenseSn = dataObj.optString("licenseSn");
							data.openId = dataObj.optString("openId");
							data.updateTime = dataObj.optString("updateTime");
							data.location = dataObj.optString("location");
							data.nickName = dataObj.optString("nickName");
							data.licenseTime = dataObj.optString("licenseTime");
							data.photo = dataObj.optString("photo");
							data.registTime = dataObj.optString("registTime");
							data.licenseType = dataObj.optString("licenseType");
							mOpenUserResult.setData(data);
						}
					}
				}
			}
		} catch (Exception e) {
			throw new ApiErrors.ParseException("数据为空或解析异常");
		}
		return mOpenUserResult;

	}

	/**
	 * Parses travel totals: duration, mileage, fuel and average speed are kept as strings, with ""
	 * for any absent key.
	 */
	public static TravelStatisticsResult parseTravelStatistics(String content) {
		TravelStatisticsResult mTravelStatisticsResult = new TravelStatisticsResult();
		try {
			JSONObject jsonObject = new JSONObject(content);
			if (content == null) {
				mTravelStatisticsResult.setResult("数据为空");
				mTravelStatisticsResult.setCode("400001");
			} else {
				if (!jsonObject.has("code")) {
					mTravelStatisticsResult.setCode("400002");
					mTravelStatisticsResult.setResult("未解析到CODE码");
				} else {
					String code = jsonObject.optString("code");
					String message = jsonObject.optString("message");
					mTravelStatisticsResult.setCode(code);
					mTravelStatisticsResult.setResult(message);
					if (code.equals("0") && jsonObject.has("data") && !jsonObject.isNull("data")) {
						JSONObject dataObj = jsonObject.getJSONObject("data");
						if (dataObj != null) {
							TravelStatisticsResult.DataEntity data = new TravelStatisticsResult.DataEntity();
							data.duration = dataObj.optString("duration");
							data.mileage = dataObj.optString("mileage");
							data.fuel = dataObj.optString("fuel");
							data.averageSpeed = dataObj.optString("averageSpeed");
							mTravelStatisticsResult.setData(data);
						}
					}
				}
			}
		} catch (Exception e) {
			throw new ApiErrors.ParseException("数据为空或解析异常");
		}
		return mTravelStatisticsResult;

	}

	/**
	 * Parses driving-behavior counters with optInt. Absent keys read as 0, so a missing counter
	 * cannot be told apart from a count of zero. Non-numeric values also become 0 instead of
	 * failing.
	 */
	public static DrivingBehaviorResult parseDrivingBehavior(String content) {
		DrivingBehaviorResult mDrivingBehaviorResult = new DrivingBehaviorResult();
		try {
			JSONObject jsonObject = new JSONObject(content);
			if (content == null) {
				mDrivingBehaviorResult.setResult("数据为空");
				mDrivingBehaviorResult.setCode("400001");
			} else {
				if (!jsonObject.has("code")) {
					mDrivingBehaviorResult.setCode("400002");
					mDrivingBehaviorResult.setResult("未解析到CODE码");
				} else {
					String code = jsonObject.optString("code");
					String message = jsonObject.optString("message");
					mDrivingBehaviorResult.setCode(code);
					mDrivingBehaviorResult.setResult(message);
					if (code.equals("0") && jsonObject.has("data") && !jsonObject.isNull("data")) {
						JSONObject dataObj = jsonObject.getJSONObject("data");
						if (dataObj != null) {
							DrivingBehaviorResult.DataEntity data = new DrivingBehaviorResult.DataEntity();
							data.dccelerateTimes = dataObj.optInt("dccelerateTimes");
							data.accelerateTimes = dataObj.optInt("accelerateTimes");
							data.sharpTurnTimes = dataObj.optInt("sharpTurnTimes");
							data.hasDrived = dataObj.optInt("hasDrived");
							data.overSpeedTimes = dataObj.optInt("overSpeedTimes");
							data.hasDrivedFatigue = dataObj.optInt("hasDrivedFatigue");
							mDrivingBehaviorResult.setData(data);
						}
					}
				}
			}
		} catch (Exception e) {
			throw new ApiErrors.ParseException("数据为空或解析异常");
		}
		return mDrivingBehaviorResult;

	}

	/**
	 * Parses a login result into AuthSession.Credentials holding the open id, token and car id.
	 * These are the values getOpenId, getToken and getCarId read back once saved in preferences.
	 */
	public static AuthSession parseAuthData(String content) {
		AuthSession mAuthSession = new AuthSession();
		try {
			JSONObject jsonObject = new JSONObject(content);
			if (content == null) {
				mAuthSession.setMessage("数据为空");
				mAuthSession.setCode("400001");
			} else {
				if (!jsonObject.has("code")) {
					mAuthSession.setCode("400002");
					mAuthSession.setMessage("未解析到CODE码");
				} else {
					String code = jsonObject.optString("code");
					String message = jsonObject.optString("message");
					mAuthSession.setCode(code);
					mAuthSession.setMessage(message);
					if (code.equals("0") && jsonObject.has("data") && !jsonObject.isNull("data")) {
						JSONObject dataObj = jsonObject.getJSONObject("data");
						if (dataObj != null) {
							AuthSession.Credentials data = new AuthSession.Credentials();
							data.openId = dataObj.optString("openId");
							data.token = dataObj.optString("token");
							// The car id comes from the response key "openCarId", so the
							// credential field and the response key have different names.
							data.carId = dataObj.optString("openCarId");
							mAuthSession.setInfo(data);
						}
					}
				}
			}
		} catch (Exception e) {
			throw new ApiErrors.ParseException("数据为空或解析异常");
		}
		return mAuthSession;

	}

	/**
	 * Parses a car check-up: summary counts, two fault lists ("mindList" and "handleList", with
	 * the same fields) and an optional OBD snapshot. Every nested part is read with the opt
	 * methods, so a missing or wrongly typed part is skipped instead of failing the parse.
	 */
	public static CarConDectionResult parseCarConnection(String content) {
		CarConDectionResult mCarConDectionResult = new CarConDectionResult();
		try {
			JSONObject jsonObject = new JSONObject(content);
			if (content == null) {
				mCarConDectionResult.setResult("数据为空");
				mCarConDectionResult.setCode("400001");
			} else {
				if (!jsonObject.has("code")) {
					mCarConDectionResult.setCode("400002");
					mCarConDectionResult.setResult("未解析到CODE码");
				} else {
					String code = jsonObject.optString("code");
					String message = jsonObject.optString("message");
					mCarConDectionResult.setCode(code);
					mCarConDectionResult.setResult(message);
					if (code.equals("0") && jsonObject.has("data") && !jsonObject.isNull("data")) {
						JSONObject dataObj = jsonObject.getJSONObject("data");
						if (dataObj != null) {
							CarConDectionResult.DataEntity data = new CarConDectionResult.DataEntity();
							data.handle = dataObj.optInt("handle");
							data.highcoolantCt = dataObj.optString("highcoolantCt");
							data.mind = dataObj.optInt("mind");
							data.acc = dataObj.optInt("acc");
							// optJSONArray and optJSONObject return null for a missing key or a
							// value of the wrong type, which is what the null checks below test.
							JSONArray mindListAry = dataObj.optJSONArray("mindList");
							JSONArray handleListAry = dataObj.optJSONArray("handleList");
							JSONObject obdDataObj = dataObj.optJSONObject("obdData");
							if (mindListAry != null) {
								ArrayList<CarConDectionResult.DataEntity.MindListEntity> mindList = new ArrayList<CarConDectionResult.DataEntity.MindListEntity>();
								for (int j = 0; j < mindListAry.length(); j++) {
									JSONObject mindListObj = mindListAry.optJSONObject(j);
									if (mindListObj != null) {
										CarConDectionResult.DataEntity.MindListEntity mindListEntity = new CarConDectionResult.DataEntity.MindListEntity();
										mindListEntity.dtc = mindListObj.optString("dtc");
										mindListEntity.consequences = mindListObj.optString("consequences");
										mindListEntity.causeAnalysis = mindListObj.optString("causeAnalysis");
										mindListEntity.knowledge = mindListObj.optString("knowledge");
										mindListEntity.translationChinese = mindListObj.optString("translationChinese");
										mindListEntity.suggestion = mindListObj.optString("suggestion");
										mindListEntity.dtcName = mindListObj.optString("dtcName");
										mindListEntity.grade = mindListObj.optInt("grade");
										mindList.add(mindListEntity);
									}
								}
								data.setMindList(mindList);
							}
							if (handleListAry != null) {
								ArrayList<CarConDectionResult.DataEntity.HandleListEntity> handleList = new ArrayList<CarConDectionResult.DataEntity.HandleListEntity>();
								for (int j = 0; j < handleListAry.length(); j++) {
									JSONObject handleListObj = handleListAry.optJSONObject(j);
									if (handleListObj != null) {
										CarConDectionResult.DataEntity.HandleListEntity handleListEntity = new CarConDectionResult.DataEntity.HandleListEntity();
										handleListEntity.dtc = handleListObj.optString("dtc");
										handleListEntity.consequences = handleListObj.optString("consequences");
										handleListEntity.causeAnalysis = handleListObj.optString("causeAnalysis");
										handleListEntity.knowledge = handleListObj.optString("knowledge");
										handleListEntity.translationChinese = handleListObj.optString("translationChinese");
										handleListEntity.suggestion = handleListObj.optString("suggestion");
										handleListEntity.dtcName = handleListObj.optString("dtcName");
										handleListEntity.grade = handleListObj.optInt("grade");
										handleList.add(handleListEntity);
									}
								}
								data.setHandleList(handleList);
							}
							if (obdDataObj != null) {
								CarConDectionResult.DataEntity.ObdDataEntity obdDataEntity = new CarConDectionResult.DataEntity.ObdDataEntity();
								// optDouble gives NaN for an absent key. In this snapshot, missing
								// readings are therefore NaN, unlike parseObdInfo, where they keep
								// the bean's defaults. A missing rpm or time reads as 0.
								obdDataEntity.airFlow = obdDataObj.optDouble("airFlow");
								obdDataEntity.airPressure = obdDataObj.optDouble("airPressure");
								obdDataEntity.batteryVoltage = obdDataObj.optDouble("batteryVoltage");
								obdDataEntity.ciaa = obdDataObj.optDouble("ciaa");
								obdDataEntity.coolantCt = obdDataObj.optDouble("coolantCt");
								obdDataEntity.enginePayload = obdDataObj.optDouble("enginePayload");
								obdDataEntity.engineRuntime = obdDataObj.optDouble("engineRuntime");
								obdDataEntity.environmentCt = obdDataObj.optDouble("environmentCt");
								obdDataEntity.lfuelTrim = obdDataObj.optDouble("lfuelTrim");
								obdDataEntity.troubleMileage = obdDataObj.optDouble("troubleMileage");
								obdDataEntity.onflowCt = obdDataObj.optDouble("onflowCt");
								obdDataEntity.residualFuel = obdDataObj.optDouble("residualFuel");
								obdDataEntity.perResidualFuel = obdDataObj.optDouble("perResidualFuel");
								obdDataEntity.malfunctionNum = obdDataObj.optDouble("malfunctionNum");
								obdDataEntity.imap = obdDataObj.optDouble("imap");
								obdDataEntity.tvp = obdDataObj.optDouble("tvp");
								obdDataEntity.fuelPressure = obdDataObj.optDouble("fuelPressure");
								obdDataEntity.pedalPosition = obdDataObj.optDouble("pedalPosition");
								obdDataEntity.fuel = obdDataObj.optDouble("fuel");
								obdDataEntity.mileage = obdDataObj.optDouble("mileage");
								obdDataEntity.speed = obdDataObj.optDouble("speed");
								obdDataEntity.rpm = obdDataObj.optInt("rpm");
								obdDataEntity.openCarId = obdDataObj.optString("openCarId");
								obdDataEntity.time = obdDataObj.optLong("time");
								data.setObdData(obdDataEntity);
							}
							mCarConDectionResult.setData(data);
						}
					}
				}
			}
		} catch (Exception e) {
			throw new ApiErrors.ParseException("数据为空或解析异常");
		}
		return mCarConDectionResult;

	}

	/**
	 * Parses daily reports, one per "data" element, each with text totals and an "event" array of
	 * events. The day list is set even when "data" is empty.
	 */
	public static DayReportResult parseDayReport(String content) {
		DayReportResult mDayReportResult = new DayReportResult();
		try {
			JSONObject jsonObject = new JSONObject(content);
			if (content == null) {
				mDayReportResult.setResult("数据为空");
				mDayReportResult.setCode("400001");
			} else {
				if (!jsonObject.has("code")) {
					mDayReportResult.setCode("400002");
					mDayReportResult.setResult("未解析到CODE码");
				} else {
					String code = jsonObject.getString("code");
					String message = jsonObject.getString("message");
					mDayReportResult.setCode(code);
					mDayReportResult.setResult(message);
					if (code.equals("0") && jsonObject.has("data") && !jsonObject.isNull("data")) {
						JSONArray dataArray = jsonObject.getJSONArray("data");
						if (dataArray != null) {
							ArrayList<DayReportResult.DataEntity> dataList = new ArrayList<DayReportResult.DataEntity>();
							for (int i = 0; i < dataArray.length(); i++) {
								JSONObject dataObj = dataArray.getJSONObject(i);
								if (dataObj != null) {
									DayReportResult.DataEntity data = new DayReportResult.DataEntity();
									data.date = dataObj.optString("date");
									data.duration = dataObj.optString("duration");
									data.cost = dataObj.optString("cost");
									data.fuels = dataObj.optString("fuels");
									data.miles = dataObj.optString("miles");
									data.speed = dataObj.optString("speed");
									data.kilometers = dataObj.optString("kilometers");
									// getJSONArray requires every day to carry an "event" array. A
									// day without one, or with a non-array value, makes the whole
									// response fail as ParseException.
									JSONArray eventArray = dataObj.getJSONArray("event");
									if (eventArray != null) {
										ArrayList<DayReportResult.DataEntity.EventEntity> eventList = new ArrayList<DayReportResult.DataEntity.EventEntity>();
										for (int j = 0; j < eventArray.length(); j++) {
											JSONObject eventObj = eventArray.getJSONObject(j);
											if (eventObj != null) {
												DayReportResult.DataEntity.EventEntity event = new DayReportResult.DataEntity.EventEntity();
												event.category = eventObj.optString("category");
												event.time = eventObj.optString("time");
												event.type = eventObj.optString("type");
												event.altitude = eventObj.optString("altitude");
												event.latitude = eventObj.optString("latitude");
												event.longitude = eventObj.optString("longitude");
												eventList.add(event);
											}
										}
										data.setEvent(eventList);
									}
									dataList.add(data);
								}
							}
							mDayReportResult.setData(dataList);
						}
					}
				}
			}
		} catch (Exception e) {
			throw new ApiErrors.ParseException("数据为空或解析异常");
		}
		return mDayReportResult;

	}

	/**
	 * Parses monthly reports with text totals and an optional "message" array of entries. A
	 * missing "message" is tolerated, unlike the required "event" array in parseDayReport.
	 */
	public static MonthReportResult parseMonthReport(String content) {
		MonthReportResult mMonthReportResult = new MonthReportResult();
		try {
			JSONObject jsonObject = new JSONObject(content);
			if (content == null) {
				mMonthReportResult.setResult("数据为空");
				mMonthReportResult.setCode("400001");
			} else {
				if (!jsonObject.has("code")) {
					mMonthReportResult.setCode("400002");
					mMonthReportResult.setResult("未解析到CODE码");
				} else {
					String code = jsonObject.getString("code");
					String message = jsonObject.getString("message");
					mMonthReportResult.setCode(code);
					mMonthReportResult.setResult(message);
					if (code.equals("0") && jsonObject.has("data") && !jsonObject.isNull("data")) {
						JSONArray dataArray = jsonObject.getJSONArray("data");
						if (dataArray != null) {
							ArrayList<MonthReportResult.DataEntity> dataList = new ArrayList<MonthReportResult.DataEntity>();
							for (int i = 0; i < dataArray.length(); i++) {
								JSONObject dataObj = dataArray.getJSONObject(i);
								if (dataObj != null) {
									MonthReportResult.DataEntity data = new MonthReportResult.DataEntity();
									data.duration = dataObj.optString("duration");
									data.cost = dataObj.optString("cost");
									data.fuels = dataObj.optString("fuels");
									data.miles = dataObj.optString("miles");
									data.driveNum = dataObj.optString("driveNum");
									// maxMonth is filled from the response key "maxDate", while
									// parseYearReport fills its maxMonth from "maxMonth".
									data.maxMonth = dataObj.optString("maxDate");
									data.year = dataObj.optString("year");
									data.month = dataObj.optString("month");
									JSONArray eventArray = dataObj.optJSONArray("message");
									if (eventArray != null) {
										ArrayList<MonthReportResult.DataEntity.MessageEntity> eventList = new ArrayList<MonthReportResult.DataEntity.MessageEntity>();
										for (int j = 0; j < eventArray.length(); j++) {
											// getJSONObject is used per entry, so a non-object
											// element inside "message" still fails the whole
											// parse.
											JSONObject eventObj = eventArray.getJSONObject(j);
											if (eventObj != null) {
												MonthReportResult.DataEntity.MessageEntity event = new MonthReportResult.DataEntity.MessageEntity();
												event.category = eventObj.optString("category");
												event.time = eventObj.optString("time");
												event.firstParam = eventObj.optString("firstParam");
												event.secondParam = eventObj.optString("secondParam");
												eventList.add(event);
											}
										}
										data.setMessageList(eventList);
									}
									dataList.add(data);
								}
							}
							mMonthReportResult.setData(dataList);
						}
					}
				}
			}
		} catch (Exception e) {
			throw new ApiErrors.ParseException("数据为空或解析异常");
		}
		return mMonthReportResult;

	}

	/**
	 * Parses yearly summaries: year, busiest month, trip count and totals, all kept as strings
	 * with "" for absent keys. The list is set even when empty.
	 */
	public static YearReportResult parseYearReport(String content) {
		YearReportResult mYearReportResult = new YearReportResult();
		try {
			JSONObject jsonObject = new JSONObject(content);
			if (content == null) {
				mYearReportResult.setResult("数据为空");
				mYearReportResult.setCode("400001");
			} else {
				if (!jsonObject.has("code")) {
					mYearReportResult.setCode("400002");
					mYearReportResult.setResult("未解析到CODE码");
				} else {
					String code = jsonObject.getString("code");
					String message = jsonObject.getString("message");
					mYearReportResult.setCode(code);
					mYearReportResult.setResult(message);
					if (code.equals("0") && jsonObject.has("data") && !jsonObject.isNull("data")) {
						JSONArray dataArray = jsonObject.getJSONArray("data");
						if (dataArray != null) {
							ArrayList<YearReportResult.DataEntity> dataList = new ArrayList<YearReportResult.DataEntity>();
							for (int i = 0; i < dataArray.length(); i++) {
								JSONObject dataObj = dataArray.getJSONObject(i);
								if (dataObj != null) {
									YearReportResult.DataEntity data = new YearReportResult.DataEntity();
									data.year = dataObj.optString("year");
									data.maxMonth = dataObj.optString("maxMonth");
									data.driveNum = dataObj.optString("driveNum");
									data.duration = dataObj.optString("duration");
									data.cost = dataObj.optString("cost");
									data.fuels = dataObj.optString("fuels");
									data.miles = dataObj.optString("miles");
									dataList.add(data);
								}
							}
							mYearReportResult.setData(dataList);
						}
					}
				}
			}
		} catch (Exception e) {
			throw new ApiErrors.ParseException("数据为空或解析异常");
		}
		return mYearReportResult;

	}

	/**
	 * Parses traffic violations: totals for fines, count and points, plus an optional "lists"
	 * array with one entry per violation, attached as a list even when empty.
	 */
	public static IllegalRecordResult parseIllegalRecord(String content) {
		IllegalRecordResult mIllegalRecordResult = new IllegalRecordResult();
		try {
			JSONObject jsonObject = new JSONObject(content);
			if (content == null) {
				mIllegalRecordResult.setResult("数据为空");
				mIllegalRecordResult.setCode("400001");
			} else {
				if (!jsonObject.has("code")) {
					mIllegalRecordResult.setCode("400002");
					mIllegalRecordResult.setResult("未解析到CODE码");
				} else {
					String code = jsonObject.getString("code");
					String message = jsonObject.getString("message");
					mIllegalRecordResult.setCode(code);
					mIllegalRecordResult.setResult(message);
					if (code.equals("0") && jsonObject.has("data") && !jsonObject.isNull("data")) {
						JSONObject dataObject = jsonObject.getJSONObject("data");
						if (dataObject != null) {
							IllegalRecordResult.DataEntity data = new IllegalRecordResult.DataEntity();
							// optInt turns absent totals into 0, so a car with no record and a
							// response missing these keys look the same.
							data.violateMoney = dataObject.optInt("violateMoney");
							data.violateSum = dataObject.optInt("violateSum");
							data.violateScore = dataObject.optInt("violateScore");
							if (dataObject.has("lists") && !dataObject.isNull("lists")) {
								JSONArray listsArray = dataObject.getJSONArray("lists");
								if (listsArray != null) {
									ArrayList<IllegalRecordResult.DataEntity.ListsEntity> listsList = new ArrayList<IllegalRecordResult.DataEntity.ListsEntity>();
									for (int i = 0; i < listsArray.length(); i++) {
										JSONObject listsObj = listsArray.getJSONObject(i);
										if (listsObj != null) {
											IllegalRecordResult.DataEntity.ListsEntity listsEntity = new IllegalRecordResult.DataEntity.ListsEntity();
											listsEntity.area = listsObj.optString("area");
											listsEntity.money = listsObj.optString("money");
											listsEntity.fen = listsObj.optString("fen");
											listsEntity.act = listsObj.optString("act");
											listsEntity.date = listsObj.optString("date");
											listsEntity.handled = listsObj.optString("handled");
											// Coordinates use optDouble, so an entry without a
											// position gets NaN latitude and longitude. Check for
											// NaN before placing a violation on a map.
											listsEntity.latitude = listsObj.optDouble("latitude");
											listsEntity.longitude = listsObj.optDouble("longitude");
											listsList.add(listsEntity);
										}
									}
									data.setLists(listsList);
								}
							}
							mIllegalRecordResult.setData(data);
						}
					}
				}
			}
		} catch (Exception e) {
			throw new ApiErrors.ParseException("数据为空或解析异常");
		}
		return mIllegalRecordResult;

	}

}
