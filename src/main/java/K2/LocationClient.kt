/*
 * Receives position updates, possibly null, and error codes from location requests.
 */
package K2

import android.location.Location

interface LocationClient {
    fun onPositionChanged(location: Location?)
    fun onError(error: L2.ErrorCodes)
}
