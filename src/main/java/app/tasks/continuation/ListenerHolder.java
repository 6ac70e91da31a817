package app.tasks.continuation;

/**
 * A success listener and the lock SuccessDispatch calls it under.
 */
final class ListenerHolder {
    final Object lock = new Object();
    OnSuccessListener listener;

    ListenerHolder(OnSuccessListener listener) {
        this.listener = listener;
    }
}
