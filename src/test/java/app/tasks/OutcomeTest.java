/*
 * Tests Outcome's listener dispatch with an executor that only queues runnables, so no callback
 * can run until drain executes the queue. listen attaches all four listener kinds, and each one
 * records what it hears. The tests check that each completion reaches only its matching listener
 * plus the complete listener, in registration order. They also check that a listener added after
 * completion still fires.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import org.junit.Test;

public class OutcomeTest {

    private final List<Runnable> queue = new ArrayList<>();
    /**
     * queue::add stores each task instead of running it, which makes delivery an explicit step.
     */
    private final Executor executor = queue::add;
    private final List<String> heard = new ArrayList<>();

    private Outcome listen(Outcome outcome) {
        return outcome
                .addOnSuccessListener(executor, r -> heard.add("success " + r))
                .addOnFailureListener(executor, e -> heard.add("failure " + e.getMessage()))
                .addOnCanceledListener(executor, () -> heard.add("canceled"))
                .addOnCompleteListener(executor, o -> heard.add("complete"));
    }

    private List<String> drain() {
        queue.forEach(Runnable::run);
        queue.clear();
        List<String> got = new ArrayList<>(heard);
        // Clearing heard lets each drain return only what arrived since the previous drain.
        heard.clear();
        return got;
    }

    @Test
    public void eachCompletionReachesOnlyItsOwnCallbacksOnTheExecutor() {
        Outcome success = listen(new Outcome());
        Outcome failure = listen(new Outcome());
        Outcome canceled = listen(new Outcome());

        success.setResult("x");
        // A cancel after a result has been set must not produce a canceled callback; the expected
        // list has only success and complete for this outcome.
        success.cancel();
        failure.setException(new Exception("boom"));
        canceled.cancel();
        // Nothing is heard yet, because every callback is still waiting in the queue.
        assertEquals(List.of(), heard);

        assertEquals(List.of("success x", "complete", "failure boom", "complete",
                "canceled", "complete"), drain());
    }

    @Test
    public void listenerAddedAfterCompletionStillHearsIt() {
        Outcome outcome = new Outcome();
        outcome.setException(new Exception("late"));
        listen(outcome);

        assertEquals(List.of("failure late", "complete"), drain());
    }
}
