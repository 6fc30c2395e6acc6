/*
 * Groups the result callback contract with the ParseException that a success handler may throw.
 */
package platform.cston.httplib.common;

/**
 * 请求回调与解析异常
 *
 */
public final class ApiErrors {

	private ApiErrors() {
	}

	/**
	 * 请求结果回调, 在主线程执行. onSuccess 抛出的 ParseException 转交 onParseError.
	 */
	public interface Callback<T> {
		/**
		 * HttpManager catches a ParseException thrown here and passes it to onParseError; other
		 * runtime exceptions are not caught there.
		 */
		void onSuccess(T result);

		void onError(Throwable error);

		void onParseError(ParseException error);
	}

	/**
	 * 数据解析异常
	 */
	public static class ParseException extends RuntimeException {
		private static final long serialVersionUID = 1L;

		public ParseException(String message) {
			super(message);
		}
	}
}
