package platform.cston.httplib.ex;

/**
 * HTTP 重定向的异常信息
 *
 */
public class HttpRedirectException extends HttpException
{
    private static final long serialVersionUID = 1L;
    /**
     * Keeps result through setResult next to the status code and reason phrase.
     */
    public HttpRedirectException(int statusCode , String reasonPhrase , String result)
    {
        super(statusCode,reasonPhrase);
        setResult(result);
    }
}
