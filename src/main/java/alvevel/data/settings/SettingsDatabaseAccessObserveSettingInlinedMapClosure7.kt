package alvevel.data.settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import alvevel.data.GetBlobValue

/** Runs each upstream blob-value query and emits its single row, or null when there is none. */
class SettingsDatabaseAccessObserveSettingInlinedMapClosure7(private val upstream: Flow<Any?>) : Flow<GetBlobValue?> {
    /**
     * The cast checks only Query, not its row type, so a wrong row type fails later, where the row
     * is used.
     */
    override suspend fun collect(collector: FlowCollector<GetBlobValue?>) = upstream.collect(
        BlobValueQueryFlowCollector(collector)
    )
}
