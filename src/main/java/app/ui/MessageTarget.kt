package app.ui

/** Carries a value to a listener; toApp is the link a message opens. */
class MessageTarget(var value: Any? = null) {
    var toApp: String? = null
}
