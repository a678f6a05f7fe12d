/*
 * getInstance keeps subtypeid in the arguments bundle, which the system restores when it recreates
 * the fragment.
 */
package app.ui

import android.os.Bundle

class RankTopicFragment : BaseFragment() {
    companion object {
        fun getInstance(subtypeid: Int) = RankTopicFragment().apply {
            arguments = Bundle().apply { putInt("subtypeid", subtypeid) }
        }
    }
}
