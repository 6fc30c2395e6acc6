/*
 * Sends one GET per call on a new thread and returns the outcome on the main looper through an
 * ApiErrors.Callback<String>. The worker opens the request's full URL and applies its timeout to
 * both connect and read. It reads a 2xx body as UTF-8 and turns any other status into an
 * HttpException. Any throwable along the way becomes the error. On the main thread, onError runs
 * if there was an error and onSuccess otherwise, and a ParseException thrown from onSuccess is
 * redirected to onParseError.
 */
package platform.cston.httplib.request;

import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import platform.cston.httplib.common.ApiErrors;
import platform.cston.httplib.common.util.CstonUtils;
import platform.cston.httplib.ex.HttpException;

/**
 * 发送GET请求: 后台线程访问网络, 结果回到主线程
 *
 */
public final class HttpManager {

	public void send(final HttpRequest request, final ApiErrors.Callback<String> callback) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				String body = null;
				Throwable error = null;
				try {
					request.resolveUri();
					HttpURLConnection conn = (HttpURLConnection) new URL(request.getFullUrl()).openConnection();
					conn.setConnectTimeout(request.getTimeout());
					conn.setReadTimeout(request.getTimeout());
					if (conn instanceof HttpsURLConnection && request.getSslSocketFactory() != null)
						((HttpsURLConnection) conn).setSSLSocketFactory(request.getSslSocketFactory());
					try {
						int code = conn.getResponseCode();
						// Any status outside 200-299, such as 304 or 404, becomes an
						// HttpException, and no body is read.
						if (code < 200 || code >= 300) {
							error = new HttpException(code, conn.getResponseMessage());
						} else {
							InputStream in = conn.getInputStream();
							try {
								body = CstonUtils.readString(in, "UTF-8");
							} finally {
								CstonUtils.closeQuietly(in);
							}
						}
					} finally {
						// Disconnects whether the read succeeded or threw.
						conn.disconnect();
					}
				} catch (Throwable ex) {
					error = ex;
				}
				// Copied into finals so the posted Runnable can read them.
				final String result = body;
				final Throwable failure = error;
				// Callbacks always run on the main thread; with a paused looper, as under
				// Robolectric, they wait until it is idled.
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						if (failure != null) {
							callback.onError(failure);
							return;
						}
						try {
							callback.onSuccess(result);
						} catch (ApiErrors.ParseException error) {
							callback.onParseError(error);
						}
					}
				});
			}
		}).start();
	}
}
