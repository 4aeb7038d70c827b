/*
 * Routes one class's many interface callbacks by an integer kind fixed at construction. The
 * callbacks cover surface requests, value conversions (a transport-context query, a row check and
 * message serialization), parsing of stored AES-SIV, AES-CMAC and HMAC keys, Flutter
 * message-channel handlers and replies for geocoding, and component factories. Each overridden
 * method switches on kind by itself, so one kind value can pick a different branch in each method,
 * and unlisted kinds fall to that method's else branch. The only state kept across calls is the
 * lazily created VersionRegistry instance used by kind 21 in create.
 */
package app.geocoding

import aessiv.AesSivParameters
import aessiv.ParametersVariant
import aessiv.VariantRegistry

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.SurfaceTexture
import android.os.Build
import android.util.Base64
import android.util.Log
import android.view.Surface
import android.view.View

import bytes.ByteArrays

import callbacks.Callback

import com.google.crypto.tink.shaded.protobuf.ByteString
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.perf.FirebasePerfRegistrar
import com.google.protobuf.t_2

import components.ComponentLookup
import components.ComponentRegistrar
import components.Qualified

import container.ComponentContainer

import converters.Converter

import core.Defaults
import core.HmacBuilder
import core.KeyHandler
import core.Sentinel
import core.SurfaceProvider


import events.EventBuilders

import functions.ValueFunction
import geocoding.handlers.ApiException

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.util.ViewUtils

import java.io.IOException
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException

import keys.Key

import listeners.Listener

import mac.AesCmacParams
import mac.CmacConverter
import mac.CmacVariants
import mac.HmacHelper
import mac.HmacKey

import messages.SerializableMessage

import model.Entry

import platform.UserAgentSource
import platform.VersionInfo
import platform.VersionRegistry

import priority.PriorityMapping
import q4.Task

import proto.AesCmacKeyProto
import proto.AesSivKeyProto
import proto.HmacKeyProto

import secret.SecretData

import serialization.KeyParser
import serialization.KeysetEntry

import support.ErrorSender
import support.TaskFactory
import support.Timestamps

import surface.SurfaceReleaser

import tasks.Continuation

import transport.ContextBuilder

// One class serving several callbacks; `kind` selects which behaviour each call runs.
class GeocodingHandler(@JvmField val kind: Int) : ComponentRegistrar, ValueFunction, KeyParser,
    ViewUtils.ViewVisitor, Callback, BasicMessageChannel.MessageHandler<Any?>,
    BasicMessageChannel.Reply<Any?>, Converter, KeyHandler, Continuation, Listener {

  /**
   * The second argument is dropped; behaviour depends on kind alone, exactly as with the primary
   * constructor.
   */
  constructor(kind: Int, ignored: Any?) : this(kind)

  /**
   * Ignores kind: every instance answers a surface request with a fresh SurfaceTexture whose
   * default buffer size equals the requested resolution, e.g. 1280 by 720 gives a 1280x720 buffer.
   */
  override fun onSurfaceRequested(request: SurfaceProvider) {
    val texture = SurfaceTexture(0)
    texture.setDefaultBufferSize(request.resolution.width, request.resolution.height)
    // The texture is detached from the GL context it was created in before being wrapped in a
    // Surface.
    texture.detachFromGLContext()
    val surface = Surface(texture)
    // Both the surface and the texture are handed to SurfaceReleaser, so the release step holds a
    // reference to each object created here.
    request.provideSurface(surface, Timestamps.executor(), SurfaceReleaser(1, surface, texture))
  }

  /**
   * Kinds 2, 5, 6, 17 and 19 have their own branches; every other kind casts the input to
   * ComponentContainer, so null returns null and any other type throws ClassCastException.
   */
  override fun apply(o: Any?): Any? {
    when (kind) {
      2 -> {
        // The input is only cast; a non-null value that is not a List throws ClassCastException,
        // otherwise the branch returns null.
        val list = o as List<*>?
        val sentinel: Sentinel = Defaults.DEFAULT
        return null
      }
      5 -> {
        // Selects each transport context that has at least one event; DISTINCT lists a context
        // once even when many events reference it.
        val cursor = (o as SQLiteDatabase).rawQuery(
            "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
            arrayOf<String>())
        val list = ArrayList<Any?>()
        try {
          // Column indexes follow the SELECT list: 0 is _id, not read here, 1 is backend_name, 2
          // is priority and 3 is extras.
          while (cursor.moveToNext()) {
            val builder: ContextBuilder = EventBuilders.builder()
            builder.setBackendName(cursor.getString(1))
            // The stored integer is mapped back through PriorityMapping.fromValue instead of being
            // kept as a raw number.
            builder.priority = PriorityMapping.fromValue(cursor.getInt(2))
            val extras = cursor.getString(3)
            // Extras are stored as Base64 text; a NULL column stays null instead of decoding to an
            // empty array, and flag 0 is the default Base64 alphabet.
            builder.extras = if (extras == null) null else Base64.decode(extras, 0)
            list.add(builder.build())
          }
        } finally {
          // Closing in finally releases the cursor even when a decode or build fails part-way; an
          // empty result set returns an empty list.
          cursor.close()
        }
        return list
      }
      // True when the cursor has at least one row, e.g. a count of 0 gives false and a count of 3
      // gives true.
      6 -> return (o as Cursor).count > 0
      // Identity: the input is returned unchanged.
      17 -> return o
      19 -> {
        val message: t_2 = o as SerializableMessage
        try {
          val size = message.h(null)
          // The array is sized from the message's own size computation before anything is written,
          // so the returned bytes have exactly that length.
          val bytes = ByteArray(size)
          val output = com.google.protobuf.f_2(size, bytes)
          message.i(output)
          if (size - output.f != 0) {
            throw IllegalStateException("Did not write as much data as expected.")
          }
          return bytes
        } catch (e: IOException) {
          throw RuntimeException("Serializing " + SerializableMessage::class.java.name
              + " to a byte array threw an IOException (should never happen).", e)
        }
      }
      else -> return o as ComponentContainer?
    }
  }

  /**
   * Kind 3 parses AES-SIV keys, kind 8 AES-CMAC keys and every other kind HMAC keys; each branch
   * checks the type URL, then version 0, then builds parameters and finally a key holding the raw
   * key bytes and the entry's ID requirement.
   */
  @Throws(GeneralSecurityException::class)
  override fun parseKey(serialization: KeysetEntry): Key {
    when (kind) {
      3 -> {
        // A wrong type URL throws IllegalArgumentException outside the try, so it is not converted
        // to GeneralSecurityException like the later failures.
        if (serialization.typeUrl != "type.googleapis.com/google.crypto.tink.AesSivKey") {
          throw IllegalArgumentException("Wrong type URL in call to AesSivParameters.parseParameters")
        }
        try {
          val proto = AesSivKeyProto.parseFrom(serialization.value as ByteString, ExtensionRegistryLite.getEmptyRegistry())
          if (proto.version != 0) {
            throw GeneralSecurityException("Only version 0 keys are accepted")
          }
          val size = proto.keyValue.size()
          // Only 32, 48 or 64 key bytes pass; e.g. a 40-byte key throws
          // InvalidAlgorithmParameterException, a subclass of GeneralSecurityException.
          if (size != 32 && size != 48 && size != 64) {
            throw InvalidAlgorithmParameterException(String.format(
                "Invalid key size %d; only 32-byte, 48-byte and 64-byte AES-SIV keys are supported",
                Integer.valueOf(size)))
          }
          val prefixType = serialization.outputPrefixType
          val variants: Map<*, *> = VariantRegistry.variantsByPrefix
          // containsKey is checked before the lookup so an unknown prefix type reports its number,
          // while a prefix mapped to null reports that the variant is not set.
          if (!variants.containsKey(prefixType)) {
            throw GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType.number)
          }
          val variant = variants[prefixType] as ParametersVariant?
              ?: throw GeneralSecurityException("Variant is not set")
          val parameters = AesSivParameters(size, variant)
          val builder = android.support.v4.media.session.t_2(4)
          builder.x = null
          builder.y = null
          builder.w = parameters
          val keyBytes = proto.keyValue.toByteArray()
          builder.x = SecretData(ByteArrays.copyOf(keyBytes))
          builder.y = serialization.idRequirement
          return builder.t()
        } catch (e: InvalidProtocolBufferException) {
          throw GeneralSecurityException("Parsing AesSivKey failed")
        }
      }
      8 -> {
        if (serialization.typeUrl != "type.googleapis.com/google.crypto.tink.AesCmacKey") {
          throw IllegalArgumentException("Wrong type URL in call to AesCmacParameters.parseParameters")
        }
        try {
          val proto = AesCmacKeyProto.parseFrom(serialization.value as ByteString, ExtensionRegistryLite.getEmptyRegistry())
          if (proto.version != 0) {
            throw GeneralSecurityException("Only version 0 keys are accepted")
          }
          val builder = android.support.v4.media.session.t_2(7)
          builder.w = null
          builder.x = null
          builder.y = CmacVariants.DEFAULT_CMAC_VARIANT
          builder.Q(proto.keyValue.size())
          val tagSize = proto.params.tagSize
          // Tag size must lie in 10..16 inclusive: 10 and 16 pass, while 9 or 17 throw before the
          // variant is set.
          if (tagSize < 10 || 16 < tagSize) {
            throw GeneralSecurityException("Invalid tag size for AesCmacParameters: " + tagSize)
          }
          builder.x = tagSize
          // The output prefix type of the keyset entry, not a field of the proto, decides the
          // variant.
          builder.y = CmacConverter.toVariant(serialization.outputPrefixType)
          val parameters: AesCmacParams = builder.x()
          val keyBuilder = android.support.v4.media.session.t_2(6)
          keyBuilder.x = null
          keyBuilder.y = null
          keyBuilder.w = parameters
          val keyBytes = proto.keyValue.toByteArray()
          keyBuilder.x = SecretData(ByteArrays.copyOf(keyBytes))
          keyBuilder.y = serialization.idRequirement
          return keyBuilder.w()
        } catch (e: InvalidProtocolBufferException) {
          throw GeneralSecurityException("Parsing AesCmacKey failed")
        } catch (e: IllegalArgumentException) {
          throw GeneralSecurityException("Parsing AesCmacKey failed")
        }
      }
      else -> {
        if (serialization.typeUrl != "type.googleapis.com/google.crypto.tink.HmacKey") {
          throw IllegalArgumentException("Wrong type URL in call to HmacProtoSerialization.parseKey")
        }
        try {
          val proto = HmacKeyProto.parseFrom(serialization.value as ByteString, ExtensionRegistryLite.getEmptyRegistry())
          if (proto.version != 0) {
            throw GeneralSecurityException("Only version 0 keys are accepted")
          }
          // Unlike the CMAC branch there is no local tag-size range check; key size, tag size,
          // hash type and variant go straight to HmacBuilder.
          val parametersBuilder = HmacBuilder(7, false)
          // Fields are cleared and given the default variant first, then overwritten from the
          // proto and the entry, so each field is set by this branch before build().
          parametersBuilder.keySize = null
          parametersBuilder.tagSize = null
          parametersBuilder.hashType = null
          parametersBuilder.variant = CmacVariants.DEFAULT_HMAC_VARIANT
          parametersBuilder.keySize = proto.keyValue.size()
          parametersBuilder.tagSize = proto.params.tagSize
          parametersBuilder.hashType = HmacHelper.toHashType(proto.params.hash)
          parametersBuilder.variant = HmacHelper.toVariant(serialization.outputPrefixType)
          val parameters: HmacKey = parametersBuilder.build()
          val builder = android.support.v4.media.session.t_2(8)
          builder.x = null
          builder.y = null
          builder.w = parameters
          val keyBytes = proto.keyValue.toByteArray()
          builder.x = SecretData(ByteArrays.copyOf(keyBytes))
          builder.y = serialization.idRequirement
          return builder.y()
        } catch (e: InvalidProtocolBufferException) {
          throw GeneralSecurityException("Parsing HmacKey failed")
        } catch (e: IllegalArgumentException) {
          throw GeneralSecurityException("Parsing HmacKey failed")
        }
      }
    }
  }

  /**
   * Kind 11 answers with the device SDK level; every other kind answers with an error list, since
   * those calls need Geocoder.GeocodeListener from API 33.
   */
  override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
    when (kind) {
      11 -> {
        val wrapped: List<Any?> = try {
          // Success is a one-element list holding SDK_INT as a Long, e.g. [34]; errors are
          // three-element lists, matching the rule in reply that more than one element means an
          // error.
          listOf(Build.VERSION.SDK_INT.toLong())
        } catch (e: Throwable) {
          // An ApiException keeps its own code, message and details; any other throwable becomes
          // class name, toString and cause plus stack trace.
          if (e is ApiException) {
            listOf(e.code, e.errorMessage, e.details)
          } else {
            listOf(e.javaClass.simpleName, e.toString(),
                "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e))
          }
        }
        reply.reply(wrapped)
      }
      14 -> {
        // The exception is built, not thrown, so its stack trace points to where it was created
        // and its null cause yields the text Cause: null.
        val e: Throwable = UnsupportedOperationException("Call references class `android.location.Geocoder.GeocodeListener`, which requires api version 33.")
        reply.reply(listOf(e.javaClass.simpleName, e.toString(),
            "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e)))
      }
      15 -> {
        val e: Throwable = UnsupportedOperationException("Call references class `android.location.Geocoder.GeocodeListener`, which requires api version 33.")
        reply.reply(listOf(e.javaClass.simpleName, e.toString(),
            "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e)))
      }
      else -> {
        val e: Throwable = UnsupportedOperationException("Call references class `android.location.Geocoder.GeocodeListener`, which requires api version 33.")
        reply.reply(listOf(e.javaClass.simpleName, e.toString(),
            "Cause: " + e.cause + ", Stacktrace: " + Log.getStackTraceString(e)))
      }
    }
  }

  /**
   * Every input yields TaskFactory.completed(null); a non-null input that is not an Entry throws
   * ClassCastException first.
   */
  override fun then(o: Any?): Task {
    val entry = o as Entry?
    return TaskFactory.completed(null)
  }

  /**
   * Kind 12 handles replies on the onError channel and every other kind on the onGeocode channel;
   * both branches follow the same rules and differ only in the channel named in the error.
   */
  override fun reply(response: Any?) {
    when (kind) {
      12 -> {
        if (response is List<*>) {
          // A list with more than one element is an error triple of code, message and details,
          // forwarded to ErrorSender; a list of zero or one element counts as success and sends
          // nothing.
          if (response.size > 1) {
            val code = response[0] as String
            val message = response[1] as String
            val details = response[2] as String?
            ErrorSender.send(ApiException(code, message, details))
          }
        } else {
          // A non-list response, including null, means the channel could not be reached; it is
          // reported as a channel-error with empty details.
          ErrorSender.send(ApiException("channel-error",
              "Unable to establish connection on channel: 'dev.flutter.pigeon.geocoding_android.GeocodeListener.onError'.",
              ""))
        }
      }
      else -> {
        if (response is List<*>) {
          if (response.size > 1) {
            val code = response[0] as String
            val message = response[1] as String
            val details = response[2] as String?
            ErrorSender.send(ApiException(code, message, details))
          }
        } else {
          ErrorSender.send(ApiException("channel-error",
              "Unable to establish connection on channel: 'dev.flutter.pigeon.geocoding_android.GeocodeListener.onGeocode'.",
              ""))
        }
      }
    }
  }

  /**
   * Same for every kind: the result of ViewUtils.a for the visited view is returned as is.
   */
  override fun run(view: View): Boolean {
    return ViewUtils.a(view)
  }

  /**
   * Kind 1 delegates to FirebasePerfRegistrar, kind 21 builds a UserAgentSource and every other
   * kind delegates to AbtRegistrar.
   */
  override fun create(lookup: ComponentLookup): Any? {
    when (kind) {
      1 -> return FirebasePerfRegistrar.a(lookup)
      21 -> {
        // All VersionInfo components registered without a qualifier are collected as a set and
        // paired with the single shared registry.
        val versions: Set<*> = lookup.setOf(Qualified.unqualified(VersionInfo::class.java))
        // Lazily created shared registry, double-checked under the class lock.
        var registry = VersionRegistry.instance
        // The first null check skips the lock once the registry exists; the second, under the
        // lock, stops two threads that both saw null from each creating a registry.
        if (registry == null) {
          synchronized(VersionRegistry::class.java) {
            registry = VersionRegistry.instance
            if (registry == null) {
              registry = VersionRegistry(0)
              VersionRegistry.instance = registry
            }
          }
        }
        // Each call returns a new UserAgentSource, but all of them share the same registry
        // instance.
        return UserAgentSource(versions, registry)
      }
      else -> return AbtRegistrar.a(lookup)
    }
  }
}
