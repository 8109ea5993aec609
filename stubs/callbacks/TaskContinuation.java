// Stand-in for Firebase Remote Config's continuation after the defaults are stored (Firebase is
// not served here): the stored snapshot is not handed on, the task ends with no result.
package callbacks;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import db.ConfigSnapshot;

public final class TaskContinuation implements SuccessContinuation<ConfigSnapshot, Void> {
    public final int kind;

    public TaskContinuation(int kind) {
        this.kind = kind;
    }

    @Override
    public Task<Void> then(ConfigSnapshot result) {
        return Tasks.forResult(null);
    }
}
