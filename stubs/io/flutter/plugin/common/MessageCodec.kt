// Stand-in for Flutter's message codec: messages pass between the sides as objects, with no byte encoding.
package io.flutter.plugin.common

interface MessageCodec<T>
