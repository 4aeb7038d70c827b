package geocoding.handlers

/**
 * Answers Dart-side queries for single fields of an [android.location.Address].
 * [kind] selects the field; the first message argument is the address instance.
 */
class AddressFieldMessageHandler(val delegate: GeocoderHost, val kind: Int) : io.flutter.plugin.common.BasicMessageChannel.MessageHandler<Any?> {
    override fun onMessage(message: Any?, reply: io.flutter.plugin.common.BasicMessageChannel.Reply<Any?>)
    {
      // Kinds 0 through 18 each have their own branch. Any other value, such as 19 or -1, falls
      // through to the final else branch and gets a Boolean hasLatitude answer, not an error.
      when (kind) {
        // Each branch below does the same four steps: cast, read one accessor, wrap, reply. Only
        // the Address accessor and the declared result type change from branch to branch, so a new
        // field needs only a new case number and accessor.
        18 -> {
            // The message must be a list whose first element is an Address. These casts run before
            // the try, so a wrong type or an empty list throws out of onMessage instead of
            // becoming an error reply.
            val args = message as List<Any?>
            val inputArg = args[0] as android.location.Address
            // A success reply is a one-element list holding the value. That value may itself be
            // null when the field is unset, e.g. [null] for an address without a URL. A failure
            // reply always has three elements, so the list length tells the two forms apart.
            val wrapped: List<Any?> = try {
                var result: String?
                result = inputArg.url
                listOf(result)
            } catch (e: Throwable) {
                // An ApiException is sent as its code, errorMessage and details, in that order.
                // Any other Throwable, including Errors because the catch is on Throwable, becomes
                // its simple class name, its toString, and one string holding the cause and the
                // full stack trace.
                if (e is ApiException) {
                    listOf(e.code, e.errorMessage, e.details)
                } else {
                    listOf(e::class.java.simpleName, e.toString(), "Cause: ${e.cause}, Stacktrace: ${android.util.Log.getStackTraceString(e)}")
                }
            }
            // reply is called exactly once per message, after the try/catch, so the channel gets
            // one answer whether the accessor returned or threw.
            reply.reply(wrapped)
        }
        10 -> {
            val args = message as List<Any?>
            val inputArg = args[0] as android.location.Address
            val wrapped: List<Any?> = try {
                var result: Long?
                result = inputArg.maxAddressLineIndex
                    .toLong()
                listOf(result)
            } catch (e: Throwable) {
                if (e is ApiException) {
                    listOf(e.code, e.errorMessage, e.details)
                } else {
                    listOf(e::class.java.simpleName, e.toString(), "Cause: ${e.cause}, Stacktrace: ${android.util.Log.getStackTraceString(e)}")
                }
            }
            reply.reply(wrapped)
        }
        6 -> {
            val args = message as List<Any?>
            val inputArg = args[0] as android.location.Address
            val wrapped: List<Any?> = try {
                // Address.getLatitude throws IllegalStateException when no latitude has been set.
                // The catch turns that into the three-element error form, e.g.
                // ["IllegalStateException", ..., ...], instead of a number. The else branch's
                // hasLatitude lets the caller check first.
                var result: Double?
                result = inputArg.latitude
                listOf(result)
            } catch (e: Throwable) {
                if (e is ApiException) {
                    listOf(e.code, e.errorMessage, e.details)
                } else {
                    listOf(e::class.java.simpleName, e.toString(), "Cause: ${e.cause}, Stacktrace: ${android.util.Log.getStackTraceString(e)}")
                }
            }
            reply.reply(wrapped)
        }
        9 -> {
            val args = message as List<Any?>
            val inputArg = args[0] as android.location.Address
            val wrapped: List<Any?> = try {
                // Like latitude, an unset longitude throws IllegalStateException and comes back as
                // the error form. Kind 1 answers hasLongitude so the caller can test before asking
                // here.
                var result: Double?
                result = inputArg.longitude
                listOf(result)
            } catch (e: Throwable) {
                if (e is ApiException) {
                    listOf(e.code, e.errorMessage, e.details)
                } else {
                    listOf(e::class.java.simpleName, e.toString(), "Cause: ${e.cause}, Stacktrace: ${android.util.Log.getStackTraceString(e)}")
                }
            }
            reply.reply(wrapped)
        }


        17 -> {
            val args = message as List<Any?>
            val inputArg = args[0] as android.location.Address
            val wrapped: List<Any?> = try {
                // Each String field below can reply [null] when the geocoder left it empty; that
                // is a success, not an error.
                var result: String?
                result = inputArg.thoroughfare
                listOf(result)
            } catch (e: Throwable) {
                if (e is ApiException) {
                    listOf(e.code, e.errorMessage, e.details)
                } else {
                    listOf(e::class.java.simpleName, e.toString(), "Cause: ${e.cause}, Stacktrace: ${android.util.Log.getStackTraceString(e)}")
                }
            }
            reply.reply(wrapped)
        }

        13 -> {
            val args = message as List<Any?>
            val inputArg = args[0] as android.location.Address
            val wrapped: List<Any?> = try {
                var result: String?
                result = inputArg.premises
                listOf(result)
            } catch (e: Throwable) {
                if (e is ApiException) {
                    listOf(e.code, e.errorMessage, e.details)
                } else {
                    listOf(e::class.java.simpleName, e.toString(), "Cause: ${e.cause}, Stacktrace: ${android.util.Log.getStackTraceString(e)}")
                }
            }
            reply.reply(wrapped)
        }

        11 -> {
            val args = message as List<Any?>
            val inputArg = args[0] as android.location.Address
            val wrapped: List<Any?> = try {
                var result: String?
                result = inputArg.phone
                listOf(result)
            } catch (e: Throwable) {
                if (e is ApiException) {
                    listOf(e.code, e.errorMessage, e.details)
                } else {
                    listOf(e::class.java.simpleName, e.toString(), "Cause: ${e.cause}, Stacktrace: ${android.util.Log.getStackTraceString(e)}")
                }
            }
            reply.reply(wrapped)
        }

        5 -> {
            val args = message as List<Any?>
            val inputArg = args[0] as android.location.Address
            val wrapped: List<Any?> = try {
                var result: String?
                result = inputArg.featureName
                listOf(result)
            } catch (e: Throwable) {
                if (e is ApiException) {
                    listOf(e.code, e.errorMessage, e.details)
                } else {
                    listOf(e::class.java.simpleName, e.toString(), "Cause: ${e.cause}, Stacktrace: ${android.util.Log.getStackTraceString(e)}")
                }
            }
            reply.reply(wrapped)
        }
        // Kind 0 is the only branch that reads a second message element, the address line index.
        0 -> {
            val args = message as List<Any?>
            val inputArg = args[0] as android.location.Address
            // The index is cast outside the try, so a missing second element or a non-Long value
            // throws before any reply. toInt keeps only the low 32 bits, so a Long of 4294967296
            // becomes index 0.
            val input1Arg = args[1] as Long
            val wrapped: List<Any?> = try {
                var result: String?
                result = inputArg.getAddressLine(input1Arg
                    .toInt())
                listOf(result)
            } catch (e: Throwable) {
                if (e is ApiException) {
                    listOf(e.code, e.errorMessage, e.details)
                } else {
                    listOf(e::class.java.simpleName, e.toString(), "Cause: ${e.cause}, Stacktrace: ${android.util.Log.getStackTraceString(e)}")
                }
            }
            reply.reply(wrapped)
        }

        14 -> {
            val args = message as List<Any?>
            val inputArg = args[0] as android.location.Address
            val wrapped: List<Any?> = try {
                var result: String?
                result = inputArg.subAdminArea
                listOf(result)
            } catch (e: Throwable) {
                if (e is ApiException) {
                    listOf(e.code, e.errorMessage, e.details)
                } else {
                    listOf(e::class.java.simpleName, e.toString(), "Cause: ${e.cause}, Stacktrace: ${android.util.Log.getStackTraceString(e)}")
                }
            }
            reply.reply(wrapped)
        }

        2 -> {
            val args = message as List<Any?>
            val inputArg = args[0] as android.location.Address
            val wrapped: List<Any?> = try {
                var result: String?
                result = inputArg.adminArea
                listOf(result)
            } catch (e: Throwable) {
                if (e is ApiException) {
                    listOf(e.code, e.errorMessage, e.details)
                } else {
                    listOf(e::class.java.simpleName, e.toString(), "Cause: ${e.cause}, Stacktrace: ${android.util.Log.getStackTraceString(e)}")
                }
            }
            reply.reply(wrapped)
        }
        1 -> {
            val args = message as List<Any?>
            val inputArg = args[0] as android.location.Address
            val wrapped: List<Any?> = try {
                // This answers whether a longitude has been set. It pairs with kind 9, which
                // throws when the answer here is false.
                var result: Boolean?
                result = inputArg.hasLongitude()
                listOf(result)
            } catch (e: Throwable) {
                if (e is ApiException) {
                    listOf(e.code, e.errorMessage, e.details)
                } else {
                    listOf(e::class.java.simpleName, e.toString(), "Cause: ${e.cause}, Stacktrace: ${android.util.Log.getStackTraceString(e)}")
                }
            }
            reply.reply(wrapped)
        }
        3 -> {
            val args = message as List<Any?>
            val inputArg = args[0] as android.location.Address
            val wrapped: List<Any?> = try {
                var result: String?
                result = inputArg.countryCode
                listOf(result)
            } catch (e: Throwable) {
                if (e is ApiException) {
                    listOf(e.code, e.errorMessage, e.details)
                } else {
                    listOf(e::class.java.simpleName, e.toString(), "Cause: ${e.cause}, Stacktrace: ${android.util.Log.getStackTraceString(e)}")
                }
            }
            reply.reply(wrapped)
        }
        // Together with kinds 17, 15, 8, 14 and 2, this exposes each level of the address
        // separately, since Address keeps them as independent nullable fields.
        16 -> {
            val args = message as List<Any?>
            val inputArg = args[0] as android.location.Address
            val wrapped: List<Any?> = try {
                var result: String?
                result = inputArg.subThoroughfare
                listOf(result)
            } catch (e: Throwable) {
                if (e is ApiException) {
                    listOf(e.code, e.errorMessage, e.details)
                } else {
                    listOf(e::class.java.simpleName, e.toString(), "Cause: ${e.cause}, Stacktrace: ${android.util.Log.getStackTraceString(e)}")
                }
            }
            reply.reply(wrapped)
        }
        12 -> {
            val args = message as List<Any?>
            val inputArg = args[0] as android.location.Address
            val wrapped: List<Any?> = try {
                var result: String?
                result = inputArg.postalCode
                listOf(result)
            } catch (e: Throwable) {
                if (e is ApiException) {
                    listOf(e.code, e.errorMessage, e.details)
                } else {
                    listOf(e::class.java.simpleName, e.toString(), "Cause: ${e.cause}, Stacktrace: ${android.util.Log.getStackTraceString(e)}")
                }
            }
            reply.reply(wrapped)
        }
        15 -> {
            val args = message as List<Any?>
            val inputArg = args[0] as android.location.Address
            val wrapped: List<Any?> = try {
                var result: String?
                result = inputArg.subLocality
                listOf(result)
            } catch (e: Throwable) {
                if (e is ApiException) {
                    listOf(e.code, e.errorMessage, e.details)
                } else {
                    listOf(e::class.java.simpleName, e.toString(), "Cause: ${e.cause}, Stacktrace: ${android.util.Log.getStackTraceString(e)}")
                }
            }
            reply.reply(wrapped)
        }
        7 -> {
            val args = message as List<Any?>
            val inputArg = args[0] as android.location.Address
            val wrapped: List<Any?> = try {
                // Unlike the other branches, this result is declared non-null. If the platform
                // getter returned null, Kotlin's null check on the assignment would throw a
                // NullPointerException inside the try, and the reply would take the error form.
                var result: java.util.Locale
                result = inputArg.locale
                listOf(result)
            } catch (e: Throwable) {
                if (e is ApiException) {
                    listOf(e.code, e.errorMessage, e.details)
                } else {
                    listOf(e::class.java.simpleName, e.toString(), "Cause: ${e.cause}, Stacktrace: ${android.util.Log.getStackTraceString(e)}")
                }
            }
            reply.reply(wrapped)
        }
        8 -> {
            val args = message as List<Any?>
            val inputArg = args[0] as android.location.Address
            val wrapped: List<Any?> = try {
                var result: String?
                result = inputArg.locality
                listOf(result)
            } catch (e: Throwable) {
                if (e is ApiException) {
                    listOf(e.code, e.errorMessage, e.details)
                } else {
                    listOf(e::class.java.simpleName, e.toString(), "Cause: ${e.cause}, Stacktrace: ${android.util.Log.getStackTraceString(e)}")
                }
            }
            reply.reply(wrapped)
        }
        4 -> {
            val args = message as List<Any?>
            val inputArg = args[0] as android.location.Address
            val wrapped: List<Any?> = try {
                var result: String?
                result = inputArg.countryName
                listOf(result)
            } catch (e: Throwable) {
                if (e is ApiException) {
                    listOf(e.code, e.errorMessage, e.details)
                } else {
                    listOf(e::class.java.simpleName, e.toString(), "Cause: ${e.cause}, Stacktrace: ${android.util.Log.getStackTraceString(e)}")
                }
            }
            reply.reply(wrapped)
        }
        else -> {
            val args = message as List<Any?>
            val inputArg = args[0] as android.location.Address
            val wrapped: List<Any?> = try {
                var result: Boolean?
                result = inputArg.hasLatitude()
                listOf(result)
            } catch (e: Throwable) {
                if (e is ApiException) {
                    listOf(e.code, e.errorMessage, e.details)
                } else {
                    listOf(e::class.java.simpleName, e.toString(), "Cause: ${e.cause}, Stacktrace: ${android.util.Log.getStackTraceString(e)}")
                }
            }
            // As in every branch, the reply is a one-element Boolean list on success. Because a
            // Boolean is always present here, a null value never appears in this branch's success
            // reply.
            reply.reply(wrapped)
        }


    }

    }}
