package app.ui

/** Badge states of a hot search page. */
enum class HotSearchED {
    UPDATE_ENABLE
}
