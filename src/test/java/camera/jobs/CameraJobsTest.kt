/*
 * Robolectric tests that drive objects picked by integer kind through SwitchDispatcher,
 * DispatchRunnable and CompatWrapper. They check camera shutdown, future wiring, image acquisition
 * errors, quirks and request options, session failure, delayed camera open and surface requests.
 * Helpers build characteristics with chosen auto-exposure modes, fake image readers and bare
 * completers. idle drains the main looper so posted work runs before the next assertion.
 */
package camera.jobs

import B.*
import F4.ImageProcessor
import G.*
import H.*
import adapters.CameraRef
import android.hardware.camera2.*
import android.hardware.camera2.CameraCharacteristics.*
import android.hardware.camera2.params.*
import android.os.Looper
import android.support.v4.media.session.t_2
import android.util.Size
import androidx.camera.camera2.internal.compat.quirk.TorchFlashRequiredFor3aUpdateQuirk
import app.adapter.SwitchDispatcher as S
import app.camera.compat.CompatWrapper as W
import app.dispatch.*
import app.dispatch.DispatchRunnable as D
import app.geocoding.GeocodingHandler
import base.RequestSubmitter
import camera.*
import camera.CameraState as State
import camera.setting.CameraFeature.*
import cameraimpl.*
import cameraimpl.OptionPriority.*
import capture.*
import captureconfig.CaptureOptions
import characteristics.CameraCharacteristicsWrapper as CW
import core.SurfaceProvider
import dynamicrange.DefaultProfiles.DEFAULT
import h4.*
import androidx.concurrent.futures.CallbackToFutureAdapter.*
import androidx.concurrent.futures.ResolvableFuture
import output.ReleasableOutput
import processing.*
import java.util.concurrent.*
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics.newCameraCharacteristics as cc
import tasks.PendingResult

@RunWith(RobolectricTestRunner::class)
class CameraJobsTest {
  private fun idle() = shadowOf(Looper.getMainLooper()).idle()
  /**
   * Builds a kind-20 wrapper over a quirk set holding one torch quirk, whose characteristics list
   * exactly the given auto-exposure modes.
   */
  private fun torch(vararg m: Int) =
    W(QuirkSet(listOf(TorchFlashRequiredFor3aUpdateQuirk(CW(cc().also { shadowOf(it).set(CONTROL_AE_AVAILABLE_MODES, m) })))), 20)
  /**
   * Fake reader whose acquireLatestImage calls f, so a test can return an image, return null or
   * throw.
   */
  private fun reader(f: () -> AutoCloseable?) = object : ImageReaderProxy { override fun acquireLatestImage() = f() }
  /**
   * getFuture calls its resolver at once, so the completer is captured before this returns. Tests
   * use it to call attachCompleter directly.
   */
  private fun completer(): Completer<Any?> { var c: Completer<Any?>? = null; getFuture<Any?> { c = it; null }; return c!! }

  /**
   * Shutdown must empty the repository at once but complete only after every camera's release
   * future is done. With no cameras it completes immediately.
   */
  @Test fun shutdownReleasesEveryCamera() {
    val repo = CameraRepository(); val f = listOf(ResolvableFuture.create<Any?>(), ResolvableFuture.create<Any?>())
    f.forEachIndexed { i, r -> repo.b["$i"] = object : CameraInternal { override fun release() = r } }
    val done = getFuture(S(2, CameraX(repo, CameraXExecutors.directExecutor())))
    // With two release futures, setting only the first leaves shutdown pending. Setting the second
    // completes it and clears repo.d.
    assertTrue(repo.b.isEmpty()); f[0].set(null); assertFalse(done.isDone)
    f[1].set(null); assertTrue(done.isDone); assertNull(repo.d)
    val e = CameraX(CameraRepository(), CameraXExecutors.directExecutor()); assertTrue(getFuture(S(2, e)).isDone)
    // attachCompleter returns a description string, checked here for kind 2.
    assertEquals("CameraX shutdownInternal", S(2, e).attachCompleter(completer()))
  }

  /**
   * Kind 11 turns the callable's outcome into either the future's result or an ExecutionException.
   * Kind 26 and DispatchRunnable kind 10 link SettableFuture and SurfaceOutputImpl to their
   * completers.
   */
  @Test fun fetchSettableAndCloseFutures() {
    val ok = t_2(0).apply { w = Callable { "v" } }
    assertEquals("v", getFuture(S(11, ok)).get(5, TimeUnit.SECONDS))
    val bad = getFuture(S(11, t_2(0).apply { w = Callable { error("x") } }))
    assertThrows(ExecutionException::class.java) { bad.get(5, TimeUnit.SECONDS) }
    // For kind 11, the description is the object's own string followed by " [fetch@".
    assertTrue("${S(11, ok).attachCompleter(completer())}".startsWith("$ok [fetch@"))
    val s = R.SettableFuture()
    assertEquals("SettableFuture hashCode: ${s.hashCode()}", S(26, s).attachCompleter(s.completer!!))
    val o = SurfaceOutputImpl(); D(10, o).run(); assertTrue(o.closeFuture.isDone)
  }

  /**
   * An available image reaches the processor and bumps the counting reader. A null image fails the
   * request's future without reporting an error. An acquire exception reaches the request's error
   * callback.
   */
  @Test fun imageAvailableAndAcquireFailure() {
    var got: Any? = null; val img = AutoCloseable {}; val q = ImageProcessor { _, i -> got = i }
    var err: ImageCaptureException? = null; val req = TakePictureRequest(1, CameraXExecutors.directExecutor()) { err = it }; val retry = RequestQueue()
    // Each run builds a fresh processing request around its own completer. It uses dispatcher kind
    // 3 for a counting reader and kind 0 otherwise.
    fun run(r: ImageReaderProxy, k: Any = q) = getFuture<Any?> { q.a = ProcessingRequest(2, RequestWithCallback(req, retry, it)); null }.also { S(if (k is CountingImageReader) 3 else 0, k).onImageAvailable(r) }
    val e0 = CountingImageReader(S(0, q)); run(reader { img }, e0); assertEquals(1, e0.x); assertSame(img, got)
    assertThrows(ExecutionException::class.java) { run(reader { null }).get() }
    // The failed request is queued for retry unchanged, with its counter still 0 and no error
    // reported.
    assertSame(req, retry.requests.first()); assertEquals(0, req.a); assertNull(err)
    run(reader { throw IllegalStateException() })
    // The exception surfaces as an ImageCaptureException with a fixed message and the original
    // cause, and no second retry is queued.
    assertEquals("Failed to acquire latest image", err!!.message); assertTrue(err!!.cause is IllegalStateException)
    assertEquals(1, retry.requests.size)
  }

  /**
   * Characteristics without dynamic range profiles map to the shared DEFAULT. Once profiles are
   * set, a new kind-14 wrapper is returned.
   */
  @Test fun compatWrapperKinds() {
    val c = cc(); assertSame(DEFAULT, W.fromCharacteristics(CW(c)))
    shadowOf(c).set(REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES, DynamicRangeProfiles(longArrayOf(2, 0, 0)))
    W.fromCharacteristics(CW(c)).let { assertEquals(14, it.kind); assertNotSame(DEFAULT, it) }
    // Torch flash is chosen only when the auto-exposure modes lack 5. Modes 0 and 1 give true,
    // modes 0, 1 and 5 give false, and an empty quirk set gives false.
    assertFalse(torch(0, 1, 5).shouldUseFlashModeTorch()); assertTrue(torch(0, 1).shouldUseFlashModeTorch())
    assertFalse(W(QuirkSet(listOf()), 20).shouldUseFlashModeTorch())
    assertNull(W(QuirkSet(listOf(torch().target!!)), 1).target)
    // Kinds 3, 4 and 5 create their own targets: a PendingResult, a CopyOnWriteArrayList, and a
    // nested wrapper holding a PendingResult.
    assertTrue(W(3).target is PendingResult && W(4).target is CopyOnWriteArrayList<*>)
    assertTrue((W(5).target as W).target is PendingResult)
    val w = W(6); val key = CaptureRequest.CONTROL_AE_MODE
    // Options are stored per priority, so one key holds OPTIONAL 1 and REQUIRED 2 together. A
    // second REQUIRED value for that key throws.
    w.setRequestOption(key, 1, OPTIONAL); w.setRequestOption(key, 2, REQUIRED)
    assertEquals(mapOf(REQUIRED to 2, OPTIONAL to 1), w.getTarget().options[CaptureOptions.optionFor(key)])
    assertThrows(IllegalArgumentException::class.java) { w.setRequestOption(key, 3, REQUIRED) }
  }

  @Test fun sessionFailureReleasesOnce() {
    val repo = SessionRepository(); var closed = 0
    val s = CaptureSessionState(repo) { closed++ }; val d = DeferredSurface(1)
    s.deferredSurfaces = listOf(d); repo.sessions.add(s); repo.closingSessions.add(s)
    // Two failures and a success: the close callback runs twice, the deferred surface's use count
    // ends at 0, and the session leaves both repository lists.
    val w = W(0, s); w.onFailure(Exception()); w.onFailure(Exception()); w.onSuccess(null)
    assertEquals(0, d.useCount); assertEquals(2, closed); assertTrue(repo.sessions.isEmpty() && repo.closingSessions.isEmpty())
  }

  @Test fun dispatchRunnables() {
    val o = CompleterOwner(); val f = getFuture<Any?> { o.completer = it; null }
    // Kind 0 completes and clears the owner's completer, so the second run has nothing to
    // complete.
    D(0, o).run(); D(0, o).run(); assertTrue(f.isDone); assertNull(o.completer)
    val sent = ArrayList<Any>()
    val rs = object : RequestSubmitter() { override fun submit(request: Any) { sent += request } }
    // Kind 1 submits the pending request only once and clears the scheduled task.
    rs.pendingRequest = "r"; rs.scheduledTask = "t"; D(1, rs).run(); D(1, rs).run()
    assertEquals(listOf("r"), sent); assertNull(rs.scheduledTask)
    // Kind 7 cancels the future.
    val c = ResolvableFuture.create<Any?>(); D(7, c).run(); assertTrue(c.isCancelled)
    val a = SurfaceOutputImpl(); val b = SurfaceOutputImpl()
    val rsf = ReleasableSurface().apply { outputs += a; pendingSnapshots += 1 }
    // Kind 11 closes nothing while a snapshot is pending. After the list is cleared, the same call
    // closes the output.
    D(11, rsf).run(); assertFalse(a.closeFuture.isDone)
    rsf.pendingSnapshots.clear(); D(11, rsf).run(); assertTrue(a.closeFuture.isDone)
    // Kind 13 closes the outputs of a ReleasableOutput.
    D(13, ReleasableOutput().apply { outputs += b }).run(); assertTrue(b.closeFuture.isDone)
  }

  @Test fun delayedOpenAndSessionRefresh() {
    val mgr = RuntimeEnvironment.getApplication().getSystemService(CameraManager::class.java)!!
    shadowOf(mgr).addCamera("0", cc())
    val cam = CameraImpl(mgr, "0"); cam.state = State.OPENING
    // While the camera is OPENING, the callback and ref runs leave it without a device.
    D(5, CameraCallback(cam)).run(); D(6, CameraRef(cam)).run(); idle()
    assertNull(cam.device); cam.state = State.OPENING_WITH_ERROR
    // In OPENING_WITH_ERROR the callback moves the camera to OPENED, and a later ref run creates a
    // session. Shutdown then releases the camera and drops its device.
    D(5, CameraCallback(cam)).run(); idle(); assertEquals(State.OPENED, cam.state)
    D(6, CameraRef(cam)).run(); idle(); assertNotNull(cam.session)
    val repo = CameraRepository().apply { b["0"] = cam }; assertTrue(getFuture(S(2, CameraX(repo, CameraXExecutors.directExecutor()))).isDone)
    assertEquals(State.RELEASED, cam.state); assertNull(cam.device)
  }

  @Test fun surfaceRequestAndFeatures() {
    // The handler gives the request a surface backed by a texture.
    val req = SurfaceProvider(Size(640, 480)); GeocodingHandler(0).onSurfaceRequested(req)
    val s = req.surface!!; assertNotNull(shadowOf(s).surfaceTexture)
    // Ending the request leaves the surface valid until the main looper runs; then the surface is
    // released.
    req.end(); assertTrue(s.isValid); idle(); assertFalse(s.isValid)
    // Feature entries come back in this fixed order.
    assertEquals(listOf(DYNAMIC_RANGE, FPS_RANGE, VIDEO_STABILIZATION, IMAGE_FORMAT), getEntries())
  }
}
