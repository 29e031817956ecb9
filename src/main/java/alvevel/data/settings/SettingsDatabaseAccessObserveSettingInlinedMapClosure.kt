package alvevel.data.settings

import app.cash.sqldelight.Query
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import alvevel.data.GetStringValue

// Maps each query emission to its single row, or null when there is none.
class SettingsDatabaseAccessObserveSettingInlinedMapClosure(
    private val source: Flow<Query<GetStringValue>>
): Flow<GetStringValue?>{
    override suspend fun collect(collector: FlowCollector<GetStringValue?>) {
        // Each emission executes the query on the collecting coroutine; several rows for the key
        // throw here.
        source.collect(
            ObserveStringSettingResultsCollector(
                collector = collector
            )
        )
    }
}
