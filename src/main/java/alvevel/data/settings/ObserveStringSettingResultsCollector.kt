/*
 * Runs each emitted string-value query and hands its single row, or null when no row matches, to
 * the wrapped collector.
 */
package alvevel.data.settings

import app.cash.sqldelight.Query
import kotlinx.coroutines.flow.FlowCollector
import alvevel.data.GetStringValue

class ObserveStringSettingResultsCollector(
    private val collector: FlowCollector<GetStringValue?>
) : FlowCollector<Query<GetStringValue>> {
    override suspend fun emit(value: Query<GetStringValue>) {
        // Executes the query at this point; if the key matches several rows, executeAsOneOrNull
        // throws rather than emitting.
        collector.emit(value.executeAsOneOrNull())
    }
}
