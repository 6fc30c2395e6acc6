/*
 * Builds a static-map image URL for a route from a list of points: the last point and then the
 * first become the markers, a sampled run of points becomes the path, and width and height fill
 * the template placeholders.
 */
package platform.cston.httplib.common.util;

import android.text.TextUtils;

import java.util.List;

public class MapUtils {
  private static final String BAIDU_STATIC_TRACE_URL = "http://api.map.baidu.com/staticimage/v2?ak=YOUR_BAIDU_AK&scale=2&width=@width&height=@height&pathStyles=0xf759f5,6,0.8&markerStyles=l,B,0xFF0000|l,A,0x6AC322&markers=@markers";

  private MapUtils() {
    throw new IllegalAccessError("Utility class");
  }

  /**
   * Returns null for an empty list; a null list throws.
   */
  public static String createBaiduTraceImageUri(List<MapLatLng> points, int width, int height) {
    String result = null;
    if (points.isEmpty()) {
      return null;
    }
    // Sample the path so that it has roughly at most 50 points
    int step = 1;

    if (points.size() > 50) {
      // Integer division, so the cap is loose: 120 points give step 2 and a path of about 61
      // points.
      step = points.size() / 50;
    }
    int count = points.size() - 1;
    StringBuilder lastBuilder = new StringBuilder();
    MapUtils.appendPoint(lastBuilder, points.get(count));
    StringBuilder firstBuilder = new StringBuilder();
    MapUtils.appendPoint(firstBuilder, points.get(0));
    String markers = lastBuilder.append("|").append(firstBuilder.toString()).toString();

    StringBuilder pathsBuilder = new StringBuilder();
    // Stops before the last index, which is appended once after the loop so the path always ends
    // on it.
    for (int i = 0; i < count; i += step) {
      MapUtils.appendPoint(pathsBuilder, points.get(i));
      pathsBuilder.append(";");
    }
    MapUtils.appendPoint(pathsBuilder, points.get(count));
    String paths = pathsBuilder.toString();

    if (!TextUtils.isEmpty(markers) && !TextUtils.isEmpty(paths)) {
      result = MapUtils.BAIDU_STATIC_TRACE_URL.replace("@markers", markers);
      // With a single point, count is 0 and the path holds one coordinate, so only markers are
      // sent.
      if (count > 0) {
        result += "&paths=" + paths;
      }
    }
    if (result != null) {
      result = result.replace("@width", String.valueOf(width)).replace("@height",
          String.valueOf(height));
    }

    return result;
  }

  private static void appendPoint(StringBuilder stringBuilder, MapLatLng point) {
    // A null point adds nothing, but the separators around it are still written.
    if (point != null) {
      stringBuilder.append(point.getLongitude()).append(",").append(point.getLatitude());
    }
  }

}
