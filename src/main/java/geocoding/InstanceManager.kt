/*
 * Tracks instances under non-negative numeric identifiers, holding each one strongly and also
 * through a weak reference tied to one shared queue. Two maps link identifiers and weak references
 * in both directions, so a reference taken from the queue can be traced back to its identifier.
 * Construction posts releaseTask to the main looper after clearFinalizedPeriod milliseconds. When
 * closed is set, logWarningIfFinalizationListenerHasStopped logs a warning but does not stop the
 * caller.
 */
package geocoding

import android.os.Handler
import android.os.Looper
import android.util.Log
import app.dispatch.DispatchRunnable
import java.lang.ref.ReferenceQueue

class InstanceManager(@JvmField val finalizationListener: I2.Registrar) {
    @JvmField var closed = false
    @JvmField val referenceQueue = ReferenceQueue<Any>()
    @JvmField val weakReferencesToIdentifiers = HashMap<IdentifiedWeakReference, Long>()
    @JvmField val weakInstances = HashMap<Long, IdentifiedWeakReference>()
    @JvmField val strongInstances = HashMap<Long, Any>()
    @JvmField val handler = Handler(Looper.getMainLooper())
    @JvmField val releaseTask = DispatchRunnable(9, this)
    /**
     * Only the post in init reads this here, so changing the value after construction does not
     * move that first run.
     */
    @JvmField var clearFinalizedPeriod = 3000L

    init {
        // Posting through the main looper's handler runs the first pass on the main thread, 3000
        // ms after construction by default, whatever thread builds the manager.
        handler.postDelayed(releaseTask, clearFinalizedPeriod)
    }

    fun logWarningIfFinalizationListenerHasStopped() {
        if (closed) Log.w("PigeonInstanceManager", "The manager was used after its release task was closed.")
    }

    fun addDartCreatedInstance(instance: Any, identifier: Long) {
        // Both checks run before any map is touched, so a rejected call changes nothing. For
        // example, adding identifier 5 twice throws IllegalArgumentException on the second call
        // and keeps the first instance.
        require(identifier >= 0) { "Identifier must be >= 0: $identifier" }
        require(!weakInstances.containsKey(identifier)) { "Identifier has already been added: $identifier" }
        val reference = IdentifiedWeakReference(instance, referenceQueue)
        weakInstances[identifier] = reference
        weakReferencesToIdentifiers[reference] = identifier
        // The strong entry keeps the instance reachable, so its weak reference is not enqueued
        // while this entry remains.
        strongInstances[identifier] = instance
    }
}
