/*
 * Immutable backend name, priority and optional extra bytes, used when scheduling transport jobs.
 */
package z3

import priority.Priority

class TransportContext(val backendName: String?, val priority: Priority, val extras: ByteArray?)
