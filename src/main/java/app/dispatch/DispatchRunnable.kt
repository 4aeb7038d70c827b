/*
 * Runs one small deferred action, chosen by the integer kind, on a payload that each branch casts
 * to the type it expects. A payload of the wrong type for its kind throws ClassCastException at
 * the cast, before any work is done. The two secondary constructors fix the kind at 22 and 24, and
 * any kind not listed falls through to the else branch. Branches share no state with one another:
 * each reads and changes only its own payload, and several take that payload's lock so that a
 * check and the update that follows it happen together.
 */
package app.dispatch

import adapters.CameraRef

import analytics.AnalyticsCollector
import analytics.EventAction

import audio.AudioSource
import audio.SourceState

import base.ListenerHolder
import base.MediaSpec
import base.MetadataRepo
import base.RequestSubmitter
import base.UpdateTask

import callbacks.Carrier

import camera.CameraCallback
import camera.CameraImpl
import camera.CameraState

import collection.SimpleMap

import collections.ListUtils

import control.Controller

import emoji.FontLoader

import encoder.Encoder

import fonts.FontInfo

import futures.CancellableFuture

import geocoding.IdentifiedWeakReference
import geocoding.InstanceManager
import geocoding.InstanceManagerApi
import app.adapter.SwitchDispatcher

import helpers.FontFiles
import helpers.MetadataReader
import helpers.TraceNames

import hosting.HostRegistry

import keys.KeysState

import logging.Logger

import media.MediaRequest

import metadata.UserMetadata

import output.ReleasableOutput

import player.PlaybackException
import player.PlayerInternal
import player.PlayerMessage

import processing.GeocoderHost
import processing.ReleasableSurface
import processing.SurfaceOutputImpl

import quirks.DeviceQuirks

import recording.AudioSourceHolder
import recording.PendingAction
import recording.Recorder
import recording.RecordingSession
import recording.SetupRetry

import refs.ValueRef

import registry.Entry
import registry.EntryKey
import registry.EntryRegistry
import registry.UpdateRequest

import serial.SerialExecutor

import store.KeyValues
import store.MetadataStore

import tasks.TaskRunnable

import typeface.TypefaceFactory

import util.Logs

import video.OutputOptions
import video.VideoTask

import work.ScheduledJob

import android.graphics.Typeface
import android.os.Trace

import androidx.camera.video.internal.compat.quirk.DeactivateEncoderSurfaceBeforeStopEncoderQuirk
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner

import com.dlzq.rongmai.MainActivity
import com.fluttercandies.photo_manager.core.PhotoManager

import io.flutter.plugin.common.BasicMessageChannel

import java.nio.MappedByteBuffer
import java.util.AbstractMap
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

/**
 * Both properties are read-only, so the same instance can be posted again and each run repeats the
 * chosen action on the same payload.
 */
class DispatchRunnable(val kind: Int, val payload: Any?) : Runnable {

    /**
     * Builds a kind-22 runnable that holds the carrier as its payload.
     */
    constructor(carrier: Carrier, flag: Boolean) : this(22, carrier)
    /**
     * Only the message is stored as the payload, so the player argument is not used by run.
     */
    constructor(player: PlayerInternal, message: PlayerMessage) : this(24, message)

    override fun run() {
        when (this.kind) {
            0 -> {
                // Completes the completer with null and clears the field, so a second run finds
                // null and does nothing.
                val m = payload as CompleterOwner
                val completer = m.completer
                if (completer != null) {
                    completer.set(null)
                    m.completer = null
                }
            }

            1 -> {
                val k = payload as RequestSubmitter
                // Reading and clearing pendingRequest under the same lock means this task submits
                // a given request at most once. If nothing is pending, only the scheduled-task
                // marker is cleared.
                synchronized(k.lock) {
                    k.scheduledTask = null
                    val request = k.pendingRequest
                    if (request != null) {
                        k.pendingRequest = null
                        k.submit(request)
                    }
                }
            }

            2 -> (payload as UpdateTask).runUpdate()
            3 -> {
                val k = payload as ScheduledJob
                val executor = k.executor
                // Wraps the job in a kind-8 TaskRunnable and posts it. The executor must be a
                // SerialExecutor, or the cast throws.
                val task = TaskRunnable(8, k)
                (executor as SerialExecutor).post(task)
            }

            4 -> {
                // The controller is reached through the holder's reference. A null value means no
                // listener is told to update.
                val controller =
                    ((payload as ListenerHolder).reference as ValueRef).value as Controller?
                if (controller != null) {
                    controller.listener.onUpdate()
                }
            }

            5 -> {
                val k: CameraCallback = payload as CameraCallback
                // Opening is retried only from these two states. In any other state the callback
                // leaves the camera alone.
                if (k.camera.state == CameraState.PENDING_OPEN || k.camera.state == CameraState.OPENING_WITH_ERROR) {
                    k.camera.tryOpen(false)
                }
            }

            6 -> {
                val k: CameraImpl =
                    (payload as CameraRef).camera as CameraImpl
                // The session is refreshed only while the camera is OPENED, so a run that arrives
                // after a close does nothing.
                if (k.state == CameraState.OPENED) {
                    k.refreshSession()
                }
            }

            7 -> {
                (payload as CancellableFuture<*>).cancel(true)
            }

            8 -> {
                // Loads the emoji font and reports the resulting metadata, or the failure, to the callback
                val t = payload as FontLoader
                // If the callback has already been cleared, loading is skipped entirely and
                // cleanUp is not called.
                synchronized(t.lock) {
                    if (t.callback == null) {
                        return
                    }
                }
                try {
                    val font: FontInfo = t.fetchFonts()
                    val i: Int = font.resultCode
                    if (i == 2) {
                        synchronized(t.lock) {}
                    }
                    // Any nonzero result code, including 2, is turned into an exception and
                    // reaches onFailed through the catch below.
                    if (i != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($i)")
                    }
                    // Each Trace section is closed in its own finally block, so the begin and end
                    // calls stay balanced even when creating the typeface or reading the metadata
                    // throws.
                    val repo: MetadataRepo = try {
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        Trace.beginSection(TraceNames.truncate("TypefaceCompat.createFromFontInfo"))
                        val typeface: Typeface? = try {
                            TypefaceFactory.impl.createFromFontInfo(t.context, arrayOf(font), 0)
                        } finally {
                            Trace.endSection()
                        }
                        // Both the mapped font file and the typeface are needed. If either is
                        // null, the load is reported as a failure.
                        val byteBuffer: MappedByteBuffer? = FontFiles.mmap(t.context, font.uri)
                        if (byteBuffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            MetadataRepo(typeface, MetadataReader.read(byteBuffer))
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }
                    // The callback is read again under the lock, and the safe call skips
                    // notification if it was cleared while loading ran.
                    synchronized(t.lock) {
                        t.callback?.onLoaded(repo)
                    }
                    // cleanUp runs on both the success path and the failure path.
                    t.cleanUp()
                } catch (th: Throwable) {
                    synchronized(t.lock) {
                        t.callback?.onFailed(th)
                    }
                    t.cleanUp()
                }
            }

            9 -> {
                // Drops collected instances and tells the Dart side to release their strong references
                val k = payload as InstanceManager
                // A closed manager neither drains its queue nor schedules another pass.
                if (!k.closed) {
                    while (true) {
                        // Polls until the queue is empty. Each polled reference belongs to an
                        // instance that has been collected.
                        val reference = k.referenceQueue.poll() as IdentifiedWeakReference? ?: break
                        // A reference with no recorded identifier is skipped. Otherwise its
                        // identifier is removed from both instance maps before the other side is
                        // told.
                        val l = (k.weakReferencesToIdentifiers as MutableMap<Any?, Long?>).remove(reference)
                        if (l != null) {
                            k.weakInstances.remove(l)
                            k.strongInstances.remove(l)
                            val api = k.finalizationListener.api
                            val callback = I2.RemovedIdentifier(l)
                            // The identifier is sent as a one-element list; the reply goes to a
                            // SwitchDispatcher of kind 12.
                            BasicMessageChannel<Any?>(
                                api.messenger,
                                "dev.flutter.pigeon.geocoding_android.PigeonInternalInstanceManager.removeStrongReference",
                                InstanceManagerApi.codec.value
                            ).send(ListUtils.listOf(l), SwitchDispatcher(12, callback))
                        }
                    }
                    // Posts releaseTask again after clearFinalizedPeriod, so collected references
                    // keep being cleared until the manager is closed.
                    k.handler.postDelayed(k.releaseTask, k.clearFinalizedPeriod)
                }
            }

            10 -> {
                (payload as SurfaceOutputImpl).close()
            }

            11 -> {
                // The flag is set before tryRelease, so that call sees the output as released.
                val r = payload as ReleasableSurface
                r.released = true
                r.tryRelease()
            }

            12 -> {
                // When the map is null, nothing happens. Otherwise every value is disposed, but
                // the map entries are not removed.
                val map: AbstractMap<*, *>? =
                    (payload as android.support.v4.media.session.t_2).y as SimpleMap<*, *>?
                if (map != null) {
                    val it: Iterator<GeocoderHost> = (map.values as Collection<GeocoderHost>).iterator()
                    while (it.hasNext()) {
                        it.next().dispose()
                    }
                }
            }

            13 -> {
                val r = payload as ReleasableOutput
                r.released = true
                r.tryRelease()
            }

            14 -> {
                // Same disposal loop as kind 12, over the registry's host map. A null map is
                // skipped.
                val hosts: AbstractMap<*, *>? =
                    (payload as HostRegistry).hosts as SimpleMap<*, *>?
                if (hosts != null) {
                    val it: Iterator<GeocoderHost> = (hosts.values as Collection<GeocoderHost>).iterator()
                    while (it.hasNext()) {
                        it.next().dispose()
                    }
                }
            }

            15 -> {
                val k = payload as UpdateRequest
                // prepare runs before the registry lock is taken.
                k.prepare()
                val entryRegistry: EntryRegistry = k.target as EntryRegistry
                val requestedKeys: Set<*>? = k.keys as HashSet<*>?
                synchronized(entryRegistry.lock) {
                    val it: Iterator<*> =
                        if (requestedKeys != null) requestedKeys.iterator() else entryRegistry.entries.keys.iterator()
                    while (it.hasNext()) {
                        val next: EntryKey = it.next() as EntryKey
                        if (entryRegistry.entries.containsKey(next)) {
                            entryRegistry.refresh(entryRegistry.entries.get(next) as Entry?)
                        }
                    }
                }
            }

            16 -> {
                val k = payload as Encoder
                Logger.debug("Recorder", "The source didn't become non-streaming before timeout. Waited 1000ms")
                // Apart from the debug log, the encoder surface is deactivated only on devices
                // where this quirk is reported.
                if (DeviceQuirks.instance.get(DeactivateEncoderSurfaceBeforeStopEncoderQuirk::class.java) != null) {
                    Recorder.deactivateEncoderSurface(k)
                }
            }

            17 -> {
                val retry: SetupRetry =
                    (payload as Carrier).target as SetupRetry
                // A cancelled retry does nothing. Otherwise a kind-13 VideoTask runs on the
                // recorder's executor once the recorder's pending future completes.
                if (!retry.cancelled) {
                    Logger.debug("Recorder", "Retry setupVideo #" + retry.attempt)
                    val mediaSpec: MediaSpec = retry.mediaSpec
                    val outputOptions: OutputOptions = retry.outputOptions
                    val recorder: Recorder = retry.recorder
                    recorder.pendingFuture().addListener(VideoTask(retry, mediaSpec, outputOptions, 13), recorder.executor)
                }
            }

            18 -> {
                (payload as PendingAction).perform()
            }

            19 -> {
                (payload as RecordingSession).completer.set(null)
            }

            20 -> {
                // Sends the delayed pause and stop events once no activity is resumed or started
                val k = payload as ProcessLifecycleOwner
                val lifecycleRegistry = k.A
                if (k.w == 0) {
                    k.x = true
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                if (k.v == 0 && k.x) {
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    k.y = true
                }
            }

            21 -> {
                val source = payload as AudioSource
                val ordinal: Int = source.state.ordinal
                // Ordinal 1 moves the source to CONFIGURED and stops reading. Ordinal 2 only logs
                // a warning. Every other state is left unchanged.
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        Logger.warn("AudioSource", "AudioSource is released. Calling stop() is a no-op.")
                    }
                } else {
                    source.setState(SourceState.CONFIGURED)
                    source.stopReading()
                }
            }

            22 -> {
                payload as Carrier
            }

            23 -> {
                val source: AudioSource = (payload as AudioSourceHolder).audioSource
                // The stop request is recorded whatever the state, but it is acted on right away
                // only when the source is STARTED.
                source.stopRequested = true
                if (source.state == SourceState.STARTED) {
                    source.handleStopRequest()
                }
            }

            24 -> {
                val k = payload as PlayerMessage
                try {
                    synchronized(k) {}
                    try {
                        // markAsProcessed(true) runs in the finally block, so the message is
                        // marked even when the handler throws.
                        k.target.handleMessage(k.type, k.content)
                    } finally {
                        k.markAsProcessed(true)
                    }
                } catch (e: PlaybackException) {
                    // Only PlaybackException is logged and rethrown wrapped in a RuntimeException.
                    // Other exceptions pass through unchanged.
                    Logs.error(
                        "ExoPlayerImplInternal",
                        "Unexpected error delivering message on external thread.",
                        e
                    )
                    throw RuntimeException(e)
                }
            }

            25 -> {
                val k = payload as AnalyticsCollector
                // The event is sent before the listeners are released, so listeners still
                // registered receive it.
                k.sendEvent(k.eventTime(), 1028, EventAction(26))
                k.listeners.release()
            }

            26 -> {
                val k = payload as UserMetadata
                // The mark flags a user id that has not been written yet. For example, a marked
                // reference holding "abc" is reset to ("abc", unmarked) and "abc" is written once,
                // and a second run finds no mark and writes nothing.
                val userIdRef = k.userId as AtomicMarkableReference<String?>
                var str: String? = null
                var changed = false
                synchronized(userIdRef) {
                    if (userIdRef.isMarked) {
                        val reference: String? = userIdRef.reference
                        userIdRef.set(reference, false)
                        changed = true
                        str = reference
                    }
                }
                // The write happens outside the lock, using the value captured while the lock was
                // held.
                if (changed) {
                    (k.store as MetadataStore).writeUserId(k.sessionId as String?, str)
                }
            }

            27 -> {
                val k = payload as KeysState
                val pending = k.pendingTask as AtomicReference<Any?>
                var map: Map<String, String>? = null
                // The pending-task reference is cleared before the lock is taken, whether or not
                // anything is written below.
                pending.set(null)
                synchronized(k) {
                    val keysRef = k.keys as AtomicMarkableReference<KeyValues?>
                    if (keysRef.isMarked) {
                        // The contents are copied into a new HashMap under the values' own lock
                        // and wrapped as unmodifiable. The written snapshot therefore does not
                        // change if the keys change later.
                        val values: KeyValues = keysRef.reference!!
                        synchronized(values) {
                            map = Collections.unmodifiableMap(HashMap(values.contents))
                        }
                        // The same reference is kept and only the mark is cleared, so the next run
                        // writes again only after the keys are marked once more.
                        keysRef.set(keysRef.reference, false)
                    }
                }
                val copy = map
                // Writing happens outside both locks. The isInternal flag is passed along with the
                // snapshot and the owner's session id.
                if (copy != null) {
                    val owner = k.owner as UserMetadata
                    (owner.store as MetadataStore).writeKeys(owner.sessionId as String?, copy, k.isInternal)
                }
            }

            // Hands the activity to its deferred work.
            28 -> MainActivity.runDeferred(payload as MainActivity)

            else -> PhotoManager.a(payload as MediaRequest)
        }
    }
}
