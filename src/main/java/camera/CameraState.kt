/*
 * Camera lifecycle states that CameraImpl moves between.
 */
package camera

enum class CameraState { PENDING_OPEN, OPENING, OPENING_WITH_ERROR, OPENED, RELEASED }
