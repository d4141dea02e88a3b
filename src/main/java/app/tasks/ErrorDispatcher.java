/*
 * Listener that forwards failures only: onResult ignores successful or canceled outcomes and
 * checks under the lock that a ValueCallback is set. It then hands an ErrorDispatch to the
 * executor, which checks the callback again under the same lock before calling it. The static
 * accessors let that runnable reach the private lock and callback.
 */
package app.tasks;

import java.util.concurrent.Executor;

final class ErrorDispatcher implements Listener {

    private final Object lock;
    private final Executor executor;
    private ValueCallback callback;

    public ErrorDispatcher(
            final Executor executor,
            final ValueCallback callback)
    {
        this.lock = new Object();
        this.executor = executor;
        this.callback = callback;
    }

    static ValueCallback getCallback(ErrorDispatcher dispatcher) {
        return dispatcher.callback;
    }

    static Object getLock(ErrorDispatcher dispatcher) {
        return dispatcher.lock;
    }

    @Override
    public final void onResult(final Outcome result) {
        // Handle only outcomes that neither succeeded nor were canceled
        if (!result.isSuccessful() && !result.isCanceled() ) {
            synchronized (lock) {
                if (callback == null) {
                    return;
                }
            }
            executor.execute(new ErrorDispatch(this, result));
        }
    }

}
