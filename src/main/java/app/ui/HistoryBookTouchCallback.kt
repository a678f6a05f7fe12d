/*
 * Drag-to-sort callback bound to a HistoryBookFragment; it adds nothing to BookTouchCallback.
 */
package app.ui

class HistoryBookTouchCallback(target: HistoryBookFragment) : BookTouchCallback(target)
