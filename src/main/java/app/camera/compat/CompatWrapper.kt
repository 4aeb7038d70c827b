/*
 * Adapts one target object to many unrelated callback and compat interfaces. Each override or
 * helper casts target to the one type its role needs, such as ContentInfo, FrameRenderer,
 * LoadTracker, CaptureSessionState, MutableOptions or ClassLoader, and then forwards the call to
 * it. The secondary constructors choose that target from the kind number or from a quirk set. A
 * caller must therefore build the wrapper with a target that matches the methods it will call,
 * because any other pairing fails with ClassCastException at the cast. Of these methods, only
 * toString reads kind after construction.
 */
package app.camera.compat

import android.app.Activity
import android.content.ClipData
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.params.DynamicRangeProfiles
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import android.view.ContentInfo
import android.view.Surface
import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk
import androidx.camera.camera2.internal.compat.quirk.TorchFlashRequiredFor3aUpdateQuirk
import async.AsyncCallback
import callbacks.ConsumerCallback
import cameraimpl.ConfigOption
import cameraimpl.DeferredSurface
import cameraimpl.MutableOptions
import cameraimpl.OptionPriority
import cameraimpl.QuirkSet
import cameralog.CameraLog
import capture.CaptureSessionState
import capture.ControlModes
import captureconfig.CaptureOptions
import characteristics.CameraCharacteristicsWrapper
import checks.Conditions
import config.ConfigHolder
import content.ClipSource
import dynamicrange.DefaultProfiles
import dynamicrange.ProfilesAdapter
import encoding.JsonEncoderConfig
import encoding.JsonObjectEncoder
import events.LogEventTask
import futures.CompletionCallback
import java.io.IOException
import java.io.StringWriter
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.util.ConcurrentModificationException
import java.util.LinkedHashSet
import java.util.concurrent.CopyOnWriteArrayList
import layout.ConsumerInvocationHandler
import layout.ListenerRegistration
import loading.LoadListener
import loading.LoadRunner
import loading.LoadTask
import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface
import retry.RetryDecision
import state.LoadState
import tasks.PendingResult
import tracking.LoadTracker
import util.Guards
import video.FrameRenderer
import video.SurfaceListener

/** Wraps one [target] whose role is chosen by [kind]. */
open class CompatWrapper(@JvmField val kind: Int, @JvmField val target: Any?) : Logger,
    LoadListener, ClipSource, SurfaceListener, CompletionCallback, ConfigHolder, AsyncCallback {

    /**
     * Kinds 3, 4 and 6 get a new PendingResult, CopyOnWriteArrayList or MutableOptions. Any other
     * kind, for example 5, gets a nested kind 3 wrapper, and clearListeners reaches that wrapper's
     * PendingResult through two casts.
     */
    constructor(kind: Int) : this(
        kind,
        when (kind) {
            3 -> PendingResult()
            4 -> CopyOnWriteArrayList<Any>()
            6 -> MutableOptions.create()
            else -> CompatWrapper(3)
        }
    )

    /**
     * Kind 20 wraps the TorchFlashRequiredFor3aUpdateQuirk, and every other kind wraps the
     * CaptureSessionOnClosedNotCalledQuirk. The target is whatever quirks.get returns, and
     * shouldUseFlashModeTorch treats it as possibly null.
     */
    constructor(quirks: QuirkSet, kind: Int) : this(
        kind,
        when (kind) {
            20 -> quirks.get(TorchFlashRequiredFor3aUpdateQuirk::class.java)
            else -> quirks.get(CaptureSessionOnClosedNotCalledQuirk::class.java)
        }
    )

    /**
     * Kind 21 marks a ContentInfo target, which the clip, flags, source, unwrap and toString
     * members rely on.
     */
    constructor(target: ContentInfo) : this(21, target)


    companion object {

        // Returns a kind 14 wrapper around the reported dynamic range profiles when the API level
        // is 33 or higher and the key yields a value. Below 33, or when the key yields null, it
        // returns DefaultProfiles.DEFAULT.
        @JvmStatic fun fromCharacteristics(cameraCharacteristics: CameraCharacteristicsWrapper): CompatWrapper {
            val sdkInt = Build.VERSION.SDK_INT
            val dynamicRangeProfiles = if (sdkInt >= 33) {
                cameraCharacteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES) as DynamicRangeProfiles?
            } else {
                null
            }
            val profileCompat = if (dynamicRangeProfiles != null) {
                Conditions.checkState(
                    "DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.",
                    sdkInt >= 33
                )
                CompatWrapper(14, ProfilesAdapter(dynamicRangeProfiles))
            } else {
                null
            }
            return profileCompat ?: DefaultProfiles.DEFAULT
        }

    }

    /**
     * A null or empty appId drops the event, and an error is logged only when the host has a
     * runtime. Otherwise the event is queued on the host's scheduler as a LogEventTask rather than
     * handled inline.
     */
    override fun logEvent(appId: String?, name: String?, bundle: Bundle?) {
        val host = target as MeasurementHost
        if (TextUtils.isEmpty(appId)) {
            val runtime: MeasurementRuntime? = host.runtime
            if (runtime != null) {
                val log = runtime.log
                MeasurementRuntime.ensureInitialized(log)
                log.errors.log("AppId not known when logging event", name)
            }
            return
        }
        host.scheduler().post(LogEventTask(this, appId, name, bundle))
    }

    override val clip2: ClipData
        get() = (target as ContentInfo).clip

    /**
     * The output surface must be non-null, or the guard fails before anything is posted. When the
     * dispatcher has a handler, a task carrying the dispatcher, the surface and the current
     * elapsedRealtime is posted to it. firstFrameReported is set whether or not a handler exists.
     */
    override fun notifySurfaceReady() {
        val renderer = (target as FrameRenderer).run {
            return@run this
        }
        Guards.checkNotNull(renderer.outputSurface)
        val dispatcher = renderer.eventDispatcher
        val surface: Surface? = renderer.outputSurface
        val handler: Handler? = dispatcher.handler
        if (handler != null) {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            handler.post(io.flutter.plugins.firebase.analytics.g_2(dispatcher, surface, elapsedRealtime))
        }
        renderer.firstFrameReported = true
    }

    override fun getTarget(): MutableOptions {
        return target as MutableOptions
    }

    /**
     * Reads LoadState.loaded under LoadState.lock. While it is still false, the tracker's callback
     * gets an IOException wrapping a ConcurrentModificationException in place of onLoaded.
     */
    override fun onLoadCompleted(task: LoadTask, elapsedMs: Long, durationMs: Long) {
        val tracker = target as LoadTracker
        val loaded: Boolean = synchronized(LoadState.lock) { LoadState.loaded }
        if (!loaded) {
            val error = IOException(ConcurrentModificationException())
            tracker.callback.onError(error)
            return
        }
        tracker.onLoaded()
    }

    /**
     * Every error goes to the tracker's callback, and NO_RETRY is returned, so errorCount never
     * leads to a retry.
     */
    override fun onLoadError(
        task: LoadTask,
        elapsedMs: Long,
        durationMs: Long,
        error: IOException,
        errorCount: Int
    ): RetryDecision {
        (target as LoadTracker).callback.onError(error)
        return LoadRunner.NO_RETRY
    }

    override fun onLoadCanceled(task: LoadTask, elapsedMs: Long, durationMs: Long, released: Boolean) {
        return
    }

    override fun resetSession() {
        (target as FrameRenderer).updateDroppedFrames(0, 1)
    }

    override fun getFlags2(): Int {
        return (target as ContentInfo).flags
    }

    override fun unwrap(): ContentInfo {
        return target as ContentInfo
    }

    override fun getSource2(): Int {
        return (target as ContentInfo).source
    }

    override fun toString(): String {
        return when (kind) {
            21 -> "ContentInfoCompat{${target as ContentInfo}}"
            else -> super.toString()
        }
    }

    /**
     * Sets a null result on the PendingResult held by the nested kind 3 wrapper that the
     * single-argument constructor builds for kinds other than 3, 4 and 6.
     */
    fun clearListeners() {
        ((target as CompatWrapper).target as PendingResult).setResult(null)
    }

    /**
     * Builds a Consumer proxy from the target ClassLoader that dispatches to callback through
     * ConsumerInvocationHandler, then reflectively calls
     * component.addWindowLayoutInfoListener(activity, proxy). The remove method is returned
     * together with the component and this same proxy, because removal needs that exact instance.
     * If the remove method is missing, NoSuchMethodException is thrown after the listener has
     * already been added.
     */
    fun addWindowLayoutListener(
        component: Any,
        valueClass: kotlin.jvm.internal.ClassReference,
        activity: Activity,
        callback: ConsumerCallback
    ): ListenerRegistration {
        val clazz: Class<*> = component.javaClass
        val arrayOfNulls = arrayOfNulls<Any>(2)
        arrayOfNulls[0] = activity
        val handler = ConsumerInvocationHandler(valueClass, callback)
        val proxy = Proxy.newProxyInstance(
            (target as ClassLoader),
            arrayOf<Class<*>>(getConsumerClass()),
            handler
        )
        arrayOfNulls[1] = proxy
        clazz.getMethod(
            "addWindowLayoutInfoListener",
            *arrayOf<Class<*>>(Activity::class.java, getConsumerClass())
        )
            .invoke(component, *arrayOfNulls)
        val method: Method = clazz.getMethod(
            "removeWindowLayoutInfoListener",
            *arrayOf<Class<*>>(getConsumerClass())
        )
        return ListenerRegistration(method, component, proxy)
    }

    /**
     * Encodes value into a StringWriter using the target JsonEncoderConfig's object encoders,
     * value encoders, fallback encoder and ignoreNulls flag. Only IOException is caught, so other
     * exceptions reach the caller.
     */
    fun serialize(value: Any?): String {
        val stringWriter = StringWriter()
        try {
            val config = target as JsonEncoderConfig
            val encoder = JsonObjectEncoder(
                stringWriter,
                config.objectEncoders,
                config.valueEncoders,
                config.fallbackEncoder,
                config.ignoreNulls
            )
            encoder.encode(value)
            encoder.finish()
            encoder.writer.flush()
        } catch (e: IOException) {
            // Errors leave the output written so far.
        }
        return stringWriter.toString()
    }

    /**
     * Under the session lock, decrementUse runs once on each deferred surface and the list is then
     * cleared, so a repeated call skips the decrement. The early return leaves only the
     * synchronized block. The close notification, onSessionClosed and the removal from
     * closingSessions under the repository lock still run on every call.
     */
    override fun onFailure(throwable: Throwable) {
        val session = target as CaptureSessionState
        synchronized(session.lock) {
            val surfaces = session.deferredSurfaces
            if (surfaces == null) return@synchronized
            (surfaces as List<DeferredSurface>).forEach { surface ->
                surface.decrementUse()
            }
            session.deferredSurfaces = null
        }
        session.closeNotifier.notifyClosed()
        val repository = session.repository
        repository.onSessionClosed(session)
        synchronized(repository.lock) { (repository.closingSessions as LinkedHashSet<Any?>).remove(session) }
    }

    override fun onSuccess(t: Any?) {
        val result = t as Void?
        return
    }

    /**
     * Maps the camera2 key to its ConfigOption through CaptureOptions.optionFor and inserts the
     * value at the given priority.
     */
    fun setRequestOption(key: CaptureRequest.Key<*>, value: Any?, priority: OptionPriority) {
        val option: ConfigOption = CaptureOptions.optionFor(key)
        (target as MutableOptions).insertOption(option, priority, value)
    }


    fun setPaymentEnabled(enabled: Boolean) {
        (target as WebSettingsBoundaryInterface).setPaymentRequestEnabled(enabled)
    }

    /**
     * Returns true only when the quirk is present and either the API level is below 28 or
     * supportedAeMode(quirk.a, 5) returns something other than 5. For example, on API 30 a return
     * of 5 gives false. On API 27 the result is true without checking the mode.
     */
    fun shouldUseFlashModeTorch(): Boolean {
        val quirk = target as TorchFlashRequiredFor3aUpdateQuirk?
        var useTorch = false
        if (quirk != null) {
            val quirkCharacteristics = quirk.a
            if (Build.VERSION.SDK_INT < 28 || ControlModes.supportedAeMode(quirkCharacteristics, 5) != 5) {
                useTorch = true
            }
        }
        CameraLog.debug("UseFlashModeTorchFor3aUpdate", "shouldUseFlashModeTorch: $useTorch")
        return useTorch
    }

    /**
     * Throws ClassNotFoundException when the target loader cannot find Consumer, and
     * addWindowLayoutListener passes that exception on.
     */
    @Throws(ClassNotFoundException::class)
    fun getConsumerClass(): Class<*> {
        return (target as ClassLoader).loadClass("java.util.function.Consumer")
    }
}
