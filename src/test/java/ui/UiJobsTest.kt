/*
 * Exercises UI helpers reached through SwitchDispatcher, CompatWrapper, GeocodingHandler and the
 * run shortcut for DispatchRunnable. Cases run from committing content into an edit text,
 * ContentInfo wrappers, focus checks, window layout and payment listeners and emoji font loading,
 * to a group of small kinds ending in line reading. Each behaviour is chosen by the int kind
 * passed with its payload. Results are read back from the payload objects or from Robolectric
 * shadows. Component holds the one consumer a listener registration adds and clears it only on
 * removal of that same consumer.
 */
package ui

import A0.InputContentInfoCompatImpl
import android.app.Activity
import android.content.*
import android.net.Uri
import android.os.Bundle
import android.view.ContentInfo
import android.view.inputmethod.InputContentInfo
import android.widget.TextView
import androidx.lifecycle.*
import app.adapter.SwitchDispatcher
import app.camera.compat.CompatWrapper
import app.dispatch.DispatchRunnable
import app.geocoding.GeocodingHandler
import app.io.text.LineReader
import base.*
import bytes.SegmentBuffer
import callbacks.ConsumerCallback
import com.fluttercandies.photo_manager.core.PhotoManager
import control.Controller
import emoji.FontLoader
import fonts.FontInfo
import java.io.File
import java.util.function.Consumer
import kotlin.jvm.internal.ClassReference
import media.MediaRequest
import n.AppCompatEditText
import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import refs.ValueRef
import registry.*
import serial.SerialExecutor
import tasks.PendingResult
import work.ScheduledJob

@RunWith(RobolectricTestRunner::class)
class UiJobsTest {
  private val ctx = RuntimeEnvironment.getApplication()
  private fun run(kind: Int, payload: Any?) = DispatchRunnable(kind, payload).run()

  @Test fun commitContent() {
    val uri = Uri.parse("content://p/a")
    // The resolver serves "hi" for this URI, and a successful commit reads that text into the
    // view.
    Shadows.shadowOf(ctx.contentResolver).registerInputStream(uri, "hi".byteInputStream())
    fun info(mime: String) = InputContentInfo(uri, ClipDescription("d", arrayOf(mime)), null)
    val view = AppCompatEditText(ctx)
    // Kind 0 on the view commits content with the given flags and extras, and the result says
    // whether it was accepted.
    fun commit(i: InputContentInfoCompatImpl, flags: Int, e: Bundle?) = SwitchDispatcher(0, view).commitContent(M5.InputContentInfoCompat(i), flags, e)
    val extras = Bundle()
    // A text type with flag 1 is accepted, puts the text into the view and leaves the extras
    // bundle empty.
    assertTrue(commit(InputContentInfoCompatImpl(info("text/plain")), 1, extras))
    assertEquals("hi", view.text.toString())
    assertTrue(extras.isEmpty)
    // An image type is refused.
    assertFalse(commit(InputContentInfoCompatImpl(info("image/png")), 0, null))
    val refused = object : InputContentInfoCompatImpl(info("text/plain")) { override fun requestPermission() = throw SecurityException() }
    // With flag 1, permission is requested first; the SecurityException thrown there makes commit
    // return false instead of propagating.
    assertFalse(commit(refused, 1, null))
  }

  @Test fun contentInfoVisitors() {
    val clip = ClipData.newPlainText("l", "t")
    val info = ContentInfo.Builder(clip, 2).setFlags(1).build()
    val w = CompatWrapper(info)
    // The wrapper exposes the clip, flags and source of the platform ContentInfo, unwraps to that
    // same object and prefixes its toString.
    assertEquals(listOf(clip, 1, 2, info, "ContentInfoCompat{$info}"),
      listOf(w.clip2, w.getFlags2(), w.getSource2(), w.unwrap(), w.toString()))
    val view = AppCompatEditText(ctx)
    // With TextView in the class array, kind 0 returns true for the edit text.
    assertTrue(SwitchDispatcher(0, arrayOf<Class<*>>(TextView::class.java)).run(view))
    // GeocodingHandler kind 0 returns true only after the view has focus.
    assertFalse(GeocodingHandler(0).run(view))
    view.requestFocus()
    assertTrue(GeocodingHandler(0).run(view))
  }

  class Component {
    var consumer: Consumer<Any?>? = null
    fun addWindowLayoutInfoListener(a: Activity, c: Consumer<Any?>) { consumer = c }
    fun removeWindowLayoutInfoListener(c: Consumer<Any?>) { if (c == consumer) consumer = null }
  }

  @Test fun windowPaymentListeners() {
    val got = ArrayList<Any?>()
    val comp = Component()
    val reg = CompatWrapper(0, javaClass.classLoader)
      .addWindowLayoutListener(comp, ClassReference(String::class.java), Activity(), ConsumerCallback { got.add(it) })
    comp.consumer!!.accept("a")
    assertEquals(listOf("a"), got)
    assertThrows(ClassCastException::class.java) { comp.consumer!!.accept(1) }
    // dispose removes that same consumer, so Component's equality check clears it.
    reg.dispose()
    assertNull(comp.consumer)
    var on = false
    // Kind 0 on the boundary interface forwards the payment flag.
    CompatWrapper(0, WebSettingsBoundaryInterface { on = it }).setPaymentEnabled(true)
    assertTrue(on)
    val w = CompatWrapper(5)
    w.clearListeners()
    // Kind 5's clearListeners completes the inner pending result; once it is complete, a second
    // call throws IllegalStateException.
    assertTrue(((w.target as CompatWrapper).target as PendingResult).isComplete)
    assertThrows(IllegalStateException::class.java) { w.clearListeners() }
  }

  @Test fun emojiFontLoad() {
    val font = Uri.fromFile(File(javaClass.getResource("/ui/DejaVuSans.ttf")!!.toURI()))
    val missing = Uri.fromFile(File("/missing.ttf"))
    val seen = ArrayList<Any>()
    val cb = object : FontLoader.LoadCallback {
      override fun onLoaded(repo: MetadataRepo) { seen.add(repo.metadata["glyf"]!!) }
      override fun onFailed(error: Throwable) { seen.add(error.message!!) }
    }
    // Loading the bundled font passes the glyf metadata value to the callback.
    run(8, FontLoader(ctx, font, cb))
    // For a URI that can't be fetched, the failure message carries status 1.
    run(8, FontLoader(ctx, missing, cb))
    // A fetch that returns status 0 but points to a missing file fails when the file is opened.
    run(8, object : FontLoader(ctx, font, cb) { override fun fetchFonts() = FontInfo(missing, 0) })
    var fetched = 0
    // With no callback, fetchFonts is never called, so fetched is still 0 as the last list
    // element.
    run(8, object : FontLoader(ctx, font, null) { override fun fetchFonts() = FontInfo(font, fetched++) })
    assertEquals(listOf(557508, "fetchFonts result is not OK. (1)", "Unable to open file.", 0), seen + fetched)
  }

  @Test fun smallKinds() {
    // Kind 20 moves each owner's lifecycle according to the fields set on it: the first ends
    // CREATED with y turned true, and the one with v = 1 ends STARTED.
    val owner = ProcessLifecycleOwner().apply { x = false; y = false }
    run(20, owner)
    val started = ProcessLifecycleOwner().apply { x = false; v = 1 }
    run(20, started)
    assertEquals(listOf(Lifecycle.State.CREATED, true, Lifecycle.State.STARTED),
      listOf(owner.A.currentState, owner.y, started.A.currentState))
    var n = 0
    // Kind 2 runs the update task once, making n 1.
    run(2, UpdateTask { n++ })
    val queued = ArrayList<Runnable>()
    val job = ScheduledJob(SerialExecutor { queued.add(it) }, Runnable { n++ })
    // Run twice, kind 3 queues the job on the serial executor only once; running the queued item
    // runs the job, making n 2.
    run(3, job)
    run(3, job)
    assertEquals(1, queued.size)
    queued.removeAt(0).run()
    assertEquals(2 to 1, n to queued.size)
    // Kind 4 calls the referenced controller, making n 3, and does nothing for a reference holding
    // null.
    run(4, ListenerHolder(ValueRef(Controller { n++ })))
    run(4, ListenerHolder(ValueRef(null)))
    val a = Entry { n }
    val b = Entry { -n }
    val reg = EntryRegistry().apply { entries[EntryKey("a")] = a; entries[EntryKey("b")] = b }
    // Kind 15 updates only requested keys found in the registry, so a becomes n = 3, b stays null
    // and the unknown c is skipped; a null key set updates every entry, so b becomes -3.
    run(15, UpdateRequest(reg, hashSetOf(EntryKey("a"), EntryKey("c"))))
    assertEquals(listOf(3, null), listOf(a.value, b.value))
    run(15, UpdateRequest(reg, null))
    assertEquals(-3, b.value)
    // Kind -1 adds the media request to PhotoManager's request list.
    run(-1, MediaRequest("m"))
    assertEquals("m", PhotoManager.requests.last().id)
    val buf = SegmentBuffer().write("ab\r\ncd\n\nx".toByteArray())
    // The three reads consume ab with its CRLF, cd with its LF, then the empty line, leaving only
    // the single byte x in the buffer.
    assertEquals(listOf("ab", "cd", ""), listOf(LineReader(buf, 3), LineReader(buf, 2), LineReader(buf, 0)))
    assertEquals(1L, buf.size)
  }
}
