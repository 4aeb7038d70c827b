/*
 * Launches the app's MainActivity under Robolectric and sends messages over BasicMessageChannel to
 * named geocoding_android channels, printing the first line of each reply. launch idles the main
 * looper after setup, so work posted during startup has run before send is called. send gets a
 * value only if the reply arrives synchronously and returns null otherwise. main runs the class
 * through JUnitCore so it can be started from the command line.
 */
package host

import android.location.Address
import com.dlzq.rongmai.MainActivity
import io.flutter.plugin.common.BasicMessageChannel
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class AppHost {
  @Test fun run() {
    val app = launch()
    val a = Address(null).apply { setAddressLine(0, "1 Main St"); setAddressLine(1, "Springfield")
      locality = "Springfield"; postalCode = "62701"; countryCode = "US"; longitude = -89.65 }
    // Every getter receives the same address with 1L as the second element, and a reply that spans
    // several lines is cut to its first line.
    for (m in listOf("getAddressLine", "getMaxAddressLineIndex", "getLocality", "getPostalCode", "getCountryCode",
      "getLongitude", "hasLatitude", "getLatitude")) println("Address.$m -> " + "${send(app, "Address.$m", listOf(a, 1L))}".lines()[0])
    println("Build.getSdkInt -> " + send(app, "Build.getSdkInt", null))
  }

  companion object {
    fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { Shadows.shadowOf(it.mainLooper).idle() }
    fun send(app: MainActivity, method: String, message: Any?): Any? {
      var r: Any? = null
      // The channel name is the fixed prefix plus the method, and the codec comes from
      // InstanceManagerApi, so the message is encoded the same way the receiving handler decodes
      // it.
      BasicMessageChannel(app.messenger, "dev.flutter.pigeon.geocoding_android.$method", geocoding.InstanceManagerApi.codec.value)
        .send(message, object : BasicMessageChannel.Reply<Any?> { override fun reply(reply: Any?) { r = reply } })
      return r
    }

    @JvmStatic fun main(args: Array<String>) = JUnitCore.main(AppHost::class.java.name)
  }
}
