/*
 * Singleton task that dispatches action code 100 and returns Unit.
 */
package app.ui;

import kotlin.Unit;

public final class SchedulerAction implements Task {
	public static final SchedulerAction INSTANCE = new SchedulerAction();

	@Override
	public final Object invoke() {
		AppUtils.dispatchAction(100);
		return Unit.INSTANCE;
	}
}
