// Stand-in for the Flutter embedding's FlutterEngine (io.flutter, not served by any registry; no Dart VM here): an
// engine is its DartExecutor, through whose messenger the app's method channels talk, until it is destroyed.
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();

    public FlutterEngine(Context context) {
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    /** Ends the engine: its method channels no longer reach their native handlers. */
    public void destroy() {
        dartExecutor.getBinaryMessenger().detach();
    }
}
