/*
 * Bridges an Outcome to a SuccessCallback: onResult checks for success, checks under this
 * dispatcher's own lock that the callback is still set, then gives the executor a ValueDispatch
 * built from this dispatcher and the outcome. The static getCallback and getLock let other classes
 * in the package reach the same callback and lock.
 */
package app.tasks;

import java.util.concurrent.Executor;

/** Dispatches only successful outcomes. */
final class ValueDispatcher implements Listener {

    private final Object lock;

    private final Executor executor;

    private SuccessCallback callback;

    public ValueDispatcher(
            final Executor executor,
            final SuccessCallback callback) {
        this.lock = new Object();
        this.executor = executor;
        this.callback = callback;
    }

    static SuccessCallback getCallback(ValueDispatcher dispatcher) {
        return dispatcher.callback;
    }

    static Object getLock(ValueDispatcher dispatcher) {
        return dispatcher.lock;
    }

    @Override
    public final void onResult(final Outcome result) {
        if (result.isSuccessful()) {
            synchronized (lock) {
                if (callback == null) {
                    return;
                }
            }
            // Queued outside the lock, like the sibling dispatchers.
            executor.execute(new ValueDispatch(this, result));
        }
    }
}
