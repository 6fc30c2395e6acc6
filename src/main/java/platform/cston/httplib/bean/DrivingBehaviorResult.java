/*
 * Mutable holder for a driving-behaviour reply: code and result strings and one DataEntity of int
 * counters.
 */
package platform.cston.httplib.bean;

/**
 * 当日驾驶行为统计
 */
public class DrivingBehaviorResult {
    private String code;
    private String result;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * The fields are plain ints that default to 0, so a counter that was never set reads the same
     * as a real zero.
     */
    public static class DataEntity {
        public int dccelerateTimes;
        public int accelerateTimes;
        public int sharpTurnTimes;
        public int hasDrived;
        public int overSpeedTimes;
        public int hasDrivedFatigue;
    }
}
