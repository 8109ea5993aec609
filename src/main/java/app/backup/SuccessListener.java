/*
 * Passes a Play services Task success on to the backup chain. The kind given to the constructor
 * does not change behaviour: every branch of onSuccess calls the callback's invoke with the task
 * result, so the BackupStepCallback's own kind picks the next step. The two need not match, as
 * SuccessListener(4, …) wraps a kind 1 callback.
 */
package app.backup;

import com.google.android.gms.tasks.OnSuccessListener;

import dc.d0_2;

import ld.l_2;

/**
 * Forwards a task's result to a BackupStepCallback.
 */
public final class SuccessListener implements OnSuccessListener {

    public final int kind;

    public final l_2 callback;

    /**
     * Only a BackupStepCallback can be the callback here.
     */
    public SuccessListener(int kind, BackupStepCallback stepCallback) {
        this.kind = kind;
        this.callback = stepCallback;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        int kind = this.kind;
        l_2 callback = this.callback;
        switch (kind) {
            case 0:
                d0_2.k(callback, "$tmp0");
                // The result is passed through unchanged; invoke casts it to a String folder id or
                // ignores it.
                callback.invoke(obj);
                return;
            case 1:
                d0_2.k(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 2:
                d0_2.k(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 3:
                d0_2.k(callback, "$tmp0");
                callback.invoke(obj);
                return;
            case 4:
                d0_2.k(callback, "$tmp0");
                callback.invoke(obj);
                return;
            default:
                d0_2.k(callback, "$tmp0");
                callback.invoke(obj);
                return;
        }
    }
}
