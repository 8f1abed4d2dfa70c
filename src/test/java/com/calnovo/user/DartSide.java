/*
 * Test harness that plays Flutter's Dart side. It builds the real launcher activity under
 * Robolectric and talks to its engine's messenger directly, so tests can send method calls in,
 * record calls coming out and see the intents the app starts. The reply to a call is read as soon
 * as send returns, so a reply that arrives later is not seen and the call reads as NO_REPLY.
 */
package com.calnovo.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Android and the Dart side around the app: launches the launcher activity, sends Dart's method
 * calls, keeps the calls that the app makes on Dart, and starts the activities that the app asks
 * for.
 */
class DartSide {
    /**
     * Tests compare these two markers by identity with assertSame, so they are told apart from
     * ordinary reply values.
     */
    static final Object NOT_IMPLEMENTED = "not implemented";
    static final Object NO_REPLY = "no reply";

    final MainActivity activity;
    /**
     * Each entry is "channel method arguments", for example "hxb_app_channel userChanged u-1".
     * Entries are never removed here, so the list keeps growing until a caller clears it, as Start
     * does.
     */
    final List<String> received = new ArrayList<>();
    private final BinaryMessenger messenger;

    DartSide() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setup() drives the activity through create, start and resume, so its Flutter engine
        // exists before the messenger is read.
        activity = (MainActivity) start(launch).get();
        messenger = activity.getFlutterEngine().getDartExecutor().getDartMessenger();
    }

    /** Sends one call as Dart does and gives back the reply: a value, "error: CODE", NOT_IMPLEMENTED or NO_REPLY. */
    Object call(String channel, String method, Object arguments) {
        listen(channel);
        // A one-slot array lets the anonymous Result write the reply. It keeps NO_REPLY if no
        // Result method runs before send returns.
        Object[] reply = {NO_REPLY};
        messenger.send(channel, new MethodCall(method, arguments), new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                reply[0] = result;
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                reply[0] = "error: " + errorCode;
            }

            @Override
            public void notImplemented() {
                reply[0] = NOT_IMPLEMENTED;
            }
        });
        return reply[0];
    }

    /** Keeps each call that the app makes on Dart on this channel. */
    void listen(String channel) {
        // The handler only records the call and never answers result.
        messenger.setMessageHandler(channel, (call, result) ->
                received.add(channel + " " + call.method + " " + call.arguments));
    }

    /** What Android does next: the activity the app asked to start, if any (null when none is left). */
    Intent nextStarted() {
        // Each call takes the oldest intent not yet taken, so calling until null drains them all.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Starts an activity of the app with the Intent that asked for it. */
    static ActivityController<? extends Activity> start(Intent intent) throws ClassNotFoundException {
        // The class is loaded from the intent's component name. An intent with no component, such
        // as an implicit action, makes getComponent() null, and this line throws.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Lets the main looper run, so that delayed steps run. */
    static void runFor(int seconds) {
        // Advances the shadow clock by that many seconds and runs every main-looper task due by
        // then, including tasks posted with a delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
