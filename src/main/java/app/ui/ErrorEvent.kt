/*
 * Empty class with no fields or members.
 */
package app.ui

class ErrorEvent
