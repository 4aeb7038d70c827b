/*
 * Weak reference that is put on the given queue once its referent is collected. Its identity
 * equality lets InstanceManager use it as a map key leading back to an identifier.
 */
package geocoding

import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

class IdentifiedWeakReference(instance: Any, queue: ReferenceQueue<Any>) : WeakReference<Any>(instance, queue)
