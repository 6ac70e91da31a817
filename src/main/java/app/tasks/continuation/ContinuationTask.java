/*
 * Listens for a source task to complete and then schedules a ContinuationRunnable on the given
 * executor. That runnable calls back into onSuccess, onFailure or onCanceled, and each of these
 * settles the shared completion source.
 */
package app.tasks.continuation;

import java.util.concurrent.Executor;

// Forwards the outcome of a continuation's task into the completion source.
final class ContinuationTask<TResult, TContinuationResult>
        implements OnCanceledListener, OnFailureListener, OnSuccessListener<TContinuationResult>, OnCompleteListener<TResult> {
    private final Executor executor;
    /**
     * Package-private so ContinuationRunnable can invoke the continuation directly.
     */
    final Continuation<TResult, TContinuationResult> continuation;
    private final TaskCompletionSource<TContinuationResult> completionSource;

    public ContinuationTask(final Executor executor, final Continuation<TResult, TContinuationResult> continuation, final TaskCompletionSource<TContinuationResult> completionSource) {
        this.executor = executor;
        this.continuation = continuation;
        this.completionSource = completionSource;
    }

    @Override
    public final void onSuccess(final TContinuationResult result) {
        this.completionSource.setResult(result);
    }

    @Override
    public final void onCanceled() {
        this.completionSource.setCanceled();
    }

    @Override
    public final void onComplete(final Task<TResult> task) {
        // Only scheduling happens here; the continuation runs later on the executor, so onComplete
        // returns without waiting for it.
        this.executor.execute(new ContinuationRunnable(this, task));
    }

    @Override
    public final void onFailure(final Exception e) {
        this.completionSource.setException(e);
    }
}
