/*
 * Pages the query synchronously in a Room transaction, so each load returns its result directly
 * rather than suspending as room-paging's source does.
 */
package w1;

import android.database.Cursor;

import androidx.paging.PagingSource;
import androidx.paging.PagingState;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.List;
import java.util.Set;

import kotlin.coroutines.Continuation;

/**
 * Stand-in for room-paging's LimitOffsetPagingSource (not served here): pages the rows of a query
 * by LIMIT and OFFSET, keyed by row position, and invalidates itself when one of the tables
 * changes. Subclasses map the rows of a page in e (convertRows).
 */
public abstract class c_2 extends PagingSource<Integer, Object> {
    private final RoomSQLiteQuery sourceQuery;
    private final RoomDatabase db;
    private final InvalidationTracker.Observer observer;
    private boolean registered;

    public c_2(RoomSQLiteQuery sourceQuery, RoomDatabase db, String... tables) {
        this.sourceQuery = sourceQuery;
        this.db = db;
        this.observer = new InvalidationTracker.Observer(tables) {
            @Override
            public void onInvalidated(Set<String> changed) {
                invalidate();
            }
        };
    }

    protected abstract List e(Cursor cursor);

    @Override
    public Object load(LoadParams<Integer> params, Continuation<? super LoadResult<Integer, Object>> continuation) {
        if (!registered) {
            registered = true;
            db.getInvalidationTracker().addWeakObserver(observer);
        }
        try {
            return db.runInTransaction(() -> page(params));
        } catch (RuntimeException e) {
            return new LoadResult.Error<Integer, Object>(e);
        }
    }

    private LoadResult<Integer, Object> page(LoadParams<Integer> params) {
        // The count is queried afresh on every load, and no load gives LoadResult.Invalid, unlike
        // room-paging, which keeps the first count and gives Invalid when the tables change during
        // a later load.
        int count = count();
        int key = params.getKey() == null ? 0 : params.getKey();
        int limit = params.getLoadSize();
        int offset = key;
        if (params instanceof LoadParams.Prepend) {
            limit = Math.min(key, limit);
            offset = Math.max(0, key - params.getLoadSize());
        } else if (params instanceof LoadParams.Refresh && key >= count) {
            offset = Math.max(0, count - limit);
        }
        String sql = "SELECT * FROM ( " + sourceQuery.getSql() + " ) LIMIT " + limit + " OFFSET " + offset;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, sourceQuery.getArgCount());
        query.copyArgumentsFrom(sourceQuery);
        List rows;
        try (Cursor cursor = db.query(query, null)) {
            rows = e(cursor);
        } finally {
            query.release();
        }
        int next = offset + rows.size();
        return new LoadResult.Page<Integer, Object>(rows, offset <= 0 ? null : offset, next >= count ? null : next, offset, Math.max(0, count - next));
    }

    private int count() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM ( " + sourceQuery.getSql() + " )", sourceQuery.getArgCount());
        query.copyArgumentsFrom(sourceQuery);
        try (Cursor cursor = db.query(query, null)) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            query.release();
        }
    }

    @Override
    public Integer getRefreshKey(PagingState<Integer, Object> state) {
        Integer anchor = state.getAnchorPosition();
        return anchor == null ? null : Math.max(0, anchor - state.getConfig().initialLoadSize / 2);
    }
}
