// Stand-in for androidx.lifecycle.ViewModel: a plain base class.
package androidx.lifecycle;

public abstract class ViewModel {
}
