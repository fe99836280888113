// Stand-in for the Flutter embedding's BinaryMessenger (io.flutter, not served by any registry): with no Dart side,
// it keeps each channel's native handler and the calls sent to Dart, and handleMessageFromDart delivers a call as
// if Dart had made it.
package io.flutter.plugin.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BinaryMessenger {
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();
    private final List<MethodCall> callsToDart = new ArrayList<>();

    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        handlers.put(channel, handler);
    }

    /** The engine is destroyed: the native handlers are dropped. */
    public void detach() {
        handlers.clear();
    }

    /** A call to Dart: it is kept, and with nothing on the Dart side to answer it, it is not implemented there. */
    void sendToDart(MethodCall call, MethodChannel.Result callback) {
        callsToDart.add(call);
        if (callback != null) {
            callback.notImplemented();
        }
    }

    /** Delivers a call from the Dart side to the handler set on its channel (none: not implemented). */
    public void handleMessageFromDart(String channel, MethodCall call, MethodChannel.Result reply) {
        MethodChannel.MethodCallHandler handler = handlers.get(channel);
        if (handler != null) {
            handler.onMethodCall(call, reply);
        } else {
            reply.notImplemented();
        }
    }

    /** The calls sent to Dart so far, oldest first. */
    public List<MethodCall> getCallsToDart() {
        return callsToDart;
    }
}
