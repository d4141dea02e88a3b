/*
 * Runnable holding a ValueDispatcher and an Outcome. When run, it rechecks the dispatcher's
 * callback under the dispatcher's lock and, if one is set, hands result.getResult() to onSuccess.
 */
package app.tasks;

final class ValueDispatch implements Runnable {

    final ValueDispatcher owner;

    final Outcome result;

    ValueDispatch(ValueDispatcher owner, Outcome result) {
       this.owner = owner;
       this.result = result;
    }

    @Override
    public final void run() {
       synchronized(ValueDispatcher.getLock(this.owner)) {
          if (ValueDispatcher.getCallback(owner) != null) {
             ValueDispatcher.getCallback(owner).onSuccess(result.getResult());
          }
       }
    }
}
