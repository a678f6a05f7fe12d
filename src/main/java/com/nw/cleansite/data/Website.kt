/*
 * Reads websites rows as Website values: every site with fav = 1, or the site with a given siteId,
 * null when absent.
 */
package com.nw.cleansite.data

data class Website(val siteId: String, val url: String, val name: String?, val faviconUrl: String?) {
    companion object {
        private fun select(where: String, vararg args: String) =
            Db.query("SELECT siteId, url, name, faviconUrl FROM websites WHERE $where", *args) { Website(getString(0), getString(1), getString(2), getString(3)) }

        fun favourites() = select("fav = 1")

        fun find(siteId: String) = select("siteId = ?", siteId).firstOrNull()
    }
}
