/*
 * The default brand "android" keeps HarmonyUtils reporting no HarmonyOS until a test changes it.
 */
package com.huawei.system;

/** The class that HarmonyOS devices carry; its brand is set by the test. */
public class BuildEx {
    public static String osBrand = "android";

    public static String getOsBrand() {
        return osBrand;
    }
}
