/*
 * Abstract base extending t_2, with no members of its own.
 */
package messages

import com.google.protobuf.t_2

abstract class SerializableMessage : t_2()
