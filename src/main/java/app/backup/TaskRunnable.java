/*
 * Runs one of two unrelated jobs chosen by kind, casting its four Object fields to the types that
 * job needs. Kind 0 downloads a Drive file's content by id into a stream and completes a
 * TaskCompletionSource. Any other kind passes an event through a looked-up object and reports to a
 * callback.
 */
package app.backup;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.OutputStream;
import java.util.logging.Logger;

public final class TaskRunnable implements Runnable {
    public final Object receiver;
    public final Object helper;
    public final Object fileId;
    public final Object stream;
    /**
     * Any value other than 0 takes the default branch, which casts the fields to different types;
     * mismatched arguments fail with ClassCastException when run.
     */
    public final int kind;

    public TaskRunnable(Object receiver, Object helper, Object fileId, Object stream, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.helper = helper;
        this.fileId = fileId;
        this.stream = stream;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                TaskCompletionSource source = (TaskCompletionSource) receiver;
                DriveHelper driveHelper = (DriveHelper) helper;
                String id = (String) fileId;
                // This code only writes to the stream and never closes it, so whoever supplied the
                // stream must close it.
                OutputStream outStream = (OutputStream) stream;

                try {
                    driveHelper.drive.files().get(id).executeMediaAndDownloadTo(outStream);
                    source.setResult(zc.v_2.a);
                } catch (Exception e) {
                    source.setException(e);
                }
                break;
            default:
                u4.b_2 scheduler = (u4.b_2) receiver;
                q4.i_2 encodeTransportContext = (q4.i_2) helper;
                n4.f_2 callback = (n4.f_2) fileId;
                q4.h_2 encodedEvent = (q4.h_2) stream;

                Logger logger = u4.b_2.f;
                try {
                    r4.h_2 transportBackend = scheduler.c.a(encodeTransportContext.a);
                    // When the lookup returns null, a warning naming the key is logged, the
                    // callback gets an IllegalArgumentException, and nothing is scheduled.
                    if (transportBackend == null) {
                        String errorMsg = String.format("Transport backend '%s' is not registered", encodeTransportContext.a);
                        logger.warning(errorMsg);
                        callback.a(new IllegalArgumentException(errorMsg));
                    } else {
                        encodedEvent = ((o4.d_2) transportBackend).a(encodedEvent);
                        x4.b_2 executor = scheduler.e;
                        // The result of the lookup's a replaces the event before it is wrapped
                        // with the scheduler and context and handed to h; callback.a then receives
                        // null.
                        u4.a_2 runnable = new u4.a_2(scheduler, encodeTransportContext, encodedEvent, 0);
                        ((w4.k_2) executor).h(runnable);
                        callback.a(null);
                    }
                } catch (Exception e) {
                    logger.warning("Error scheduling event " + e.getMessage());
                    callback.a(e);
                }
                break;
        }
    }
}
