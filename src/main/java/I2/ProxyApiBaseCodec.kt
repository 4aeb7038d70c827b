/*
 * Logs an Android warning for a failed Dart proxy instance creation, giving the type name, the
 * instance and the throwable.
 */
package I2

import android.util.Log

object ProxyApiBaseCodec {
    fun logNewInstanceFailure(name: String, instance: Any?, throwable: Throwable?) {
        Log.w("PigeonProxyApiBaseCodec", "Failed to create new Dart proxy instance of $name: $instance. $throwable")
    }
}
