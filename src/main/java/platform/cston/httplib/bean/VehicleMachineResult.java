package platform.cston.httplib.bean;

/**
 * 车机信息结果 (回调接口的类型)
 */
public class VehicleMachineResult {
}
