package app.tasks;

/** Hears an outcome once it has completed. */
interface Listener {

    void onResult(Outcome result);
}
