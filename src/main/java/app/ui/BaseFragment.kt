package app.ui

import android.app.Fragment

abstract class BaseFragment : Fragment() {
    /** True when the fragment handled the back press. */
    open fun onBackPressed(): Boolean = false
}
