// Stand-in for androidx.lifecycle.ViewModelProviders: one ViewModel per owner and class.
package androidx.lifecycle

import java.util.WeakHashMap

class ViewModelProviders private constructor(private val store: MutableMap<Class<*>, ViewModel>) {
    companion object {
        /**
         * Each store lives until its owner is garbage collected, not when the owner is destroyed.
         */
        private val stores = WeakHashMap<Any, MutableMap<Class<*>, ViewModel>>()

        fun of(owner: Any) = ViewModelProviders(stores.getOrPut(owner) { HashMap() })
    }

    fun <T : ViewModel> get(type: Class<T>): T = type.cast(store.getOrPut(type) { type.getDeclaredConstructor().newInstance() })
}
