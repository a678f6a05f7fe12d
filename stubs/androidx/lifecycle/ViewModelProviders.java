// Stand-in for androidx.lifecycle.ViewModelProviders: one ViewModel per owner and class.
package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class ViewModelProviders {
    private static final Map<Object, Map<Class<?>, ViewModel>> stores = new WeakHashMap<>();

    private final Map<Class<?>, ViewModel> store;

    private ViewModelProviders(Map<Class<?>, ViewModel> store) {
        this.store = store;
    }

    public static ViewModelProviders of(Object owner) {
        return new ViewModelProviders(stores.computeIfAbsent(owner, o -> new HashMap<>()));
    }

    public <T extends ViewModel> T get(Class<T> type) {
        return type.cast(store.computeIfAbsent(type, t -> {
            try {
                return type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        }));
    }
}
