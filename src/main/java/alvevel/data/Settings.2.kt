package alvevel.data

import app.cash.sqldelight.SuspendingTransacter
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

public interface Settings : SuspendingTransacter {
    public val settingsQueries: SettingsQueries

    public companion object {
        public val Schema: SqlSchema<QueryResult.AsyncValue<Unit>>
            get() = alvevel.data.data.getSchema(Settings::class)

        public operator fun invoke(driver: SqlDriver): Settings =
            alvevel.data.data.newInstance(Settings::class, driver)
    }
}
