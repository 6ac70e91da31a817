package app.tasks.continuation;

// Hands a task's result to the holder's success listener, if one is still registered.
final class SuccessDispatch implements Runnable {
    private final ListenerHolder listenerHolder;
    private final Task task;

    SuccessDispatch(final ListenerHolder listenerHolder, final Task task) {
        this.listenerHolder = listenerHolder;
        this.task = task;
    }

    @Override
    public final void run() {
        // The null check and the call share the holder's lock, so a listener cleared under that
        // same lock is never called after it is removed.
        synchronized (this.listenerHolder.lock) {
            if (this.listenerHolder.listener != null)
                this.listenerHolder.listener.onSuccess(this.task.getResult());
        }
    }
}
