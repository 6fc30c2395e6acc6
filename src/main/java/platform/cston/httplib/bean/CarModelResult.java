/*
 * Mutable holder for a model-query reply: code and result strings, a public int amount, and a list
 * of DataEntity entries, each holding an id, a name and a picture path.
 */
package platform.cston.httplib.bean;

import java.util.List;

/**
 * 车型查询结果
 */
public class CarModelResult {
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

    /**
     * Stored independently; nothing here keeps it equal to data.size().
     */
    public int amount;
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public static class DataEntity {
        public String modelId;
        public String modelName;
        public String picturePath;
    }
}
