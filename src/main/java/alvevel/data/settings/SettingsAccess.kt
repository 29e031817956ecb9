package alvevel.data.settings

import kotlinx.coroutines.flow.Flow
import alvevel.data.settings.structure.PrimitiveSetting

/**
 * Settings access wrapper
 */
interface SettingsAccess{
    fun <STORED> observeSetting(setting: PrimitiveSetting<STORED>): Flow<STORED>

    suspend fun <STORED> getSetting(setting: PrimitiveSetting<STORED>): STORED

    suspend fun <STORED> writeSetting(setting: PrimitiveSetting<STORED>, value: STORED)

}
