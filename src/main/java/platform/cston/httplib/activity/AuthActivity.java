/*
 * Shows a portrait web page for authorization and reports the outcome to the listener held by
 * AuthUser. onCreate calls getWebUrl to build the page address from an intent extra. If that
 * fails, the activity finishes and reports failure at once; otherwise initView builds a title bar
 * and a WebView. Page scripts call back through WebViewForJs, which stores openId and token on
 * success and posts a message code to mHandler. mHandler then runs singleCallBack on the main
 * thread. webLoadHandler shows a progress dialog while the page loads and hides it once loading is
 * done.
 */
package platform.cston.httplib.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import platform.cston.httplib.Cston;
import platform.cston.httplib.widget.TitleBar;
import platform.cston.httplib.common.util.CstonUtils;
import platform.cston.httplib.search.AuthUser;

/**
 * 网页授权页面加载实现
 *
 */
public class AuthActivity extends Activity {

	/**
	 * H5页面地址
	 * **/
	private String webUrl;
	/**
	 * Created at most once, on the first progress callback, and dismissed when progress reaches
	 * 100. It stays non-null after dismissal, so later page loads show no dialog.
	 */
	private ProgressDialog mDialog = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// getWebUrl may already have called finish, which does not end onCreate, so the view is
		// only built when a URL was produced.
		getWebUrl();
		if (webUrl != null) {
			initView();
		}
	}

	/**
	 * A missing or empty extra, or a null result from getAuthUrl, closes the page and sends a
	 * failure message. The listener is cleared only after it has been called.
	 */
	private void getWebUrl() {
		String url = getIntent().getStringExtra("CstPlatWEBSRC");
		if (url != null && !url.equals("")) {
			webUrl = Cston.request().getAuthUrl(url);
			if (webUrl == null) {
				finish();
				AuthUser.getInstance().getListener().onAuthorizationResult(false, "授权出错，请重试！");
				AuthUser.getInstance().cleanListener();
			}
		} else {
			finish();
			AuthUser.getInstance().getListener().onAuthorizationResult(false, "请先验证身份，在进行授权！");
			AuthUser.getInstance().cleanListener();
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initView() {
		// 布局
		LinearLayout rootLayout = new LinearLayout(this);
		rootLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
		rootLayout.setOrientation(LinearLayout.VERTICAL);
		TitleBar navbar = new TitleBar(this);
		navbar.setTitle("授权");
		LinearLayout.LayoutParams webViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		WebView mWebView = new WebView(this);
		rootLayout.addView(navbar);
		rootLayout.addView(mWebView, webViewParams);
		setContentView(rootLayout);

		// 隐藏滚动条
		mWebView.setVerticalScrollBarEnabled(false);
		// 这里需要设置支持Javascript
		mWebView.getSettings().setJavaScriptEnabled(true);
		// 选择交互哪个类
		mWebView.addJavascriptInterface(new WebViewForJs(), "JavaScriptInterface");
		mWebView.loadUrl(webUrl);
		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Loading each clicked link in this same WebView keeps navigation inside the
				// authorization page; returning true marks the link as handled here.
				view.loadUrl(url);// 2.如果不需要其他对点击链接事件的处理返回true,否则返回false
				return true;
			}

			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				// Cancelling keeps a page with a certificate error from loading, and the listener
				// is not notified.
				handler.cancel(); // 证书错误时停止加载页面内容
			}
		});
		mWebView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// Progress can be reported several times before the first show message is handled,
				// so the handler checks for null again before creating the dialog.
				if (mDialog == null) {
					webLoadHandler.sendEmptyMessage(0);
				}
				if (newProgress == 100) {
					webLoadHandler.sendEmptyMessage(1);
				}
				super.onProgressChanged(view, newProgress);
			}
		});
	}

	/**
	 * 网页通过 JavaScriptInterface 调用的方法
	 * 
	 */
	public class WebViewForJs {

		/**
		 * 授权成功
		 * 
		 * @param openId
		 *            - openId
		 * @param token
		 *            - token
		 * @param otherParams
		 *            - 附加参数（未使用）
		 */
		@JavascriptInterface
		public void Auth_Success(final String openId, String token, String otherParams){
			Context context = AuthActivity.this;
			if (context != null) {
				try {
					// apply writes to disk in the background; any exception is only printed, and
					// success is still reported below.
					SharedPreferences authStore = context.getSharedPreferences("platform_cston_appinfo_sharepreference", Context.MODE_PRIVATE);
					SharedPreferences.Editor edit = authStore.edit();
					edit.putString("KEY_PLATFORM_CATON_OPENID", openId);
					edit.putString("KEY_PLATFORM_CATON_TOKEN", token);
					edit.apply();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Bridge methods run off the main thread, so finish and the listener call are posted
			// to mHandler.
			AuthActivity.this.mHandler.sendEmptyMessage(0);
		}
		
		@JavascriptInterface
		public void Auth_Fail(final String errMsg) {
			CstonUtils.clearAppInfo(AuthActivity.this);
			// mReason is set before the message is sent, so the handler's case 1 reads this
			// message.
			mReason = errMsg;
			AuthActivity.this.mHandler.sendEmptyMessage(1);
		}
		
		@JavascriptInterface
		public void Auth_Exit() {
			AuthActivity.this.mHandler.sendEmptyMessage(2);
		}
	}
	
	private String mReason;
	/**
	 * Created during field setup on the main thread, so messages run there. Codes: 0 success, 1
	 * failure with mReason, 2 cancelled by the page.
	 */
	Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				singleCallBack(true, "授权成功");
				break;
			case 1:
				singleCallBack(false, mReason);
				break;
			case 2:
				singleCallBack(false, "取消授权！");
				break;
			default:
				break;
			}
		}

	};
	
	/**
	 * Code 0 shows the loading dialog and code 1 dismisses it. Other codes are ignored.
	 */
	Handler webLoadHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			if (!Thread.currentThread().isInterrupted()) {
				switch (msg.what) {
				case 0:
					if (mDialog == null) {
						mDialog = ProgressDialog.show(AuthActivity.this, null, "加载中...", false);
					}
					break;
				case 1:
					if (null != mDialog) {
						mDialog.dismiss();
					}
					break;
				default:
					break;
				}
			}
			super.handleMessage(msg);
		}
	};

	private void singleCallBack(boolean state, String msg) {
		finish();
		AuthUser.getInstance().getListener().onAuthorizationResult(state, msg);
		AuthUser.getInstance().cleanListener();
	}

	/**
	 * Below API 21, CookieSyncManager must be created before CookieManager is used. The method
	 * returns true only if reading the domain back gives a non-empty cookie string.
	 */
	public boolean syncCookie(String domain,String mcookie) {
		if (Build.VERSION.SDK_INT < 21) {
			CookieSyncManager.createInstance(getApplicationContext());
		}
		CookieManager cookieM = CookieManager.getInstance();
		cookieM.setCookie(domain, mcookie);
		String cookieString = cookieM.getCookie(domain);
		if (TextUtils.isEmpty(cookieString)) {
			return false;
		}
		return true;
	}

}
