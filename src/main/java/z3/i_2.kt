package z3

import priority.Priority

class i_2(val backendName: String?, val priority: Priority, val extras: ByteArray?)
