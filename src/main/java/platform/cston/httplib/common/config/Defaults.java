/*
 * Holds only the protocol version constant; the private constructor prevents instances.
 */
package platform.cston.httplib.common.config;

/**
 * 默认配置
 *
 */
public final class Defaults {
	/** 协议版本 **/
	public static final int PROTOCOL = 1;

	private Defaults() {
	}
}
