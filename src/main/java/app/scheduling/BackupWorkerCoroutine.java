package app.scheduling;

import java.util.List;

public final class BackupWorkerCoroutine extends md.i_2 implements ld.a_2 {
    public final m2.e0_2 database;
    public final FilterTagSetupAction processor;
    public final String workName;
    public final WorkOperation callback;

    public BackupWorkerCoroutine(m2.a0_2 database, FilterTagSetupAction processor, WorkOperation callback) {
        super(0);
        this.database = database;
        this.processor = processor;
        // Always "backup_worker", whatever the caller passes.
        this.workName = "backup_worker";
        this.callback = callback;
    }

    @Override
    public final Object b() {
        // The list is read before the action is built, so it reflects the database at this point.
        List list = j8.z_2.N(this.database);
        ClickAction action = new ClickAction(this.processor, this.workName, 2, list);
        // run() is called directly, so the work finishes on the calling thread before b() returns.
        new w2.e_2(action, this.callback).run();
        return zc.v_2.a;
    }
}
