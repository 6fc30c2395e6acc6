/*
 * Tests SDK helpers under Robolectric, with each test independent of the others. Beans are written
 * to a Parcel and read back through CREATOR. A custom HttpRequest is sent through Cston.http() to
 * a JDK HttpServer on a free loopback port, with the posted callback awaited through
 * HostTest.idleUntil. The remaining tests check the map trace URL's sampling, the stream and file
 * utilities, generic type lookup through subclasses, and TwoKeyCache cleanup.
 */
package platform.cston.httplib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import platform.cston.httplib.bean.CarBrandResult;
import platform.cston.httplib.bean.TrajectoryResult;
import platform.cston.httplib.common.ApiErrors;
import platform.cston.httplib.common.util.CstonUtils;
import platform.cston.httplib.common.util.MapLatLng;
import platform.cston.httplib.common.util.MapUtils;
import platform.cston.httplib.common.util.TwoKeyCache;
import platform.cston.httplib.core.annotation.RequestInfo;
import platform.cston.httplib.request.HttpRequest;

/** Jobs 23-28: beans in a Parcel, custom requests, the map URL and the helpers. */
@RunWith(RobolectricTestRunner.class)
public class HelperJobsTest {

	@Test
	public void resultsComeBackFromAParcel() {
		// Builds a two-level brand tree by hand so the round trip covers nested lists.
		CarBrandResult.DataEntity.CarBrandsEntity brand = new CarBrandResult.DataEntity.CarBrandsEntity();
		brand.brandId = "b01";
		brand.brandName = "大众";
		CarBrandResult.DataEntity group = new CarBrandResult.DataEntity();
		group.nameIndex = "D";
		group.setCarBrands(new ArrayList<>(List.of(brand)));
		CarBrandResult brands = new CarBrandResult();
		brands.setCode("0");
		brands.amount = 1;
		brands.setData(new ArrayList<>(List.of(group)));
		// CREATOR reads from the start because parcelled() rewinds the parcel first.
		CarBrandResult back = CarBrandResult.CREATOR.createFromParcel(parcelled(brands));
		assertEquals("0", back.getCode());
		assertEquals(1, back.amount);
		assertEquals("D", back.getData().get(0).nameIndex);
		assertEquals("大众", back.getData().get(0).getCarBrands().get(0).brandName);

		TrajectoryResult.TrajectoryListInfo.TrajectoryInfo point = new TrajectoryResult.TrajectoryListInfo.TrajectoryInfo();
		point.latitude = 22.5;
		// A long value checks that 64-bit fields survive the parcel without truncation.
		point.time = 1764550800000L;
		TrajectoryResult.TrajectoryListInfo trip = new TrajectoryResult.TrajectoryListInfo();
		trip.traceId = "tr101";
		trip.mileage = 18.4;
		trip.setTrajectlist(new ArrayList<>(List.of(point)));
		TrajectoryResult trips = new TrajectoryResult();
		trips.setAllTrajectorys(new ArrayList<>(List.of(trip)));
		TrajectoryResult.TrajectoryListInfo tripBack = TrajectoryResult.CREATOR.createFromParcel(parcelled(trips)).getAllTrajectorys().get(0);
		assertEquals("tr101", tripBack.traceId);
		// A delta of 0 requires the double to come back exactly.
		assertEquals(18.4, tripBack.mileage, 0);
		assertEquals(1764550800000L, tripBack.getTrajectlist().get(0).time);
	}

	private static Parcel parcelled(android.os.Parcelable bean) {
		Parcel parcel = Parcel.obtain();
		// Writes with flags 0, then rewinds; without the rewind, reading would start at the end
		// and find nothing.
		bean.writeToParcel(parcel, 0);
		parcel.setDataPosition(0);
		return parcel;
	}

	/**
	 * Fields of a request subclass are sent as query parameters in declaration order, and the
	 * transient one is left out, as the expected query shows.
	 */
	static class CarQuery extends HttpRequest {
		String openCarId = "car01";
		int page = 2;
		transient String notSent = "x";

		CarQuery(String uri) {
			super(uri);
		}
	}

	@RequestInfo(uri = "https://open.carapp.example/res/car/query")
	static class AnnotatedQuery extends HttpRequest {
		String openCarId = "car02";
	}

	@Test
	public void customRequestFieldsReachTheServer() throws IOException {
		final String[] received = new String[2];
		// Port 0 lets the OS choose a free port, read back through getAddress.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			// The raw query keeps the encoding exactly as sent.
			received[0] = exchange.getRequestURI().getRawQuery();
			// The length 2 matches the two bytes of ok.
			exchange.sendResponseHeaders(200, 2);
			exchange.getResponseBody().write("ok".getBytes(StandardCharsets.UTF_8));
			exchange.close();
		});
		server.start();
		try {
			Cston.http().send(new CarQuery("http://127.0.0.1:" + server.getAddress().getPort() + "/car/query"),
					new ApiErrors.Callback<String>() {
						public void onSuccess(String result) {
							received[1] = result;
						}

						public void onError(Throwable error) {
							received[1] = error.toString();
						}

						public void onParseError(ApiErrors.ParseException error) {
							received[1] = error.toString();
						}
					});
			// The callback is posted to the main looper, so the looper must be idled before
			// received[1] is set.
			HostTest.idleUntil(() -> received[1] != null);
		} finally {
			// Stopped in finally so a failed wait does not leave the server bound.
			server.stop(0);
		}
		assertEquals("ok", received[1]);
		assertEquals("openCarId=car01&page=2", received[0]);
		AnnotatedQuery annotated = new AnnotatedQuery();
		// Called only for its effect, before getFullUrl is read.
		annotated.toString();
		assertEquals("https://open.carapp.example/res/car/query?openCarId=car02", annotated.getFullUrl());
	}

	@Test
	public void traceImageUrlHasMarkersAndSampledPath() {
		// For a single point, the marker list repeats it as both start and end, longitude first.
		String one = MapUtils.createBaiduTraceImageUri(List.of(new MapLatLng(22.5, 114.0)), 300, 200);
		assertTrue(one.contains("width=300&height=200"));
		assertTrue(one.endsWith("&markers=114.0,22.5|114.0,22.5"));
		List<MapLatLng> many = new ArrayList<>();
		// 120 points, 0.001 apart in latitude.
		for (int i = 0; i < 120; i++)
			many.add(new MapLatLng(22 + i / 1000.0, 114));
		String path = MapUtils.createBaiduTraceImageUri(many, 300, 200);
		// Markers run from the last point to the first.
		assertTrue(path.contains("&markers=114.0,22.119|114.0,22.0&paths="));
		String[] points = path.substring(path.indexOf("&paths=") + 7).split(";");
		// 61 path points: sampling every second point gives indices 0, 2 … 118, which is 60
		// points, and the last point is appended. So points[1] is index 2 at 22.002 and points[60]
		// is index 119 at 22.119.
		assertEquals(61, points.length);
		assertEquals("114.0,22.002", points[1]);
		assertEquals("114.0,22.119", points[60]);
	}

	@Test
	public void streamAndFileHelpers() throws IOException {
		byte[] bytes = "0123456789".getBytes(StandardCharsets.UTF_8);
		assertArrayEquals(bytes, CstonUtils.readAllBytes(new ByteArrayInputStream(bytes)));
		// readRange takes an offset and then a length: offset 3 and length 4 give 3456. At offset
		// 8 only two bytes remain, so 89 comes back short instead of failing.
		assertArrayEquals("3456".getBytes(StandardCharsets.UTF_8), CstonUtils.readRange(new ByteArrayInputStream(bytes), 3, 4));
		assertArrayEquals("89".getBytes(StandardCharsets.UTF_8), CstonUtils.readRange(new ByteArrayInputStream(bytes), 8, 4));
		// A null charset still decodes this UTF-8 text.
		assertEquals("车况良好", CstonUtils.readString(new ByteArrayInputStream("车况良好".getBytes(StandardCharsets.UTF_8)), null));
		File dir = Files.createTempDirectory("helpers").toFile();
		File sub = new File(dir, "sub");
		assertTrue(sub.mkdir());
		Files.write(new File(sub, "a.txt").toPath(), bytes);
		assertTrue(CstonUtils.deleteRecursively(dir));
		assertFalse(dir.exists());
		// Deleting a directory that no longer exists still returns true.
		assertTrue(CstonUtils.deleteRecursively(dir));
		final boolean[] closed = new boolean[1];
		// The close runs and its IOException is swallowed, since the test goes on.
		CstonUtils.closeQuietly((Closeable) () -> {
			closed[0] = true;
			throw new IOException("already closed");
		});
		assertTrue(closed[0]);
	}

	/**
	 * T is fixed only by a subclass or by a field's declared type, so the lookup must walk the
	 * type hierarchy.
	 */
	static class Bar<T> extends ArrayList<T> {
	}

	static class Names extends Bar<String> {
	}

	static Bar<Long> ids;

	@Test
	public void genericTypeIsResolvedThroughSubclasses() throws NoSuchFieldException {
		// Names fixes Bar's T as String, which reaches List's parameter 0 through ArrayList.
		assertEquals(String.class, CstonUtils.findGenericType(Names.class, List.class, 0));
		Type idsType = HelperJobsTest.class.getDeclaredField("ids").getGenericType();
		// Here the type comes from a field's parameterized type instead of a class.
		assertEquals(Long.class, CstonUtils.findGenericType(idsType, List.class, 0));
	}

	@Test
	public void twoKeyCacheDropsEmptyInnerMaps() {
		// Type order is outer key, inner key, value.
		TwoKeyCache<String, Integer, String> cache = new TwoKeyCache<>();
		cache.put2("car01", 1, "a");
		cache.put2("car01", 2, "b");
		// A null outer key is accepted without an exception.
		cache.put2(null, 3, "c");
		// Inner keys keep insertion order: 1, then 2.
		assertEquals(Arrays.asList(1, 2), new ArrayList<>(cache.getInnerMap("car01").keySet()));
		cache.remove("car01", 1);
		assertEquals("b", cache.getInnerMap("car01").get(2));
		cache.remove("car01", 2);
		// Removing the last entry drops the whole inner map, so getInnerMap returns null rather
		// than an empty map.
		assertNull(cache.getInnerMap("car01"));
	}
}
