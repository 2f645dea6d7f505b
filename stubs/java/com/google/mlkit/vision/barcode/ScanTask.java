/*
 * Stand-in for the Task (com.google.android.gms.tasks) that ML Kit's BarcodeScanner.process returns; the
 * app never names the type, only chains its listeners. The result is known when the task is made; every
 * listener is called on the main looper, in the order added.
 */
package com.google.mlkit.vision.barcode;

import android.os.Handler;
import android.os.Looper;

public final class ScanTask<T> {

    public interface OnSuccessListener<T> {
        void onSuccess(T result);
    }

    public interface OnFailureListener {
        void onFailure(Exception e);
    }

    public interface OnCompleteListener<T> {
        void onComplete(ScanTask<T> task);
    }

    private final T result;
    private final Exception exception;
    private final Handler handler = new Handler(Looper.getMainLooper());

    ScanTask(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean isComplete() {
        return true;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public T getResult() {
        return result;
    }

    public Exception getException() {
        return exception;
    }

    public ScanTask<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        if (exception == null) handler.post(() -> listener.onSuccess(result));
        return this;
    }

    public ScanTask<T> addOnFailureListener(OnFailureListener listener) {
        if (exception != null) handler.post(() -> listener.onFailure(exception));
        return this;
    }

    public ScanTask<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        handler.post(() -> listener.onComplete(this));
        return this;
    }
}
