/*
 * Runs each SQLDelight query arriving from an untyped flow and forwards its single GetRealValue
 * row.
 */
package alvevel.data.settings

import app.cash.sqldelight.Query

import kotlinx.coroutines.flow.FlowCollector

import alvevel.data.GetRealValue

class RealValueQueryFlowCollector(private val collector: FlowCollector<GetRealValue?>) : FlowCollector<Any?> {
    /**
     * Forwards null when the query returns no rows; more than one row makes executeAsOneOrNull
     * throw.
     */
    override suspend fun emit(value: Any?) = collector.emit(
        (value as Query<GetRealValue>).executeAsOneOrNull()
    )
}
