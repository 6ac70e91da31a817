/*
 * Receives the exception a failed Task holds, on a chosen executor.
 */
package app.tasks.continuation;

public interface OnFailureListener {
    void onFailure(Exception e);
}
