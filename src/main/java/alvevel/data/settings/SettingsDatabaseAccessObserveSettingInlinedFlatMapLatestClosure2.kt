/*
 * Given a SettingsQueries object, streams the integer-value query for one setting key into the
 * supplied collector, emitting the Query itself so rows are fetched later by whoever collects it.
 */
package alvevel.data.settings

import app.cash.sqldelight.Query
import app.cash.sqldelight.coroutines.asFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import alvevel.data.GetIntValue
import alvevel.data.SettingsQueries
import alvevel.data.settings.structure.PrimitiveSetting

// Re-emits the integer value query of the setting for each new SettingsQueries instance.
class SettingsDatabaseAccessObserveSettingInlinedFlatMapLatestClosure2(
    private val setting: PrimitiveSetting<*>
) : suspend (FlowCollector<Query<GetIntValue>>, SettingsQueries) -> Unit {
    /**
     * asFlow emits the query once at the start and again on each change notification, so emitAll
     * does not return by itself; switching to another SettingsQueries needs this call cancelled.
     */
    override suspend operator fun invoke(
        collector: FlowCollector<Query<GetIntValue>>,
        queries: SettingsQueries
    ) = collector.emitAll(
        queries
            .getIntValue(
                setting.key
            )
            .asFlow()
    )
}
