package processing

class ReleasableSurface {
    @JvmField var released = false
    @JvmField val outputs = ArrayList<SurfaceOutputImpl>()
    @JvmField val pendingSnapshots = ArrayList<Any>()

    // Outputs close only once release was asked for and no snapshot is still pending.
    fun tryRelease() {
        if (released && pendingSnapshots.isEmpty()) {
            outputs.forEach { it.close() }
            outputs.clear()
        }
    }
}
