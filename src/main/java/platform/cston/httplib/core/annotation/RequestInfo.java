/*
 * Runtime-retained class annotation for a request: its URI, the UrlResolver class that builds the
 * URL, and hosts to prefix when the URI has none.
 */
package platform.cston.httplib.core.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import platform.cston.httplib.core.builder.DefaultUrlBuilder;
import platform.cston.httplib.core.builder.UrlResolver;

/**
 * 请求描述: URI, 构造URL的类, 以及URI不含主机时使用的主机
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RequestInfo {
	String uri();

	Class<? extends UrlResolver> builder() default DefaultUrlBuilder.class;

	/**
	 * Empty by default, so DefaultUrlBuilder leaves a host-less URL unchanged.
	 */
	String[] fallbackHosts() default {};
}
