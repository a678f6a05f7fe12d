/*
 * Logs at error level under the tag "app", and evaluates the message lambda on every call.
 */
package app.log

fun e(message: () -> String) {
    android.util.Log.e("app", message())
}
