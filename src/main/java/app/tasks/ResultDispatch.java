/*
 * Runnable posted by ResultDispatcher for each outcome. Under the dispatcher's lock it rechecks
 * the ErrorCallback and, if one is set, passes the whole Outcome to onComplete.
 */
package app.tasks;

final class ResultDispatch implements Runnable {

    final ResultDispatcher owner;

    final Outcome result;

    ResultDispatch(ResultDispatcher owner, Outcome result) {
       this.owner = owner;
       this.result = result;
    }

    @Override
    public final void run() {
       synchronized(ResultDispatcher.getLock(this.owner)) {
          if (ResultDispatcher.getCallback(owner) != null) {
             ResultDispatcher.getCallback(owner).onComplete(result);
          }

       }
    }

}
