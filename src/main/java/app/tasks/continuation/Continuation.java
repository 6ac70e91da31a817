package app.tasks.continuation;

/**
 * Work to run on the result of a task; it answers the task that the chained task ends as.
 */
public interface Continuation<TResult, TContinuationResult> {
    Task<TContinuationResult> then(TResult result) throws Exception;
}
