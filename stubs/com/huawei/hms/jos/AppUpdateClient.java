// Stand-in for the Huawei app-update service's client. The app store can't be had here: the store
// holds no version newer than the installed one until publish() puts one in it; a check answers
// later on the main thread, and the update dialog is a plain dialog naming the new version.
package com.huawei.hms.jos;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

public class AppUpdateClient {
    private static ApkUpgradeInfo published;

    public static void publish(ApkUpgradeInfo info) {
        published = info;
    }

    public void checkAppUpdate(Context context, CheckUpdateCallBack callBack) {
        long installed;
        try {
            installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            new Handler(Looper.getMainLooper()).post(() -> callBack.onUpdateStoreError(-1));
            return;
        }
        Intent intent = new Intent();
        ApkUpgradeInfo info = published;
        if (info != null && info.getVersionCode_() > installed) {
            intent.putExtra("updatesdk_update_info", info);
            intent.putExtra("compulsoryUpdateCancel", info.getIsCompulsoryUpdate_() == 1);
        }
        new Handler(Looper.getMainLooper()).post(() -> callBack.onUpdateInfo(intent));
    }

    /**
     * isExit is ignored, and the dialog is a plain AlertDialog whose button does nothing, where
     * the real client shows the store's own update screen.
     */
    public void showUpdateDialog(Activity activity, ApkUpgradeInfo info, boolean isExit) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("发现新版本")
                .setMessage("新版本 " + info.getVersion_())
                .setPositiveButton("立即更新", null)
                .create();
        dialog.setCancelable(info.getIsCompulsoryUpdate_() != 1);
        dialog.show();
    }
}
