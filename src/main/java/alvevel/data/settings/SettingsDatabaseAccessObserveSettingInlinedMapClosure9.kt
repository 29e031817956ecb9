package alvevel.data.settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.io.Serializable

/**
 * Passes each serializable value of the upstream flow on unchanged.
 */
internal class SettingsDatabaseAccessObserveSettingInlinedMapClosure9(
    private val upstream: Flow<Serializable?>,
) : Flow<Any?> {
    /**
     * Emits every value unchanged, including null. Defaults are applied after this flow.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { value -> collector.emit(value) }
    }
}
