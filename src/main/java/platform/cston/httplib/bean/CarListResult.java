/*
 * Mutable holder for a car-list reply: the code and result strings plus a list of CarInfo records
 * read through getAllCars. Nothing is validated or defaulted, so allCars stays null until it is
 * set, and callers must check it before indexing.
 */
package platform.cston.httplib.bean;

import java.util.ArrayList;

/**
 * 用户车辆列表
 */
public class CarListResult {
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
     * The getter returns this exact list, not a copy.
     */
    private ArrayList<CarInfo> allCars;

    public ArrayList<CarInfo> getAllCars() {
        return allCars;
    }

    public void setAllCars(ArrayList<CarInfo> allCars) {
        this.allCars = allCars;
    }

    /**
     * One car record. Every attribute is a public String with no parsing or checks, so callers
     * convert values themselves.
     */
    public static class CarInfo {
        public String openCarId;
        public String plate;
        public String nickname;
        public String model;
        public String modelPath;
        public String register;
        public String insurance;
        public String insure;
        public String gasno;
        public String bind;
        public String province;
        public String city;
        public String tplate;
        public String vin;
        public String ein;
        public String rin;
        public String maintenanceDueMileage;
        public String annualDueTimeLong;
        public String insuranceDueTime;
        public String brandId;
        public String brandName;
        public String brandPath;
        public String typeId;
        public String typeName;
        public String typePath;
        public String modelId;
    }
}
