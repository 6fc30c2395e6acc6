package platform.cston.httplib.request;

/**
 * Implementations return whether the startTime to endTime range is accepted.
 */
public interface TimeRangeChecker {

	/**
	 * 时间范围检查
	 * 
	 * @param startTime
	 *            起始时间
	 * @param endTime
	 *            结束时间
	 * @param lastSave
	 *            是否为最有一次保存
	 */
	public abstract boolean check(long startTime, long endTime, boolean lastSave);
}
