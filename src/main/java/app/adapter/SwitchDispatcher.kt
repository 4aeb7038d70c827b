/*
 * One class implements many callback interfaces, and each instance carries a `kind` number and a
 * `target` object fixed at construction. Each interface method casts `target` to the type its case
 * needs and does that case's work, choosing the case by `kind` where a method serves more than
 * one. The cases cover inserting IME content into an edit text, cue segmentation, camera image
 * acquisition with a retry count, SQLite event-store upkeep, location settings and position
 * callbacks, future completers, and message-channel handlers and replies. The class keeps no state
 * of its own, and a mismatched kind and target fails with ClassCastException at the first cast.
 */
package app.adapter

import android.content.ClipData
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.support.v4.media.session.t_2
import android.util.Log
import android.view.View
import androidx.concurrent.futures.CallbackToFutureAdapter
import B.MetricsBuilder
import B.CameraX
import B.CountingImageReader
import B.ImageCaptureException
import geocoding.handlers.ApiException
import com.google.common.util.concurrent.ListenableFuture
import F3.ClientMetricsUpload
import F3.Uploader
import F4.ImageProcessor
import H.CameraRepository
import H.ImageReaderProxy
import H.OnImageAvailableListener
import P1.n_2
import P1.u_2
import h4.Threads
import h4.CameraXExecutors
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.util.ViewUtils
import n.AppCompatEditText
import support.TaskFactory
import app.camera.compat.BuilderCompat31Impl
import app.geocoding.GeocodingHandler
import v1.r_2
import y0.ViewCompat

/** Single class for all anonymous implementations of foreign interfaces. */
class SwitchDispatcher(val kind: Int, val target: Any?) : v1.Consumer, CallbackToFutureAdapter.Resolver<Any?>,
    OnImageAvailableListener, ViewUtils.ViewVisitor, H3.CriticalSection, BasicMessageChannel.Reply<Any?>,
    BasicMessageChannel.MessageHandler<Any?>, q4.OnCompleteListener, q4.OnSuccessListener, q4.OnFailureListener,
    tasks.Continuation, s4.TimeToIndex, X0.Function {

    /**
     * Turns IME content into a receive-content payload for the AppCompatEditText in `target` and
     * returns true only when the view takes all of it. The permission step and the extras copy
     * happen first, so a failed permission request ends the call before anything reaches the view.
     */
    fun commitContent(inputContentInfo: M5.InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean {
        val view = target as AppCompatEditText
        val api = Build.VERSION.SDK_INT
        var extras = opts
        // Only bit 1 of `flags` is checked, and only on API 25 or newer: flags=1 on API 30
        // requests permission, while flags=0, or any flags on API 24, skips the request and passes
        // `opts` through unchanged.
        if (api >= 25 && (flags and 1) != 0) {
            try {
                inputContentInfo.impl.requestPermission()
            } catch (t1: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", t1)
                // A failed permission request returns false with only a warning logged, so the
                // caller sees the same result as a rejected insert.
                return false
            }
            val editInfo = inputContentInfo.impl.getInputContentInfo() as Parcelable
            // A new Bundle is made, empty or copied from `opts`, so the content-info key is
            // written into the copy and not into the caller's bundle.
            extras = if (extras == null) Bundle() else Bundle(extras)
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", editInfo)
        }
        val impl = inputContentInfo.impl
        // The clip holds the content description and one item with the content URI, and both
        // builder paths below receive this same clip.
        val clip = ClipData(impl.getDescription(), ClipData.Item(impl.getContentUri()))
        val builder: y0.BuilderCompat
        // On API 31 and above the builder class for that API level is used; below it the compat
        // builder's clip and source fields are set directly, with the same source value 2 on both
        // paths.
        if (api >= 31) {
            builder = BuilderCompat31Impl(clip, 2)
        } else {
            val legacy = y0.BuilderCompatImpl()
            builder = legacy
            legacy.clip = clip
            legacy.source = 2
        }
        // The link URI and the extras, possibly carrying the added content info, are set on
        // whichever builder was chosen, so both API paths build the same payload.
        builder.setLinkUri(impl.getLinkUri())
        builder.setExtras(extras)
        // Success is reported only when performReceiveContent returns null for the built payload.
        return ViewCompat.performReceiveContent(view, builder.build()) == null
    }

    /**
     * Kind 28 stores each batch of cues in the segmenter and may pass it on at once; every other
     * kind forwards the batch unchanged to a CuesOutput.
     */
    override fun accept(value: Any?) {
        when (kind) {
            28 -> {
                val segmenter = target as S1.CueSegmenter
                val cues = value as S1.CuesWithTiming
                // The sample is keyed by the cue start time and wraps the cues and their duration
                // in one CueGroup.
                val entry = S1.Sample(cues.startTimeUs, E5.CueGroup.create(cues.cues, cues.durationUs))
                segmenter.samples.add(entry)
                // Example: with startTimeUs 5,000,000, a cue batch starting at 4,000,000 is only
                // added to samples, while one starting at 6,000,000 is added and also sent to
                // output().
                val startTime = segmenter.startTimeUs
                // Every entry is added to samples. It goes to output() only when the start time
                // equals this sentinel or the cue start time is at or after it.
                if (startTime == -9223372036854775807L || cues.startTimeUs >= startTime) {
                    segmenter.output(entry)
                }
            }
            else -> (target as t4.CuesOutput).onCues(value as S1.CuesWithTiming)
        }
    }

    /**
     * Both casts only check types: the result is the same object that was passed in, and a target
     * or value of the wrong type throws ClassCastException.
     */
    override fun apply(value: Any?): Any? {
        target as n_2
        return value as u_2
    }

    /**
     * Kind 3 counts the arrival and hands the reader to the counting reader; every other kind
     * tries to take the newest image for an ImageProcessor.
     */
    override fun onImageAvailable(imageReader: ImageReaderProxy) {
        when (kind) {
            3 -> {
                val reader = target as CountingImageReader
                // The counter `x` is incremented while holding lock `v`, and `g` is then called
                // outside that lock.
                synchronized(reader.v) {
                    reader.x++
                }
                reader.g(imageReader)
            }
            else -> {
                val processor = target as ImageProcessor
                try {
                    // A present image goes to `i`. A null image or an IllegalStateException fails
                    // the current request with ImageCaptureException code 2, and nothing happens
                    // when no request is pending.
                    val image = imageReader.acquireLatestImage()
                    if (image != null) {
                        processor.i(image)
                    } else {
                        val request = processor.a
                        if (request != null) {
                            val requestId = request.a
                            val error = ImageCaptureException(2, "Failed to acquire latest image", null)
                            Threads.checkMainThread()
                            // The request is read again after checkMainThread(). The failure is
                            // applied only if the same request id is still current, so a newer
                            // request is never failed by this one.
                            val current = processor.a
                            if (current != null && current.a == requestId) {
                                val pipeline = current.h
                                val callback = pipeline.a
                                Threads.checkMainThread()
                                // The failure path runs only while `g` is false on the request's
                                // pipeline. When `g` is set, the request is left as it is.
                                if (!pipeline.g) {
                                    Threads.checkMainThread()
                                    val remaining = callback.a
                                    val retry: Boolean
                                    // The counter `a` on the callback is the number of retries
                                    // left. Example: a=2 becomes 1 and the request is retried; a=0
                                    // stays 0 and the error is delivered instead.
                                    if (remaining > 0) {
                                        callback.a = remaining - 1
                                        retry = true
                                    } else {
                                        retry = false
                                    }
                                    if (!retry) {
                                        Threads.checkMainThread()
                                        // With no retries left, the error is passed on by running
                                        // CameraRunnable 15 on the callback's executor `c`.
                                        callback.c.execute(B.CameraRunnable(15, callback, error))
                                    }
                                    // In both cases `a()` is called and the pipeline future `e` is
                                    // failed before a retry is handed to `b.d`, so the old future
                                    // is already complete when the callback is resubmitted.
                                    pipeline.a()
                                    pipeline.e.setException(error)
                                    if (retry) {
                                        pipeline.b.d(callback)
                                    }
                                }
                            }
                        }
                    }
                } catch (e: IllegalStateException) {
                    // Same handling as the null-image path, except that the thrown
                    // IllegalStateException is kept as the cause of the capture error.
                    val request = processor.a
                    if (request != null) {
                        val requestId = request.a
                        val error = ImageCaptureException(2, "Failed to acquire latest image", e)
                        Threads.checkMainThread()
                        val current = processor.a
                        if (current != null && current.a == requestId) {
                            val pipeline = current.h
                            val callback = pipeline.a
                            Threads.checkMainThread()
                            // As above, a set `g` means this request is no longer failed or
                            // retried here.
                            if (!pipeline.g) {
                                Threads.checkMainThread()
                                val remaining = callback.a
                                // The same retry count applies here: one is used when above zero,
                                // otherwise the error runnable runs.
                                var retry = false
                                if (remaining > 0) {
                                    callback.a = remaining - 1
                                    retry = true
                                }
                                if (!retry) {
                                    Threads.checkMainThread()
                                    callback.c.execute(B.CameraRunnable(15, callback, error))
                                }
                                // The same order as the null-image path: `a()`, then the future's
                                // exception, then any resubmission.
                                pipeline.a()
                                pipeline.e.setException(error)
                                if (retry) {
                                    pipeline.b.d(callback)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Converts a time in microseconds into an index by scaling with `e` per second and clamping to
     * the range 0 to j-1.
     */
    override fun indexForTimeUs(timeUs: Long): Long {
        val metadata = target as r_2
        // The product is formed before dividing, so partial seconds still count. Example: e=44100
        // and timeUs=500,000 give 22,050; with j=10,000 that clamps to 9,999, and a negative time
        // clamps to 0.
        return X0.Util.constrainValue(timeUs * metadata.e / 1000000L, 0L, metadata.j - 1L)
    }

    /**
     * Kind 5 reads the dropped-event counts into client metrics, kind 6 deletes expired events,
     * kind 7 clears the dropped counts and stamps the upload time, and any other kind schedules
     * uploads.
     */
    override fun execute(): Any? {
        when (kind) {
            5 -> {
                val store = target as G3.SQLiteEventStore
                // A fresh builder is reset and then filled by ClientMetricsReader from the query
                // cursor, together with the shared map.
                val builder = MetricsBuilder(1, false)
                builder.window = null
                builder.logSourceMetrics = ArrayList<Any?>()
                builder.globalMetrics = null
                builder.appNamespace = ""
                val map = HashMap<Any?, Any?>()
                val database = store.getDb()
                database.beginTransaction()
                // The dropped-event rows are read inside a transaction. It is marked successful
                // only if tryWithCursor returns normally.
                val metrics = try {
                    val result = G3.SQLiteEventStore.tryWithCursor(
                        database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", arrayOf<String>()),
                        E3.ClientMetricsReader(store, map, builder, 3)
                    ) as C3.ClientMetrics
                    database.setTransactionSuccessful()
                    result
                } finally {
                    database.endTransaction()
                }
                return metrics
            }
            6 -> {
                val store = target as G3.SQLiteEventStore
                // Rows older than the current time minus the clean-up age are expired.
                val cutoff = store.clock.getTime() - store.config.eventCleanUpAge
                val database = store.getDb()
                database.beginTransaction()
                val numberDeleted = try {
                    val args = arrayOf(cutoff.toString())
                    val cursor = database.rawQuery(
                        "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                        args
                    )
                    try {
                        // Each transport name gets one drop record with its row count and reason
                        // MESSAGE_TOO_OLD, written before those rows are deleted.
                        while (cursor.moveToNext()) {
                            val count = cursor.getInt(0)
                            val transportName = cursor.getString(1)
                            store.recordLogEventDropped(count, C3.Reason.MESSAGE_TOO_OLD, transportName)
                        }
                    } finally {
                        // The cursor is closed even when recording a drop throws, and the outer
                        // finally still ends the transaction.
                        cursor.close()
                    }
                    // The delete uses the same cutoff argument as the count query inside the same
                    // transaction, and its row count is what this case returns.
                    val deleted = database.delete("events", "timestamp_ms < ?", args)
                    database.setTransactionSuccessful()
                    deleted
                } finally {
                    database.endTransaction()
                }
                return numberDeleted
            }
            7 -> {
                val store = (target as ClientMetricsUpload).clientHealthMetricsStore
                val database = store.getDb()
                database.beginTransaction()
                try {
                    // Both statements share one transaction, so clearing the dropped counts and
                    // storing last_metrics_upload_ms commit together or not at all.
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    // The current clock time is placed straight into the statement text, not bound
                    // as an argument.
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime())
                        .execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return null
            }
            else -> {
                val uploader = target as Uploader
                // The result of inTransaction is cast to an Iterable of TransportContext, and a
                // result of another type throws here before anything is scheduled.
                for (context in uploader.eventStore.inTransaction(GeocodingHandler(5)) as Iterable<z3.TransportContext>) {
                    // Each context from GeocodingHandler(5) is scheduled as attempt 1, not forced.
                    uploader.workScheduler.schedule(context, 1, false)
                }
                return null
            }
        }
    }

    /**
     * Reports the location-settings check to the pending result: a failed task reports
     * locationServicesDisabled straight away, before its result is read.
     */
    override fun onComplete(task: q4.Task) {
        val handler = target as M2.ResultHandler
        if (!task.isSuccessful()) {
            val locationServicesDisabled = L2.ErrorCodes.locationServicesDisabled
            handler.result.error(locationServicesDisabled.toString(), locationServicesDisabled.toDescription(), null)
            return
        }
        // A present response is a success when the usable or present flag is set. A null response
        // is reported as locationServicesDisabled.
        val response = task.getResult() as k4.LocationSettingsResponse?
        if (response != null) {
            val states = response.result.states
            val usable = states != null && states.isLocationUsable
            val present = states != null && states.isLocationPresent
            // Example: states with usable false and present true report success(true). Response
            // states that are null count as false for both flags, so they report success(false).
            handler.result.success(usable || present)
            return
        }
        val locationServicesDisabled = L2.ErrorCodes.locationServicesDisabled
        handler.result.error(locationServicesDisabled.toString(), locationServicesDisabled.toDescription(), null)
    }

    /**
     * Each branch stores or passes on the completer and returns a short string that names the
     * future it resolves.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        when (kind) {
            2 -> {
                val cameraX = target as CameraX
                // `n.e()` is called before the repository lock is taken, so it runs whether or not
                // any cameras remain.
                cameraX.n.e()
                val repository = cameraX.a
                val future: ListenableFuture<*> = synchronized(repository.a) {
                    // With no cameras registered, any existing deinit future is reused, and
                    // ImmediateFuture.NULL_FUTURE is used when none exists.
                    if (repository.b.isEmpty()) {
                        var pending: ListenableFuture<*>? = repository.d
                        if (pending == null) {
                            pending = L.ImmediateFuture.NULL_FUTURE
                        }
                        pending
                    } else {
                        var deinit: ListenableFuture<Any?>? = repository.d
                        if (deinit == null) {
                            // getFuture calls the resolver at once, so case 10 stores its
                            // completer in `e` right here. That case locks `a` again, which this
                            // thread already holds, and Java monitors allow that re-entry.
                            deinit = CallbackToFutureAdapter.getFuture(SwitchDispatcher(10, repository))
                            repository.d = deinit
                        }
                        // Every registered camera moves into `c` and is released, with
                        // CameraRunnable 18 queued on each release future. `b` is then cleared, so
                        // a later call finds no cameras and reuses `d`.
                        repository.c.addAll(repository.b.values)
                        for (camera in repository.b.values) {
                            camera.release().addListener(B.CameraRunnable(18, repository, camera), CameraXExecutors.directExecutor())
                        }
                        repository.b.clear()
                        deinit
                    }
                }
                // Whichever future was chosen, CameraRunnable 1 runs on executor `d` when it
                // completes and receives this completer.
                future.addListener(B.CameraRunnable(1, cameraX, completer), cameraX.d)
                return "CameraX shutdownInternal"
            }
            10 -> {
                val repository = target as CameraRepository
                synchronized(repository.a) {
                    // The completer is stored under the repository lock `a`, the same lock the
                    // shutdown path holds while it sets up the deinit future.
                    repository.e = completer
                }
                return "CameraRepository-deinit"
            }
            11 -> {
                val fetcher = target as t_2
                // The fetch work runs on the IO executor, and the returned string records the
                // uptime at the moment the future was set up.
                CameraXExecutors.ioExecutor().execute(B.CameraRunnable(23, fetcher, completer))
                return "$fetcher [fetch@${SystemClock.uptimeMillis()}]"
            }
            26 -> {
                val settableFuture = target as R.SettableFuture
                // The completer is kept on the SettableFuture, and the future completes only when
                // code holding that field uses it.
                settableFuture.completer = completer
                return "SettableFuture hashCode: ${settableFuture.hashCode()}"
            }
            else -> {
                (target as processing.SurfaceOutputImpl).closeCompleter = completer
                // The completer has just been stored as closeCompleter on the SurfaceOutputImpl.
                return "SurfaceOutputImpl close future complete"
            }
        }
    }

    /**
     * Kind 15 registers a new GeocodeListener under a Dart-chosen identifier, and every other kind
     * registers a new GeographicBounds. Both reply listOf(null) on success or a three-element
     * error list on failure.
     */
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        when (kind) {
            15 -> {
                val api = target as J2.GeocodeListenerProxyApi
                // The message must be a list with a Long at index 0. This cast sits outside the
                // try block, so a malformed message throws instead of producing an error reply.
                val dartInstanceIdentifier = (message as List<Any?>)[0] as Long
                val wrapped: List<Any?> = try {
                    val manager = api.pigeonRegistrar.instanceManager
                    val listener = J2.GeocodeListener(api)
                    // The warning check runs before the instance is added, and a failure in either
                    // call becomes an error reply.
                    manager.logWarningIfFinalizationListenerHasStopped()
                    manager.addDartCreatedInstance(listener, dartInstanceIdentifier)
                    listOf(null)
                } catch (exception: Throwable) {
                    // An ApiException keeps its own code, message and details. Any other Throwable is
                    // reported by class name, text, cause and stack trace.
                    if (exception is ApiException) {
                        listOf(exception.code, exception.errorMessage, exception.details)
                    } else {
                        listOf(
                            exception.javaClass.simpleName,
                            exception.toString(),
                            "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception)
                        )
                    }
                }
                // Exactly one reply is sent per message that gets past the casts, whichever result
                // the try block produced.
                reply.reply(wrapped)
            }
            else -> {
                // The target is held as the PigeonApiGeographicBounds interface, and its registrar
                // supplies the instance manager used below.
                val api: I2.PigeonApiGeographicBounds = target as J2.GeographicBoundsProxyApi
                val aList = message as List<Any?>
                val dartIdentifier = aList[0] as Long
                // Indices 1 to 4 of the message must be Doubles, in the order the GeographicBounds
                // constructor takes them. Any other type fails the cast before the try block.
                val firstValue = aList[1] as Double
                val secondValue = aList[2] as Double
                val thirdValue = aList[3] as Double
                val fourthValue = aList[4] as Double
                val wrapped: List<Any?> = try {
                    val manager = api.pigeonRegistrar.instanceManager
                    val instance = I2.GeographicBounds(firstValue, secondValue, thirdValue, fourthValue)
                    manager.logWarningIfFinalizationListenerHasStopped()
                    // The new bounds object is registered under the identifier from index 0, and
                    // the errors are wrapped the same way as in kind 15.
                    manager.addDartCreatedInstance(instance, dartIdentifier)
                    listOf(null)
                } catch (exception: Throwable) {
                    if (exception is ApiException) {
                        listOf(exception.code, exception.errorMessage, exception.details)
                    } else {
                        listOf(
                            exception.javaClass.simpleName,
                            exception.toString(),
                            "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception)
                        )
                    }
                }
                // As with kind 15, the wrapped success or error list is the only reply sent.
                reply.reply(wrapped)
            }
        }
    }

    /**
     * Kind 21 starts position updates once the settings check succeeds. Every other kind passes a
     * location, which may be null, to the client's position callback.
     */
    override fun onSuccess(p: Any?) {
        when (kind) {
            21 -> {
                val client = target as M2.FusedLocationClient
                // The response is only type-checked, and its contents do not affect the request.
                p as k4.LocationSettingsResponse?
                client.requestPositionUpdates(client.locationRequest)
            }
            else -> (target as K2.LocationClient).onPositionChanged(p as Location?)
        }
    }

    /**
     * Returns a task that is already complete with the target's object, and the incoming value is
     * only type-checked.
     */
    override fun then(value: Any?): q4.Task {
        val source = target as O5.h_2
        value as O5.g_2?
        return TaskFactory.completed(source)
    }

    /**
     * Handles the reply to a call made to Dart. A list with more than one element is read as code,
     * message and details; a shorter list counts as success and does nothing; a non-list means the
     * channel could not be reached.
     */
    override fun reply(res: Any?) {
        when (kind) {
            12 -> {
                // Kind 12 logs the identifier whose strong reference could not be removed. No
                // exception is thrown to the caller on either failure path.
                val identifier = (target as I2.RemovedIdentifier).identifier
                if (res is List<*>) {
                    if (res.size > 1) {
                        val code = res[0] as String
                        val errorMessage = res[1] as String
                        val details = res[2] as String?
                        Result.failure<Unit>(ApiException(code, errorMessage, details))
                        // Both failure paths log the same line; the error's code and message are
                        // not included in it.
                        Log.e("PigeonProxyApiRegistrar", "Failed to remove Dart strong reference with identifier: $identifier")
                    }
                } else {
                    Result.failure<Unit>(
                        ApiException(
                            "channel-error",
                            "Unable to establish connection on channel: 'dev.flutter.pigeon.geocoding_android.PigeonInternalInstanceManager.removeStrongReference'.",
                            ""
                        )
                    )
                    Log.e("PigeonProxyApiRegistrar", "Failed to remove Dart strong reference with identifier: $identifier")
                }
            }
            13 -> {
                // Kind 13 reports a failed Address creation, with the error built from the reply
                // or a channel error.
                val instance = (target as I2.NewInstance).instance
                if (res is List<*>) {
                    if (res.size > 1) {
                        val code = res[0] as String
                        val errorMessage = res[1] as String
                        val details = res[2] as String?
                        I2.ProxyApiBaseCodec.logNewInstanceFailure(
                            "Address", instance,
                            Result.failure<Unit>(ApiException(code, errorMessage, details)).exceptionOrNull()
                        )
                    }
                } else {
                    I2.ProxyApiBaseCodec.logNewInstanceFailure(
                        "Address", instance,
                        Result.failure<Unit>(
                            ApiException(
                                "channel-error",
                                "Unable to establish connection on channel: 'dev.flutter.pigeon.geocoding_android.Address.pigeon_newInstance'.",
                                ""
                            )
                        ).exceptionOrNull()
                    )
                }
            }
            14 -> {
                // Kind 14 follows the same pattern as kind 13, with "Build" as the type name
                // passed to the logger.
                val instance = (target as I2.NewInstance).instance
                if (res is List<*>) {
                    if (res.size > 1) {
                        val code = res[0] as String
                        val errorMessage = res[1] as String
                        val details = res[2] as String?
                        I2.ProxyApiBaseCodec.logNewInstanceFailure(
                            "Build", instance,
                            Result.failure<Unit>(ApiException(code, errorMessage, details)).exceptionOrNull()
                        )
                    }
                } else {
                    I2.ProxyApiBaseCodec.logNewInstanceFailure(
                        "Build", instance,
                        Result.failure<Unit>(
                            ApiException(
                                "channel-error",
                                "Unable to establish connection on channel: 'dev.flutter.pigeon.geocoding_android.Build.pigeon_newInstance'.",
                                ""
                            )
                        ).exceptionOrNull()
                    )
                }
            }
            16 -> {
                // Kind 16 does the same for Geocoder instances.
                val instance = (target as I2.NewInstance).instance
                if (res is List<*>) {
                    if (res.size > 1) {
                        val code = res[0] as String
                        val errorMessage = res[1] as String
                        val details = res[2] as String?
                        I2.ProxyApiBaseCodec.logNewInstanceFailure(
                            "Geocoder", instance,
                            Result.failure<Unit>(ApiException(code, errorMessage, details)).exceptionOrNull()
                        )
                    }
                } else {
                    I2.ProxyApiBaseCodec.logNewInstanceFailure(
                        "Geocoder", instance,
                        Result.failure<Unit>(
                            ApiException(
                                "channel-error",
                                "Unable to establish connection on channel: 'dev.flutter.pigeon.geocoding_android.Geocoder.pigeon_newInstance'.",
                                ""
                            )
                        ).exceptionOrNull()
                    )
                }
            }
            17 -> {
                // Kind 17 does the same for GeographicBounds instances.
                val instance = (target as I2.NewInstance).instance
                if (res is List<*>) {
                    if (res.size > 1) {
                        val code = res[0] as String
                        val errorMessage = res[1] as String
                        val details = res[2] as String?
                        I2.ProxyApiBaseCodec.logNewInstanceFailure(
                            "GeographicBounds", instance,
                            Result.failure<Unit>(ApiException(code, errorMessage, details)).exceptionOrNull()
                        )
                    }
                } else {
                    I2.ProxyApiBaseCodec.logNewInstanceFailure(
                        "GeographicBounds", instance,
                        Result.failure<Unit>(
                            ApiException(
                                "channel-error",
                                "Unable to establish connection on channel: 'dev.flutter.pigeon.geocoding_android.GeographicBounds.pigeon_newInstance'.",
                                ""
                            )
                        ).exceptionOrNull()
                    )
                }
            }
            else -> {
                // Every other kind does the same for Locale instances.
                val instance = (target as I2.NewInstance).instance
                if (res is List<*>) {
                    if (res.size > 1) {
                        val code = res[0] as String
                        val errorMessage = res[1] as String
                        val details = res[2] as String?
                        I2.ProxyApiBaseCodec.logNewInstanceFailure(
                            "Locale", instance,
                            Result.failure<Unit>(ApiException(code, errorMessage, details)).exceptionOrNull()
                        )
                    }
                } else {
                    // A non-list reply becomes a channel-error ApiException with empty details,
                    // and it is logged the same way as a reply error.
                    I2.ProxyApiBaseCodec.logNewInstanceFailure(
                        "Locale", instance,
                        Result.failure<Unit>(
                            ApiException(
                                "channel-error",
                                "Unable to establish connection on channel: 'dev.flutter.pigeon.geocoding_android.Locale.pigeon_newInstance'.",
                                ""
                            )
                        ).exceptionOrNull()
                    )
                }
            }
        }
    }

    /**
     * Passes the class array held in `target`, together with the visited view, to ViewUtils.b and
     * returns its result.
     */
    override fun run(view: View): Boolean {
        return ViewUtils.b(target as Array<Class<*>>, view)
    }

    override fun onFailure(error: Exception) {
        val client = target as K2.LocationClient
        // The log line is fixed text and the caught exception is not passed to it; the client
        // receives errorWhileAcquiringPosition whatever the cause.
        Log.e("Geolocator", "Error trying to get last the last known GPS location")
        client.onError(L2.ErrorCodes.errorWhileAcquiringPosition)
    }
}
