// Stand-in for androidx.viewpager.widget.ViewPager: shows its adapter's current page, without swiping.
package androidx.viewpager.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {
    public interface OnAdapterChangeListener {
        void a(ViewPager pager, PagerAdapter adapter);
    }

    private final List<OnAdapterChangeListener> adapterChangeListeners = new ArrayList<>();
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            populate(currentItem);
        }
    };
    private PagerAdapter adapter;
    private int currentItem;
    private int shownPosition;
    private Object shownPage;

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(PagerAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
            populate(-1);
        }
        this.adapter = adapter;
        currentItem = 0;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
            populate(0);
        }
        for (OnAdapterChangeListener listener : new ArrayList<>(adapterChangeListeners)) {
            listener.a(this, adapter);
        }
    }

    public void addOnAdapterChangeListener(OnAdapterChangeListener listener) {
        adapterChangeListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        populate(item);
    }

    private void populate(int item) {
        if (shownPage != null) {
            adapter.destroyItem(this, shownPosition, shownPage);
            shownPage = null;
        }
        int count = adapter == null ? 0 : adapter.getCount();
        if (item < 0 || count == 0) {
            return;
        }
        currentItem = Math.min(item, count - 1);
        shownPosition = currentItem;
        shownPage = adapter.instantiateItem(this, currentItem);
    }
}
