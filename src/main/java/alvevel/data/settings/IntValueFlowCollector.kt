/*
 * Unwraps each GetIntValue row arriving from an untyped flow into its Long value.
 */
package alvevel.data.settings

import kotlinx.coroutines.flow.FlowCollector

import alvevel.data.GetIntValue

class IntValueFlowCollector(private val collector: FlowCollector<Long?>) : FlowCollector<Any?> {
    /**
     * A null row is forwarded as a null value.
     */
    override suspend fun emit(value: Any?) = collector.emit((value as GetIntValue?)?.intValue)
}
