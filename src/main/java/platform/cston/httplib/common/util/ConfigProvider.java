/*
 * Single-method interface whose implementers supply an HttpRequest through getConfig.
 */
package platform.cston.httplib.common.util;

import platform.cston.httplib.request.HttpRequest;

public interface ConfigProvider
{
    public HttpRequest getConfig();
}
