package tasks

interface Continuation {
    fun then(o: Any?): GeocoderHost
}
