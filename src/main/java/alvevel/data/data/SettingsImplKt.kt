/*
 * Extension entry points on KClass<Settings> that expose the SettingsImpl schema and build a
 * SettingsImpl over a driver.
 */
@file:JvmName("SettingsImplKt")

package alvevel.data.data

import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import app.cash.sqldelight.db.QueryResult
import kotlin.reflect.KClass
import alvevel.data.Settings

public val KClass<Settings>.schema: SqlSchema<QueryResult.AsyncValue<Unit>>
  get() = SettingsImpl.Schema

/**
 * Each call makes a new SettingsImpl with its own SettingsQueries.
 */
public fun KClass<Settings>.newInstance(driver: SqlDriver): Settings = SettingsImpl(driver)
