/*
 * Interface for anything that supplies a title string.
 */
package app.ui

interface TitleProvider {
    fun getTitle(): String
}
