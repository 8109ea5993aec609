package app.backup;

import com.google.api.services.drive.Drive;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DriveHelper {
    public final Drive drive;

    public final ExecutorService executor;

    public DriveHelper(Drive drive) {
        this.drive = drive;
        executor = Executors.newSingleThreadExecutor();
    }
}
