/*
 * Runs each SQLDelight query arriving from an untyped flow and forwards its single GetBlobValue
 * row.
 */
package alvevel.data.settings

import app.cash.sqldelight.Query

import kotlinx.coroutines.flow.FlowCollector

import alvevel.data.GetBlobValue

class BlobValueQueryFlowCollector(private val collector: FlowCollector<GetBlobValue?>) : FlowCollector<Any?> {
    /**
     * Forwards null when the query returns no rows; more than one row makes executeAsOneOrNull
     * throw.
     */
    override suspend fun emit(value: Any?) = collector.emit(
        (value as Query<GetBlobValue>).executeAsOneOrNull()
    )
}
