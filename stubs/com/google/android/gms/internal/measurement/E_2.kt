// Stands in for the measurement library's remote config message, kept as its bytes.
package com.google.android.gms.internal.measurement

class E_2(@JvmField val bytes: ByteArray)
