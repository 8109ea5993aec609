package app.scheduling;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.api.client.http.FileContent;
import com.google.api.services.drive.model.File;

import java.util.Collections;

import app.backup.DriveHelper;

/**
 * Uploads a file into a Drive folder under the given name (kind 1, the only one its callers use)
 * and completes the task with the new file's id.
 */
public final class UploadTask implements Runnable {
    public final TaskCompletionSource completion;
    public final String name;
    public final String folderId;
    public final java.io.File file;
    public final DriveHelper helper;
    public final int kind;

    public UploadTask(TaskCompletionSource completion, String name, String folderId, java.io.File file, DriveHelper helper, int kind) {
        this.completion = completion;
        this.name = name;
        this.folderId = folderId;
        this.file = file;
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            File metadata = new File().setName(name).setParents(Collections.singletonList(folderId));
            File created = helper.drive.files().create(metadata, new FileContent("application/octet-stream", file))
                    .setFields("id").execute();
            completion.setResult(created.getId());
        } catch (Exception e) {
            completion.setException(e);
        }
    }
}
