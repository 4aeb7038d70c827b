// Stands in for the performance monitoring library's component registrar.
package com.google.firebase.perf

import components.ComponentLookup

class FirebasePerfRegistrar(@JvmField val lookup: ComponentLookup) {
    companion object {
        @JvmStatic fun a(lookup: ComponentLookup) = FirebasePerfRegistrar(lookup)
    }
}
