// Stand-in for protobuf's abstract message: serialized size and write to an output.
package com.google.protobuf

abstract class t_2 {
    abstract fun h(schema: Any?): Int

    abstract fun i(output: f_2)
}
