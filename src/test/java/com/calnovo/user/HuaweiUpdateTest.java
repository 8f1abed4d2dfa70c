/*
 * Checks the Huawei in-app update flow. A version is published to the test's AppUpdateClient, and
 * a fresh launcher activity is asked over huawei_update_channel to check. The looper then runs so
 * that the posted answer arrives, and the latest alert dialog shows what the app did.
 */
package com.calnovo.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HuaweiUpdateTest {

    @Test
    public void newerVersionShowsTheCompulsoryUpdateDialog() throws Exception {
        // The third argument is expected to decide the dialog: 1 here gives a dialog that cannot
        // be cancelled, and 0 in the next test a dialog that can.
        AlertDialog dialog = checkUpdate(new ApkUpgradeInfo("1.1.0", 2, 1));

        assertTrue(dialog.isShowing());
        assertTrue(shadowOf(dialog).getMessage().toString().contains("1.1.0"));
        assertFalse(shadowOf(dialog).isCancelable());
    }

    @Test
    public void optionalUpdateCanBeDismissed() throws Exception {
        assertTrue(shadowOf(checkUpdate(new ApkUpgradeInfo("1.1.0", 2, 0))).isCancelable());
    }

    @Test
    public void nothingNewerShowsNoDialog() throws Exception {
        // Version code 1 must not be above the installed code, while code 2 is offered. The client
        // only offers codes above the installed one, so the installed code is 1.
        assertNull(checkUpdate(new ApkUpgradeInfo("1.0.0", 1, 1)));
        // The channel answers only huaweiCheckUpdate; any other method name gets notImplemented.
        assertSame(DartSide.NOT_IMPLEMENTED, new DartSide().call("huawei_update_channel", "checkUpdatePop", null));
    }

    private static AlertDialog checkUpdate(ApkUpgradeInfo inStore) throws Exception {
        // Must come before the check, because checkAppUpdate reads the published info when it
        // runs.
        AppUpdateClient.publish(inStore);
        DartSide dart = new DartSide();
        // The channel replies at once with a fixed string; the update answer is posted to the
        // looper for later.
        assertEquals("华为应用升级", dart.call("huawei_update_channel", "huaweiCheckUpdate", null));
        // One second lets the posted onUpdateInfo run and the app show its dialog.
        DartSide.runFor(1);
        // Null when no alert dialog was shown in this test.
        return ShadowAlertDialog.getLatestAlertDialog();
    }
}
