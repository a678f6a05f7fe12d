package com.nw.cleansite

import app.ui.*
import com.parse.*

/** Clears the last test's statics before the app starts. */
class TestApp : App() {
    override fun onCreate() {
        ParseReset.reset()
        HotSearchFragment.rootView = null
        HotSearchFragment.rankConfig = null
        billing.owned.clear()
        super.onCreate()
    }
}
