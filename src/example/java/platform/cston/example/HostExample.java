/*
 * Runs the SDK end to end under Robolectric against a local PlatformServer, whose URL is handed
 * over through the cston.host system property before Cston.Auth.init. Sign-in is driven by
 * building the started AuthActivity by hand and calling its JavaScript bridge. Three searches
 * follow, all using the first listed car's id. Every callback writes its outcome into the shared
 * answer field, and next() pumps the main looper until that field is set, so each request must be
 * answered before the next one starts.
 */
package platform.cston.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import platform.cston.httplib.Cston;
import platform.cston.httplib.activity.AuthActivity;
import platform.cston.httplib.bean.CarListResult;
import platform.cston.httplib.bean.ObdInfoResult;
import platform.cston.httplib.bean.TrajectoryResult;
import platform.cston.httplib.search.AuthUser;
import platform.cston.httplib.search.CarInfoSearch;
import platform.cston.httplib.search.ObdResultSearch;
import platform.cston.httplib.search.TrajectorySearch;
import platform.cston.stubs.PlatformServer;

/**
 * A host app's use of the SDK, run under Robolectric (mvn -B test -Pexample): sign in on the SDK's
 * page (answered as the page would), then list the cars, one car's OBD values and its trips.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

	/**
	 * Latest callback outcome until next() takes it: a result bean, a Throwable, or the sign-in
	 * line; null means nothing has arrived yet.
	 */
	private Object answer;

	@Test
	public void run() throws Exception {
		PlatformServer server = PlatformServer.start();
		System.setProperty("cston.host", server.url());
		Cston.Auth.init(RuntimeEnvironment.getApplication());
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();

		AuthUser.getInstance().Authorization(host, (ok, message) -> answer = "sign-in: " + ok + " " + message);
		// The page's intent may only be recorded after queued main-looper work runs, so keep
		// idling until one appears.
		while (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null)
			idle();
		Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		// Robolectric records started activities but does not launch them, so the intent is built
		// into a real AuthActivity here.
		AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, page).setup().get();
		// Calls the bridge as the page's script would on success, which should fire the callback
		// given to Authorization.
		auth.new WebViewForJs().Auth_Success("u1001", "tok-u1001-7f3a", "");
		System.out.println(next());

		// On error the exception itself is stored, so next() can rethrow it.
		CarInfoSearch.newInstance().GetCarInfoResult((result, error, e) -> answer = error ? e : result);
		CarListResult cars = (CarListResult) next();
		for (CarListResult.CarInfo car : cars.getAllCars())
			System.out.println("car " + car.openCarId + " " + car.plate + " " + car.brandName);
		// Uses the first car; an empty list throws IndexOutOfBoundsException here.
		String carId = cars.getAllCars().get(0).openCarId;

		ObdResultSearch.newInstance().GetHistoryObdResult(carId, (result, error, e) -> answer = error ? e : result);
		ObdInfoResult.ObdInfo obd = ((ObdInfoResult) next()).getInfo();
		System.out.println("obd " + carId + ": rpm " + obd.rpm + ", mileage " + obd.mileage + " km, battery " + obd.batteryVoltage + " V");

		TrajectorySearch.newInstance().GetHistoryTrajectoryResult(0L, 2, 10, carId, (result, error, e) -> answer = error ? e : result);
		for (TrajectoryResult.TrajectoryListInfo trip : ((TrajectoryResult) next()).getAllTrajectorys())
			System.out.println("trip " + trip.traceId + ": " + trip.mileage + " km, " + trip.getTrajectlist().size() + " GPS points");
		server.stop();
	}

	/** The next answer, once the main looper has delivered it. */
	private Object next() throws InterruptedException {
		// Polls rather than blocks: HttpManager posts callbacks to the main looper, so each idle()
		// runs them and then sleeps briefly to let the request threads finish.
		while (answer == null)
			idle();
		Object next = answer;
		// Cleared so the following call waits for a fresh answer instead of returning this one
		// again.
		answer = null;
		// Errors arrive as Throwables; wrapping them in an AssertionError fails the run with the
		// cause attached.
		if (next instanceof Throwable)
			throw new AssertionError("request failed", (Throwable) next);
		return next;
	}

	/**
	 * Runs every task queued on the paused main looper, then sleeps 5 ms to give worker threads
	 * time to post.
	 */
	private static void idle() throws InterruptedException {
		shadowOf(Looper.getMainLooper()).idle();
		Thread.sleep(5);
	}
}
