/*
 * constrainValue clamps into min..max; for example, 15 with 0 and 10 gives 10.
 */
package X0

object Util {
    @JvmStatic fun constrainValue(value: Long, min: Long, max: Long) = maxOf(min, minOf(value, max))
}
