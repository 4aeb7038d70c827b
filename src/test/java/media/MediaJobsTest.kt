/*
 * Covers media-pipeline callbacks reached through SwitchDispatcher, CompatWrapper and
 * DispatchRunnable kinds: cue segmenting and lookup from time to index, first-frame reporting and
 * session reset on a renderer, load callbacks, encoder surface handling and recorder setup
 * retries, audio source stops, player message delivery and analytics events. Most paths run
 * synchronously through direct executors of the form { it.run() }. The renderer's event is
 * delivered only once the main looper is idled. Global state in DeviceQuirks.instance and
 * LoadState.loaded is changed and then reset inside the test that uses it.
 */
package media

import android.graphics.SurfaceTexture
import android.os.Handler
import android.os.Looper
import android.view.Surface
import analytics.*
import app.adapter.SwitchDispatcher
import app.camera.compat.CompatWrapper
import app.dispatch.DispatchRunnable
import audio.*
import androidx.camera.video.internal.compat.quirk.DeactivateEncoderSurfaceBeforeStopEncoderQuirk
import callbacks.Carrier
import cameraimpl.QuirkSet
import java.io.IOException
import java.util.ConcurrentModificationException
import loading.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import player.*
import quirks.DeviceQuirks
import recording.*
import state.LoadState
import tracking.LoadTracker
import video.*

@RunWith(RobolectricTestRunner::class)
class MediaJobsTest {
    // The second argument is the value that comes back as the sample's timeUs.
    private fun cues(t: Long) = S1.CuesWithTiming(listOf("x"), t, 5)

    @Test fun cuesAndIndex() {
        val out = ArrayList<Any?>()
        val seg = S1.CueSegmenter { out.add(it) }
        // Kind 28 records every cue as a sample but forwards to out only those at or after
        // startTimeUs: once that is raised to 100, 99 is recorded but not forwarded, while 100 is
        // forwarded.
        val d = SwitchDispatcher(28, seg)
        d.accept(cues(1))
        seg.startTimeUs = 100
        d.accept(cues(99)); d.accept(cues(100))
        assertEquals(listOf(1L, 99L, 100L), seg.samples.map { it.timeUs })
        assertEquals(listOf(1L, 100L), out.map { (it as S1.Sample).timeUs })
        assertEquals(listOf("x"), seg.samples[0].cueGroup.cues)
        val got = ArrayList<S1.CuesWithTiming>()
        val c = cues(7)
        // Kind 0 passes the same cues object through unchanged.
        SwitchDispatcher(0, t4.CuesOutput { got.add(it) }).accept(c)
        assertSame(c, got.single())
        // indexForTimeUs gives 30 for 1 s, caps 2.5 s, which at that rate would give 75, at 49,
        // one below 50, and gives 0 for a negative time.
        val idx = SwitchDispatcher(0, v1.r_2(30, 50))
        assertEquals(listOf(49L, 0L, 30L), listOf(2_500_000L, -1L, 1_000_000L).map { idx.indexForTimeUs(it) })
    }

    @Test fun surfaceReadyAndReset() {
        val events = ArrayList<Any?>()
        val r = FrameRenderer(EventDispatcher(Handler(Looper.getMainLooper())) { s, t -> events.add(s); events.add(t) })
        val w = CompatWrapper(0, r)
        // Reporting readiness before an output surface is set throws NullPointerException.
        assertThrows(NullPointerException::class.java) { w.notifySurfaceReady() }
        r.outputSurface = Surface(SurfaceTexture(0))
        w.notifySurfaceReady()
        // firstFrameReported is set right away, before the posted event runs.
        assertTrue(r.firstFrameReported)
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(r.outputSurface, events[0])
        assertTrue(events[1] is Long)
        r.droppedFrames = 4
        // resetSession zeroes the dropped-frame count and counts one session.
        w.resetSession()
        assertEquals(0, r.droppedFrames); assertEquals(1, r.sessions)
    }

    @Test fun loadCallbacks() {
        val log = ArrayList<Any>()
        val w = CompatWrapper(0, object : LoadTracker {
            override val callback = LoadTracker.Callback { log.add(it) }
            override fun onLoaded() { log.add("loaded") }
        })
        val task = object : LoadTask {}
        // With LoadState.loaded true, completion calls onLoaded; with it false, completion hands
        // the callback an IOException whose cause is ConcurrentModificationException.
        LoadState.loaded = true
        w.onLoadCompleted(task, 0, 0)
        LoadState.loaded = false
        w.onLoadCompleted(task, 0, 0)
        // Cancellation adds nothing, so the log stays at three entries.
        w.onLoadCanceled(task, 0, 0, true)
        val e = IOException()
        // An error returns the shared NO_RETRY action, whose retry is false, and passes the
        // original exception to the callback.
        assertSame(LoadRunner.NO_RETRY, w.onLoadError(task, 0, 0, e, 3))
        assertFalse(LoadRunner.NO_RETRY.retry)
        assertEquals(3, log.size)
        assertEquals("loaded", log[0])
        assertTrue((log[1] as IOException).cause is ConcurrentModificationException)
        assertSame(e, log[2])
    }

    @Test fun recorderAudioPlayerAnalytics() {
        val enc = encoder.Encoder()
        DispatchRunnable(16, enc).run()
        assertTrue(enc.surfaceActive)
        // The first kind-16 run leaves the surface active, and the second, run with the
        // deactivate-before-stop quirk installed, leaves it inactive; the quirk set is emptied
        // afterwards.
        DeviceQuirks.instance = QuirkSet(listOf(DeactivateEncoderSurfaceBeforeStopEncoderQuirk()))
        DispatchRunnable(16, enc).run()
        assertFalse(enc.surfaceActive)
        DeviceQuirks.instance = QuirkSet(emptyList())

        // A direct executor, so recorder work runs on the calling thread.
        val rec = Recorder { it.run() }
        val retry = SetupRetry(rec, base.MediaSpec(), OutputOptions(), 1)
        // Kind 17 waits for the recorder's pending future, so videoSetup is still null; once kind
        // 18 completes that future, setup uses the retry's media spec.
        DispatchRunnable(17, Carrier(retry)).run()
        assertNull(rec.videoSetup)
        val session = RecordingSession()
        var done = 0
        // The listener counts completions of the session's completer, and done is checked to be
        // exactly 1 after the pending action runs.
        session.completer.addListener({ done++ }, { it.run() })
        DispatchRunnable(19, session).run()
        DispatchRunnable(18, PendingAction { rec.pendingFuture().set(null) }).run()
        assertSame(retry.mediaSpec, rec.videoSetup!!.first)
        assertEquals(1, done)
        val cancelled = Recorder { it.run() }
        // A retry marked cancelled never applies setup, even after its future completes.
        DispatchRunnable(17, Carrier(SetupRetry(cancelled, base.MediaSpec(), OutputOptions(), 2).also { it.cancelled = true })).run()
        cancelled.pendingFuture().set(null)
        assertNull(cancelled.videoSetup)

        val src = AudioSource()
        src.state = SourceState.STARTED; src.reading = true
        // Kind 21 on a started source that is reading returns it to CONFIGURED and clears reading.
        DispatchRunnable(21, src).run()
        assertEquals(SourceState.CONFIGURED, src.state); assertFalse(src.reading)
        src.state = SourceState.RELEASED
        // On a released source, kinds 21 and 23 keep the state RELEASED and only set
        // stopRequested.
        DispatchRunnable(21, src).run(); DispatchRunnable(23, AudioSourceHolder(src)).run()
        assertEquals(SourceState.RELEASED, src.state); assertTrue(src.stopRequested)
        src.state = SourceState.STARTED; src.reading = true
        // Kind 23 on a started source stops it as kind 21 does and also clears stopRequested.
        DispatchRunnable(23, AudioSourceHolder(src)).run()
        assertEquals(SourceState.CONFIGURED, src.state); assertFalse(src.reading || src.stopRequested)

        val ok = PlayerMessage({ t, c -> assertEquals(listOf(3, "c"), listOf(t, c)) }, 3, "c")
        // The target receives the type and payload given to PlayerMessage, and the message then
        // counts as both processed and delivered.
        DispatchRunnable(PlayerInternal(), ok).run()
        assertTrue(ok.isProcessed && ok.isDelivered)
        val pe = PlaybackException("p")
        val bad = PlayerMessage({ _, _ -> throw pe }, 1, null)
        // A PlaybackException thrown by the target comes back as the cause of a RuntimeException,
        // and the message still counts as processed.
        val thrown = assertThrows(RuntimeException::class.java) { DispatchRunnable(PlayerInternal(), bad).run() }
        assertSame(pe, thrown.cause); assertTrue(bad.isProcessed)

        val ac = AnalyticsCollector()
        val seen = ArrayList<Int>()
        ac.listeners.add { _, id, a -> seen.add(id); seen.add(a.kind) }
        // Two runs produce a single listener call, with id 1028 and kind 26.
        DispatchRunnable(25, ac).run(); DispatchRunnable(25, ac).run()
        assertEquals(listOf(1028, 26), seen)
    }
}
