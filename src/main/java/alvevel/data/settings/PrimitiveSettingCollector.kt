package alvevel.data.settings

import kotlinx.coroutines.flow.FlowCollector
import alvevel.data.settings.structure.PrimitiveSetting
import alvevel.data.settings.structure.Setting
import alvevel.data.settings.structure.SettingEntry

/**
 * PrimitiveSettingCollector glues a setting flow to a downstream collector,
 * converting emitted values into SettingEntry instances on the fly.
 */
class PrimitiveSettingCollector(
    private val downstream: FlowCollector<SettingEntry<*, *>>,
    private val setting: Setting<*>
) : FlowCollector<Any> {
    /**
     * The cast is unchecked: a setting that is not a PrimitiveSetting fails with
     * ClassCastException on the first emitted value.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any) {
        downstream.emit((setting as PrimitiveSetting<Any>).toEntry(value))
    }
}
