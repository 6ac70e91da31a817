package app.tasks.continuation;

/**
 * Thrown by Task.getResult for a failed task; its cause is the failure.
 */
public class TaskExecutionException extends RuntimeException {
    public TaskExecutionException(Throwable cause) {
        super(cause);
    }
}
