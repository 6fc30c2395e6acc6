/*
 * Default UrlResolver: the URI is taken straight from the annotation, and no custom SSL factory is
 * supplied.
 */
package platform.cston.httplib.core.builder;

import javax.net.ssl.SSLSocketFactory;

import platform.cston.httplib.core.annotation.RequestInfo;
import platform.cston.httplib.request.HttpRequest;

/**
 * 默认URL构造: URI加参数; URI不含主机时加上第一个备用主机
 *
 */
public class DefaultUrlBuilder implements UrlResolver {

	@Override
	public String buildUri(RequestInfo info) {
		return info.uri();
	}

	@Override
	public String buildFullUrl(HttpRequest request, String[] fallbackHosts) {
		String url = request.toString();
		// Only the first fallback host is used, joined by plain concatenation: host H and /q?a=1
		// give H/q?a=1. A URL already containing :// is left alone.
		if (!url.contains("://") && fallbackHosts != null && fallbackHosts.length > 0)
			url = fallbackHosts[0] + url;
		return url;
	}

	@Override
	public SSLSocketFactory getSslSocketFactory() {
		// Null means no custom factory; HttpManager installs one only when it gets a non-null one.
		return null;
	}
}
