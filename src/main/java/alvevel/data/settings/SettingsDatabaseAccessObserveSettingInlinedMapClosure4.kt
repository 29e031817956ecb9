package alvevel.data.settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps each upstream integer setting row to its value, or null when the row is missing. */
class SettingsDatabaseAccessObserveSettingInlinedMapClosure4(private val upstream: Flow<Any?>) : Flow<Long?> {
    /**
     * Each collect subscribes to upstream anew; elements must be GetIntValue rows or null.
     */
    override suspend fun collect(collector: FlowCollector<Long?>) = upstream.collect(IntValueFlowCollector(collector))
}
