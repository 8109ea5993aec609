/*
 * Supplies the SQL text for shared prepared statements over the currencies, assets and labels
 * tables, with one fixed statement per kind. SharedSQLiteStatement compiles the text from
 * createQuery and hands the compiled statement out through acquire and release. Callers must
 * therefore bind values in the placeholder order of the text chosen here.
 */
package app.query;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class QueryStatements extends SharedSQLiteStatement
{
    /**
     * Values 0 to 11 have their own text; any other value gives the currency update without name.
     */
    public final int kind;

    public QueryStatements(final RoomDatabase database, final int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            default: {
                // Six placeholders: the five SET values first, then currency_id last.
                return "\n            UPDATE currencies SET symbol = ?, symbol_after = ?,\n            space = ?, format = ?, rounding = ? WHERE currency_id = ?\n        ";
            }
            case 11: {
                return "\n            UPDATE currencies SET name = ?, symbol = ?, symbol_after = ?,\n            space = ?, format = ?, rounding = ? WHERE currency_id = ?\n        ";
            }
            case 10: {
                // Nine placeholders bind type through rounding in column order, and def is always
                // inserted as NULL.
                return "\n            INSERT INTO currencies (type, name, secondary_name, symbol, symbol_after,\n            space, format, precision, rounding, def)\n            VALUES (?, ?, ?, ?, ?,\n            ?, ?,  ?, ?, NULL)\n        ";
            }
            case 9: {
                return "UPDATE assets SET pos = ? WHERE asset_id = ?";
            }
            case 8: {
                // Takes the same asset_id twice. The row is deleted only when no transaction
                // points at it, so a referenced asset leaves zero rows changed; kinds 0 and 3
                // follow the same pattern.
                return "\n            DELETE FROM assets WHERE asset_id = ? AND\n            NOT EXISTS (SELECT transaction_id FROM transactions t WHERE t.asset_id = ?)\n        ";
            }
            case 7: {
                return "UPDATE assets SET currency_id = ? WHERE currency_id < 88";
            }
            case 6: {
                return "UPDATE assets SET init_balance = ? WHERE asset_id = ?";
            }
            case 5: {
                return "\n            UPDATE assets SET currency_id = ?, name = ?, notes = ?,\n            color = ? WHERE asset_id = ?\n        ";
            }
            case 4: {
                // Six placeholders; balance and trans always start at 0 for a new asset.
                return "\n            INSERT INTO assets (currency_id, pos, name, notes, color,\n            init_balance, balance, trans)\n            VALUES (?, ?, ?, ?, ?,\n            ?, 0, 0)\n        ";
            }
            case 3: {
                return "\n            DELETE FROM labels WHERE label_id = ? AND\n            NOT EXISTS (SELECT transaction_id FROM transaction_labels l WHERE l.label_id = ?)\n        ";
            }
            case 2: {
                return "\n            UPDATE labels SET notes = ?, color = ?, icon = ?\n            WHERE label_id = ?\n        ";
            }
            case 1: {
                return "\n            INSERT INTO labels (is_person, name, notes, color, icon, usages)\n            VALUES (?, ?, ?, ?, ?, 0)\n        ";
            }
            case 0: {
                return "\n            DELETE FROM currencies WHERE currency_id = ? AND type = 1 AND\n            NOT EXISTS (SELECT asset_id FROM assets a WHERE a.currency_id = ?)\n        ";
            }
        }
    }
}
