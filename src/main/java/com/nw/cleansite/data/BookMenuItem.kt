/*
 * One book chapter's title and url, as WebBook stores in JSON.
 */
package com.nw.cleansite.data

data class BookMenuItem(val title: String, val url: String)
