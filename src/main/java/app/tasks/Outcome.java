/*
 * All state sits behind one lock. setResult, setException and cancel all go through complete,
 * which records the outcome and hands it to the waiting listeners; each add method wraps its
 * callback in a dispatcher and registers it through add. For example, setResult(x) followed by
 * setException(e) leaves isSuccessful true, getResult x and getException null, because the second
 * call finds complete already set.
 */
package app.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Completes once, with a result, an exception or a cancel; later completions are ignored. Each
 * listener hears the outcome when it completes, or at once if it already has.
 */
public final class Outcome {

    private final Object lock = new Object();

    private final List<Listener> listeners = new ArrayList<>();

    private boolean complete;

    private boolean successful;

    private boolean canceled;

    private Object result;

    private Exception exception;

    public boolean isSuccessful() {
        synchronized (lock) {
            return successful;
        }
    }

    public boolean isCanceled() {
        synchronized (lock) {
            return canceled;
        }
    }

    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    public Object getResult() {
        synchronized (lock) {
            return result;
        }
    }

    public void setResult(Object result) {
        complete(true, false, result, null);
    }

    public void setException(Exception exception) {
        complete(false, false, null, exception);
    }

    public void cancel() {
        complete(false, true, null, null);
    }

    public Outcome addOnSuccessListener(Executor executor, SuccessCallback callback) {
        return add(new ValueDispatcher(executor, callback));
    }

    public Outcome addOnFailureListener(Executor executor, ValueCallback callback) {
        return add(new ErrorDispatcher(executor, callback));
    }

    public Outcome addOnCompleteListener(Executor executor, ErrorCallback callback) {
        return add(new ResultDispatcher(executor, callback));
    }

    public Outcome addOnCanceledListener(Executor executor, ResultCallback callback) {
        return add(new LoadDispatcher(executor, callback));
    }

    /**
     * Checking complete and adding to the list under the same lock that complete takes means each
     * listener either lands in the list complete copies or sees the finished state, never both and
     * never neither; the late case runs it on the caller's thread.
     */
    private Outcome add(Listener listener) {
        synchronized (lock) {
            if (!complete) {
                listeners.add(listener);
                return this;
            }
        }
        listener.onResult(this);
        return this;
    }

    private void complete(boolean successful, boolean canceled, Object result, Exception exception) {
        List<Listener> heard;
        synchronized (lock) {
            if (complete) {
                return;
            }
            complete = true;
            this.successful = successful;
            this.canceled = canceled;
            this.result = result;
            this.exception = exception;
            // Copied and cleared under the lock so the loop below needs no lock and no listener is
            // heard twice.
            heard = new ArrayList<>(listeners);
            listeners.clear();
        }
        // Listeners are called outside the lock.
        for (Listener listener : heard) {
            listener.onResult(this);
        }
    }
}
