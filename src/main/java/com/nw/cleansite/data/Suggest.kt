/*
 * Reads history rows newest first and deletes every row sharing a url, through Db so watchers
 * reload.
 */
package com.nw.cleansite.data

data class Suggest(val url: String, val name: String?, val faviconUrl: String?) {
    fun deleteByUrl() = Db.write { it.delete("history", "url = ?", arrayOf(url)) }

    companion object {
        fun all() = Db.query("SELECT url, name, faviconUrl FROM history ORDER BY time DESC") { Suggest(getString(0), getString(1), getString(2)) }
    }
}
