package app.tasks.continuation;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

/**
 * The result of work that ends once: with a result, a failure or a cancellation. A
 * TaskCompletionSource settles it; listeners fire once it has ended, also when added after that.
 */
public class Task<TResult> {
    private final Object lock = new Object();
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private boolean canceled;
    private TResult result;
    private Exception exception;

    /**
     * Runs the continuation on the executor once this task has ended; the returned task ends as
     * the task that the continuation answers.
     */
    public <TContinuationResult> Task<TContinuationResult> continueWithTask(Executor executor, Continuation<TResult, TContinuationResult> continuation) {
        TaskCompletionSource<TContinuationResult> completionSource = new TaskCompletionSource<>();
        addOnCompleteListener(DirectExecutor.INSTANCE, new ContinuationTask<>(executor, continuation, completionSource));
        return completionSource.getTask();
    }

    /**
     * @throws TaskExecutionException holding the failure of a failed task
     * @throws CancellationException  for a canceled task
     */
    public TResult getResult() {
        synchronized (lock) {
            if (canceled) {
                throw new CancellationException();
            }
            if (exception != null) {
                throw new TaskExecutionException(exception);
            }
            return result;
        }
    }

    public Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<? super TResult> listener) {
        ListenerHolder holder = new ListenerHolder(listener);
        return whenComplete(() -> {
            if (!canceled && exception == null) {
                executor.execute(new SuccessDispatch(holder, this));
            }
        });
    }

    public Task<TResult> addOnFailureListener(Executor executor, OnFailureListener listener) {
        return whenComplete(() -> {
            if (exception != null) {
                executor.execute(() -> listener.onFailure(exception));
            }
        });
    }

    public Task<TResult> addOnCanceledListener(Executor executor, OnCanceledListener listener) {
        return whenComplete(() -> {
            if (canceled) {
                executor.execute(listener::onCanceled);
            }
        });
    }

    public Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener) {
        return whenComplete(() -> executor.execute(() -> listener.onComplete(this)));
    }

    private Task<TResult> whenComplete(Runnable action) {
        synchronized (lock) {
            if (!complete) {
                pending.add(action);
                return this;
            }
        }
        action.run();
        return this;
    }

    /**
     * Ends the task unless it has ended already; answers whether it did.
     */
    boolean settle(TResult result, Exception exception, boolean canceled) {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            this.result = result;
            this.exception = exception;
            this.canceled = canceled;
        }
        for (Runnable action : pending) {
            action.run();
        }
        pending.clear();
        return true;
    }
}
