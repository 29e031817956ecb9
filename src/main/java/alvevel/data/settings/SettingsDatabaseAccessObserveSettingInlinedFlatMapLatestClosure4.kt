/*
 * Given a SettingsQueries object, forwards a live flow of the blob-value query for the setting's
 * key into the collector, emitting the Query unexecuted so a later stage decides how to read its
 * rows.
 */
package alvevel.data.settings

import app.cash.sqldelight.Query
import app.cash.sqldelight.coroutines.asFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import alvevel.data.GetBlobValue
import alvevel.data.SettingsQueries
import alvevel.data.settings.structure.PrimitiveSetting

// Re-emits the blob value query of the setting for each new SettingsQueries instance.
class SettingsDatabaseAccessObserveSettingInlinedFlatMapLatestClosure4(
    private val setting: PrimitiveSetting<*>
) : suspend (FlowCollector<Query<GetBlobValue>>, SettingsQueries) -> Unit {
    /**
     * emitAll collects the asFlow stream, which emits immediately and again on each change
     * notification, so this call only ends through cancellation, for example when a different
     * SettingsQueries must take over.
     */
    override suspend operator fun invoke(
        collector: FlowCollector<Query<GetBlobValue>>,
        queries: SettingsQueries
    ) = collector.emitAll(
        queries
            .getBlobValue(
                setting.key
            )
            .asFlow()
    )
}
