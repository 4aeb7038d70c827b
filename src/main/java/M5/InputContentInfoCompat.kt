/*
 * Wraps one InputContentInfoCompatImpl in an immutable field.
 */
package M5

class InputContentInfoCompat(@JvmField val impl: A0.InputContentInfoCompatImpl)
