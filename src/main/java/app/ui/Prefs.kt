/*
 * Typed wrappers over the default shared preferences. putLong takes the value before the key and
 * writes asynchronously with apply.
 */
package app.ui

object Prefs {
    fun getInt(key: String, defValue: Int) = AppUtils.getPreferences().getInt(key, defValue)

    fun getBoolean(key: String, defValue: Boolean) = AppUtils.getPreferences().getBoolean(key, defValue)

    @JvmStatic
    fun putLong(value: Long, key: String) {
        AppUtils.getPreferences().edit().putLong(key, value).apply()
    }
}
