/*
 * Runnable that copies a Bundle's entries into a JSON object. It then inserts the JSON string,
 * together with the app id and event name, through the database of the measurement host taken from
 * the wrapper's target.
 */
package events

import android.os.Bundle
import app.camera.compat.CompatWrapper
import app.camera.compat.MeasurementHost
import org.json.JSONObject

class LogEventTask(
    private val wrapper: CompatWrapper,
    private val appId: String?,
    private val name: String?,
    private val bundle: Bundle?
) : Runnable {
    override fun run() {
        val params = JSONObject()
        // JSONObject.wrap converts each value to a JSON-friendly form. Values it cannot convert
        // come back null, and put then leaves them out. A null bundle gives the string "{}".
        bundle?.run { keySet().forEach { params.put(it, JSONObject.wrap(get(it))) } }
        (wrapper.target as MeasurementHost).database.insertEvent(appId, name, params.toString())
    }
}
