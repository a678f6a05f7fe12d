package billing

/** Test-only: the store's answer for owned products. */
val owned: MutableSet<String> get() = Store.owned
