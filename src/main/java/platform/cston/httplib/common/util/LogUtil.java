/*
 * Writes Android log lines at debug, warn or error level and tags each with the calling class,
 * method and line number taken from a fresh stack trace. Every public method returns early unless
 * Cston.isDebug() is true, so error lines are dropped too. All of them delegate tag building to
 * getCallerTag, which depends on being called directly from them.
 */
package platform.cston.httplib.common.util;

import android.text.TextUtils;
import android.util.Log;

import platform.cston.httplib.Cston;

/**
 * 日志的输出，统一管理，使得整个项目的日志最终可以方便控制是否输出
 *
 */
public final class LogUtil
{
    /**
     * Prefix for every tag; if it were empty, getCallerTag would return only the caller part.
     */
    private static String TAG = "Cst_log";

    /**
     * 获取调用者的 TAG: 类名.方法名(L:行号)
     */
    private static String getCallerTag()
    {
        StackTraceElement[] stackTraces = new Throwable().getStackTrace();
        StackTraceElement caller = stackTraces[2];
        String callerCls = caller.getClassName();
        callerCls = callerCls.substring(callerCls.lastIndexOf(".") + 1);

        String tag = String.format("%s.%s(L:%d)", callerCls, caller.getMethodName(), caller.getLineNumber());
        tag = TextUtils.isEmpty(TAG) ? tag : TAG + ":" + tag;
        return tag;
    }

    public static void debug(String msg)
    {
        if (!Cston.isDebug()) {
            return;
        }
        //检测该方法的调用者
        String tag = getCallerTag();
        Log.d(tag, msg);
    }

    public static void debug(String msg, Throwable throwable)
    {
        if (!Cston.isDebug()) {
            return;
        }
        //检测该方法的调用者
        String tag = getCallerTag();
        Log.d(tag, msg, throwable);
    }

    public static void error(String msg, Throwable throwable)
    {
        if (!Cston.isDebug()) {
            return;
        }
        //检测该方法的调用者
        String tag = getCallerTag();
        Log.e(tag, msg, throwable);
    }

    public static void warn(String msg)
    {
        if (!Cston.isDebug()) {
            return;
        }
        //检测该方法的调用者
        String tag = getCallerTag();
        Log.w(tag, msg);
    }

    public static void warn(String msg, Throwable throwable)
    {
        if (!Cston.isDebug()) {
            return;
        }
        //检测该方法的调用者
        String tag = getCallerTag();
        Log.w(tag, msg, throwable);
    }
}
