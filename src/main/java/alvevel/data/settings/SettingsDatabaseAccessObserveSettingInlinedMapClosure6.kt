package alvevel.data.settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps each upstream real setting row to its value, or null when the row is missing. */
class SettingsDatabaseAccessObserveSettingInlinedMapClosure6(private val upstream: Flow<Any?>) : Flow<Double?> {
    /**
     * Each collect subscribes to upstream anew; elements must be GetRealValue rows or null.
     */
    override suspend fun collect(collector: FlowCollector<Double?>) = upstream.collect(
        RealValueFlowCollector(collector)
    )
}
