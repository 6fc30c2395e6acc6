/*
 * Turns a returned data URI into an authorization result for the AuthUser listener. It reads the
 * query parameters resultcode and result. Code 0 parses the result; if the inner code is also 0,
 * it stores openId, token and carId in private preferences and reports success, otherwise it
 * reports the parsed message. Code 1 reports a cancel. Code 2 restarts authorization with the same
 * listener. Any other code leaves the activity open without a callback.
 */
package platform.cston.httplib.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import platform.cston.httplib.Cston;
import platform.cston.httplib.auth.AuthSession;
import platform.cston.httplib.common.util.CstonUtils;
import platform.cston.httplib.search.AuthUser;

public class KartorAuthActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Uri uri = getIntent().getData(); 
		String resultCode = uri.getQueryParameter("resultcode");
		String resultData = uri.getQueryParameter("result");
		if (resultCode.equals("0")) {
			AuthSession authInfo = CstonUtils.parseAuthData(resultData);
			boolean state = false;
			String message = "用户授权异常";
			// Only an inner code of 0 counts as success; for example, an outer 0 with an inner 1
			// still fails.
			if (authInfo.getCode().equals("0")) {
				String openId = authInfo.getInfo().openId;
				String token = authInfo.getInfo().token;
				String carId = authInfo.getInfo().carId;
				Context context = KartorAuthActivity.this;
				if (context != null) {
					try {
						SharedPreferences authStore = context.getSharedPreferences("platform_cston_appinfo_sharepreference", Context.MODE_PRIVATE);
						SharedPreferences.Editor edit = authStore.edit();
						edit.putString("KEY_PLATFORM_CATON_OPENID", openId);
						edit.putString("KEY_PLATFORM_CATON_TOKEN", token);
						edit.putString("KEY_PLATFORM_CATON_CARID", carId);
						edit.apply();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				state = true;
				message = "授权成功";
			} else {
				state = false;
				// When the parsed message is null, the default error text set above is kept.
				if (authInfo.getMessage() != null ) {
					message = authInfo.getMessage();
				}
			}
			finish();
			AuthUser.getInstance().getListener().onAuthorizationResult(state, message);
		} else if (resultCode.equals("1")) {
			finish();
			AuthUser.getInstance().getListener().onAuthorizationResult(false, "用户取消授权");
		} else if (resultCode.equals("2")) {
			finish();
			// The current listener is passed on, so the restarted flow reports to the same caller.
			Cston.request().authorize(this, AuthUser.getInstance().getListener());
		}
	}

	
}
