/*
 * Badge states. UPDATE_ENABLE makes HotSearchFragAdapter add a dot to a page title.
 */
package app.ui

enum class BadgeState {
    UPDATE_ENABLE
}
