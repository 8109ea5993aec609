package app.scheduling;

public final class WorkSpecMigration12To13 extends v1.a_2 {

    public static final WorkSpecMigration12To13 INSTANCE = new WorkSpecMigration12To13();

    public WorkSpecMigration12To13() {
        super(12, 13);
    }

    @Override
    public final void a(b2.c_2 database) {
        // Turns NULLs into concrete values so rows read after version 13 never see NULL here.
        database.p("UPDATE workspec SET required_network_type = 0 WHERE required_network_type IS NULL ");
        // x'' is a zero-length blob.
        database.p("UPDATE workspec SET content_uri_triggers = x'' WHERE content_uri_triggers is NULL");
    }
}
