/*
 * A success-or-error result callback, and a holder that keeps one.
 */
package M2

interface Result {
    fun success(value: Any?)
    fun error(code: String, message: String?, details: Any?)
}

class ResultHandler(@JvmField val result: Result)
