/*
 * Performs one Google Drive call and reports its result through a TaskCompletionSource, with
 * action_id choosing the call. Action 1 finds a folder by name and yields its id or null. Action 0
 * lists one page of non-folder files. Any other value creates a folder under the Drive root and
 * yields the new id. Every exception is caught and set on the source, so each run completes the
 * source exactly once.
 */
package app.backup;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;

import app.model.BackupFile;
import app.util.AppHelpersKt;

import java.util.ArrayList;

public final class DriveTask implements Runnable {
    public final int action_id;
    public final DriveHelper helper;
    public final TaskCompletionSource completion;
    public final String folderName;

    public DriveTask(TaskCompletionSource taskCompletionSource, DriveHelper dr, String name, int action_id) {
        this.action_id = action_id;
        completion = taskCompletionSource;
        helper = dr;
        folderName = name;
    }

    /**
     * Shortcut for creating the ExpenseTagBackups folder: action 2 falls through to the default
     * branch.
     */
    public DriveTask(DriveHelper dr, TaskCompletionSource taskCompletionSource) {
        action_id = 2;
        completion = taskCompletionSource;
        folderName = "ExpenseTagBackups";
        helper = dr;
    }

    @Override
    public void run() {
        TaskCompletionSource taskCompletionSource = completion;
        String name = folderName;
        DriveHelper drHelper = helper;
        switch (action_id) {
            case 1:
                try {
                    // escape the name for the Drive query string
                    String escapedName = name.replace("\\", "\\\\").replace("'", "\\'");
                    String pageToken = null;
                    do {
                        FileList result = drHelper.drive.files().list()
                                .setSpaces("drive")
                                .setQ("name = '" + escapedName + "' and mimeType = 'application/vnd.google-apps.folder'")
                                .setFields("nextPageToken, files(id)")
                                .setPageToken(pageToken).execute();
                        // Only the first match is used. A page with no files moves on to the next
                        // page token, and null is set once every page has been checked.
                        for (File file : result.getFiles()) {
                            taskCompletionSource.setResult(file.getId());
                            return;
                        }
                        pageToken = result.getNextPageToken();
                    } while (pageToken != null);

                    taskCompletionSource.setResult(null);
                } catch (Exception e) {
                    taskCompletionSource.setException(e);
                }
                return;
            case 0:
                // folderName carries the page token of the file listing here
                try {
                    // Lists at most 20 non-folder files per call, oldest first by createdTime; a
                    // null folderName requests the first page.
                    FileList res = drHelper.drive.files().list()
                            .setSpaces("drive")
                            .setQ("mimeType != 'application/vnd.google-apps.folder'")
                            .setFields("nextPageToken, files(id, name, createdTime, size)")
                            .setOrderBy("createdTime")
                            .setPageSize(20)
                            .setPageToken(name).execute();
                    ArrayList arr = new ArrayList();
                    for (File file : res.getFiles()) {
                        String id = file.getId();
                        String name3 = file.getName();
                        arr.add(new BackupFile(id, name3, file.getSize(), file.getCreatedTime().getValue()));
                    }

                    // The token is null on the last page; passing it back as folderName fetches
                    // the next page.
                    String pageToken = res.getNextPageToken();
                    taskCompletionSource.setResult(new kotlin.Pair(pageToken, arr));
                } catch (Exception e) {
                    taskCompletionSource.setException(e);
                }
                return;
            default:
                try {
                    // Drive allows duplicate names, so creating the folder here does not check for
                    // an existing one.
                    File file = (new File()).setName(name).setMimeType("application/vnd.google-apps.folder").setParents(AppHelpersKt.singletonList2("root"));
                    File createRes = drHelper.drive.files().create(file).setFields("id").execute();
                    taskCompletionSource.setResult(createRes.getId());
                } catch (Exception e) {
                    taskCompletionSource.setException(e);
                }
        }
    }
}
