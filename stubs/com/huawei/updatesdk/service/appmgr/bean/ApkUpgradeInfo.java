// Stand-in for the Huawei app-update service's description of a newer version in the store.
package com.huawei.updatesdk.service.appmgr.bean;

import java.io.Serializable;

public class ApkUpgradeInfo implements Serializable {
    private final String version_;
    private final int versionCode_;
    private int isCompulsoryUpdate_;

    public ApkUpgradeInfo(String version_, int versionCode_, int isCompulsoryUpdate_) {
        this.version_ = version_;
        this.versionCode_ = versionCode_;
        this.isCompulsoryUpdate_ = isCompulsoryUpdate_;
    }

    public String getVersion_() {
        return version_;
    }

    public int getVersionCode_() {
        return versionCode_;
    }

    public int getIsCompulsoryUpdate_() {
        return isCompulsoryUpdate_;
    }

    public void setIsCompulsoryUpdate_(int isCompulsoryUpdate_) {
        this.isCompulsoryUpdate_ = isCompulsoryUpdate_;
    }

    @Override
    public String toString() {
        return "ApkUpgradeInfo{version_=" + version_ + ", versionCode_=" + versionCode_
                + ", isCompulsoryUpdate_=" + isCompulsoryUpdate_ + "}";
    }
}
