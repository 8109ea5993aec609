/*
 * Supplies the SQL of one shared Room statement chosen by queryId: an update or delete of a
 * transaction, an insert of a label, or an insert or delete of a transaction-label link.
 * SharedSQLiteStatement calls createQuery when acquire compiles the statement, and the caller
 * binds the ? parameters in order.
 */
package app.query;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The DAO's statements on transactions, labels and their links that ReportSql does not hold;
 * queryId picks one.
 */
public final class RowReader extends SharedSQLiteStatement {
    /**
     * Fixed at construction, so an instance serves one statement for its whole life.
     */
    public final int queryId;

    public RowReader(RoomDatabase database, int queryId) {
        super(database);
        this.queryId = queryId;
    }

    @Override
    public String createQuery() {
        switch (queryId) {
            case 0:
                // Six parameters: asset, time, income, expense and notes, then the transaction id
                // last.
                return "UPDATE transactions SET asset_id = ?, time = ?, income = ?, expense = ?, notes = ? WHERE transaction_id = ?";
            case 1:
                return "DELETE FROM transactions WHERE transaction_id = ?";
            case 2:
                // usages always starts at 0, so only five parameters are bound.
                return "INSERT INTO labels (is_person, name, notes, color, icon, usages) VALUES (?, ?, ?, ?, ?, 0)";
            case 3:
                // A pair that is already linked hits the (transaction_id, label_id) primary key
                // and is skipped without error.
                return "INSERT OR IGNORE INTO transaction_labels (transaction_id, label_id) VALUES (?, ?)";
            // Any queryId other than 0 to 3, negatives included, gets the link delete.
            default:
                return "DELETE FROM transaction_labels WHERE transaction_id = ? AND label_id = ?";
        }
    }
}
