/*
 * Mutable holder for a violation-record reply: code and result strings and one DataEntity with
 * three int totals and a list of ListsEntity records.
 */
package platform.cston.httplib.bean;

import java.util.List;

/**
 * 违章记录
 */
public class IllegalRecordResult {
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
     * The int totals default to 0 and are stored as given; they are never summed from the lists
     * here.
     */
    public static class DataEntity {
        public int violateMoney;
        public int violateSum;
        public int violateScore;
        private List<ListsEntity> lists;

        public List<ListsEntity> getLists() {
            return lists;
        }

        public void setLists(List<ListsEntity> lists) {
            this.lists = lists;
        }

        /**
         * One record: text fields are kept as Strings and the position as doubles. Unset
         * coordinates read 0.0, which cannot be told apart from a real zero.
         */
        public static class ListsEntity {
            public String area;
            public String money;
            public String fen;
            public String act;
            public String date;
            public String handled;
            public double latitude;
            public double longitude;
        }
    }
}
