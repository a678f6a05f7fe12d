/*
 * Runnable that performs one of two actions on an activity, chosen by an integer code fixed at
 * construction. Code 0 invalidates the options menu, and any other code runs the activity's
 * back-press handling. The back path ignores two specific exceptions and rethrows everything else.
 */
package app.ui;

import androidx.activity.ComponentActivity;

public final class ActivityRunnable implements Runnable {
   public final int actionId;
   public final ComponentActivity activity;

   
   public ActivityRunnable(ComponentActivity activity, int actionId) {
      this.actionId = actionId;
      this.activity = activity;
   }

   @Override
   public final void run() {
      ComponentActivity owner = this.activity;
      // Only 0 is special; e.g. codes 1 and 7 both take the back-press branch.
      switch (this.actionId) {
         case 0:
            RuntimeUtils.checkNotNullParameter(owner, "this$0");
            owner.invalidateMenu();
            return;
         default:
            RuntimeUtils.checkNotNullParameter(owner, "this$0");

            try {
               ComponentActivity.access$onBackPressed$s1027565324(owner);
            } catch (NullPointerException npe) {
               // The message must match this text exactly; any other NullPointerException
               // propagates.
               if (!RuntimeUtils.areEqual(npe.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                  throw npe;
               }
            } catch (IllegalStateException ise) {
               // Only the "after onSaveInstanceState" state error is ignored; other
               // IllegalStateExceptions are rethrown.
               if (!RuntimeUtils.areEqual(ise.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                  throw ise;
               }
            }

            return;
      }
   }
}
