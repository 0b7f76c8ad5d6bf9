// Stand-in for the firebase_crashlytics Flutter plugin's FlutterError (an error reported from Dart).
package io.flutter.plugins.firebase.crashlytics;

public class FlutterError extends Exception {
    public FlutterError(String detailMessage) {
        super(detailMessage);
    }
}
