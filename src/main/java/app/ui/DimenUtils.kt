/*
 * Converts dp to px by the system density, truncating: 3 dp at density 2.75 gives 8 px.
 */
package app.ui

import android.content.res.Resources

object DimenUtils {
    fun dpToPx(dp: Int) = (dp * Resources.getSystem().displayMetrics.density).toInt()
}
