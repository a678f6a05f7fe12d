package app.ui

object StringHelpers {
    /** Appends the throwable to builder and gives back the whole text. */
    @JvmStatic
    fun appendThrowable(e: Throwable, builder: StringBuilder): String = builder.append(e).toString()
}
