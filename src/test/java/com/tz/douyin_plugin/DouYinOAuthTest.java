/*
 * Robolectric tests drive DouYinOAuthModule from a page, through the stubbed Douyin SDK, and back
 * through DouYinEntryActivity. Each request first runs DouYinHook.onCreate. It then calls
 * gotoOAuthPage with a callback that appends every result to the shared calls list, and captures
 * the single Intent that was started. The answer helper replays a reply Intent into the entry
 * activity. It checks that the activity finishes, that exactly one expected JSON result arrived,
 * and that the module's static sJSCallback was cleared.
 */
package com.tz.douyin_plugin;

import static org.junit.Assert.*;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.taobao.weex.WXSDKInstance;
import com.tz.douyin_plugin.douyinapi.DouYinEntryActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uni.UNI6906782.wxapi.WXEntryActivity;
import uni.UNI6906782.wxapi.WXPayEntryActivity;

@RunWith(RobolectricTestRunner.class)
public class DouYinOAuthTest {
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Collects everything passed to the JS callback; ask clears it so that each request's results
	 * are checked on their own.
	 */
	private final List<Object> calls = new ArrayList<>();

	// One fresh request from the page, as JS sends it: the one Intent that it starts.
	private Intent ask(Context page) {
		calls.clear();
		new DouYinHook().onCreate(app);
		DouYinOAuthModule module = new DouYinOAuthModule();
		module.mWXSDKInstance = new WXSDKInstance(page);
		module.gotoOAuthPage(calls::add);
		Intent ask = shadowOf(app).getNextStartedActivity();
		// getNextStartedActivity removes the Intent it returns, so a second null proves
		// gotoOAuthPage started exactly one activity.
		assertNull(shadowOf(app).getNextStartedActivity());
		return ask;
	}

	private Intent ask() {
		// The default page is a fully set-up Activity, giving the module an Activity context to
		// start the request from.
		return ask(buildActivity(Activity.class).setup().get());
	}

	private Intent reply(int code, String state) {
		// msg is always denied, so a failing code such as -2 is expected back as denied:-2, and
		// authCode c1 is what a success reports as data.
		return new Intent().putExtra("code", code).putExtra("msg", "denied").putExtra("state", state).putExtra("authCode", "c1");
	}

	// The Douyin app answers by starting the entry activity; the callback runs once.
	private void answer(Intent answer, String expected) {
		// setup runs onCreate, so isFinishing shows the entry activity closes itself once it has
		// handled the reply.
		assertTrue(buildActivity(DouYinEntryActivity.class, answer).setup().get().isFinishing());
		assertEquals(List.of(JSON.parseObject(expected)), calls);
		// The static callback must be gone after one answer, so a later reply cannot reach the
		// same page twice.
		assertNull(DouYinOAuthModule.sJSCallback);
	}

	@Test
	public void signInReportsTheCode() {
		Intent ask = ask();
		assertEquals("your_client_key", ask.getStringExtra("key"));
		assertEquals("user_info", ask.getStringExtra("scope"));
		assertEquals(DouYinEntryActivity.class.getName(), ask.getStringExtra("entry"));
		// Only the length of state is checked; its value is echoed back unchanged by reply so the
		// module's state check passes.
		assertTrue(ask.getStringExtra("state").length() <= 26);
		answer(reply(0, ask.getStringExtra("state")), "{success:true,msg:'授权成功',data:'c1'}");
	}

	@Test
	public void otherAnswersReportFailure() {
		ask();
		// A state this request never issued is rejected with the mismatch message and no data.
		answer(reply(0, "other"), "{success:false,msg:'state不一致',data:''}");
		// ask() is evaluated before answer runs, so calls is cleared and a fresh state is issued
		// for this second reply.
		answer(reply(-2, ask().getStringExtra("state")), "{success:false,msg:'denied:-2',data:''}");
		ask();
		// With no code extra, the stub's handleIntent calls onErrorIntent, which the module
		// reports as an intent error.
		answer(new Intent(), "{success:false,msg:'intent出错啦',data:''}");
	}

	@Test
	public void withoutAnActivityNothingIsSent() {
		DouYinOAuthModule.sJSCallback = null;
		// Passing the Application instead of an Activity as the page starts nothing and stores no
		// callback.
		assertNull(ask(app));
		assertNull(DouYinOAuthModule.sJSCallback);
		// A reply that arrives with no request waiting still closes the entry activity.
		assertTrue(buildActivity(DouYinEntryActivity.class, reply(0, "x")).setup().get().isFinishing());
	}

	@Test
	public void otherResponseTypesAreOnlyLogged() {
		ask();
		DouYinEntryActivity entry = buildActivity(DouYinEntryActivity.class).get();
		// A response of type 1, not the stub Authorization type 2, gives no callback and leaves
		// the activity running.
		entry.onResp(new BaseResp() { public int getType() { return 1; } });
		assertTrue(calls.isEmpty());
		assertFalse(entry.isFinishing());
	}

	@Test
	public void weChatEntriesResolveAndStart() throws Exception {
		for (Class<? extends Activity> c : List.of(WXEntryActivity.class, WXPayEntryActivity.class)) {
			// exported is read from the manifest that Robolectric loads, so both WeChat entries
			// must be declared exported.
			assertTrue(app.getPackageManager().getActivityInfo(new ComponentName(app, c), 0).exported);
			assertNotNull(buildActivity(c).setup().get());
		}
	}
}
