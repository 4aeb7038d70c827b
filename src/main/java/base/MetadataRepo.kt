/*
 * Pairs a Typeface with a map from strings to integers.
 */
package base

import android.graphics.Typeface

class MetadataRepo(@JvmField val typeface: Typeface, @JvmField val metadata: Map<String, Int>)
