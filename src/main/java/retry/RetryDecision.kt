/*
 * Says whether a failed load should be retried.
 */
package retry

class RetryDecision(val retry: Boolean)
