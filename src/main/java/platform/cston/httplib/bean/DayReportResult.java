/*
 * Mutable holder for a daily-report reply: code and result strings and a list of DataEntity days.
 * Each day keeps its figures as public Strings and holds its own list of EventEntity records. Each
 * event has a category, time and type, plus a position given as altitude, latitude and longitude
 * strings.
 */
package platform.cston.httplib.bean;

import java.util.List;

/**
 * 日报告数据
 */
public class DayReportResult {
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

    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public static class DataEntity {
        public String date;
        public String duration;
        public String cost;
        public String fuels;
        public String miles;
        public String speed;
        public String kilometers;
        /**
         * Null until setEvent is called; the getter hands out the live list.
         */
        private List<EventEntity> event;

        public List<EventEntity> getEvent() {
            return event;
        }

        public void setEvent(List<EventEntity> event) {
            this.event = event;
        }

        public static class EventEntity {
            public String category;
            public String time;
            public String type;
            public String altitude;
            public String latitude;
            public String longitude;
        }
    }
}
