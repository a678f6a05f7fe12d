/*
 * Continuation frame for a suspending call: on resumption it stores the value, sets the sign bit
 * of label, and re-enters the delay routine with itself.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public MessageTarget resultHolder;

   
   public SuspendContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // ORing with Integer.MIN_VALUE sets bit 31; e.g. label 0 becomes -2147483648 and 1 becomes
      // -2147483647.
      this.label |= Integer.MIN_VALUE;
      return RuntimeUtils.awaitDelay(0L, null, this);
   }
}
