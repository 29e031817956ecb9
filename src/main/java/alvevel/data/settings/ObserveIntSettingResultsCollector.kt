/*
 * Runs each emitted integer-value query and passes its single row, or null when nothing matches,
 * to the wrapped collector.
 */
package alvevel.data.settings

import app.cash.sqldelight.Query
import kotlinx.coroutines.flow.FlowCollector
import alvevel.data.GetIntValue

class ObserveIntSettingResultsCollector(
    private val collector: FlowCollector<GetIntValue?>
) : FlowCollector<Query<GetIntValue>> {
    override suspend fun emit(value: Query<GetIntValue>) {
        // The query is executed here, on every emission; more than one matching row throws instead
        // of emitting.
        collector.emit(value.executeAsOneOrNull())
    }
}
