/*
 * Builds the Android settings store. The settings schema is adapted for synchronous use to open
 * the SQLite file settings.db, and createDatabaseAccess wraps that driver into the exposed
 * SettingsAccess.
 */
package alvevel.data.settings

import android.content.Context
import app.cash.sqldelight.async.coroutines.synchronous
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import alvevel.data.Settings

/**
 * Wrapper for Creating the settings access
 */
class AndroidSettingsModule(
    context: Context,
    migrationScope: CoroutineScope = CoroutineScope(Dispatchers.IO)
) {
    /**
     * driver must be declared before settingsAccess, because settingsAccess reads it during
     * initialization.
     */
    private val driver = AndroidSqliteDriver(
        schema = Settings.Schema.synchronous(),
        context = context,
        name = "settings.db"
    )
    val settingsAccess: SettingsAccess = createDatabaseAccess(migrationScope, driver)
}
