/*
 * Applies the owner's continuation to a finished task and routes the outcome back to the owner. A
 * thrown failure or cancellation settles the owner at once, while a returned task is watched
 * through failure, cancel and success listeners that report its own outcome.
 */
package app.tasks.continuation;

import java.util.concurrent.CancellationException;

// Runs the continuation on a finished task's result and chains the returned task back to the owner.
final class ContinuationRunnable implements Runnable {
    private final ContinuationTask owner;
    private final Task task;

    ContinuationRunnable(final ContinuationTask owner, final Task task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        final Task continuationTask;

        try {
            continuationTask = owner.continuation.then(task.getResult());
        } catch (final TaskExecutionException taskException) {
            // Unwrap the original failure where possible
            if (taskException.getCause() instanceof Exception)
                owner.onFailure((Exception) taskException.getCause());
            else
                owner.onFailure(taskException);
            return;
        } catch (final CancellationException ignored) {
            owner.onCanceled();
            return;
        } catch (final Exception e) {
            owner.onFailure(e);
            return;
        }

        // A null result has no listeners to attach, so it is turned into a failure here instead of
        // a NullPointerException escaping run().
        if (continuationTask == null) {
            owner.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }

        continuationTask.addOnFailureListener(DirectExecutor.INSTANCE, owner);
        continuationTask.addOnCanceledListener(DirectExecutor.INSTANCE, owner);
        continuationTask.addOnSuccessListener(DirectExecutor.INSTANCE, owner);
    }
}
