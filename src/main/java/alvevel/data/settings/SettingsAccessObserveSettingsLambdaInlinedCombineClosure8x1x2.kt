package alvevel.data.settings

import kotlinx.coroutines.flow.Flow
import alvevel.data.settings.structure.SettingEntry

/**
 * Creates the empty array that collects the latest SettingEntry of each combined flow.
 */
class SettingsAccessObserveSettingsLambdaInlinedCombineClosure8x1x2(
    private val flows: Array<Flow<*>>
) : () -> Array<SettingEntry<*, *>?> {
    /**
     * One slot per flow, all starting null; zero flows give an empty array.
     */
    override fun invoke(): Array<SettingEntry<*, *>?> =
        arrayOfNulls<SettingEntry<*, *>?>(flows.size)
}
