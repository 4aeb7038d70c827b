/*
 * Identifies a media request by its string id.
 */
package media

class MediaRequest(@JvmField val id: String)
