package a2;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Stand-in for SupportSQLiteDatabase under R8's short names, as NavCallbackLambda's cases 4 and 5
 * (Room's own lambdas) call it: b0 is execSQL with arguments; z is a Room-internal call that the
 * served library doesn't name.
 */
public interface b_2 extends SupportSQLiteDatabase {
    default void b0(String sql, Object[] bindArgs) {
        execSQL(sql, bindArgs);
    }

    void z(Object value);
}
