/*
 * Mutable pair of strings; the constructor stores both exactly as given, nulls included.
 */
package platform.cston.httplib.bean;

/**
 * 签名参数键值对
 */
public class PariKeyValue {
    public String key;
    public String value;

    public PariKeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
