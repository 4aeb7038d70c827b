// Stand-in for the photo_manager plugin's PhotoManager: keeps the requests handed to it.
package com.fluttercandies.photo_manager.core

import media.MediaRequest

object PhotoManager {
    @JvmField val requests = ArrayList<MediaRequest>()

    @JvmStatic
    fun a(request: MediaRequest) {
        requests.add(request)
    }
}
