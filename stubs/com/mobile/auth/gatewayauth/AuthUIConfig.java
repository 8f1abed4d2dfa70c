// Stand-in for the one-click sign-in SDK's login page config: it keeps what its builder was
// given, by setter name without "set".
package com.mobile.auth.gatewayauth;

import java.util.HashMap;
import java.util.Map;

public class AuthUIConfig {
    private final Map<String, Object> values;

    private AuthUIConfig(Map<String, Object> values) {
        this.values = values;
    }

    /**
     * The SDK's own config has a typed getter for each setting. This stub has only this lookup by
     * key instead, which gives null for any setting the builder never set.
     */
    public Object get(String name) {
        return values.get(name);
    }

    public static class Builder {
        private final Map<String, Object> values = new HashMap<>();

        private Builder put(String name, Object value) {
            values.put(name, value);
            return this;
        }

        public Builder setStatusBarColor(int color) {
            return put("StatusBarColor", color);
        }

        public Builder setLightColor(boolean light) {
            return put("LightColor", light);
        }

        public Builder setNavHidden(boolean hidden) {
            return put("NavHidden", hidden);
        }

        public Builder setNavColor(int color) {
            return put("NavColor", color);
        }

        public Builder setNavText(String text) {
            return put("NavText", text);
        }

        public Builder setNavTextSize(int size) {
            return put("NavTextSize", size);
        }

        public Builder setNavTextColor(int color) {
            return put("NavTextColor", color);
        }

        public Builder setNavReturnImgWidth(int width) {
            return put("NavReturnImgWidth", width);
        }

        public Builder setNavReturnImgHeight(int height) {
            return put("NavReturnImgHeight", height);
        }

        public Builder setWebNavColor(int color) {
            return put("WebNavColor", color);
        }

        public Builder setWebNavTextColor(int color) {
            return put("WebNavTextColor", color);
        }

        public Builder setWebViewStatusBarColor(int color) {
            return put("WebViewStatusBarColor", color);
        }

        public Builder setAuthPageActIn(String in, String out) {
            return put("AuthPageActIn", new String[]{in, out});
        }

        public Builder setAuthPageActOut(String in, String out) {
            return put("AuthPageActOut", new String[]{in, out});
        }

        public Builder setProtocolShakePath(String path) {
            return put("ProtocolShakePath", path);
        }

        public Builder setVendorPrivacyPrefix(String prefix) {
            return put("VendorPrivacyPrefix", prefix);
        }

        public Builder setVendorPrivacySuffix(String suffix) {
            return put("VendorPrivacySuffix", suffix);
        }

        public Builder setLogoImgPath(String path) {
            return put("LogoImgPath", path);
        }

        public Builder setScreenOrientation(int orientation) {
            return put("ScreenOrientation", orientation);
        }

        public Builder setAppPrivacyOne(String name, String url) {
            return put("AppPrivacyOne", new String[]{name, url});
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            return put("AppPrivacyTwo", new String[]{name, url});
        }

        public Builder setAppPrivacyThree(String name, String url) {
            return put("AppPrivacyThree", new String[]{name, url});
        }

        public Builder setAppPrivacyColor(int baseColor, int privacyColor) {
            return put("AppPrivacyColor", new int[]{baseColor, privacyColor});
        }

        public Builder setPrivacyBefore(String text) {
            return put("PrivacyBefore", text);
        }

        public Builder setPrivacyEnd(String text) {
            return put("PrivacyEnd", text);
        }

        public Builder setPrivacyTextSize(int size) {
            return put("PrivacyTextSize", size);
        }

        public Builder setPrivacyOffsetY_B(int offset) {
            return put("PrivacyOffsetY_B", offset);
        }

        public Builder setPrivacyConectTexts(String[] texts) {
            return put("PrivacyConectTexts", texts);
        }

        public Builder setPrivacyState(boolean checked) {
            return put("PrivacyState", checked);
        }

        public Builder setCheckboxHidden(boolean hidden) {
            return put("CheckboxHidden", hidden);
        }

        public Builder setLogBtnText(String text) {
            return put("LogBtnText", text);
        }

        public AuthUIConfig create() {
            return new AuthUIConfig(new HashMap<>(values));
        }
    }
}
