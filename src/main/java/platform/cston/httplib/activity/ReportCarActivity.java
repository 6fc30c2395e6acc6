/*
 * Shows a web page in portrait mode, taking its URL and a title type from intent extras. The title
 * type picks a yearly or monthly analysis heading. JavaScript is enabled, but no bridge is added
 * and no result is returned. Loading progress drives a one-time progress dialog through
 * webLoadHandler, the same way as in the authorization page.
 */
package platform.cston.httplib.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import platform.cston.httplib.widget.TitleBar;

/**
 * 网页加载实现
 * 
 *
 */
public class ReportCarActivity extends Activity {
	
	private String mWebUrl;
	/**
	 * 0 selects the yearly title and 1 the monthly title; any other value leaves the title bar
	 * without a title.
	 */
	private int mTitleType;
	/**
	 * Shown on the first progress callback and dismissed at 100; because it is never reset to
	 * null, it does not reappear.
	 */
	private ProgressDialog mDialog = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		GetMsgFromIntent();
		initView();
	}

	private void GetMsgFromIntent() {
		Intent intent = getIntent();
		mWebUrl = intent.getStringExtra("Intent_Open_WebUrl");
		// A missing tag defaults to 0, so the yearly title is shown.
		mTitleType = intent.getIntExtra("Intent_Open_WebUrl_Tag",0);
	}

	private void initView() {
		// 布局
		LinearLayout rootLayout = new LinearLayout(this);
		rootLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
		rootLayout.setOrientation(LinearLayout.VERTICAL);
		TitleBar navbar = new TitleBar(this);
		if (mTitleType == 0){
			navbar.setTitle("年分析详情");
		}else if (mTitleType == 1){
			navbar.setTitle("月分析详情");
		}
		LinearLayout.LayoutParams webViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		WebView mWebView = new WebView(this);
		rootLayout.addView(navbar);
		rootLayout.addView(mWebView, webViewParams);
		setContentView(rootLayout);

		// The URL is passed on as read from the intent, without any check for null or empty.
		mWebView.loadUrl(mWebUrl);
		// 隐藏滚动条
		mWebView.setVerticalScrollBarEnabled(false);
		// 这里需要设置支持Javascript
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returning true after loading the link here keeps every link inside this WebView.
				view.loadUrl(url);// 2.如果不需要其他对点击链接事件的处理返回true,否则返回false
				return true;
			}

			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				// Pages with certificate errors are not loaded.
				handler.cancel(); // 证书错误时停止加载页面内容
			}
		});
		mWebView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// Several show messages may be queued before the dialog exists; the handler checks
				// for null again.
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
	 * Runs on the main thread because it is created during field setup. Code 0 shows the dialog
	 * once and code 1 dismisses it.
	 */
	Handler webLoadHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			if (!Thread.currentThread().isInterrupted()) {
				switch (msg.what) {
				case 0:
					if (mDialog == null) {
						mDialog = ProgressDialog.show(ReportCarActivity.this, null, "加载中...", false);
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
}
