package alvevel.data.settings.structure

import com.inkapplications.data.transformer.DataTransformer

/**
 * Setting whose data is transformed to and from a primitive stored form.
 */
public interface DataSetting<STORED, DATA>: Setting<DATA> {
    /**
     * Non-null, unlike PrimitiveSetting.defaultValue, so a data setting always has a fallback.
     */
    public val defaultValue: DATA
    public val dataTransformer: DataTransformer<STORED, DATA>
    /**
     * The returned setting holds the STORED form; DATA is only reached through dataTransformer.
     */
    public fun toPrimitive(): PrimitiveSetting<STORED>
    public fun toEntry(value: DATA): SettingEntry<DATA, *>
}
