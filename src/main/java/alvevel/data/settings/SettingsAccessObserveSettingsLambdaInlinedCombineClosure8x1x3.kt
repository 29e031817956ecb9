/*
 * Acts as the transform step of a combine over setting flows: each array of latest entries becomes
 * a list passed to the given collector.
 */
package alvevel.data.settings

import kotlinx.coroutines.flow.FlowCollector
import alvevel.data.settings.structure.SettingEntry

/**
 * Emits the combined entries downstream as a list.
 */
class SettingsAccessObserveSettingsLambdaInlinedCombineClosure8x1x3 :
    suspend (FlowCollector<List<SettingEntry<Any, *>>>, Array<SettingEntry<Any, *>>) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<List<SettingEntry<Any, *>>>,
        entries: Array<SettingEntry<Any, *>>
    ) {
        // toList builds a new list from the array, so the emitted value does not share storage
        // with the array.
        collector.emit(entries.toList())
    }
}
