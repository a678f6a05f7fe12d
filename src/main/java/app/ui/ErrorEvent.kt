package app.ui

/** Posted on the EventBus when a save ends in the default branch. */
class ErrorEvent
