/*
 * Logs an ApiException's code, message and details at error level.
 */
package support

import android.util.Log
import geocoding.handlers.ApiException

object ErrorSender {
    fun send(error: ApiException) {
        Log.e("ErrorSender", "${error.code}: ${error.errorMessage} ${error.details}")
    }
}
