/*
 * Application that publishes itself as App.instance, then initialises Parse from string resources
 * and the Aria downloader.
 */
package com.nw.cleansite

import android.app.Application
import com.arialyy.aria.core.Aria
import com.parse.Parse

open class App : Application() {
    companion object {
        lateinit var instance: App
    }

    override fun onCreate() {
        super.onCreate()
        // Set first, so anything reading App.instance during the setup below already finds it.
        instance = this
        Parse.initialize(Parse.Configuration.Builder(this).applicationId(getString(R.string.parse_app_id))
            .clientKey(getString(R.string.parse_client_key)).server(getString(R.string.parse_server_url)).build())
        Aria.init(this)
    }
}
