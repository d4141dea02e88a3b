/*
 * Receives the result object; registered through Outcome.addOnSuccessListener and fed by
 * ValueDispatcher.
 */
package app.tasks;

public interface SuccessCallback {

    void onSuccess(Object result);
}
