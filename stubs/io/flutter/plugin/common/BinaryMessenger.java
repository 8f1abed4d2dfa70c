// Stand-in for the Flutter engine's BinaryMessenger: carries method calls by channel name.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler);

    /**
     * Carries MethodCall objects as they are, where Flutter sends encoded ByteBuffer messages.
     */
    void send(String channel, MethodCall call, MethodChannel.Result reply);
}
