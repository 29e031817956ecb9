package alvevel.data.settings

import app.cash.sqldelight.db.SqlDriver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import alvevel.data.Settings

/**
 * Create a new SettingAccess that interfaces with the database for persisting and retrieving SettingValues.
 */
public fun createDatabaseAccess(scope: CoroutineScope, driver: SqlDriver): SettingsAccess {
    return SettingsDatabaseAccess(
        database = scope.async {
            Settings.Schema.create(driver).await()
            Settings(driver)
        },
    )
}
