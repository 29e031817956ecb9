/*
 * Reduces each string-value row to its stringValue before passing it on.
 */
package alvevel.data.settings

import kotlinx.coroutines.flow.FlowCollector
import alvevel.data.GetStringValue

class ObserveStringSettingValuesCollector(
    private val collector: FlowCollector<String?>
) : FlowCollector<GetStringValue?> {
    override suspend fun emit(value: GetStringValue?) {
        // A null row goes through as null instead of throwing.
        collector.emit(value?.stringValue)
    }
}
