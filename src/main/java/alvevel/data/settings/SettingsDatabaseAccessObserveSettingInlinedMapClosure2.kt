package alvevel.data.settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import alvevel.data.GetStringValue

// Maps each row to its string value, keeping null for a missing row.
class SettingsDatabaseAccessObserveSettingInlinedMapClosure2(
    private val source: Flow<GetStringValue?>
): Flow<String?>{
    override suspend fun collect(collector: FlowCollector<String?>) {
        // Mapped in order with no buffering, so a slow collector also slows the source.
        source.collect(
            ObserveStringSettingValuesCollector(
                collector = collector
            )
        )
    }
}
