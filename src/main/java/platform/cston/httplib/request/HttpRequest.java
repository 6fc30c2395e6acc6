/*
 * Holds one HTTP request's settings and works out its target. resolveUri copies the fields
 * declared by subclasses into parameters through FieldCollector. It then takes the URI either from
 * the plain uri string or from a RequestInfo annotation on the subclass, whose builder class also
 * supplies the SSL socket factory. finalUri and fullUrl are cached once built, so later field
 * changes do not alter them. For requests made with the no-argument constructor, getFullUrl
 * returns null until resolveUri has set a builder.
 */
package platform.cston.httplib.request;

import android.text.TextUtils;

import javax.net.ssl.SSLSocketFactory;

import platform.cston.httplib.common.util.LogUtil;
import platform.cston.httplib.core.annotation.RequestInfo;
import platform.cston.httplib.core.builder.DefaultUrlBuilder;
import platform.cston.httplib.core.builder.UrlResolver;

public class HttpRequest extends BaseParams {

	/** 协议版本 **/
	private int protocol = platform.cston.httplib.common.config.Defaults.PROTOCOL;
	/** 请求超时时间，单位：毫秒 **/
	private int timeout = 15 * 1000;
	/**
	 * 默认启用自动重试
	 */
	private boolean retryEnabled = true;
	/**
	 * DEBUG开关
	 */
	private boolean debug = false;
	/**
	 * 默认重试次数
	 */
	private int maxRetries = 2;
	/**
	 * HTTP自动重定向
	 */
	private boolean followRedirects = false;
	/**
	 * 默认缓存过期时间 5分钟
	 */
	private int maxAgeSeconds = 5 * 60;
	/** {@link HttpRequest#findAnnotation()} **/
	private boolean annotationLoaded = false;
	private RequestInfo annotation;
	private final String uri;
	private final String[] hosts;
	private final String[] fallbackHosts;
	private UrlResolver uriBuilder;
	private String finalUri;
	private String fullUrl;
	/** 由 {@link UrlResolver} 构造 **/
	private SSLSocketFactory sslSocketFactory;

	public HttpRequest() {
		this(null, null, null, null);
	}

	public HttpRequest(String uri) {
		this(uri, null, null, null);
	}

	private HttpRequest(String uri, UrlResolver uriBuilder, String[] hosts, String[] fallbackHosts) {
		this.uri = uri;
		this.fallbackHosts = null;
		this.hosts = null;
		this.uriBuilder = null;
		// A plain uri gets a DefaultUrlBuilder here, while annotated subclasses get their builder
		// later in resolveUri.
		if (this.uri != null && this.uriBuilder == null) {
			this.uriBuilder = new DefaultUrlBuilder();
		}
	}

	final void resolveUri() throws Throwable {
		// A non-empty finalUri means the fields were already collected, so returning here keeps
		// addParam from running twice.
		if (!TextUtils.isEmpty(finalUri))
			return;
		// The request fails only when there is neither a uri string nor a RequestInfo annotation.
		if (TextUtils.isEmpty(uri) && findAnnotation() == null)
			throw new IllegalStateException("uri is empty && @HttpRequest == null");
		// 收集所有字段
		FieldCollector.collectFields(this, this.getClass(), new FieldCollector.FieldCallback() {

			@Override
			public final void onField(String key, Object val) {
				HttpRequest.this.addParam(key, val);
			}
		});
		// 处理URI
		finalUri = uri;
		// The annotation wins over uri. Its builder class is created by reflection, and that step
		// may throw. A socket factory that was already set is kept.
		RequestInfo info = findAnnotation();
		if (info != null) {
			uriBuilder = info.builder().newInstance();
			finalUri = uriBuilder.buildUri(info);
			if (sslSocketFactory == null)
				sslSocketFactory = uriBuilder.getSslSocketFactory();
		} else if (uriBuilder != null && sslSocketFactory == null)
			sslSocketFactory = uriBuilder.getSslSocketFactory();
	}

	public final String getUri() {
		if (TextUtils.isEmpty(finalUri))
			return uri;
		return finalUri;
	}

	public final String getFullUrl() {
		// Fallback hosts come from the annotation when it is present, otherwise from the
		// fallbackHosts field, which the constructor leaves null.
		if (TextUtils.isEmpty(fullUrl) && uriBuilder != null) {
			RequestInfo info = findAnnotation();
			if (info != null)
				fullUrl = uriBuilder.buildFullUrl(this, info.fallbackHosts());
			else
				fullUrl = uriBuilder.buildFullUrl(this, fallbackHosts);
		}
		return fullUrl;
	}

	public final SSLSocketFactory getSslSocketFactory() {
		return sslSocketFactory;
	}

	public final int getProtocol() {
		return protocol;
	}

	public final int getTimeout() {
		return timeout;
	}

	/**
	 * 超时 单位：毫秒
	 * 
	 * @param timeout
	 */
	public final void setTimeout(int timeout) {
		// Zero or negative values are ignored, so the earlier timeout stays in place (15000 ms by
		// default).
		if (timeout > 0)
			this.timeout = timeout;
	}

	public final boolean isRetryEnabled() {
		return retryEnabled;
	}

	public final int getMaxRetries() {
		return maxRetries;
	}

	public final int getMaxAgeSeconds() {
		return maxAgeSeconds;
	}

	/**
	 * 获取注解
	 * 
	 * @return
	 */
	private RequestInfo findAnnotation() {
		// annotationLoaded makes the lookup run at most once, even when it finds nothing, and
		// HttpRequest itself is never checked.
		if (annotation == null && !annotationLoaded) {
			annotationLoaded = true;
			Class<?> clazz = getClass();
			if (clazz != HttpRequest.class)
				annotation = clazz.getAnnotation(RequestInfo.class);
		}
		return annotation;
	}

	@Override
	public String toString() {
		// Resolution errors are only logged, so toString never throws and may print the raw uri or
		// just the parameters.
		try {
			resolveUri();
		} catch (Throwable ex) {
			LogUtil.error(ex.getMessage(), ex);
		}
		String uri = getUri();
		if (TextUtils.isEmpty(uri))
			return super.toString();
		// For example, "/a?x=1" gets "&" and "/a" gets "?" before the parameter text from
		// BaseParams.
		return uri + (uri.contains("?") ? "&" : "?") + super.toString();
	}
}
