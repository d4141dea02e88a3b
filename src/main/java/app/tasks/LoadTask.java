/*
 * Runnable for a LoadDispatcher: under that dispatcher's lock it calls its ResultCallback's
 * onCanceled, and does nothing if the callback is null.
 */
package app.tasks;

final class LoadTask implements Runnable {

    final LoadDispatcher owner;

    LoadTask(LoadDispatcher owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        synchronized (LoadDispatcher.getLock(this.owner)) {
            ResultCallback callback = LoadDispatcher.getCallback(this.owner);
            if (callback != null) {
                callback.onCanceled();
            }
        }
    }
}
