package app.dispatch

import k0.h_2

class CompleterOwner {
    var completer: h_2? = null
}
