/*
 * Lazily created shared object that passes authorization requests to Cston.request(). It keeps the
 * listener from the latest Authorization call, which getListener returns and cleanListener clears.
 * Cancellation and status queries are forwarded as well, with cancellation first gated by
 * CstonUtils.checkAuth.
 */
package platform.cston.httplib.search;

import android.content.Context;

import platform.cston.httplib.Cston;
import platform.cston.httplib.bean.AuthMessage;
import platform.cston.httplib.bean.AuthorizationInfo;
import platform.cston.httplib.common.util.CstonUtils;

public class AuthUser{
	private static AuthUser instance = null;
	
	private OnResultListener.OnAuthorizationListener listener;
	
	public static AuthUser getInstance()
    {
        if (instance == null)
        {
            synchronized (AuthUser.class)
            {
                if (instance == null)
                {
                	instance = new AuthUser();
                }
            }
        }
        return instance;
    }
	
public OnResultListener.OnAuthorizationListener getListener() {
		return listener;
	}

	public void cleanListener() {
		this.listener = null;
	}
	
	/**
	 * 用户授权
	 * @param Context 上下文
	 * @param listener 监听器回调
	 */
	public void Authorization(Context Context,final OnResultListener.OnAuthorizationListener listener){
		// The listener is kept until cleanListener runs or another Authorization call replaces it.
		this.listener = listener;
		// Passing null as the activation code is the only difference from the overload that takes
		// activate_code.
		Cston.request().authorize(Context,null, listener);
	}
	
	/**
	 * 用户授权
	 * @param Context 上下文
	 * @param activate_code 激活码
	 * @param listener 监听器回调
	 */
	public void Authorization(Context Context,String activate_code,final OnResultListener.OnAuthorizationListener listener){
		this.listener = listener;
		Cston.request().authorize(Context,activate_code, listener);
	}
	
	/**
	 * 取消授权
	 * @param listener 监听器回调
	 */
	public void CancelAuthorization(final OnResultListener.OnAuthorCancelListener listener){
		AuthMessage Message = CstonUtils.checkAuth();
		// When the check fails, the listener gets false and the check's message, and no
		// cancellation request is sent.
		if (!Message.AuthIsSuccess) {
			listener.onAuthorCancelResult(false, Message.mMessage);
			return;
		}
		Cston.request().cancelAuthorization(listener);
	}
	
	/**
	 * 功能介绍：查询 授权是否成功
	 * 返回结果：true授权成功 ，false授权失败
	 */
	public boolean isAuthorization(){
		return Cston.request().isAuthorized();
	}
	
	/**
	 * 功能介绍：重置用户标识和车标识信息
	 */
	public AuthorizationInfo ResetOpenIdAndOpenCarId(){
		// Only reads the current info from Cston.request(); nothing is reset in this method.
		return Cston.request().getAuthorizationInfo();
	}
}
