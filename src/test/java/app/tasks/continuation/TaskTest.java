/*
 * Checks the Task and TaskCompletionSource pair: chaining with continueWithTask, how failures and
 * cancellations end a chain, and that only the first settlement counts. A queueing executor shows
 * when callbacks are handed to an executor rather than run. The helpers read a task's outcome
 * through both a listener and getResult, so the two are checked to agree.
 */
package app.tasks.continuation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

public class TaskTest {
    /**
     * Holds each command until runAll, so a test sees what went through the executor.
     */
    private static class QueueExecutor implements Executor {
        final List<Runnable> queued = new ArrayList<>();

        @Override
        public void execute(Runnable command) {
            queued.add(command);
        }

        /**
         * Runs from the front until the queue is empty, so commands queued while running are run
         * too, and answers how many ran.
         */
        int runAll() {
            int count = 0;
            while (!queued.isEmpty()) {
                queued.remove(0).run();
                count++;
            }
            return count;
        }
    }

    private static <T> Task<T> done(T result) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        source.setResult(result);
        return source.getTask();
    }

    private static <T> Task<T> failed(Exception e) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        source.setException(e);
        return source.getTask();
    }

    /**
     * The task has already ended, so with DirectExecutor the failure listener runs before
     * addOnFailureListener returns; exactly one call is expected, and getResult must wrap that
     * same exception.
     */
    private static Exception failureOf(Task<?> task) {
        List<Exception> failures = new ArrayList<>();
        task.addOnFailureListener(DirectExecutor.INSTANCE, failures::add);
        assertEquals(1, failures.size());
        try {
            task.getResult();
            fail();
        } catch (TaskExecutionException e) {
            assertSame(failures.get(0), e.getCause());
        }
        return failures.get(0);
    }

    /**
     * Same pattern for cancellation: one synchronous canceled callback, and getResult throwing
     * CancellationException.
     */
    private static void assertCanceled(Task<?> task) {
        List<String> canceled = new ArrayList<>();
        task.addOnCanceledListener(DirectExecutor.INSTANCE, () -> canceled.add("canceled"));
        assertEquals(1, canceled.size());
        try {
            task.getResult();
            fail();
        } catch (CancellationException expected) {
        }
    }

    @Test
    public void aContinuationRunsOnItsExecutorAndItsTaskEndsTheChain() {
        QueueExecutor executor = new QueueExecutor();
        TaskCompletionSource<Integer> source = new TaskCompletionSource<>();
        List<Integer> seen = new ArrayList<>();
        Task<String> chained = source.getTask().continueWithTask(executor, number -> {
            seen.add(number);
            return done("number " + number);
        });
        source.setResult(7);
        // The continuation is queued on the executor when the source ends, not run; runAll running
        // exactly one command also shows that the chaining listener itself went through
        // DirectExecutor.
        assertTrue(seen.isEmpty());
        assertEquals(1, executor.runAll());
        assertEquals(7, (int) seen.get(0));
        assertEquals("number 7", chained.getResult());
    }

    @Test
    public void failuresEndTheChainWithTheirOwnException() {
        // Four ways a chain fails: the source fails, the continuation throws, it answers a failed
        // task, or it answers null, which the chain reports as a NullPointerException.
        IOException original = new IOException("source");
        assertSame(original, failureOf(TaskTest.<Integer>failed(original).continueWithTask(DirectExecutor.INSTANCE, number -> done("never"))));

        IllegalStateException thrown = new IllegalStateException("continuation");
        assertSame(thrown, failureOf(done(1).continueWithTask(DirectExecutor.INSTANCE, number -> {
            throw thrown;
        })));

        IOException answered = new IOException("answered");
        assertSame(answered, failureOf(done(1).continueWithTask(DirectExecutor.INSTANCE, number -> failed(answered))));

        assertTrue(failureOf(done(1).continueWithTask(DirectExecutor.INSTANCE, number -> null)) instanceof NullPointerException);
    }

    @Test
    public void cancellationOfEitherTaskCancelsTheChain() {
        // A canceled source skips the continuation; a continuation answering a task that is
        // canceled later cancels the chain when that task ends.
        TaskCompletionSource<Integer> source = new TaskCompletionSource<>();
        source.setCanceled();
        assertCanceled(source.getTask().continueWithTask(DirectExecutor.INSTANCE, number -> done("never")));

        TaskCompletionSource<String> answered = new TaskCompletionSource<>();
        Task<String> chained = done(1).continueWithTask(DirectExecutor.INSTANCE, number -> answered.getTask());
        answered.setCanceled();
        assertCanceled(chained);
    }

    @Test
    public void aSuccessListenerGetsTheFirstResultOnItsExecutor() {
        QueueExecutor executor = new QueueExecutor();
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        List<String> results = new ArrayList<>();
        source.getTask().addOnSuccessListener(executor, results::add);
        source.setResult("first");
        // The second setResult and the setException are ignored, because settle returns early once
        // the task has ended.
        source.setResult("second");
        source.setException(new IOException());
        // Added after the end, this listener still fires, so the queue holds two dispatches, both
        // with the first result.
        source.getTask().addOnSuccessListener(executor, results::add);
        assertTrue(results.isEmpty());
        assertEquals(2, executor.runAll());
        assertEquals(2, results.size());
        assertEquals("first", results.get(0));
        assertEquals("first", results.get(1));
    }
}
