package G

class l_2 {
    @JvmField val a = ArrayDeque<m_2>()

    fun d(request: m_2) = a.addFirst(request)
}
