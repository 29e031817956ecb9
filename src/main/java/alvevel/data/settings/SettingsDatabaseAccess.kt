/*
 * Builds a SettingsAccess backed by the SQLDelight Settings database, creating the schema in the
 * background and handing the pending database to SettingsDatabaseAccess. Every read and write
 * first awaits that Deferred, so calls made before schema creation finishes suspend until it
 * completes, and a failed creation is rethrown from each await. observeSetting picks a query chain
 * by the setting's primitive type and replaces a null result with the setting's default.
 * getSetting takes one value from that flow, and writeSetting dispatches on the same four types to
 * the matching set query.
 */
package alvevel.data.settings

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.db.SqlDriver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import alvevel.data.Settings
import alvevel.data.settings.structure.BlobSetting
import alvevel.data.settings.structure.DoubleSetting
import alvevel.data.settings.structure.LongSetting
import alvevel.data.settings.structure.PrimitiveSetting
import alvevel.data.settings.structure.StringSetting

/**
 * Create a new SettingAccess that interfaces with the database for persisting and retrieving SettingValues.
 */
public fun createDatabaseAccess(scope: CoroutineScope, driver: SqlDriver): SettingsAccess {
    // async starts right away, so schema creation begins as soon as this returns, not on first
    // use; cancelling the scope cancels it and makes later awaits throw.
    return SettingsDatabaseAccess(
        database = scope.async {
            // Awaiting the result keeps the Settings instance from being returned before the table
            // exists.
            Settings.Schema.create(driver).await()
            Settings(driver)
        },
    )
}

/**
 * SettingsAccess that keeps each setting's value in the settings table.
 */
internal class SettingsDatabaseAccess(
    private val database: Deferred<Settings>,
): SettingsAccess {
    /**
     * Cold flow: each collection awaits the shared Deferred and emits the queries once, so the
     * schema is created only once however many observers collect.
     */
    private val queries = flow { emit(database.await().settingsQueries) }

    /**
     * The latest-operators need this opt-in, and the cast is unchecked because the when branches
     * are combined as untyped flows.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun <STORED> observeSetting(setting: PrimitiveSetting<STORED>): Flow<STORED> {
        // SettingsDatabaseAccessObserveSettingInlinedMapClosure9 forwards values unchanged, and
        // the map then swaps null for the default: a LongSetting with no row and default 5 emits
        // 5. A BlobSetting whose default is null can still emit null.
        return SettingsDatabaseAccessObserveSettingInlinedMapClosure9(
            when (setting) {
                is StringSetting -> SettingsDatabaseAccessObserveSettingInlinedMapClosure2(
                    SettingsDatabaseAccessObserveSettingInlinedMapClosure(
                        queries.flatMapLatest { it.getStringValue(setting.key).asFlow() }
                    )
                )
                is LongSetting -> SettingsDatabaseAccessObserveSettingInlinedMapClosure4(
                    SettingsDatabaseAccessObserveSettingInlinedMapClosure3(
                        queries.transformLatest(SettingsDatabaseAccessObserveSettingInlinedFlatMapLatestClosure2(setting))
                    )
                )
                is DoubleSetting -> SettingsDatabaseAccessObserveSettingInlinedMapClosure6(
                    SettingsDatabaseAccessObserveSettingInlinedMapClosure5(
                        queries.transformLatest(SettingsDatabaseAccessObserveSettingInlinedFlatMapLatestClosure3(setting))
                    )
                )
                is BlobSetting -> SettingsDatabaseAccessObserveSettingInlinedMapClosure8(
                    SettingsDatabaseAccessObserveSettingInlinedMapClosure7(
                        queries.transformLatest(SettingsDatabaseAccessObserveSettingInlinedFlatMapLatestClosure4(setting))
                    )
                )
            }
        ).map { it ?: setting.defaultValue } as Flow<STORED>
    }

    /**
     * Reads a single current value, cancelling the observation after the first emission, so it
     * also waits for schema creation.
     */
    override suspend fun <STORED> getSetting(setting: PrimitiveSetting<STORED>): STORED = observeSetting(setting).first()

    /**
     * value must be the runtime type matching the setting; otherwise the cast throws
     * ClassCastException before any query runs.
     */
    override suspend fun <STORED> writeSetting(setting: PrimitiveSetting<STORED>, value: STORED) {
        // Awaited here rather than through the queries flow because only a single lookup is
        // needed.
        val queries = database.await().settingsQueries
        // LongSetting goes through setIntValue and DoubleSetting through setRealValue.
        when (setting) {
            is StringSetting -> queries.setStringValue(setting.key, value as String)
            is LongSetting -> queries.setIntValue(setting.key, value as Long)
            is DoubleSetting -> queries.setRealValue(setting.key, value as Double)
            is BlobSetting -> queries.setBlobValue(setting.key, value as ByteArray)
        }
    }
}
