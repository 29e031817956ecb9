package alvevel.data.settings.structure

import com.inkapplications.data.transformer.DataTransformer

/**
 * Setting stored directly in one of the database's value columns.
 */
public sealed interface PrimitiveSetting<STORED>: Setting<STORED> {
    /**
     * Null when none is given; reading an unwritten key then gives null.
     */
    public val defaultValue: STORED?
    public val inputTransformer: DataTransformer<STORED, STORED>
    public fun toEntry(value: STORED?): SettingEntry<STORED, *>
}
