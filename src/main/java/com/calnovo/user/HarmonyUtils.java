/*
 * Detects HarmonyOS and reads its version through reflection, so the code runs on devices that
 * lack those classes. Every failure becomes a plain false or an empty string.
 */
package com.calnovo.user;

public class HarmonyUtils {

    /**
     * HarmonyOS devices carry com.huawei.system.BuildEx, whose getOsBrand() answers "harmony".
     */
    public static boolean isHarmonyOs() {
        try {
            Class<?> buildEx = Class.forName("com.huawei.system.BuildEx");
            // getOsBrand is static, so the object passed to invoke is ignored.
            Object brand = buildEx.getMethod("getOsBrand").invoke(buildEx);
            // A null brand becomes the text "null" and so reads as not HarmonyOS.
            return "harmony".equalsIgnoreCase(String.valueOf(brand));
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * 鸿蒙系统版本，读取系统属性 hw_sc.build.platform.version
     */
    public static String getHarmonyVersion() {
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            return (String) systemProperties.getMethod("get", String.class)
                    .invoke(systemProperties, "hw_sc.build.platform.version");
        } catch (Exception e) {
            return "";
        }
    }
}
