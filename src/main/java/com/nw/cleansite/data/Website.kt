package com.nw.cleansite.data

data class Website(val siteId: String, val url: String, val name: String?, val faviconUrl: String?) {
    companion object {
        private const val COLUMNS = "SELECT siteId, url, name, faviconUrl FROM websites"

        fun favourites() = Db.query("$COLUMNS WHERE fav = 1") { Website(getString(0), getString(1), getString(2), getString(3)) }

        fun find(siteId: String) = Db.query("$COLUMNS WHERE siteId = ?", siteId) { Website(getString(0), getString(1), getString(2), getString(3)) }.firstOrNull()
    }
}
