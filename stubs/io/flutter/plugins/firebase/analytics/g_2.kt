// Stand-in for the analytics plugin's posted runnable that hands the first-frame event to the video listener.
package io.flutter.plugins.firebase.analytics

import android.view.Surface
import video.EventDispatcher

class g_2(private val dispatcher: EventDispatcher, private val surface: Surface?, private val timeMs: Long) : Runnable {
    override fun run() = dispatcher.listener.onRenderedFirstFrame(surface, timeMs)
}
