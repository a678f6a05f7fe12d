package com.nw.cleansite

import android.Manifest
import android.app.Activity
import android.view.*
import app.ui.*
import com.arialyy.aria.core.Aria
import com.nw.cleansite.data.*
import java.io.File
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.*
import org.robolectric.shadows.*

class ListsTest : AppTest() {
    private fun <T : Activity> open(item: Int): T {
        val main = main()
        shadowOf(main).clickMenuItem(item)
        val intent = shadowOf(main).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
    }

    private fun click(value: Any?, target: Any, type: Int, id: Int) {
        ListMenuClickListener(MessageTarget(value), target, type).onMenuItemClick(RoboMenuItem(id))
        settle()
    }

    @Test
    fun downloadsCancelKeepsFileDeleteRemovesIt() = LocalServer().use { server ->
        org.robolectric.shadows.ShadowLog.stream = System.out
        shadowOf(App.instance).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val files = (1..2).map { File(App.instance.filesDir, "f$it.txt") }
        files.forEach { Aria.download(this).load(server.url(it.name)).setFilePath(it.path).create() }
        settle { files.all { it.length() > 0 } && Aria.download(this).taskList.all { it.isComplete } }
        val activity = open<DownloadListActivity>(3)
        assertEquals(files.map { it.path }, activity.downloadList.map { it.filePath })
        ListMenuClickListener(activity, MessageTarget(activity.downloadList[0])).onMenuItemClick(RoboMenuItem(Menu.FIRST))
        ListMenuClickListener(activity, MessageTarget(activity.downloadList[0])).onMenuItemClick(RoboMenuItem(Menu.FIRST + 1))
        settle { !files[1].exists() }
        assertEquals(0, activity.mAdapter.itemCount)
        assertTrue(files[0].exists())
        assertFalse(files[1].exists())
    }

    @Test
    fun favouriteSitesOpenUndoAndDelete() {
        listOf("a", "b", "c").forEach { AppUtils.addSite("http://$it.test/", it, null) }
        val activity = open<FavListActivity>(4)
        settle { activity.mAdapter.itemCount == 3 }
        val sites = Website.favourites()
        click(sites[0], activity, 1, Menu.FIRST)
        assertEquals(sites[0].url, shadowOf(App.instance).nextStartedActivity.dataString)
        click(sites[0], activity, 1, Menu.FIRST + 1)
        assertNotNull(activity.fragmentManager.findFragmentByTag(AppUtils.UNLOCK_PRODUCT))
        assertEquals(3, activity.mAdapter.itemCount)
        billing.owned += AppUtils.UNLOCK_PRODUCT
        click(sites[0], activity, 1, Menu.FIRST + 1)
        click(sites[1], activity, 1, Menu.FIRST + 2)
        assertEquals(listOf(sites[2]), (0 until activity.mAdapter.itemCount).map { activity.mAdapter.getItem(it) })
        assertNotNull(Website.find(sites[0].siteId))
        assertNull(Website.find(sites[1].siteId))
    }

    @Test
    fun browseHistoryDeleteByUrlAndAddSite() {
        Db.write { db -> listOf("x", "x", "y").forEachIndexed { i, u ->
            db.execSQL("INSERT INTO history VALUES (?, ?, NULL, ?)", arrayOf<Any>("http://$u.test/", u, i)) } }
        val activity = open<HistoryListActivity>(5)
        settle { activity.mAdapter.itemCount == 3 }
        click(Suggest("http://x.test/", "x", null), activity, 4, Menu.FIRST)
        assertEquals(listOf(Suggest("http://y.test/", "y", null)), (0 until activity.mAdapter.itemCount).map { activity.mAdapter.getItem(it) })
        click(activity.mAdapter.getItem(0), activity, 4, Menu.FIRST + 1)
        assertEquals("Site added", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("http://y.test/"), Website.favourites().map { it.url })
    }
}
