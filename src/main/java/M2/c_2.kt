package M2

interface Result {
    fun success(value: Any?)
    fun error(code: String, message: String?, details: Any?)
}

class c_2(@JvmField val a: Result)
