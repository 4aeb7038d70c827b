/*
 * A Flutter activity that posts deferred setup to the main looper from onCreate; runDeferred then
 * binds the geocoding message channels, each named by the geocoding_android pigeon prefix plus an
 * API method, with a handler built for that method.
 */
package com.dlzq.rongmai

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.adapter.SwitchDispatcher
import app.dispatch.DispatchRunnable
import app.geocoding.GeocodingHandler
import geocoding.InstanceManagerApi
import geocoding.handlers.AddressFieldMessageHandler
import geocoding.handlers.GeocoderHost
import io.flutter.embedding.android.FlutterActivity
import io.flutter.plugin.common.BasicMessageChannel

class MainActivity : FlutterActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Posted rather than run inline, so the setup runs only after onCreate has returned.
        Handler(Looper.getMainLooper()).post(DispatchRunnable(28, this))
    }

    companion object {
        /**
         * Order matters: each method's list index becomes its AddressFieldMessageHandler kind, so
         * getAddressLine is 0 and hasLatitude is 19.
         */
        private val ADDRESS_METHODS = listOf("getAddressLine", "hasLongitude", "getAdminArea", "getCountryCode", "getCountryName",
            "getFeatureName", "getLatitude", "getLocale", "getLocality", "getLongitude", "getMaxAddressLineIndex", "getPhone",
            "getPostalCode", "getPremises", "getSubAdminArea", "getSubLocality", "getSubThoroughfare", "getThoroughfare",
            "getUrl", "hasLatitude")

        @JvmStatic
        fun runDeferred(activity: MainActivity) {
            val messenger = activity.messenger
            val registrar = I2.Registrar(messenger)
            // Every channel shares one messenger and the InstanceManagerApi codec, so all of them
            // encode messages the same way.
            fun connect(name: String, handler: BasicMessageChannel.MessageHandler<Any?>) =
                BasicMessageChannel(messenger, "dev.flutter.pigeon.geocoding_android.$name", InstanceManagerApi.codec.value)
                    .setMessageHandler(handler)
            // A single GeocoderHost is shared by all twenty Address channels.
            val address = GeocoderHost()
            ADDRESS_METHODS.forEachIndexed { kind, method -> connect("Address.$method", AddressFieldMessageHandler(address, kind)) }
            connect("Build.getSdkInt", GeocodingHandler(11))
            connect("Geocoder.getFromLocation", GeocodingHandler(14))
            connect("Geocoder.getFromLocationName", GeocodingHandler(15))
            connect("GeocodeListener.pigeon_defaultConstructor", SwitchDispatcher(15, J2.GeocodeListenerProxyApi(registrar)))
            connect("GeographicBounds.pigeon_defaultConstructor", SwitchDispatcher(17, J2.GeographicBoundsProxyApi(registrar)))
        }
    }
}
