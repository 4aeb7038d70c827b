package I2

import android.util.Log

object i_2 {
    fun `writeValue$logNewInstanceFailure`(name: String, instance: Any?, throwable: Throwable?) {
        Log.w("PigeonProxyApiBaseCodec", "Failed to create new Dart proxy instance of $name: $instance. $throwable")
    }
}
