/*
 * Backs a dynamic proxy. Calls to accept are forwarded to the callback after the argument is cast
 * to valueClass. equals, hashCode and toString get fixed answers, and any other method throws.
 */
package layout

import callbacks.ConsumerCallback
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

class ConsumerInvocationHandler(private val valueClass: kotlin.jvm.internal.ClassReference, private val callback: ConsumerCallback) :
    InvocationHandler {
    override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? = when (method.name) {
        "accept" -> {
            // Class.cast throws ClassCastException for an argument of another type; a null
            // argument passes through as null.
            callback.accept(valueClass.jClass.cast(args!![0]))
            null
        }
        "equals" -> proxy === args!![0]
        "hashCode" -> callback.hashCode()
        "toString" -> callback.toString()
        else -> throw UnsupportedOperationException("Unexpected method call: $method")
    }
}
