/*
 * Application class whose one static field lets code anywhere call Dart; the field stays null
 * until first assigned.
 */
package com.calnovo.user;

import android.app.Application;

import io.flutter.plugin.common.MethodChannel;

public class MainApplication extends Application {

    /**
     * The app channel "hxb_app_channel", set by MainActivity.configureFlutterEngine for code outside
     * that activity.
     */
    public static MethodChannel appMethodChannel;
}
