/*
 * Told when an Outcome is canceled; registered through addOnCanceledListener and invoked by
 * LoadTask.
 */
package app.tasks;

public interface ResultCallback {

    void onCanceled();
}
