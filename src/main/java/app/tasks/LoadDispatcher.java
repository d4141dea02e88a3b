/*
 * Listener that reacts only to canceled outcomes. When a ResultCallback is set, onResult posts a
 * LoadTask built from this dispatcher to the executor, and the outcome itself is not passed along.
 * The static accessors expose the private callback and lock to other classes in the package.
 */
package app.tasks;

import java.util.concurrent.Executor;

final class LoadDispatcher implements Listener {

    private final Object lock;

    private final Executor executor;

    private ResultCallback callback;

    public LoadDispatcher(
            final Executor executor,
            final ResultCallback callback) {
        this.lock = new Object();
        this.executor = executor;
        this.callback = callback;
    }

    static ResultCallback getCallback(LoadDispatcher dispatcher) {
        return dispatcher.callback;
    }

    static Object getLock(LoadDispatcher dispatcher) {
        return dispatcher.lock;
    }

    @Override
    public final void onResult(final Outcome result) {
        // Only canceled outcomes are dispatched.
        if (result.isCanceled()) {
            synchronized (lock) {
                if (callback == null) {
                    return;
                }
            }

            executor.execute(new LoadTask(this));
        }
    }
}
