/*
 * Unwraps each GetRealValue row arriving from an untyped flow into its Double value.
 */
package alvevel.data.settings

import kotlinx.coroutines.flow.FlowCollector

import alvevel.data.GetRealValue

class RealValueFlowCollector(private val collector: FlowCollector<Double?>) : FlowCollector<Any?> {
    /**
     * A null row is forwarded as a null value.
     */
    override suspend fun emit(value: Any?) = collector.emit((value as GetRealValue?)?.realValue)
}
