// Stand-in for the app store's billing service that sells the unlock (not rebuilt): it sells nothing,
// so every purchase answers unpaid. Only test code, in this package, can mark a product as owned.
package billing;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Consumer;

public final class Store {
    static final Set<String> owned = new HashSet<>();

    public static boolean isPurchased(String product) {
        return owned.contains(product);
    }

    public static void purchase(String product, Consumer<Boolean> result) {
        result.accept(false);
    }
}
