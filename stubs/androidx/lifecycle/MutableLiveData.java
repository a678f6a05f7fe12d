// Stand-in for androidx.lifecycle.MutableLiveData: observers get each value on the main thread.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class MutableLiveData<T> {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<Observer<T>> observers = new ArrayList<>();
    private T value;

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
        for (Observer<T> observer : new ArrayList<>(observers)) {
            dispatch(observer);
        }
    }

    public void postValue(T value) {
        main.post(() -> setValue(value));
    }

    public void observe(Object owner, Observer<T> observer) {
        observers.add(observer);
        if (value != null) {
            dispatch(observer);
        }
    }

    private void dispatch(Observer<T> observer) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            observer.onChanged(value);
        } else {
            main.post(() -> observer.onChanged(value));
        }
    }
}
