/*
 * Interface with one invoke method that returns any value or null.
 */
package app.ui

interface Task {
    fun invoke(): Any?
}
