// Stand-in for lifecycle-process's ProcessLifecycleOwner: its activity counters, sent flags and registry.
package androidx.lifecycle

class ProcessLifecycleOwner {
    @JvmField var v = 0
    @JvmField var w = 0
    @JvmField var x = true
    @JvmField var y = true
    @JvmField val A = LifecycleRegistry()
}
