/*
 * Receives the completed Outcome itself; registered through Outcome.addOnCompleteListener.
 */
package app.tasks;

public interface ErrorCallback {

    void onComplete(Outcome result);
}
