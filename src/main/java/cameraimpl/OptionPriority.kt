/*
 * Priorities declared strongest first; MutableOptions depends on that declaration order.
 */
package cameraimpl

enum class OptionPriority { ALWAYS_OVERRIDE, REQUIRED, OPTIONAL }
