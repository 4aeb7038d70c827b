// Stand-in for lifecycle-runtime's LifecycleRegistry: keeps the state the last event led to.
package androidx.lifecycle

class LifecycleRegistry {
    var currentState = Lifecycle.State.INITIALIZED
        private set

    fun handleLifecycleEvent(event: Lifecycle.Event) {
        currentState = event.targetState
    }
}
