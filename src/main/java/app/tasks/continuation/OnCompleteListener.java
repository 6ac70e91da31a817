/*
 * Called on a chosen executor with the Task once it ends.
 */
package app.tasks.continuation;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
