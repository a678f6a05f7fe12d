/*
 * Wraps a save callback, forwards each result to it, and records the outcome by type code. For
 * codes 0, 1 and 2, success stores the current time under a matching preference key and failure
 * goes to the crash reporter. Any other code posts an error event on the default EventBus before
 * forwarding.
 */
package app.ui;

import com.parse.ParseException;
import com.parse.SaveCallback;

import org.greenrobot.eventbus.EventBus;

import java.util.Objects;

public final class SaveCallbackWrapper implements SaveCallback {

   public final SaveCallback callback;
   public final int type;

   /**
    * The int argument is ignored; this constructor always selects type 3, which takes the default
    * branch.
    */
   public SaveCallbackWrapper(int ignoredType, SaveCallback callback) {
      this.type = 3;
      this.callback = callback;
   }

   public SaveCallbackWrapper(SaveCallback callback, int type) {
      this.type = type;
      this.callback = callback;
   }

   @Override
   public final void done(ParseException e) {


      // In cases 0 to 2 the wrapped callback runs before the outcome is recorded; in the default
      // branch the event is posted first. A null callback is skipped in every branch.
      switch (this.type) {
         case 1:
            if (callback != null) {
               this.callback.done(e);
            }

            // A null exception means the save succeeded.
            if (Objects.isNull(e)) {
               Prefs.putLong(System.currentTimeMillis(), "upload_histbook_sucess_time");
            } else {
               CrashReporter.logException(e);
            }
            return;
         case 0:
            if (callback != null) {
               this.callback.done(e);
            }

            if (Objects.isNull(e)) {
               Prefs.putLong(System.currentTimeMillis(), "upload_favbook_sucess_time");
            } else {
               CrashReporter.logException(e);
            }
            return;

         case 2:
            if (callback != null) {
               this.callback.done(e);
            }

            if (Objects.isNull(e)) {
               Prefs.putLong(System.currentTimeMillis(), "upload_bookmark_sucess_time");
            } else {
               CrashReporter.logException(e);
            }
            return;

         default:
            EventBus.getDefault().post(new ErrorEvent());
            if (callback != null) {
               this.callback.done(e);
            }
      }

   }
}
