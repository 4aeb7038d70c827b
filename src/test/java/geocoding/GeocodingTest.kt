/*
 * Exercises geocoding message handlers under Robolectric. Each handler is driven through onMessage
 * with the shared reply sink h, which stores the reply in r, and ask casts that stored reply to a
 * list. Successful replies are read from a single-element list, and failures from a list whose
 * first item is the exception's simple class name. Error paths that send no reply are checked
 * through ShadowLog entries via logs. The release test also covers cleanup of weak references in
 * the instance manager and dispose calls chosen by kind number.
 */
package geocoding

import I2.*
import android.location.Address
import android.os.Looper.getMainLooper
import android.support.v4.media.session.t_2
import app.adapter.SwitchDispatcher as S
import app.dispatch.DispatchRunnable
import app.geocoding.GeocodingHandler as G
import geocoding.handlers.*
import host.AppHost
import io.flutter.plugin.common.BasicMessageChannel.*
import io.flutter.plugin.common.BinaryMessenger
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class GeocodingTest {
  /**
   * Holds the most recent reply and is never reset, so ask reads whatever the last reply stored.
   */
  var r: Any? = null
  val h = object : Reply<Any?> { override fun reply(reply: Any?) { r = reply } }
  /**
   * Works only for handlers that reply synchronously inside onMessage; otherwise r holds an
   * earlier reply or null and the cast fails.
   */
  fun ask(k: MessageHandler<Any?>, m: Any? = null) = k.onMessage(m, h).let { r as List<*> }
  fun logs(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }

  @Test fun address() {
    val a = Address(Locale.US).apply { setAddressLine(0, "A"); adminArea = "B"; countryCode = "C"; countryName = "D"
      featureName = "E"; latitude = 1.5; locality = "F"; longitude = 2.5; phone = "G"; postalCode = "H"; premises = "I"
      subAdminArea = "J"; subLocality = "K"; subThoroughfare = "L"; thoroughfare = "M"; url = "N" }
    // The expected list follows handler index 0 to 19 over the same address and line-index
    // message; index 10 gives 0L, and indices 1 and 19 give true.
    assertEquals(listOf("A", true, "B", "C", "D", "E", 1.5, Locale.US, "F", 2.5, 0L, "G", "H", "I", "J", "K", "L", "M", "N", true),
      (0..19).map { ask(AddressFieldMessageHandler(GeocoderHost(), it), listOf(a, 0L)).single() })
    // Index 6 on an empty Address replies IllegalStateException, and index 0 with line index -1
    // replies IllegalArgumentException, each as the simple name in slot 0.
    assertEquals(listOf("IllegalStateException", "IllegalArgumentException"), listOf(6 to Address(null), 0 to a)
      .map { ask(AddressFieldMessageHandler(GeocoderHost(), it.first), listOf(it.second, -1L))[0] })
  }

  @Test fun handlers() {
    // Kind 11 replies 35L, while kinds 14, 15 and 0 reply with the UnsupportedOperationException
    // name.
    assertEquals(listOf(35L) + List(3) { "UnsupportedOperationException" },
      listOf(11, 14, 15, 0).map { ask(G(it))[0] })
    // These three direct reply calls produce only two ErrorSender entries: the code, message,
    // details triple is logged as "c: m d", and one of the two null cases logs channel-error.
    G(12).reply(listOf("c", "m", "d"))
    G(12).reply(listOf(null))
    G(0).reply(null)
    // substringBefore drops everything from ": U" onward, so only the leading part of each entry
    // is compared.
    assertEquals(listOf("c: m d", "channel-error"), logs("ErrorSender").map { it.substringBefore(": U") })
    val g = Registrar(BinaryMessenger())
    val b = listOf(1.0, 2.0, 3.0, 4.0)
    ask(S(15, J2.GeocodeListenerProxyApi(g)), listOf(1L))
    assertEquals(listOf(null), ask(S(17, J2.GeographicBoundsProxyApi(g)), listOf(2L) + b))
    assertEquals("IllegalArgumentException", ask(S(17, J2.GeographicBoundsProxyApi(g)), listOf(1L) + b)[0])
    assertEquals(listOf(J2.GeocodeListener::class, GeographicBounds::class), g.instanceManager.strongInstances.values.map { it::class })
    listOf(13, 14, 16, 17, 0).forEach { S(it, NewInstance("x")).reply(listOf("c", "m", null)) }
    S(13, NewInstance("y")).reply(listOf(null))
    assertEquals(listOf("Address", "Build", "Geocoder", "GeographicBounds", "Locale")
      .map { "Failed to create new Dart proxy instance of $it: x. geocoding.handlers.ApiException: m" }, logs("PigeonProxyApiBaseCodec"))
  }

  @Test fun release() {
    val k = Registrar(BinaryMessenger()).instanceManager
    // For ids 3 to 5, adds an instance, enqueues its weak reference as though it had been
    // collected, and idles the main looper for three seconds so cleanup can run; closed is true
    // only for id 5.
    for (id in 3L..5L) {
      k.closed = id == 5L
      k.addDartCreatedInstance(Any(), id)
      k.weakInstances[id]!!.enqueue()
      shadowOf(getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
    }
    // Ids 3 and 4 lose their strong references, each with a logged removal failure, while id 5,
    // added with closed set, keeps its reference.
    assertEquals(setOf(5L), k.strongInstances.keys)
    assertEquals(listOf(3, 4).map { "Failed to remove Dart strong reference with identifier: $it" }, logs("PigeonProxyApiRegistrar"))
    var n = 0
    val s = object : processing.GeocoderHost { override fun dispose() { n++ } }
    // Kind 12 disposes once per map entry, twice on s here, and nothing when no map is assigned;
    // kind 14 disposes the single registry host, so n ends at 3.
    DispatchRunnable(12, t_2(0).apply { y = collection.SimpleMap<Int, Any>().apply { put(1, s); put(2, s) } }).run()
    DispatchRunnable(12, t_2(0)).run()
    DispatchRunnable(14, hosting.HostRegistry().apply { hosts[1] = s }).run()
    assertEquals(3, n)
  }

  /**
   * Goes end to end through the launched activity's messenger on the Address.getPostalCode channel
   * and gets the value back in a one-element list.
   */
  @Test fun mainActivity() = assertEquals(listOf("9"),
    AppHost.send(AppHost.launch(), "Address.getPostalCode", listOf(Address(null).apply { postalCode = "9" })))
}
