package app.scheduling;

public final class DaoHolder {
    /**
     * Final, so the dao is fixed when the holder is constructed.
     */
    public final v2.k_2 dao;

    public DaoHolder(v2.k_2 dao) {
        this.dao = dao;
    }
}
