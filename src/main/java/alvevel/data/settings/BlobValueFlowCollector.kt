/*
 * Unwraps each GetBlobValue row arriving from an untyped flow into its blob bytes.
 */
package alvevel.data.settings

import kotlinx.coroutines.flow.FlowCollector

import alvevel.data.GetBlobValue

class BlobValueFlowCollector(private val collector: FlowCollector<ByteArray?>) : FlowCollector<Any?> {
    /**
     * A null row is forwarded as null bytes.
     */
    override suspend fun emit(value: Any?) = collector.emit((value as GetBlobValue?)?.blobValue)
}
