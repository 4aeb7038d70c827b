// Stand-in for the Flutter embedding's activity: the engine is a host, so it only holds the messenger to the Dart side.
package io.flutter.embedding.android

import android.app.Activity
import io.flutter.plugin.common.BinaryMessenger

open class FlutterActivity : Activity() {
    val messenger = BinaryMessenger()
}
