/*
 * Called on a chosen executor once a Task ends canceled.
 */
package app.tasks.continuation;

public interface OnCanceledListener {
    void onCanceled();
}
