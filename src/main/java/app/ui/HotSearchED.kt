package app.ui

enum class HotSearchED {
    UPDATE_ENABLE
}
