/*
 * Holds one store setting, the event clean-up age, as a Long.
 */
package G3

class StoreSettings(val eventCleanUpAge: Long)
