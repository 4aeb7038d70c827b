package G

class RequestQueue {
    @JvmField val a = ArrayDeque<TakePictureRequest>()

    fun d(request: TakePictureRequest) = a.addFirst(request)
}
