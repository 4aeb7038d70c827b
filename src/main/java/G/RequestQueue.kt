/*
 * A deque of picture requests; d puts a request at the front, ahead of queued ones.
 */
package G

class RequestQueue {
    @JvmField val requests = ArrayDeque<TakePictureRequest>()

    fun d(request: TakePictureRequest) = requests.addFirst(request)
}
