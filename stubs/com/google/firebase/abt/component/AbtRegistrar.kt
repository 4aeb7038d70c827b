// Stands in for the A/B testing library's component registrar.
package com.google.firebase.abt.component

import components.ComponentLookup

class AbtRegistrar(@JvmField val lookup: ComponentLookup) {
    companion object {
        @JvmStatic fun a(lookup: ComponentLookup) = AbtRegistrar(lookup)
    }
}
