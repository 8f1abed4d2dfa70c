/*
 * Runner rather than check: each line of the calls file names a channel, a method and optional
 * JSON arguments, and is sent as Dart would send it. The output then shows the reply, the
 * activities started and finished, new permission requests, new dialogs and the calls the app made
 * on Dart. It asserts nothing and fails only when something throws.
 */
package com.calnovo.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;

import androidkeystore.AndroidKeyStoreProvider;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.Security;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Starts the app as Android does and plays the Dart side from the calls file -Dcalls=FILE. */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void run() throws Exception {
        // Prints Android log lines to standard output among the replies.
        ShadowLog.stream = System.out;
        // Registers the key store provider before the activity starts.
        Security.addProvider(new AndroidKeyStoreProvider());
        DartSide dart = new DartSide();
        List<ActivityController<? extends Activity>> started = new ArrayList<>();
        ShadowActivity.PermissionsRequest permissions = null;
        int dialogs = 0;
        // With no calls property set, Paths.get(null) throws NullPointerException before any line
        // runs.
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            // The limit of three parts keeps spaces inside the JSON: "flutter_ali_auth login
            // {"timeout": 5}" gives the channel, the method and the whole object.
            String[] parts = line.trim().split("\\s+", 3);
            // A blank line trims to "", which splits into one part, so it is skipped along with
            // one-word lines.
            if (parts.length < 2) {
                continue;
            }
            System.out.println(">> " + line);
            // nextValue reads one JSON value, so a number, string, object or array all work, and
            // text after that value is ignored.
            Object arguments = parts.length > 2 ? toJava(new JSONTokener(parts[2]).nextValue()) : null;
            System.out.println("<< reply: " + dart.call(parts[0], parts[1], arguments));
            // Drains every started intent, but only intents aimed at this app's package are
            // launched. Others, such as the Bluetooth enable request with no component, are only
            // printed.
            for (Intent intent; (intent = dart.nextStarted()) != null; ) {
                System.out.println("<< start activity: " + intent + " " + intent.getExtras());
                if (intent.getComponent() != null && intent.getComponent().getPackageName().equals(dart.activity.getPackageName())) {
                    started.add(DartSide.start(intent));
                }
            }
            // Three seconds, as in the tests, lets the delayed steps run.
            DartSide.runFor(3);
            // Iterates over a copy because finished controllers are removed from started inside
            // the loop.
            for (ActivityController<? extends Activity> controller : new ArrayList<>(started)) {
                if (controller.get().isFinishing()) {
                    System.out.println("<< finished: " + controller.get().getLocalClassName());
                    // Ends finishing activities through pause, stop and destroy, in the order
                    // Android uses.
                    controller.pause().stop().destroy();
                    started.remove(controller);
                }
            }
            // Compared by identity: the same request object comes back until a new request is
            // made, so each request prints only once.
            if (shadowOf(dart.activity).getLastRequestedPermission() != permissions) {
                permissions = shadowOf(dart.activity).getLastRequestedPermission();
                System.out.println("<< permissions requested: " + String.join(", ", permissions.requestedPermissions));
            }
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            // dialogs counts the dialogs already printed. The shown list only grows, so only the
            // new ones print.
            for (; dialogs < shown.size(); dialogs++) {
                Dialog dialog = shown.get(dialogs);
                System.out.println("<< dialog: " + (dialog instanceof AlertDialog
                        ? shadowOf((AlertDialog) dialog).getTitle() + " / " + shadowOf((AlertDialog) dialog).getMessage()
                        : dialog) + " (showing: " + dialog.isShowing() + ", cancelable: " + shadowOf(dialog).isCancelable() + ")");
            }
            dart.received.forEach(call -> System.out.println("<< app called Dart: " + call));
            // Cleared so each line prints only the calls it caused.
            dart.received.clear();
        }
    }

    /**
     * Turns parsed JSON into the plain Maps, Lists and values that a method call carries,
     * recursing into nested objects and arrays. JSON null becomes Java null, and numbers and
     * strings pass through unchanged.
     */
    private static Object toJava(Object json) throws Exception {
        if (json instanceof JSONObject) {
            Map<String, Object> map = new HashMap<>();
            // Wraps the keys iterator as an Iterable so the for loop can walk it once.
            for (String key : (Iterable<String>) ((JSONObject) json)::keys) {
                map.put(key, toJava(((JSONObject) json).get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) json).length(); i++) {
                list.add(toJava(((JSONArray) json).get(i)));
            }
            return list;
        }
        return json == JSONObject.NULL ? null : json;
    }
}
