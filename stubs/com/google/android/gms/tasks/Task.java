// Stand-in for Google Play services tasks (not rebuilt): a task that is already complete,
// successfully or not; listeners are told at once.
package com.google.android.gms.tasks;

public class Task<TResult> {
    private final boolean successful;

    public Task(boolean successful) {
        this.successful = successful;
    }

    public boolean isSuccessful() {
        return successful;
    }

    // No stand-in task carries a result.
    public TResult getResult() {
        return null;
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        listener.onComplete(this);
        return this;
    }
}
