/*
 * Given a SettingsQueries object, pushes a live flow of the real-value query for the setting's key
 * into the collector; rows are not read here, only the Query is forwarded.
 */
package alvevel.data.settings

import app.cash.sqldelight.Query
import app.cash.sqldelight.coroutines.asFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import alvevel.data.GetRealValue
import alvevel.data.SettingsQueries
import alvevel.data.settings.structure.PrimitiveSetting

// Re-emits the real value query of the setting for each new SettingsQueries instance.
class SettingsDatabaseAccessObserveSettingInlinedFlatMapLatestClosure3(
    private val setting: PrimitiveSetting<*>
) : suspend (FlowCollector<Query<GetRealValue>>, SettingsQueries) -> Unit {
    /**
     * The key is taken from the setting whatever its value type; because asFlow keeps re-emitting
     * on each change notification, this suspends until the calling coroutine is cancelled.
     */
    override suspend operator fun invoke(
        collector: FlowCollector<Query<GetRealValue>>,
        queries: SettingsQueries
    ) = collector.emitAll(
        queries
            .getRealValue(
                setting.key
            )
            .asFlow()
    )
}
