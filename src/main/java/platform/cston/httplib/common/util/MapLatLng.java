/*
 * Immutable coordinate pair taking latitude first, although the map URL helper writes longitude
 * first.
 */
package platform.cston.httplib.common.util;

/**
 * 地图坐标点
 */
public class MapLatLng {
  private final double latitude;
  private final double longitude;

  public MapLatLng(double latitude, double longitude) {
    this.latitude = latitude;
    this.longitude = longitude;
  }

  public double getLatitude() {
    return latitude;
  }

  public double getLongitude() {
    return longitude;
  }
}
