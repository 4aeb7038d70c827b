package location

import android.location.Location
import app.adapter.SwitchDispatcher
import k4.d_2
import k4.e_2
import k4.f_2
import L2.b_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import q4.Task

@RunWith(RobolectricTestRunner::class)
class LocationJobsTest {
    private val out = ArrayList<Any?>()
    private val result = object : M2.Result {
        override fun success(value: Any?) { out.add(value) }
        override fun error(code: String, message: String?, details: Any?) { out.add(listOf(code, message, details)) }
    }
    private val client = object : K2.g_2 {
        override fun a(location: Location?) { out.add(location) }
        override fun b(error: b_2) { out.add(error) }
    }

    private fun settings(task: Task): Any? {
        out.clear()
        SwitchDispatcher(0, M2.c_2(result)).onComplete(task)
        assertEquals(1, out.size)
        return out[0]
    }

    @Test
    fun settingsCheck() {
        assertEquals(true, settings(Task(d_2(e_2(f_2(true, false))))))
        assertEquals(true, settings(Task(d_2(e_2(f_2(false, true))))))
        assertEquals(false, settings(Task(d_2(e_2(f_2(false, false))))))
        assertEquals(false, settings(Task(d_2(e_2(null)))))
        val off = b_2.locationServicesDisabled
        val err = listOf("locationServicesDisabled", off.a(), null)
        assertEquals(err, settings(Task(null)))
        assertEquals(err, settings(Task(d_2(e_2(f_2(true, true))), RuntimeException())))
    }

    @Test
    fun lastKnownLocationAndClientGoesOn() {
        var asked: Any? = "none"
        val loc = Location("gps")
        val fused = object : M2.g_2 {
            override val f = "request"
            override fun h(request: Any?) { asked = request }
        }
        SwitchDispatcher(21, fused).onSuccess(null)
        assertEquals("request", asked)
        SwitchDispatcher(0, client).onSuccess(loc)
        SwitchDispatcher(0, client).onFailure(IllegalStateException())
        assertEquals(listOf(loc, b_2.errorWhileAcquiringPosition), out)
    }

    @Test
    fun continuationTaskFromSource() {
        val source = O5.h_2()
        val task = SwitchDispatcher(0, source).then(O5.g_2())
        assertTrue(task.isSuccessful())
        assertSame(source, task.getResult())
    }
}
