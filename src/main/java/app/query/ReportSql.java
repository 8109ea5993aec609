/*
 * Supplies the SQL text for a shared prepared statement, picked by queryId from cases 0 to 28 and
 * a default. Room's SharedSQLiteStatement takes the database in its constructor and calls
 * createQuery to get the text it prepares. Because queryId is final, each instance always prepares
 * the same statement. The queries cover label and asset counters, asset balances, reports and
 * their filters, budgets, the accu_cache table, and the transactions insert returned by default.
 * Placeholders are positional, so values must be bound in the order written in each string.
 */
package app.query;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;
public final class ReportSql extends SharedSQLiteStatement {
    // Selects which statement this instance prepares.
    public final int queryId;

    public ReportSql(RoomDatabase database, int queryId) {
        super(database);
        this.queryId = queryId;
    }

    @Override
    public final String createQuery() {
        // default is listed first but is only taken when no case label matches; for example,
        // queryId 29 or -1 returns the transactions insert.
        switch (this.queryId) {
            default: {
                return "\n            INSERT INTO transactions (asset_id, time, income, expense, notes)\n            VALUES (?, ?, ?, ?, ?)\n        ";
            }
            case 0: {
                return "UPDATE labels SET usages = usages + 1\n        WHERE label_id = ?";
            }
            case 1: {
                // The usages > 0 guard keeps the counter from going below zero: a label whose
                // usages is already 0 is simply not updated.
                return "UPDATE labels SET usages = usages - 1 \n        WHERE label_id = ? AND usages > 0";
            }
            case 2: {
                return "UPDATE assets SET trans = trans + 1\n        WHERE asset_id = ?";
            }
            case 3: {
                // Same guard as case 1, applied to the asset's trans counter.
                return "UPDATE assets SET trans = trans - 1 \n        WHERE asset_id = ? AND trans > 0";
            }
            case 4: {
                // Adds a signed delta, so binding a negative amount lowers the balance.
                return "\n            UPDATE assets SET balance = balance + ?\n            WHERE asset_id = ?\n        ";
            }
            case 5: {
                return "\n            UPDATE reports SET income = income + ?, expense = expense + ?\n            WHERE report_id = ?\n        ";
            }
            case 6: {
                // Cases 6 and 7 differ only in matching the budget by asset_id or by label_id. In
                // both, the first ? is the amount added to expense.
                return "\n            UPDATE budgets SET expense = expense + ?\n            WHERE report_id = ? AND asset_id = ?\n        ";
            }
            case 7: {
                return "\n            UPDATE budgets SET expense = expense + ?\n            WHERE report_id = ? AND label_id = ?\n        ";
            }
            case 8: {
                return "\n            INSERT INTO reports (pos, name, a_range, a_range_offset, range_start, range_end,\n            income, expense, all_labels, filters_hash)\n            VALUES (?, ?, ?, ?, ?, ?,\n            ?, ?, ?, ?)\n        ";
            }
            case 9: {
                return "UPDATE reports SET name = ? WHERE report_id = ?";
            }
            case 10: {
                // INSERT OR REPLACE replaces a row that would collide on a unique or primary key,
                // instead of failing.
                return "\n            INSERT OR REPLACE INTO accu_cache (asset_id, range_start, range_end, income, expense)\n            VALUES (?, ?, ?, ?, ?)\n        ";
            }
            case 11: {
                return "\n            UPDATE reports SET a_range = ?, a_range_offset = ?,\n            range_start = ?, range_end = ? WHERE report_id = ?\n        ";
            }
            case 12: {
                return "UPDATE reports SET income = ?, expense = ? WHERE report_id = ?";
            }
            case 13: {
                // Besides setting the new values, this increments filters_hash, so its value
                // changes every time the statement runs.
                return "\n            UPDATE reports SET all_labels = ?, filters_hash = filters_hash + 1,\n            income = ?, expense = ? WHERE report_id = ?\n        ";
            }
            case 14: {
                // Cases 14 to 16 have no column list, so the two values must follow each table's
                // declared column order.
                return "INSERT OR REPLACE INTO report_assets VALUES (?, ?)";
            }
            case 15: {
                return "INSERT OR REPLACE INTO report_labels_incl VALUES (?, ?)";
            }
            case 16: {
                return "INSERT OR REPLACE INTO report_labels_excl VALUES (?, ?)";
            }
            case 17: {
                return "\n            UPDATE budgets SET expense = ?\n            WHERE report_id = ? AND asset_id = ?\n        ";
            }
            case 18: {
                return "\n            UPDATE budgets SET expense = ?\n            WHERE report_id = ? AND label_id = ?\n        ";
            }
            case 19: {
                return "UPDATE budgets SET expense = 0 WHERE report_id = ?";
            }
            case 20: {
                return "DELETE FROM reports WHERE report_id = ?";
            }
            case 21: {
                // Keeps the 300 rows with the highest accu_id and deletes at most the next 1000.
                // For example, with 1500 rows, those ranked 301 to 1300 by descending id are
                // removed and the 200 with the lowest ids stay.
                return "\n            DELETE FROM accu_cache WHERE accu_id IN\n            (SELECT accu_id FROM accu_cache ORDER BY accu_id DESC LIMIT 1000 OFFSET 300)\n        ";
            }
            case 22: {
                return "DELETE FROM budgets WHERE report_id = ?";
            }
            case 23: {
                return "DELETE FROM report_assets WHERE report_id = ?";
            }
            case 24: {
                return "DELETE FROM report_labels_incl WHERE report_id = ?";
            }
            case 25: {
                return "DELETE FROM report_labels_excl WHERE report_id = ?";
            }
            case 26: {
                return "UPDATE reports SET pos = ? WHERE report_id = ?";
            }
            case 27: {
                return "\n            INSERT OR REPLACE INTO budgets (report_id, asset_id, label_id, budget, expense)\n            VALUES (?, ?, ?, ?, ?)\n        ";
            }
            // This case has no body and leaves the switch, reaching the return below, which is the
            // only place this text is produced.
            case 28: 
        }
        // The fourth ? is a single value tested against each row's range. For example, 150 matches
        // a row with range_start 100 and range_end 200, since BETWEEN includes both ends.
        return "\n            UPDATE accu_cache SET income = income + ?, expense = expense + ?\n            WHERE asset_id = ? AND ? BETWEEN range_start AND range_end\n        ";
    }
}
