/*
 * Receives the result of a Task that ended successfully.
 */
package app.tasks.continuation;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
