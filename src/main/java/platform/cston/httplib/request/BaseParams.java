/*
 * Ordered request parameters, serialized as a UTF-8 URL-encoded query string.
 */
package platform.cston.httplib.request;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 请求参数, toString 给出URL编码的 k=v&amp;k2=v2
 *
 */
public class BaseParams {

	/**
	 * Insertion order is kept in the output; putting an existing key replaces its value but keeps
	 * its first position.
	 */
	private final LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();

	public void addParam(String key, Object value) {
		// String.valueOf turns null into the text null, so a null value is sent as that word
		// rather than being dropped.
		params.put(key, String.valueOf(value));
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		try {
			for (Map.Entry<String, String> entry : params.entrySet()) {
				// An ampersand goes only between pairs; empty params give an empty string.
				if (sb.length() > 0)
					sb.append('&');
				sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
			}
		} catch (UnsupportedEncodingException e) {
			// The platform always supports UTF-8, so this branch is not expected to run.
			throw new IllegalStateException(e);
		}
		return sb.toString();
	}
}
