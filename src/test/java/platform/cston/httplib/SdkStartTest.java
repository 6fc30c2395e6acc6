package platform.cston.httplib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import platform.cston.httplib.bean.CarListResult;
import platform.cston.httplib.common.util.LogUtil;
import platform.cston.httplib.request.CarDataService;
import platform.cston.httplib.search.CarInfoSearch;

/** Jobs 1 and 22: the start through the host manifest, and a search while not signed in. */
@RunWith(RobolectricTestRunner.class)
public class SdkStartTest {

	@Before
	public void start() {
		Cston.Auth.init(RuntimeEnvironment.getApplication());
	}

	@Test
	public void initRegistersTheServiceAndReadsTheManifest() {
		assertTrue(Cston.request() instanceof CarDataService);
		assertEquals("hostapp01", Cston.appid());
		assertEquals("host-app-key-01", Cston.appkey());
	}

	@Test
	public void logPrintsOnlyInDebug() {
		Cston.Auth.setDebug(false);
		LogUtil.debug("quiet");
		Cston.Auth.setDebug(true);
		LogUtil.debug("loud");
		Cston.Auth.setDebug(false);
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogs())
			messages.add(item.msg);
		assertFalse(messages.contains("quiet"));
		assertTrue(messages.contains("loud"));
	}

	@Test
	public void searchWithoutSignInAnswersAtOnce() {
		Cston.app().getSharedPreferences("platform_cston_appinfo_sharepreference", Context.MODE_PRIVATE).edit().clear().commit();
		final Object[] answer = new Object[3];
		CarInfoSearch.newInstance().GetCarInfoResult((result, error, e) -> {
			answer[0] = result;
			answer[1] = error;
			answer[2] = e;
		});
		assertEquals("800012", ((CarListResult) answer[0]).getCode());
		assertEquals(Boolean.TRUE, answer[1]);
		assertNull(answer[2]);
	}
}
