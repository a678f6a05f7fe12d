package com.nw.cleansite.data

/** One chapter of a book. */
data class BookMenuItem(val title: String, val url: String)
