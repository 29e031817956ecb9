/*
 * Reads and writes one typed value per key in the SETTINGS table, with one query per value kind:
 * string, integer, real and blob. Each getter returns a lazy Query object that binds the key only
 * when executed. Each query subscribes to changes on the SETTINGS table through the driver. Each
 * setter suspends until its upsert finishes and then notifies those listeners, so observers run
 * their SELECT again and see the new value.
 */
package alvevel.data

import app.cash.sqldelight.Query
import app.cash.sqldelight.SuspendingTransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlPreparedStatement

public class SettingsQueries(
  driver: SqlDriver,
) : SuspendingTransacterImpl(driver) {
  /**
   * The mapper reads column 0 because the SELECT returns only the stringValue column. It is passed
   * the nullable value unchanged, so a null column reaches the mapper as null.
   */
  public fun <T : Any> getStringValue(key: String, mapper: (String?) -> T): Query<T> =
      GetStringValueQuery(key) { cursor ->
    mapper(
      cursor.getString(0)
    )
  }

  /**
   * Wraps each fetched value, null included, in a GetStringValue row object.
   */
  public fun getStringValue(key: String): Query<GetStringValue> = getStringValue(key) { stringValue ->
    GetStringValue(
      stringValue
    )
  }

  /**
   * The SQLite INTEGER column is read as a Long, so callers that want an Int must narrow it
   * themselves.
   */
  public fun <T : Any> getIntValue(key: String, mapper: (Long?) -> T): Query<T> =
      GetIntValueQuery(key) { cursor ->
    mapper(
      cursor.getLong(0)
    )
  }

  public fun getIntValue(key: String): Query<GetIntValue> = getIntValue(key) { intValue ->
    GetIntValue(
      intValue
    )
  }

  public fun <T : Any> getRealValue(key: String, mapper: (Double?) -> T): Query<T> =
      GetRealValueQuery(key) { cursor ->
    mapper(
      cursor.getDouble(0)
    )
  }

  public fun getRealValue(key: String): Query<GetRealValue> = getRealValue(key) { realValue ->
    GetRealValue(
      realValue
    )
  }

  /**
   * Returns the stored bytes as a ByteArray, or null when the column holds NULL.
   */
  public fun <T : Any> getBlobValue(key: String, mapper: (ByteArray?) -> T): Query<T> =
      GetBlobValueQuery(key) { cursor ->
    mapper(
      cursor.getBytes(0)
    )
  }

  public fun getBlobValue(key: String): Query<GetBlobValue> = getBlobValue(key) { blobValue ->
    GetBlobValue(
      blobValue
    )
  }

  /**
   * If the insert hits a uniqueness conflict, SQLite's REPLACE deletes the old row and inserts a
   * new one. Columns that are not listed, such as intValue, then take their defaults instead of
   * keeping their earlier values.
   */
  public suspend fun setStringValue(key: String, stringValue: String?): Unit {
    driver.execute(identifier = -128351427, sql = """
        |INSERT OR REPLACE INTO SETTINGS (key, stringValue) VALUES (?, ?)
        """.trimMargin(), parameters = 2) {
          // Statement parameters are bound by zero-based index here. Index 0 is the key
          // placeholder and index 1 is the value placeholder.
          bindString(0, key)
          bindString(1, stringValue)
        }.await()
    // This runs only after await() returns, so re-queried listeners read the row that was just
    // written. It passes the same identifier as the statement.
    notifyQueries(-128351427) { emit ->
      emit("SETTINGS")
    }
  }

  public suspend fun setIntValue(key: String, intValue: Long?): Unit {
    driver.execute(identifier = 213404805, sql = """
        |INSERT OR REPLACE INTO SETTINGS (key, intValue) VALUES (?, ?)
        """.trimMargin(), parameters = 2) {
          bindString(0, key)
          bindLong(1, intValue)
        }.await()
    notifyQueries(213404805) { emit ->
      emit("SETTINGS")
    }
  }

  public suspend fun setRealValue(key: String, realValue: Double?): Unit {
    driver.execute(identifier = 1369615632, sql = """
        |INSERT OR REPLACE INTO SETTINGS (key, realValue) VALUES (?, ?)
        """.trimMargin(), parameters = 2) {
          bindString(0, key)
          bindDouble(1, realValue)
        }.await()
    notifyQueries(1369615632) { emit ->
      emit("SETTINGS")
    }
  }

  /**
   * A null blobValue is bound as SQL NULL, the same as in the other setters.
   */
  public suspend fun setBlobValue(key: String, blobValue: ByteArray?): Unit {
    driver.execute(identifier = -1207255439, sql = """
        |INSERT OR REPLACE INTO SETTINGS (key, blobValue) VALUES (?, ?)
        """.trimMargin(), parameters = 2) {
          bindString(0, key)
          bindBytes(1, blobValue)
        }.await()
    notifyQueries(-1207255439) { emit ->
      emit("SETTINGS")
    }
  }

  /**
   * Keeps the key it was built with. Each execute() binds that same key, so re-running the query
   * after a notification fetches the same setting again.
   */
  private inner class GetStringValueQuery<out T : Any>(
    public val key: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Listeners are keyed by table name. A write to any key in SETTINGS triggers this query, not
     * only a write to its own key.
     */
    override fun addListener(listener: Query.Listener) {
      driver.addListener("SETTINGS", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("SETTINGS", listener = listener)
    }

    /**
     * The fixed identifier ties this SQL text to one statement that the driver can reuse between
     * executions.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(identifier = 1643384777, sql = """SELECT stringValue FROM SETTINGS WHERE key = ?""",
        mapper = mapper, parameters = 1) {
      bindString(0, key)
    }

    /**
     * Gives a readable label in place of the default object string.
     */
    override fun toString(): String = "Settings.sq:getStringValue"
  }

  /**
   * Same listener and bind pattern as GetStringValueQuery, but it selects only the intValue
   * column.
   */
  private inner class GetIntValueQuery<out T : Any>(
    public val key: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("SETTINGS", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("SETTINGS", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(identifier = 301984633, sql = """SELECT intValue FROM SETTINGS WHERE key = ?""",
        mapper = mapper, parameters = 1) {
      bindString(0, key)
    }

    override fun toString(): String = "Settings.sq:getIntValue"
  }

  /**
   * Same pattern, selecting only the realValue column.
   */
  private inner class GetRealValueQuery<out T : Any>(
    public val key: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("SETTINGS", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("SETTINGS", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(identifier = -179376996, sql = """SELECT realValue FROM SETTINGS WHERE key = ?""",
        mapper = mapper, parameters = 1) {
      bindString(0, key)
    }

    override fun toString(): String = "Settings.sq:getRealValue"
  }

  /**
   * Same pattern, selecting only the blobValue column.
   */
  private inner class GetBlobValueQuery<out T : Any>(
    public val key: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("SETTINGS", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("SETTINGS", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(identifier = 1538719229, sql = """SELECT blobValue FROM SETTINGS WHERE key = ?""",
        mapper = mapper, parameters = 1) {
      bindString(0, key)
    }

    override fun toString(): String = "Settings.sq:getBlobValue"
  }
}
