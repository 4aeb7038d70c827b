package B

class C_2(kind: Int, flag: Boolean) {
    var w: Any? = null
    var x: Any? = null
    var y: Any? = null
    var z: Any? = null
}
