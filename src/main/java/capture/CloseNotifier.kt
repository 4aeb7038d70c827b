/*
 * A functional callback invoked to signal a close.
 */
package capture

fun interface CloseNotifier {
    fun notifyClosed()
}
