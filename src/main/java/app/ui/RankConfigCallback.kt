/*
 * Parse find callback that reports a failure to CrashReporter and leaves the stored config
 * untouched. On success it builds a RankConfig, stores it in HotSearchFragment.rankConfig and
 * posts it to liveData.
 */
package app.ui

import androidx.lifecycle.MutableLiveData
import com.nw.cleansite.data.RankConfig
import com.parse.FindCallback
import com.parse.ParseException
import com.parse.ParseObject

/** Turns the RankConfig rows into HotSearchFragment.rankConfig, then sets liveData. */
class RankConfigCallback(val liveData: MutableLiveData<Any>, val type: Int) : FindCallback<ParseObject> {
    override fun done(rows: List<ParseObject>?, e: ParseException?) {
        if (e != null) {
            CrashReporter.report(e)
            return
        }
        // A null row list gives an empty config, and a missing subtypeName becomes an empty
        // string.
        val config = RankConfig(rows.orEmpty().map { RankConfig.Item(it.getInt("subtypeid"), it.getString("subtypeName") ?: "") })
        HotSearchFragment.rankConfig = config
        liveData.value = config
    }
}
