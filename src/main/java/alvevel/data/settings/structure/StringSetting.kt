/*
 * Describes a text setting by key, display name, optional default, input transformer and
 * validator, category, description and level. Unless they are overridden, input is left as it is
 * and always validates. toEntry returns an Entry holding this setting and a possibly null value.
 */
package alvevel.data.settings.structure

import com.inkapplications.data.transformer.DataTransformer
import com.inkapplications.data.transformer.NoTransformation
import com.inkapplications.data.validator.DataValidator
import com.inkapplications.data.validator.PassingValidator
import alvevel.data.settings.SettingCategory
import alvevel.data.settings.SettingLevel

/**
 * Primitive setting for saving text.
 */
public class StringSetting(
    override val key: String,
    override val name: String,
    override val defaultValue: String? = null,
    override val inputTransformer: DataTransformer<String, String> = NoTransformation(),
    override val inputValidator: DataValidator<in String> = PassingValidator,
    override val category: SettingCategory? = null,
    override val description: String? = null,
    override val level: SettingLevel = SettingLevel.DEFAULT,
): PrimitiveSetting<String> {
    override fun toString(): String = "Setting($key)"
    override fun toEntry(value: String?): Entry = Entry(this, value)

    /**
     * Equality uses the setting's identity and the value, since StringSetting itself is not a data
     * class.
     */
    public data class Entry(
        override val setting: StringSetting,
        override val value: String?,
    ): SettingEntry<String, StringSetting>
}
