// Stand-in for androidx.recyclerview.widget.ItemTouchHelper: a long-pressed item dragged over
// another is moved through Callback.onMove; the drop calls Callback.clearView.
package androidx.recyclerview.widget;

import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class ItemTouchHelper {
    public abstract static class Callback {
        public abstract boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target);

        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        }
    }

    private final Callback callback;
    private RecyclerView recyclerView;
    private RecyclerView.ViewHolder dragged;

    public ItemTouchHelper(Callback callback) {
        this.callback = callback;
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        if (this.recyclerView != null) {
            this.recyclerView.itemTouchHelper = null;
        }
        this.recyclerView = recyclerView;
        if (recyclerView != null) {
            recyclerView.itemTouchHelper = this;
        }
    }

    boolean handle(RecyclerView recyclerView, MotionEvent e, float downY) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (dragged == null && e.getEventTime() - e.getDownTime() >= ViewConfiguration.getLongPressTimeout()) {
                    dragged = recyclerView.holderUnder(downY);
                }
                RecyclerView.ViewHolder over = recyclerView.holderUnder(e.getY());
                if (dragged != null && over != null && over != dragged) {
                    int to = over.getAdapterPosition();
                    if (callback.onMove(recyclerView, dragged, over)) {
                        dragged = recyclerView.holders.get(to);
                    }
                }
                return dragged != null;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragged == null) {
                    return false;
                }
                callback.clearView(recyclerView, dragged);
                dragged = null;
                return true;
            default:
                return false;
        }
    }
}
