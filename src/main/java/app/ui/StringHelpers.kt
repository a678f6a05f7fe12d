/*
 * Appends the throwable's text to builder, changing it, and returns the whole builder contents.
 */
package app.ui

object StringHelpers {
    @JvmStatic
    fun appendThrowable(e: Throwable, builder: StringBuilder): String = builder.append(e).toString()
}
