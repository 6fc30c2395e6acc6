/*
 * Mutable holder for a type-query reply, grouped two levels deep. Each DataEntity carries a
 * factory id, name and picture path plus its own CarTypesEntity list. Both list getters return the
 * stored reference, which stays null until set.
 */
package platform.cston.httplib.bean;

import java.util.List;

/**
 * 车系查询结果, 按厂商分组
 */
public class CarTypeResult {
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
     * Set independently; it is never computed from either list.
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
        public String factoryId;
        public String factoryName;
        public String picturePath;
        /**
         * Inner list of types under this entry; null until setCarTypes is called.
         */
        private List<CarTypesEntity> carTypes;

        public List<CarTypesEntity> getCarTypes() {
            return carTypes;
        }

        public void setCarTypes(List<CarTypesEntity> carTypes) {
            this.carTypes = carTypes;
        }

        public static class CarTypesEntity {
            public String typeName;
            public String picturePath;
            public String nameIndex;
            public String typeId;
        }
    }
}
