package app.ui

import android.os.Bundle

/** One hot search page: the ranking of one subtype. */
class RankTopicFragment : BaseFragment() {
    companion object {
        fun getInstance(subtypeid: Int) = RankTopicFragment().apply {
            arguments = Bundle().apply { putInt("subtypeid", subtypeid) }
        }
    }
}
