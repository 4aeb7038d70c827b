/*
 * Shared RetryDecision with retry set to false, for callers that must not retry a failed load.
 */
package loading

import retry.RetryDecision

object LoadRunner {
    @JvmField val NO_RETRY = RetryDecision(false)
}
