// Stand-in for the Flutter engine's DartExecutor: two messengers, the app's and the Dart side's,
// each delivering what it sends to the handler that the other set on that channel.
package io.flutter.embedding.engine.dart;

import java.util.HashMap;
import java.util.Map;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class DartExecutor {
    private final End app = new End();
    private final End dart = new End();

    public DartExecutor() {
        app.peer = dart;
        dart.peer = app;
    }

    public BinaryMessenger getBinaryMessenger() {
        return app;
    }

    /** The Dart side's end: what it sends reaches the app's handlers, and the app's calls reach its handlers. */
    public BinaryMessenger getDartMessenger() {
        return dart;
    }

    private static class End implements BinaryMessenger {
        private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();
        private End peer;

        @Override
        public void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler) {
            handlers.put(channel, handler);
        }

        @Override
        public void send(String channel, MethodCall call, MethodChannel.Result reply) {
            MethodChannel.MethodCallHandler handler = peer.handlers.get(channel);
            if (handler != null) {
                // The peer's handler runs at once on the sender's thread, where Flutter delivers
                // channel messages asynchronously.
                handler.onMethodCall(call, reply);
            } else {
                reply.notImplemented();
            }
        }
    }
}
