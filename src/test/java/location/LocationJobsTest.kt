/*
 * Drives location callbacks through SwitchDispatcher with different kind numbers and records
 * everything they emit in out. The result and client fakes append success values, error triples,
 * positions and error codes there. settings clears out, completes a settings task through a result
 * handler and asserts exactly one emission, so each check sees a single outcome. The tests cover
 * the mapping of settings states, hand-off of the last known location, and a continuation task
 * whose result is its source.
 */
package location

import android.location.Location
import app.adapter.SwitchDispatcher
import k4.LocationSettingsResponse
import k4.LocationSettingsResult
import k4.LocationSettingsStates
import L2.ErrorCodes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import q4.Task

@RunWith(RobolectricTestRunner::class)
class LocationJobsTest {
    /**
     * Shared by both fakes; settings clears it, while the second test relies on the fresh instance
     * JUnit creates per test.
     */
    private val out = ArrayList<Any?>()
    private val result = object : M2.Result {
        override fun success(value: Any?) { out.add(value) }
        override fun error(code: String, message: String?, details: Any?) { out.add(listOf(code, message, details)) }
    }
    private val client = object : K2.LocationClient {
        override fun onPositionChanged(location: Location?) { out.add(location) }
        override fun onError(error: ErrorCodes) { out.add(error) }
    }

    private fun settings(task: Task): Any? {
        out.clear()
        // Kind 0 with a ResultHandler takes the onComplete path, which emits either a boolean or
        // an error triple.
        SwitchDispatcher(0, M2.ResultHandler(result)).onComplete(task)
        assertEquals(1, out.size)
        return out[0]
    }

    private fun response(states: LocationSettingsStates?) = LocationSettingsResponse(LocationSettingsResult(states))

    @Test
    fun settingsCheck() {
        // The result is true when either of the two state flags is set, and false when both are
        // off or the states are null.
        assertEquals(true, settings(Task(response(LocationSettingsStates(true, false)))))
        assertEquals(true, settings(Task(response(LocationSettingsStates(false, true)))))
        assertEquals(false, settings(Task(response(LocationSettingsStates(false, false)))))
        assertEquals(false, settings(Task(response(null))))
        val off = ErrorCodes.locationServicesDisabled
        val err = listOf("locationServicesDisabled", off.toDescription(), null)
        // A task with no response, or one carrying an exception even with both flags set, reports
        // locationServicesDisabled with its description and null details.
        assertEquals(err, settings(Task(null)))
        assertEquals(err, settings(Task(response(LocationSettingsStates(true, true)), RuntimeException())))
    }

    @Test
    fun lastKnownLocationAndClientGoesOn() {
        var asked: Any? = "none"
        val loc = Location("gps")
        val fused = object : M2.FusedLocationClient {
            override val locationRequest = "request"
            override fun requestPositionUpdates(request: Any?) { asked = request }
        }
        // Kind 21 on success asks the fused client for updates with its own locationRequest; the
        // null argument is not what gets passed.
        SwitchDispatcher(21, fused).onSuccess(null)
        assertEquals("request", asked)
        SwitchDispatcher(0, client).onSuccess(loc)
        // The failure reaches the client as errorWhileAcquiringPosition, not as the exception
        // itself.
        SwitchDispatcher(0, client).onFailure(IllegalStateException())
        assertEquals(listOf(loc, ErrorCodes.errorWhileAcquiringPosition), out)
    }

    @Test
    fun continuationTaskFromSource() {
        val source = O5.h_2()
        // then on a kind-0 dispatcher yields a task that is already successful, and its result is
        // the source object itself.
        val task = SwitchDispatcher(0, source).then(O5.g_2())
        assertTrue(task.isSuccessful())
        assertSame(source, task.getResult())
    }
}
