/*
 * Base for submitters, with a lock, a scheduled task slot and a pending request slot.
 */
package base

abstract class RequestSubmitter {
    @JvmField val lock = Any()
    @JvmField var scheduledTask: Any? = null
    @JvmField var pendingRequest: Any? = null

    abstract fun submit(request: Any)
}
