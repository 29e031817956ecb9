package alvevel.data.settings

import kotlinx.coroutines.flow.FlowCollector
import alvevel.data.GetStringValue

class ObserveStringSettingValuesCollector(
    private val unsafeFlow: FlowCollector<String?>
) : FlowCollector<GetStringValue?> {
    override suspend fun emit(value: GetStringValue?) {
        unsafeFlow.emit(value?.stringValue)
    }
}
