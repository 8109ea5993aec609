package app.backup;

import com.google.api.services.drive.Drive;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DriveHelper {
    public final Drive drive;

    public final ExecutorService executor;

    /** Drive's root URL: the setting pelledor.drive.rootUrl when it is given (a Drive of this machine), else Google's. */
    public static String rootUrl() {
        return System.getProperty("pelledor.drive.rootUrl", Drive.DEFAULT_ROOT_URL);
    }

    public DriveHelper(Drive drive) {
        this.drive = drive;
        executor = Executors.newSingleThreadExecutor();
    }
}
