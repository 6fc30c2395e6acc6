package platform.cston.httplib.ex;

/**
 * 文件被占用或者锁定时候出现的异常
 *
 */
public class FileLockedException extends BaseException
{
    /**
     * A fixed serial version keeps the serialized form stable across builds.
     */
    private static final long serialVersionUID = 1L;

    public FileLockedException(String detailMessage)
    {
        super(detailMessage);
    }
}
