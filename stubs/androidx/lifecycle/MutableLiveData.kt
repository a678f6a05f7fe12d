// Stand-in for androidx.lifecycle.MutableLiveData: observers get each value on the main thread.
package androidx.lifecycle

import android.os.Handler
import android.os.Looper

open class MutableLiveData<T> {
    private val main = Handler(Looper.getMainLooper())
    private val observers = ArrayList<Observer<T>>()
    var value: T? = null
        set(value) {
            field = value
            observers.toList().forEach(::dispatch)
        }

    /**
     * The owner is ignored here; LiveData delivers values only while the owner's lifecycle is
     * active.
     */
    fun observe(owner: Any, observer: Observer<T>) {
        observers += observer
        if (value != null) dispatch(observer)
    }

    private fun dispatch(observer: Observer<T>) {
        if (Looper.myLooper() == Looper.getMainLooper()) observer.onChanged(value) else main.post { observer.onChanged(value) }
    }
}
