/*
 * Runnable that an ErrorDispatcher posts for a failed Outcome. Under the dispatcher's lock it
 * rechecks the callback and, if one is set, passes the outcome's exception through
 * Results.checkNotNull to onFailure.
 */
package app.tasks;

import common.Results;

final class ErrorDispatch implements Runnable {

    final ErrorDispatcher owner;

    final Outcome result;

    ErrorDispatch(ErrorDispatcher owner, Outcome result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public final void run() {
        synchronized (ErrorDispatcher.getLock(this.owner)) {
            if (ErrorDispatcher.getCallback(owner) != null) {
                ErrorDispatcher.getCallback(owner).onFailure(Results.checkNotNull(result.getException()));
            }

        }
    }

}
