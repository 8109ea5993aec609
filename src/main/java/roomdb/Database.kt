package roomdb

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery

/** Room's database and query under the names SharedUtils' page query uses; sql() is the query's SQL. */
typealias Database = RoomDatabase

typealias LabelQueryStatement = RoomSQLiteQuery

fun RoomSQLiteQuery.sql(): String = sql
