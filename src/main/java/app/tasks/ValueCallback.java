/*
 * Receives an exception; registered through Outcome.addOnFailureListener.
 */
package app.tasks;

public interface ValueCallback {

    void onFailure(Exception exception);
}
