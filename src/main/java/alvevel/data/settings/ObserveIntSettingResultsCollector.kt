package alvevel.data.settings

import app.cash.sqldelight.Query
import kotlinx.coroutines.flow.FlowCollector
import alvevel.data.GetIntValue

class ObserveIntSettingResultsCollector(
    private val unsafeFlow: FlowCollector<GetIntValue?>
) : FlowCollector<Query<GetIntValue>> {
    override suspend fun emit(value: Query<GetIntValue>) {
        unsafeFlow.emit(value.executeAsOneOrNull())
    }
}
