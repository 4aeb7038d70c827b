/*
 * Throwable carrying an error code, optional details and an optional message, which also becomes
 * the Throwable message.
 */
package geocoding.handlers

class ApiException(val code: String, val errorMessage: String?, val details: Any?) : Throwable(errorMessage)
