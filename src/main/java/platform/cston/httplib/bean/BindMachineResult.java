package platform.cston.httplib.bean;

/**
 * OBD盒子绑定结果 (回调接口的类型)
 */
public class BindMachineResult {
}
