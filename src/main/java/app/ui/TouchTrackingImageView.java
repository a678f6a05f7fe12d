/*
 * Image view that passes each touch event to a touch-detection utility before normal dispatch, and
 * logs drawing failures instead of letting them propagate.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

public final class TouchTrackingImageView extends AppCompatImageView {

    
    public TouchTrackingImageView(Context ctx) {
        super(ctx);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        RuntimeUtils.checkNotNullParameter(canvas, "canvas");
        // Any Throwable from drawing, errors included, is caught and logged with a fixed text
        // prefix, so a failure leaves this view's drawing incomplete instead of propagating.
        try {
            super.onDraw(canvas);
        } catch (Throwable e) {
            CrashReporter.logException(new Throwable(StringHelpers.appendThrowable(e, new StringBuilder("comiclistadapter "))));
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The event goes to the touch-detection utility with a fixed tag first; the result
        // returned is the superclass dispatch result.
        DetectTouchUtils.viewOnTouch("bolts", this, event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The comparison is constant false, so the superclass measures every time.
        if (1 == 0) {
            setMeasuredDimension(0, 0);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
