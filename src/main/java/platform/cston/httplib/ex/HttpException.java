/*
 * Records a non-2xx HTTP status. The message joins the code and reason phrase, so 404 with Not
 * Found gives 404 Not Found.
 */
package platform.cston.httplib.ex;

/**
 * HTTP 状态码异常
 *
 */
public class HttpException extends BaseException
{
    private static final long serialVersionUID = 1L;
    private final int code;
    /**
     * Optional response text, set after construction, unlike the final code.
     */
    private String result;

    public HttpException(int code, String reasonPhrase)
    {
        super(code + " " + reasonPhrase);
        this.code = code;
    }

    public int getCode()
    {
        return code;
    }

    public void setResult(String result)
    {
        this.result = result;
    }
}
