package alvevel.data.settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import alvevel.data.GetRealValue

/** Runs each upstream real-value query and emits its single row, or null when there is none. */
class SettingsDatabaseAccessObserveSettingInlinedMapClosure5(private val upstream: Flow<Any?>) : Flow<GetRealValue?> {
    /**
     * The cast checks only Query, not its row type, so a wrong row type fails later, where the row
     * is used.
     */
    override suspend fun collect(collector: FlowCollector<GetRealValue?>) = upstream.collect(
        RealValueQueryFlowCollector(collector)
    )
}
