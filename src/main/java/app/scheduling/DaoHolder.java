/*
 * Holds one WorkGenerationalId, set at construction and never reassigned.
 */
package app.scheduling;

public final class DaoHolder {
    public final androidx.work.impl.model.WorkGenerationalId dao;

    public DaoHolder(androidx.work.impl.model.WorkGenerationalId dao) {
        this.dao = dao;
    }
}
