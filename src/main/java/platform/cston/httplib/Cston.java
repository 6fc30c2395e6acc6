/*
 * Keeps the SDK's process-wide state in static fields: the Application given to Auth.init, a debug
 * flag, a replaceable CarApi and one shared HttpManager. Auth.init must run before appid or
 * appkey, because both read manifest meta-data through the stored Application. request() returns
 * whatever setRequestManager last stored.
 */
package platform.cston.httplib;

import android.app.Application;

import platform.cston.httplib.common.util.CstonUtils;
import platform.cston.httplib.request.CarApi;
import platform.cston.httplib.request.CarDataService;
import platform.cston.httplib.request.HttpManager;

/**
 * SDK入口: 应用、app_id/app_key、调试开关、HTTP发送与请求管理器
 *
 */
public final class Cston {

	private static Application app;
	private static boolean debug;
	private static CarApi requestManager;
	/**
	 * Created once when the class loads and shared by every caller of http().
	 */
	private static final HttpManager http = new HttpManager();

	private Cston() {
	}

	public static Application app() {
		return app;
	}

	/**
	 * AndroidManifest.xml 中 meta-data app_id
	 */
	public static String appid() {
		return CstonUtils.getMetaData(app, "app_id");
	}

	/**
	 * AndroidManifest.xml 中 meta-data app_key
	 */
	public static String appkey() {
		return CstonUtils.getMetaData(app, "app_key");
	}

	public static boolean isDebug() {
		return debug;
	}

	public static HttpManager http() {
		return http;
	}

	public static CarApi request() {
		return requestManager;
	}

	public static final class Auth {

		private Auth() {
		}

		/**
		 * 在 Application.onCreate 中调用
		 */
		public static void init(Application application) {
			app = application;
			CarDataService.install();
		}

		public static void setRequestManager(CarApi manager) {
			requestManager = manager;
		}

		public static void setDebug(boolean isDebug) {
			debug = isDebug;
		}
	}
}
