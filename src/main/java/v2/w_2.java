package v2;

import androidx.work.WorkerParameters;

/**
 * R8's merged class under its short name, as WorkerWrapper's builder constructs it with id 14: its
 * runtime extras, WorkManager's WorkerParameters.RuntimeExtras.
 */
public final class w_2 extends WorkerParameters.RuntimeExtras {
    public w_2(int id) {
    }
}
