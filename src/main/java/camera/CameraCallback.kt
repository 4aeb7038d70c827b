/*
 * Holds one CameraImpl in an immutable field.
 */
package camera

class CameraCallback(@JvmField val camera: CameraImpl)
