package alvevel.data.settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps each upstream blob setting row to its bytes, or null when the row is missing. */
class SettingsDatabaseAccessObserveSettingInlinedMapClosure8(private val upstream: Flow<Any?>) : Flow<ByteArray?> {
    /**
     * Each collect subscribes to upstream anew; elements must be GetBlobValue rows or null.
     */
    override suspend fun collect(collector: FlowCollector<ByteArray?>) = upstream.collect(
        BlobValueFlowCollector(collector)
    )
}
