package platform.cston.httplib.request;

import platform.cston.httplib.bean.AuthInfo;

/**
 * 权限认证回调
 *
 */
public interface AuthCallback {

	/**
	 * 权限认证结果信息
	 * 
	 * @param authInfo
	 */
	void onAuthInfo(AuthInfo authInfo);
}
