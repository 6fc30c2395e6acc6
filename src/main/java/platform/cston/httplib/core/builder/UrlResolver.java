/*
 * Pluggable URL strategy named by RequestInfo.builder. Its methods give the URI from the
 * annotation, the full URL for a request and its fallback hosts, and an optional SSL factory.
 */
package platform.cston.httplib.core.builder;

import javax.net.ssl.SSLSocketFactory;

import platform.cston.httplib.core.annotation.RequestInfo;
import platform.cston.httplib.request.HttpRequest;

/**
 * 构造请求的URI和完整URL
 *
 */
public interface UrlResolver {
	String buildUri(RequestInfo info);

	String buildFullUrl(HttpRequest request, String[] fallbackHosts);

	SSLSocketFactory getSslSocketFactory();
}
