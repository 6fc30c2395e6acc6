/*
 * Mutable holder for a daily travel-statistics reply: code and result strings and one DataEntity.
 * All four of its figures are kept as Strings, so callers parse and check them themselves.
 */
package platform.cston.httplib.bean;

/**
 * 当日出行统计
 */
public class TravelStatisticsResult {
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

    public static class DataEntity {
        public String duration;
        public String mileage;
        public String fuel;
        public String averageSpeed;
    }
}
