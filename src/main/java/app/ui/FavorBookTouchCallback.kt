/*
 * Drag-to-sort callback bound to a FavorBookFragment; it adds nothing to BookTouchCallback.
 */
package app.ui

class FavorBookTouchCallback(target: FavorBookFragment) : BookTouchCallback(target)
