package alvevel.data.settings

import app.cash.sqldelight.Query
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import alvevel.data.GetIntValue

// Maps each query emission to its single row, or null when there is none.
class SettingsDatabaseAccessObserveSettingInlinedMapClosure3(
    private val source: Flow<Query<GetIntValue>>
): Flow<GetIntValue?>{
    override suspend fun collect(collector: FlowCollector<GetIntValue?>) {
        // Executes every emitted query in sequence; a key matching several rows throws and ends
        // collection.
        source.collect(
            ObserveIntSettingResultsCollector(
                collector = collector
            )
        )
    }
}
