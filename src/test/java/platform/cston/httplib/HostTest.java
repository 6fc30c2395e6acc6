package platform.cston.httplib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import platform.cston.stubs.PlatformServer;

/** The host's part: the platform's replacement on this machine, the start, and the answers. */
@RunWith(RobolectricTestRunner.class)
public abstract class HostTest {

	protected PlatformServer server;
	/** result, error flag, throwable of the last answer */
	private Object[] answer;

	@Before
	public void startHost() throws Exception {
		server = PlatformServer.start();
		System.setProperty("cston.host", server.url());
		Cston.Auth.init(RuntimeEnvironment.getApplication());
	}

	@After
	public void stopHost() {
		server.stop();
		System.clearProperty("cston.host");
	}

	protected static SharedPreferences appInfo() {
		return Cston.app().getSharedPreferences("platform_cston_appinfo_sharepreference", Context.MODE_PRIVATE);
	}

	/** Stores openId and token as the sign-in page does. */
	protected void signIn(String openId, String token) {
		appInfo().edit().putString("KEY_PLATFORM_CATON_OPENID", openId).putString("KEY_PLATFORM_CATON_TOKEN", token).commit();
	}

	protected void answered(Object result, boolean error, Throwable e) {
		answer = new Object[] { result, error, e };
	}

	/** Waits for the next answer and takes it. */
	private Object[] take() {
		idleUntil(() -> answer != null);
		Object[] taken = answer;
		answer = null;
		return taken;
	}

	@SuppressWarnings("unchecked")
	protected <T> T result() {
		Object[] taken = take();
		assertEquals(false, taken[1]);
		assertNull(taken[2]);
		return (T) taken[0];
	}

	protected Throwable failure() {
		Object[] taken = take();
		assertEquals(true, taken[1]);
		assertNull(taken[0]);
		assertNotNull(taken[2]);
		return (Throwable) taken[2];
	}

	/** Runs the main looper until done, for ten seconds at most. */
	protected static void idleUntil(BooleanSupplier done) {
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		assertTrue("no answer in time", done.getAsBoolean());
	}
}
