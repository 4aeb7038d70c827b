/*
 * Holds one non-null camera object in an immutable field.
 */
package adapters

class CameraRef(@JvmField val camera: Any)
