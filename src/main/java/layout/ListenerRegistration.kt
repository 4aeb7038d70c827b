/*
 * Unregisters by calling the stored remove method reflectively on the component, passing the
 * consumer.
 */
package layout

import java.lang.reflect.Method

class ListenerRegistration(private val remove: Method, private val component: Any, private val consumer: Any) {
    fun dispose() {
        remove.invoke(component, consumer)
    }
}
