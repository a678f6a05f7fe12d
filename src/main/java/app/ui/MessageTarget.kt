/*
 * Holds any value plus an optional toApp uri string, both mutable.
 */
package app.ui

class MessageTarget(var value: Any? = null) {
    var toApp: String? = null
}
