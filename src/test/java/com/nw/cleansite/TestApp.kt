package com.nw.cleansite

import app.ui.*
import com.parse.*

/** A fresh start for each test: statics of the last test are cleared before the app starts again. */
class TestApp : App() {
    override fun onCreate() {
        ParseReset.reset()
        HotSearchFragment.rootView = null
        HotSearchFragment.rankConfig = null
        billing.owned.clear()
        super.onCreate()
    }
}
