/*
 * Defines the settings database as a suspending transacter that exposes settingsQueries; its
 * companion supplies the async schema and builds instances from a SqlDriver.
 */
package alvevel.data

import app.cash.sqldelight.SuspendingTransacter
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import alvevel.data.data.newInstance
import alvevel.data.data.schema

public interface Settings : SuspendingTransacter {
    public val settingsQueries: SettingsQueries

    public companion object {
        /**
         * Declared as a getter, so the schema is looked up again on each access.
         */
        public val Schema: SqlSchema<QueryResult.AsyncValue<Unit>>
            get() = Settings::class.schema

        public operator fun invoke(driver: SqlDriver): Settings =
            Settings::class.newInstance(driver)
    }
}
