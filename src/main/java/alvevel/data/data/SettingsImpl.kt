/*
 * Implements the Settings database on top of an SqlDriver. The constructor binds one
 * SettingsQueries to that driver, and the nested Schema creates the SETTINGS table. That table has
 * a text primary key and one nullable column for each value type. Schema work comes back as async
 * results.
 */
package alvevel.data.data

import app.cash.sqldelight.SuspendingTransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import alvevel.data.Settings
import alvevel.data.SettingsQueries

internal class SettingsImpl : SuspendingTransacterImpl, Settings {
  override val settingsQueries: SettingsQueries

  constructor(driver: SqlDriver) : super(driver) {
    settingsQueries = SettingsQueries(driver)
  }

  public object Schema : SqlSchema<QueryResult.AsyncValue<Unit>> {
    override val version: Long
      get() = 1

    /**
     * IF NOT EXISTS makes create do nothing when the table is already present, rather than fail.
     * The execute result is awaited before the AsyncValue completes.
     */
    override fun create(driver: SqlDriver): QueryResult.AsyncValue<Unit> = QueryResult.AsyncValue {
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS SETTINGS(
          |    key TEXT PRIMARY KEY,
          |    stringValue TEXT,
          |    intValue INTEGER,
          |    realValue REAL,
          |    blobValue BLOB
          |)
          """.trimMargin(), 0).await()
    }

    /**
     * Version is 1, and migrate runs no statements for any version pair or callbacks.
     */
    override fun migrate(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long,
      vararg callbacks: AfterVersion,
    ): QueryResult.AsyncValue<Unit> = QueryResult.AsyncValue { }
  }
}
