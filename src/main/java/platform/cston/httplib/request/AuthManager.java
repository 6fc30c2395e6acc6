/*
 * Keeps one lazily created shared instance and wraps the token refresh call. fetchAuthInfo sends
 * the request through the shared HTTP client and passes the parsed result to the caller's
 * callback, or null on any failure. getLoginUrl only delegates to the request factory.
 */
package platform.cston.httplib.request;

import platform.cston.httplib.Cston;
import platform.cston.httplib.common.ApiErrors;
import platform.cston.httplib.common.util.ApiRequests;
import platform.cston.httplib.common.util.CstonUtils;

/**
 * 授权码获取
 *
 */
public class AuthManager extends RequestBase {
	private static AuthManager instance = null;

	private AuthManager() {
	}

	public static AuthManager getInstance() {
		if (instance == null) {
			synchronized (AuthManager.class) {
				if (instance == null) {
					instance = new AuthManager();
				}
			}
		}
		return instance;
	}

	/**
	 * 获取授权信息，失败时回调null
	 *
	 * @param callback
	 */
	public final void fetchAuthInfo(final AuthCallback callback) {
		Cston.http().send(ApiRequests.getInstance().tokenPassiveFlushRequest(), new ApiErrors.Callback<String>() {
			@Override
			public void onSuccess(String result) {
				// The parsed value is handed over as is, with no further check here.
				callback.onAuthInfo(CstonUtils.parseAuthInfo(result));
			}

			@Override
			public void onError(Throwable error) {
				// Transport errors and parse errors both report null, so the callback alone cannot
				// tell them apart.
				callback.onAuthInfo(null);
			}

			@Override
			public void onParseError(ApiErrors.ParseException error) {
				callback.onAuthInfo(null);
			}
		});
	}

	/**
	 * 获取登陆URL
	 *
	 * @param redirectUrl
	 */
	public static String getLoginUrl(String redirectUrl) {
		return ApiRequests.getInstance().platformLoginUrl(redirectUrl);
	}
}
