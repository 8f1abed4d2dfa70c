/*
 * Drives the one-tap phone login over the flutter_ali_auth channel as Dart would. init and login
 * calls go to MainActivity, login starts an AliAuthHelper activity, and the result codes the app
 * sends back are read from DartSide's recorded calls. The tests pin several things: the order of
 * codes, how login arguments become intent extras, how UI options reach the login page's
 * AuthUIConfig with their defaults, and the failure path when no mobile network is present.
 */
package com.calnovo.user;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.mobile.auth.gatewayauth.AuthUIConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private static final String AUTH = "flutter_ali_auth";

    @Test
    public void initChecksTheEnvironmentAndTellsDart() throws Exception {
        DartSide dart = new DartSide();

        // init replies null at once; its code arrives only after the looper runs.
        assertNull(dart.call(AUTH, "init", Map.of("androidSdk", "key-1")));
        DartSide.runFor(1);
        assertEquals(List.of("600024"), codes(dart));
    }

    @Test
    public void loginRunsOneLoginAndFinishes() throws Exception {
        DartSide dart = new DartSide();
        dart.call(AUTH, "init", Map.of("androidSdk", "key-1"));
        DartSide.runFor(1);

        assertNull(dart.call(AUTH, "login", Map.of("timeout", 5, "authUIConfig", Map.of("privacyPreText", "I agree to"))));
        // login only asks Android to start the helper, so the test starts it by hand from that
        // intent.
        AliAuthHelper helper = (AliAuthHelper) DartSide.start(dart.nextStarted()).get();
        DartSide.runFor(3);
        // The first 600024 comes from init, and the other four come from the helper in this order.
        // The token check below reads received at index 4, which lines up with the fifth code only
        // while every recorded call carries a resultCode.
        assertEquals(List.of("600024", "600024", "600012", "600001", "600000"), codes(dart));
        assertTrue(dart.received.get(4).contains("token="));
        // The helper finishes itself once the login ends.
        assertTrue(helper.isFinishing());
    }

    @Test
    public void loginTakesAMapANumberOrNothingWithTwelveSecondsAtLeast() throws Exception {
        DartSide dart = new DartSide();
        dart.call(AUTH, "init", Map.of("androidSdk", "key-1", "privacyOneName", "Terms"));

        // A map's timeout is in seconds and becomes milliseconds in the extra, so 20 gives 20000.
        // Its androidSdk and UI options override those given to init.
        dart.call(AUTH, "login", Map.of("timeout", 20, "androidSdk", "key-2", "authUIConfig", Map.of("privacyOneName", "Rules")));
        Intent map = dart.nextStarted();
        assertEquals(20000, map.getIntExtra("timeout", 0));
        assertEquals("key-2", map.getStringExtra("androidSdk"));
        assertEquals("Rules", map.getStringExtra("privacyOneName"));

        // A bare number is the timeout alone, so 30 gives 30000. The key and UI options then fall
        // back to those kept from init.
        dart.call(AUTH, "login", 30);
        Intent number = dart.nextStarted();
        assertEquals(30000, number.getIntExtra("timeout", 0));
        assertEquals("key-1", number.getStringExtra("androidSdk"));
        assertEquals("Terms", number.getStringExtra("privacyOneName"));

        dart.call(AUTH, "login", null);
        // With no arguments the timeout falls back to 12 seconds.
        assertEquals(12000, dart.nextStarted().getIntExtra("timeout", 0));
    }

    @Test
    public void loginOptionsReachTheLoginPage() throws Exception {
        DartSide dart = new DartSide();
        dart.call(AUTH, "login", Map.of("androidSdk", "key-1", "authUIConfig", Map.of(
                "privacyOneName", "Terms", "privacyOneUrl", "https://example.com/terms", "privacyFontColor", "#FF0000",
                "privacyConnectTexts", "和", "privacyPreText", "I agree to", "privacySufText", ".",
                "privacyFrameOffsetY", 120.0, "privacyFontSize", 14, "loginBtnText", "Sign in")));
        AuthUIConfig config = loginPage(dart);

        // The first agreement is passed as one array of its name and URL.
        assertArrayEquals(new String[]{"Terms", "https://example.com/terms"}, (String[]) config.get("AppPrivacyOne"));
        // The privacy font colour also sets the status bar colour. The privacy colours pair gray
        // for the plain text with the chosen colour.
        assertEquals(Color.RED, config.get("StatusBarColor"));
        assertArrayEquals(new int[]{Color.GRAY, Color.RED}, (int[]) config.get("AppPrivacyColor"));
        // A single connecting text fills both connector slots.
        assertArrayEquals(new String[]{"和", "和"}, (String[]) config.get("PrivacyConectTexts"));
        assertEquals("I agree to", config.get("PrivacyBefore"));
        assertEquals(".", config.get("PrivacyEnd"));
        // The double 120.0 from Dart arrives on the page as the int 120.
        assertEquals(120, config.get("PrivacyOffsetY_B"));
        assertEquals(14, config.get("PrivacyTextSize"));
        assertEquals("Sign in", config.get("LogBtnText"));

        // Each login builds a new page, so none of the options above carry over to this empty map,
        // and the page shows only defaults.
        dart.call(AUTH, "login", Map.of("androidSdk", "key-1", "authUIConfig", Map.of()));
        config = loginPage(dart);
        assertNull(config.get("AppPrivacyOne"));
        assertArrayEquals(new String[]{"、", "、"}, (String[]) config.get("PrivacyConectTexts"));
        assertEquals("我已阅读并同意", config.get("PrivacyBefore"));
        assertEquals(200, config.get("PrivacyOffsetY_B"));
        assertEquals(12, config.get("PrivacyTextSize"));

        // A colour text that cannot be parsed falls back to #049AFF, which is then used for the
        // navigation bar and the privacy colour.
        dart.call(AUTH, "login", Map.of("androidSdk", "key-1", "authUIConfig", Map.of("privacyFontColor", "sky blue")));
        config = loginPage(dart);
        assertEquals(Color.parseColor("#049AFF"), config.get("NavColor"));
        assertArrayEquals(new int[]{Color.GRAY, Color.parseColor("#049AFF")}, (int[]) config.get("AppPrivacyColor"));
    }

    @Test
    public void failedCheckTellsDartAndClosesWithNoLoginPage() throws Exception {
        DartSide dart = new DartSide();
        Context context = RuntimeEnvironment.getApplication();
        // Taking away the mobile network makes the environment check fail.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);

        dart.call(AUTH, "init", Map.of("androidSdk", "key-1"));
        DartSide.runFor(1);
        dart.call(AUTH, "login", null);
        AliAuthHelper helper = (AliAuthHelper) DartSide.start(dart.nextStarted()).get();
        DartSide.runFor(3);
        // 600008 comes once from init and once from the helper, and no login code follows.
        assertEquals(List.of("600008", "600008"), codes(dart));
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        assertTrue(helper.isFinishing());
    }

    @Test
    public void quitLoginPageClosesTheRunningLoginsPage() throws Exception {
        DartSide dart = new DartSide();
        dart.call(AUTH, "login", Map.of("androidSdk", "key-1"));
        DartSide.start(dart.nextStarted());
        // Runs main-looper tasks one at a time and stops as soon as 600001 appears, so the quit
        // below lands before the helper could report 600000.
        while (!codes(dart).contains("600001")) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }

        assertNull(dart.call(AUTH, "quitLoginPage", null));
        assertNull(dart.call(AUTH, "hideLoginLoading", null));
        DartSide.runFor(3);
        // Without init, the helper's codes stand alone, and nothing is reported after the quit.
        assertEquals(List.of("600024", "600012", "600001"), codes(dart));
        assertSame(DartSide.NOT_IMPLEMENTED, dart.call(AUTH, "nothing", null));
    }

    private static AuthUIConfig loginPage(DartSide dart) throws Exception {
        DartSide.start(dart.nextStarted());
        DartSide.runFor(3);
        // sPhoneNumberAuthHelper is static, so the page's config is read without holding the
        // activity.
        return AliAuthHelper.sPhoneNumberAuthHelper.getAuthUIConfig();
    }

    private static List<String> codes(DartSide dart) {
        // Pulls each resultCode=VALUE out of the recorded calls' text, in the order the app made
        // the calls, and skips calls that have none.
        Pattern code = Pattern.compile("resultCode=(\\w+)");
        return dart.received.stream().map(code::matcher).filter(Matcher::find).map(m -> m.group(1))
                .collect(Collectors.toList());
    }
}
