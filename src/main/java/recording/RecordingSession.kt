package recording

class RecordingSession {
    val completer = Completer()
}
