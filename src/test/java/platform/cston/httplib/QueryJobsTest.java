package platform.cston.httplib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import platform.cston.httplib.bean.CarBrandResult;
import platform.cston.httplib.bean.CarConDectionResult;
import platform.cston.httplib.bean.CarFaultResult;
import platform.cston.httplib.bean.CarListResult;
import platform.cston.httplib.bean.CarModelResult;
import platform.cston.httplib.bean.CarTypeResult;
import platform.cston.httplib.bean.DayReportResult;
import platform.cston.httplib.bean.DrivingBehaviorResult;
import platform.cston.httplib.bean.IllegalRecordResult;
import platform.cston.httplib.bean.MonthReportResult;
import platform.cston.httplib.bean.ObdInfoResult;
import platform.cston.httplib.bean.OpenUserResult;
import platform.cston.httplib.bean.TrajectoryDetailResult;
import platform.cston.httplib.bean.TrajectoryResult;
import platform.cston.httplib.bean.TravelStatisticsResult;
import platform.cston.httplib.bean.VehicleDynamicsResult;
import platform.cston.httplib.bean.YearReportResult;
import platform.cston.httplib.common.ApiErrors;
import platform.cston.httplib.search.CarBrandInfoSearch;
import platform.cston.httplib.search.CarInfoSearch;
import platform.cston.httplib.search.CarReportSearch;
import platform.cston.httplib.search.ObdResultSearch;
import platform.cston.httplib.search.OpenUserInfoSearch;
import platform.cston.httplib.search.TrajectoryDetailSearch;
import platform.cston.httplib.search.TrajectorySearch;
import platform.cston.httplib.search.VehicleDynamics;

/** Jobs 7 to 20 against the platform's replacement, signed in as u1001 of stubs/platform-data.json. */
public class QueryJobsTest extends HostTest {

	@Before
	public void signInAsUser() {
		signIn("u1001", "tok-u1001-7f3a");
	}

	@Test
	public void tokenIsRefreshedOnceADay() {
		OpenUserInfoSearch.getInstance().GetUserInfoResult(this::answered);
		result();
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		idleUntil(() -> today.equals(Cston.app().getSharedPreferences("platform_cston_token_refushtime_sharepreference",
				Context.MODE_PRIVATE).getString("KEY_PLATFORM_CATON_TOKEN_TIME", "")));
		OpenUserInfoSearch.getInstance().GetUserInfoResult(this::answered);
		result();
		assertEquals(1, Collections.frequency(server.seen, "/token/passiveflush"));
	}

	@Test
	public void catalogueFiltersByBrandAndType() {
		CarBrandInfoSearch.getInstance().GetCarBrandResult(this::answered);
		CarBrandResult brands = result();
		assertEquals(4, brands.amount);
		assertEquals("D", brands.getData().get(0).nameIndex);
		assertEquals("东风日产", brands.getData().get(0).getCarBrands().get(1).brandName);
		CarBrandInfoSearch.getInstance().GetCarTypeResult("b01", this::answered);
		CarTypeResult types = result();
		assertEquals(2, types.getData().size());
		assertEquals("一汽-大众", types.getData().get(1).factoryName);
		assertEquals("速腾", types.getData().get(1).getCarTypes().get(0).typeName);
		CarBrandInfoSearch.getInstance().GetCarModelResult("t0101", this::answered);
		CarModelResult models = result();
		assertEquals("2024款 1.2T 自动", models.getData().get(1).modelName);
	}

	@Test
	public void carListHasTheUsersCars() {
		CarInfoSearch.newInstance().GetCarInfoResult(this::answered);
		CarListResult cars = result();
		assertEquals("0", cars.getCode());
		assertEquals(2, cars.getAllCars().size());
		assertEquals("粤B12345", cars.getAllCars().get(0).plate);
		assertEquals("car02", cars.getAllCars().get(1).openCarId);
	}

	@Test
	public void faultCodeIsExplained() {
		CarInfoSearch.newInstance().GetCarFaultCodeResult("P0171", "car01", this::answered);
		CarFaultResult fault = result();
		assertEquals("P0171", fault.getData().dtc);
		assertEquals(2, fault.getData().grade);
		assertEquals("检查进气管路和喷油嘴", fault.getData().suggestion);
	}

	@Test
	public void obdReadingsOfTheCar() {
		ObdResultSearch.newInstance().GetHistoryObdResult("car01", this::answered);
		ObdInfoResult obd = result();
		assertEquals("car01", obd.getInfo().openCarId);
		assertEquals(820, obd.getInfo().rpm);
		assertEquals(35120.5, obd.getInfo().mileage, 0);
	}

	@Test
	public void conditionCheckListsFaultsAndSnapshot() {
		ObdResultSearch.newInstance().GetCarConDetectionResult("car01", this::answered);
		CarConDectionResult.DataEntity check = ((CarConDectionResult) result()).getData();
		assertEquals(1, check.mind);
		assertEquals("P0171", check.getMindList().get(0).dtc);
		assertEquals("P0300", check.getHandleList().get(0).dtc);
		assertEquals(790, check.getObdData().rpm);
	}

	@Test
	public void userProfile() {
		OpenUserInfoSearch.getInstance().GetUserInfoResult(this::answered);
		OpenUserResult user = result();
		assertEquals("u1001", user.getData().openId);
		assertEquals("张伟", user.getData().nickName);
	}

	@Test
	public void travelOfTheDay() {
		OpenUserInfoSearch.getInstance().GetTravelStatisticsResult("car01", "2026-12-02", this::answered);
		TravelStatisticsResult travel = result();
		assertEquals("42.1", travel.getData().mileage);
		assertEquals("3600", travel.getData().duration);
	}

	@Test
	public void drivingBehaviourOfTheDay() {
		OpenUserInfoSearch.getInstance().GetDrivingBehaviorResult("car01", "2026-12-02", this::answered);
		DrivingBehaviorResult behaviour = result();
		assertEquals(2, behaviour.getData().overSpeedTimes);
		assertEquals(1, behaviour.getData().hasDrivedFatigue);
	}

	@Test
	public void reportDataBeforeOrAfterTheDate() {
		// day: before 2026-12-03 and including it (period 0), two entries
		CarReportSearch.newInstance().GetCarDayReportResult("2026-12-03", 0, 2, "car01", this::answered);
		List<DayReportResult.DataEntity> days = ((DayReportResult) result()).getData();
		assertEquals(2, days.size());
		assertEquals("2026-12-02", days.get(0).date);
		assertEquals("2026-12-03", days.get(1).date);
		assertEquals("急加速", days.get(1).getEvent().get(0).type);
		// month: after 2026-09 (period 2), as many as there are
		CarReportSearch.newInstance().GetCarMonthReportResult("2026", "9", 2, 5, "car01", this::answered);
		List<MonthReportResult.DataEntity> months = ((MonthReportResult) result()).getData();
		assertEquals(2, months.size());
		assertEquals("10", months.get(0).month);
		assertEquals("2026-11-21", months.get(1).maxMonth);
		// year: before 2026 and not including it (period 1), one entry
		CarReportSearch.newInstance().GetCarYearReportResult("2026", 1, 1, "car01", this::answered);
		List<YearReportResult.DataEntity> years = ((YearReportResult) result()).getData();
		assertEquals(1, years.size());
		assertEquals("13820", years.get(0).miles);
	}

	@Test
	public void violationsWithTotals() {
		CarReportSearch.newInstance().GetCarIllegalRecordResult("car01", this::answered);
		IllegalRecordResult.DataEntity violations = ((IllegalRecordResult) result()).getData();
		assertEquals(300, violations.violateMoney);
		assertEquals(2, violations.getLists().size());
		assertEquals("不按规定车道行驶", violations.getLists().get(1).act);
	}

	@Test
	public void tripsFromTheStartInOrderAndPageSize() {
		// from the second trip on, newest first (order 2), one a page
		TrajectorySearch.newInstance().GetHistoryTrajectoryResult(1764637200000L, 2, 1, "car01", this::answered);
		TrajectoryResult trips = result();
		assertEquals(1, trips.getAllTrajectorys().size());
		assertEquals("tr103", trips.getAllTrajectorys().get(0).traceId);
		TrajectorySearch.newInstance().GetHistoryTrajectoryResult(1764637200000L, 3, 5, "car01", this::answered);
		trips = result();
		assertEquals(2, trips.getAllTrajectorys().size());
		assertEquals("tr102", trips.getAllTrajectorys().get(0).traceId);
	}

	@Test
	public void tripDetailWithItsPoints() {
		TrajectoryDetailSearch.newInstance().GetHistoryTrajectoryDetailResult("car01", "tr102", this::answered);
		TrajectoryDetailResult trip = result();
		assertEquals(42.1, trip.mileage, 0);
		assertEquals(4, trip.getTrajectlist().size());
		assertEquals(22.5512, trip.getTrajectlist().get(0).latitude, 1e-9);
	}

	@Test
	public void liveStateWithTraceSinceTheStart() {
		VehicleDynamics.newInstance().GetVehicleDynamicsResult(1764814680000L, "car01", this::answered);
		VehicleDynamicsResult.VehicleDynamicsInfo live = ((VehicleDynamicsResult) result()).getVehdynInfo();
		assertEquals(1, live.acc);
		assertEquals("22.5402", live.getTraject().lat);
		assertEquals(3, live.getTrajectlist().size());
	}

	@Test
	public void serverErrorCodeReachesTheListenerAsAResult() {
		ObdResultSearch.newInstance().GetHistoryObdResult("car03", this::answered);
		ObdInfoResult other = result();
		assertEquals("800004", other.getCode());
		assertEquals(null, other.getInfo());
	}

	@Test
	public void serverDownGivesTheThrowable() {
		server.stop();
		CarInfoSearch.newInstance().GetCarInfoResult(this::answered);
		assertTrue(failure() instanceof IOException);
	}

	@Test
	public void bodyThatIsNotJsonGivesTheParseException() throws IOException {
		HttpServer junk = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		junk.createContext("/", exchange -> {
			byte[] body = "<html>maintenance</html>".getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		junk.start();
		System.setProperty("cston.host", "http://127.0.0.1:" + junk.getAddress().getPort());
		try {
			CarInfoSearch.newInstance().GetCarInfoResult(this::answered);
			assertTrue(failure() instanceof ApiErrors.ParseException);
		} finally {
			junk.stop(0);
		}
	}
}
