package app.ui;

import android.os.Handler;
import android.os.Looper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin runtime checks, and awaitDelay in the compiled form of
 * {@code suspend fun awaitDelay(ms: Long, holder: MessageTarget?): MessageTarget?}.
 */
public final class RuntimeUtils {
	public static void checkNotNullParameter(Object value, String name) {
		Intrinsics.checkNotNullParameter(value, name);
	}

	public static boolean areEqual(Object first, Object second) {
		return Intrinsics.areEqual(first, second);
	}

	/** Suspends for ms on the main looper, then gives back holder. */
	public static Object awaitDelay(long ms, MessageTarget holder, Continuation<Object> completion) {
		SuspendContinuation continuation;
		if (completion instanceof SuspendContinuation && (((SuspendContinuation) completion).label & Integer.MIN_VALUE) != 0) {
			continuation = (SuspendContinuation) completion;
			continuation.label -= Integer.MIN_VALUE;
		} else {
			continuation = new SuspendContinuation(completion);
		}
		if (continuation.label == 0) {
			ResultKt.throwOnFailure(continuation.result);
			continuation.resultHolder = holder;
			continuation.label = 1;
			SuspendContinuation resumed = continuation;
			new Handler(Looper.getMainLooper()).postDelayed(() -> resumed.resumeWith(Unit.INSTANCE), ms);
			return IntrinsicsKt.getCOROUTINE_SUSPENDED();
		}
		ResultKt.throwOnFailure(continuation.result);
		return continuation.resultHolder;
	}
}
