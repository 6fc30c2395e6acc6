/*
 * Tests the sign-in, sign-out and report flows from a host activity under Robolectric, using
 * helpers inherited from HostTest. Each SDK call answers through said(), which records the pair;
 * assertSaid waits for it, checks it and clears it, so each answer must be consumed before the
 * next is expected. started() turns each recorded intent into a real activity, after which the
 * test reads the WebView's loaded URL or drives the page's JavaScript bridge. installKartor
 * registers a package with the shadow package manager, and kartorReturns delivers a view intent to
 * KartorAuthActivity.
 */
package platform.cston.httplib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import java.util.TreeSet;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import platform.cston.httplib.activity.AuthActivity;
import platform.cston.httplib.activity.KartorAuthActivity;
import platform.cston.httplib.activity.ReportCarActivity;
import platform.cston.httplib.bean.AuthorizationInfo;
import platform.cston.httplib.bean.CarListResult;
import platform.cston.httplib.common.util.CstonUtils;
import platform.cston.httplib.search.AuthUser;
import platform.cston.httplib.search.CarInfoSearch;
import platform.cston.httplib.search.ReportRequest;

/** Jobs 2-6 and 21: sign-in on the page or through the Kartor app, sign-out, the report pages. */
public class AuthJobsTest extends HostTest {

	/**
	 * The tests append E or P1 to check how the echostr value begins in each flow, without
	 * matching the rest.
	 */
	private static final String LOGIN = "https://open.carservice.example/res/auth/authlogin?appId=hostapp01&echostr=";
	private Activity host;
	/**
	 * Last (ok, message) pair from an SDK callback; null while no answer is pending.
	 */
	private Object[] said;

	@Before
	public void openHost() {
		host = Robolectric.buildActivity(Activity.class).setup().get();
	}

	private void said(boolean ok, String message) {
		// Matches the (boolean, String) callback shape, so this::said can be passed to AuthUser
		// and ReportRequest.
		said = new Object[] { ok, message };
	}

	private void assertSaid(boolean ok, String message) {
		idleUntil(() -> said != null);
		assertEquals(ok, said[0]);
		assertEquals(message, said[1]);
		// Reset so a later assertSaid, or the final assertNull(said), sees only new answers.
		said = null;
	}

	/** The next intent the SDK started. */
	private static Intent nextStarted() {
		ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
		// peek leaves the intent in place; the get below removes it, so the next call sees the one
		// after.
		idleUntil(() -> app.peekNextStartedActivity() != null);
		return app.getNextStartedActivity();
	}

	/** The host's part: builds the activity that the SDK started. */
	private static <T extends Activity> T started(Class<T> type) {
		Intent intent = nextStarted();
		// Fails early if the SDK started a different screen than expected.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		// Robolectric does not launch started activities, so the target is built and set up here
		// with the same intent.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static ViewGroup screen(Activity activity) {
		// The activity's root view. The tests rely on its child order: child 0 is the title bar
		// and child 1 is the WebView.
		return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	private static String loadedUrl(Activity activity) {
		// Reads Robolectric's record of the last URL given to the WebView; nothing is fetched.
		return shadowOf((WebView) screen(activity).getChildAt(1)).getLastLoadedUrl();
	}

	private AuthActivity openPage() {
		AuthUser.getInstance().Authorization(host, this::said);
		return started(AuthActivity.class);
	}

	private static void installKartor(String version) {
		PackageInfo kartor = new PackageInfo();
		// Only the package name and versionName are set; the version decides between the app and
		// the web page, as the 4.10.0 and 4.9.12 tests show.
		kartor.packageName = "cn.cstonline.kartor3";
		kartor.versionName = version;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(kartor);
	}

	/** The Kartor app's return to the host's CstOpen<app_id> scheme. */
	private static void kartorReturns(String resultCode, String result) {
		// The scheme is CstOpen followed by the app_id; result is URI-encoded because it carries
		// JSON.
		Uri back = Uri.parse("CstOpenhostapp01://?resultcode=" + resultCode + "&result=" + Uri.encode(result));
		// Building and setting up the activity with this view intent is how the return is
		// delivered.
		Robolectric.buildActivity(KartorAuthActivity.class, new Intent(Intent.ACTION_VIEW, back)).setup();
	}

	@Test
	public void signInOnTheWebPage() {
		// Confirms the signed-out state before the page is used.
		assertFalse(AuthUser.getInstance().isAuthorization());
		AuthActivity page = openPage();
		// In the plain sign-in flow, the echostr value starts with E.
		assertTrue(loadedUrl(page).startsWith(LOGIN + "E"));
		// Drives the bridge directly as the page's script would; the empty third argument is
		// passed through as given.
		page.new WebViewForJs().Auth_Success("u1001", "tok-u1001-7f3a", "");
		assertSaid(true, "授权成功");
		// The page finishes itself after a successful sign-in.
		assertTrue(page.isFinishing());
		assertTrue(AuthUser.getInstance().isAuthorization());
	}

	@Test
	public void pageFailureAndExitAnswerFalse() {
		// Signs in first so the test can show that a page failure leaves isAuthorization false.
		signIn("u1001", "tok-u1001-7f3a");
		openPage().new WebViewForJs().Auth_Fail("账号或密码错误");
		assertSaid(false, "账号或密码错误");
		assertFalse(AuthUser.getInstance().isAuthorization());
		// Exiting the page also answers false, with the SDK's cancel message.
		openPage().new WebViewForJs().Auth_Exit();
		assertSaid(false, "取消授权！");
	}

	@Test
	public void activationCodeGoesToThePageEvenWithKartor() {
		// Even with a new enough app installed, an activation code opens the web page, whose
		// echostr starts with P1.
		installKartor("4.10.0");
		AuthUser.getInstance().Authorization(host, "13800000001", this::said);
		assertTrue(loadedUrl(started(AuthActivity.class)).startsWith(LOGIN + "P1"));
		// A second code the SDK rejects is answered false at once.
		AuthUser.getInstance().Authorization(host, "13700000000", this::said);
		assertSaid(false, "激活码无效");
	}

	@Test
	public void signInThroughKartorStoresTheIds() {
		installKartor("4.10.0");
		AuthUser.getInstance().Authorization(host, this::said);
		// With version 4.10.0 installed, the SDK starts a VIEW intent on the carapp scheme instead
		// of the page.
		Intent view = nextStarted();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("carapp", view.getData().getScheme());
		assertTrue(view.getData().getQueryParameter("h5_url")
				.startsWith("https://open.carservice.example/res/auth/kartorlogin?appId=hostapp01&echostr=E"));
		// return_url is the host's own scheme, the one kartorReturns uses.
		assertEquals("CstOpenhostapp01://?", view.getData().getQueryParameter("return_url"));
		// resultcode 0 with a JSON body carrying openId, token and openCarId counts as a
		// successful return.
		kartorReturns("0", "{\"code\":\"0\",\"message\":\"ok\",\"data\":{\"openId\":\"u1001\",\"token\":\"tok-u1001-7f3a\",\"openCarId\":\"car01\"}}");
		assertSaid(true, "授权成功");
		// The ids come back through ResetOpenIdAndOpenCarId, with the car id inside its cars list.
		AuthorizationInfo ids = AuthUser.getInstance().ResetOpenIdAndOpenCarId();
		assertEquals("u1001", ids.openId);
		assertEquals("car01", ids.getCarsArrayList().get(0).openCarId);
	}

	@Test
	public void kartorCancelAnswersFalseAndFailureFallsBackToThePage() {
		installKartor("4.10.0");
		AuthUser.getInstance().Authorization(host, this::said);
		// Consumes the VIEW intent so the later started() sees the page's intent.
		nextStarted();
		// resultcode 1 answers false, while 2 makes the SDK fall back to the web page.
		kartorReturns("1", "");
		assertSaid(false, "用户取消授权");
		kartorReturns("2", "");
		assertTrue(loadedUrl(started(AuthActivity.class)).startsWith(LOGIN + "E"));
	}

	@Test
	public void olderKartorTakesTheWebPage() {
		// 4.9.12 must rank below 4.10.0, which needs a numeric comparison, since as text 4.9.12
		// sorts after 4.10.0.
		installKartor("4.9.12");
		assertTrue(loadedUrl(openPage()).startsWith(LOGIN + "E"));
	}

	@Test
	public void signOutClearsTheIdsAndRevokesTheToken() {
		signIn("u1001", "tok-u1001-7f3a");
		AuthUser.getInstance().CancelAuthorization(this::said);
		assertSaid(true, "取消授权操作成功");
		assertFalse(AuthUser.getInstance().isAuthorization());
		// The stored openId is cleared as well as the signed-in flag.
		assertNull(AuthUser.getInstance().ResetOpenIdAndOpenCarId().openId);
		// Reuses the same token after sign-out and expects code 800003 from the car list.
		signIn("u1001", "tok-u1001-7f3a");
		CarInfoSearch.newInstance().GetCarInfoResult(this::answered);
		assertEquals("800003", ((CarListResult) result()).getCode());
	}

	@Test
	public void reportPagesLoadTheSignedUrl() {
		signIn("u1001", "tok-u1001-7f3a");
		// A valid year report starts ReportCarActivity and does not answer through the callback.
		ReportRequest.getInstance().StarYearReport(host, "car01", 2025, this::said);
		ReportCarActivity year = started(ReportCarActivity.class);
		// The title bar holds a row whose child 0 is the back button and child 1 the title.
		ViewGroup bar = (ViewGroup) screen(year).getChildAt(0);
		assertEquals("年分析详情", ((TextView) ((ViewGroup) bar.getChildAt(0)).getChildAt(1)).getText().toString());
		TextView back = (TextView) ((ViewGroup) bar.getChildAt(0)).getChildAt(0);
		assertEquals("返回", back.getText().toString());
		// The back arrow's drawable is expected to be bounded to 24 px wide.
		assertEquals(24, back.getCompoundDrawables()[0].getBounds().width());
		Uri url = Uri.parse(loadedUrl(year));
		assertEquals("/res/car/report/year", url.getPath());
		assertEquals("2025", url.getQueryParameter("year"));
		// Rebuilds the signed text from every query parameter except signature, sorted by name
		// through TreeSet and joined as name=value with decoded values; a=1 and b=2 give a=1&b=2.
		StringBuilder signed = new StringBuilder();
		for (String name : new TreeSet<>(url.getQueryParameterNames()))
			if (!name.equals("signature"))
				signed.append(signed.length() == 0 ? "" : "&").append(name).append('=').append(url.getQueryParameter(name));
		// The signature must equal CstonUtils.hmacSha1Base64 of that text, keyed with the sign-in
		// token.
		assertEquals(CstonUtils.hmacSha1Base64(signed.toString(), "tok-u1001-7f3a"), url.getQueryParameter("signature"));
		ReportRequest.getInstance().StarMonthReport(host, "car01", 2025, 3, this::said);
		ReportCarActivity month = started(ReportCarActivity.class);
		// Month reports add a month parameter holding the number as given.
		assertEquals("3", Uri.parse(loadedUrl(month)).getQueryParameter("month"));
		// Neither valid report call answered through the callback.
		assertNull(said);
	}

	@Test
	public void reportInputsAreChecked() {
		signIn("u1001", "tok-u1001-7f3a");
		// An empty car id, year 1999 and month 13 are each rejected with false.
		ReportRequest.getInstance().StarYearReport(host, "", 2025, this::said);
		assertSaid(false, "请选择正确的车id");
		ReportRequest.getInstance().StarYearReport(host, "car01", 1999, this::said);
		assertSaid(false, "请选择正确的年份");
		ReportRequest.getInstance().StarMonthReport(host, "car01", 2025, 13, this::said);
		assertSaid(false, "请选择正确的月份");
		// No activity was started for any rejected input.
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}
}
