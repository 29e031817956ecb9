/*
 * Reads, writes and observes primitive settings. Implementations supply the three per-setting
 * operations. The default observeSettings is built on observeSetting alone: it wraps each
 * setting's flow so that its values are collected as setting entries, then combines every wrapped
 * flow.
 */
package alvevel.data.settings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.flow
import alvevel.data.settings.structure.PrimitiveSetting
import alvevel.data.settings.structure.SettingEntry

/**
 * Settings access wrapper
 */
interface SettingsAccess{
    /**
     * observeSettings relies on this method and calls it once for each setting in the list it
     * receives.
     */
    fun <STORED> observeSetting(setting: PrimitiveSetting<STORED>): Flow<STORED>

    suspend fun <STORED> getSetting(setting: PrimitiveSetting<STORED>): STORED

    suspend fun <STORED> writeSetting(setting: PrimitiveSetting<STORED>, value: STORED)

    /**
     * Observe the entries of several settings, in the order given, anew each time any of them changes.
     */
    @Suppress("UNCHECKED_CAST")
    fun observeSettings(settings: List<PrimitiveSetting<*>>): Flow<List<SettingEntry<*, *>>> = combineTransform(
        settings.map { setting ->
            flow<SettingEntry<*, *>> {
                (observeSetting(setting) as Flow<Any>).collect(PrimitiveSettingCollector(this, setting))
            } as Flow<SettingEntry<Any, *>>
        },
        SettingsAccessObserveSettingsLambdaInlinedCombineClosure8x1x3(),
    )
}
