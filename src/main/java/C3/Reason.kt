/*
 * Drop reasons are stored in the database by ordinal, so reordering these constants changes how
 * saved rows read back.
 */
package C3

enum class Reason { REASON_UNKNOWN, MESSAGE_TOO_OLD }
