// Stand-in for the Flutter engine's messenger (a host program): the Dart side keeps one handler per channel name.
package io.flutter.plugin.common

class BinaryMessenger {
    val handlers = HashMap<String, BasicMessageChannel.MessageHandler<Any?>>()
}
