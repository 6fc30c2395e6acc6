/*
 * Base checked exception for the SDK; because it extends IOException, it passes through I/O catch
 * blocks.
 */
package platform.cston.httplib.ex;

import java.io.IOException;

/**
 * 异常基类
 *
 */
public class BaseException extends IOException
{
    private static final long serialVersionUID = 1L;

    public BaseException(String detailMessage)
    {
        super(detailMessage);
    }
}
