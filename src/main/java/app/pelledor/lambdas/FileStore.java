package app.pelledor.lambdas;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.Queue;
import java.util.Set;

/** DataStore's file store as CallbackLambda's case 0 reads it: its updates, its file and the files in use. */
public final class FileStore {
    public static final Object activeFilesLock = new Object();
    public static final Set<String> activeFiles = new LinkedHashSet<>();
    public final Queue<Object> updates;
    private final File file;

    public FileStore(File file, Queue<Object> updates) {
        this.file = file;
        this.updates = updates;
    }

    public File getFile() {
        return file;
    }
}
