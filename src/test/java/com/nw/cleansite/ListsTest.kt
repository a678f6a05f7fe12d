/*
 * Robolectric tests for the three list activities started from the main menu. open() clicks a menu
 * id and builds the activity from the intent it started; items() copies an adapter's rows.
 * Downloads run against LocalServer, favourites and history against the database, and each test
 * drives the context menus through menu().
 */
package com.nw.cleansite

import android.Manifest.permission.*
import android.app.Activity
import app.ui.*
import com.arialyy.aria.core.Aria
import com.arialyy.aria.core.common.HttpOption
import com.nw.cleansite.data.*
import java.io.File
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*

class ListsTest : AppTest() {
    private inline fun <reified T : Activity> open(item: Int): T {
        val main = main()
        shadowOf(main).clickMenuItem(item)
        return Robolectric.buildActivity(T::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    private fun <T> TextListAdapter<T>.items() = (0 until itemCount).map { getItem(it) }

    @Test
    fun downloadsCancelKeepsFileDeleteRemovesIt() = LocalServer().use { server ->
        shadowOf(App.instance).grantPermissions(INTERNET, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE)
        val files = (1..2).map { File(App.instance.filesDir, "f$it.txt") }
        ShadowStatFs.registerStats(App.instance.filesDir, 1000, 1000, 1000)
        files.forEach { Aria.download(this).load(server.url(it.name)).setFilePath(it.path).option(HttpOption().setFileLenAdapter(LocalServer.Length)).create() }
        // Both files must have data and every task be complete before the list opens.
        settle { files.all { it.length() > 0 } && Aria.download(this).taskList.all { it.isComplete } }
        val activity = open<DownloadListActivity>(3)
        assertEquals(files.map { it.path }, activity.downloadList.map { it.filePath })
        // Item 0 on f1 removes it but keeps the file; f2 then moves to the front and item 1
        // deletes it with its file.
        menu(activity.downloadList[0], activity, 0, 0)
        menu(activity.downloadList[0], activity, 0, 1)
        settle { !files[1].exists() }
        assertEquals(0, activity.mAdapter.itemCount)
        assertEquals(listOf(true, false), files.map { it.exists() })
    }

    @Test
    fun favouriteSitesOpenUndoAndDelete() {
        for (name in listOf("a", "b", "c")) AppUtils.addSite("http://$name.test/", name, null)
        val activity = open<FavListActivity>(4)
        val sites = Website.favourites()
        menu(sites[0], activity, 1, 0)
        assertEquals(sites[0].url, shadowOf(App.instance).nextStartedActivity.dataString)
        // Without the unlock product, item 1 opens a fragment tagged with that product and leaves
        // the list as it was.
        menu(sites[0], activity, 1, 1)
        assertNotNull(activity.fragmentManager.findFragmentByTag(AppUtils.UNLOCK_PRODUCT))
        assertEquals(sites, activity.mAdapter.items())
        billing.owned += AppUtils.UNLOCK_PRODUCT
        // Item 1 drops sites[0] from the list yet keeps its row; item 2 deletes sites[1]'s row.
        menu(sites[0], activity, 1, 1)
        menu(sites[1], activity, 1, 2)
        assertEquals(listOf(sites[2]), activity.mAdapter.items())
        assertNotNull(Website.find(sites[0].siteId))
        assertNull(Website.find(sites[1].siteId))
    }

    @Test
    fun browseHistoryDeleteByUrlAndAddSite() {
        // "xxy" inserts two x rows and one y row, with times 0, 1 and 2.
        Db.write { db -> "xxy".forEachIndexed { i, u -> db.execSQL("INSERT INTO history VALUES (?, ?, NULL, ?)", arrayOf<Any>("http://$u.test/", "$u", i)) } }
        val activity = open<HistoryListActivity>(5)
        settle { activity.mAdapter.itemCount == 3 }
        // Deleting by x's url removes both x rows, leaving only y.
        menu(Suggest("http://x.test/", "x", null), activity, 4, 0)
        assertEquals(listOf(Suggest("http://y.test/", "y", null)), activity.mAdapter.items())
        menu(activity.mAdapter.getItem(0), activity, 4, 1)
        assertEquals("Site added", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("http://y.test/"), Website.favourites().map { it.url })
    }
}
