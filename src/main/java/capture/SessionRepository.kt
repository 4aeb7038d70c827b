/*
 * Tracks sessions in insertion order under lock; onSessionClosed removes a session from sessions
 * but leaves closingSessions untouched.
 */
package capture

class SessionRepository {
    @JvmField val lock = Any()
    @JvmField val sessions = LinkedHashSet<CaptureSessionState>()
    @JvmField val closingSessions = LinkedHashSet<CaptureSessionState>()

    fun onSessionClosed(session: CaptureSessionState) {
        synchronized(lock) { sessions.remove(session) }
    }
}
