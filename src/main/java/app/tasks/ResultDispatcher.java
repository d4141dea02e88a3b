/*
 * Listener that forwards every outcome, whether successful, failed or canceled. If an
 * ErrorCallback is set, onResult posts a ResultDispatch to the executor, and that runnable
 * rechecks the callback under the same lock before calling onComplete. The lock covers only the
 * null check here; the executor call happens outside it.
 */
package app.tasks;

import java.util.concurrent.Executor;

final class ResultDispatcher implements Listener {

    private final Object lock;

    private final Executor executor;

    private ErrorCallback callback;

    public ResultDispatcher(
            final Executor executor,
            final ErrorCallback callback) {
        this.lock = new Object();
        this.executor = executor;
        this.callback = callback;
    }

    static ErrorCallback getCallback(ResultDispatcher dispatcher) {
        return dispatcher.callback;
    }

    static Object getLock(ResultDispatcher dispatcher) {
        return dispatcher.lock;
    }

    @Override
    public final void onResult(final Outcome result) {
        // Handle always
        synchronized (lock) {
            if (callback == null) {
                return;
            }
        }
        executor.execute(new ResultDispatch(this, result));
    }

}
