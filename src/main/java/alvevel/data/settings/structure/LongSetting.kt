/*
 * Describes a whole-number setting by key, display name, optional default, input transformer and
 * validator, category, description and level. The defaults pass input through unchanged and accept
 * any value. toEntry wraps the setting and a possibly null value in an Entry.
 */
package alvevel.data.settings.structure

import com.inkapplications.data.transformer.DataTransformer
import com.inkapplications.data.transformer.NoTransformation
import com.inkapplications.data.validator.DataValidator
import com.inkapplications.data.validator.PassingValidator
import alvevel.data.settings.SettingCategory
import alvevel.data.settings.SettingLevel

/**
 * Primitive setting for saving whole numbers.
 */
public class LongSetting(
    override val key: String,
    override val name: String,
    override val defaultValue: Long? = null,
    override val inputTransformer: DataTransformer<Long, Long> = NoTransformation(),
    override val inputValidator: DataValidator<in Long> = PassingValidator,
    override val category: SettingCategory? = null,
    override val description: String? = null,
    override val level: SettingLevel = SettingLevel.DEFAULT,
): PrimitiveSetting<Long> {
    /**
     * Prints only the key, e.g. Setting(number), so two settings sharing a key print identically.
     */
    override fun toString(): String = "Setting($key)"
    override fun toEntry(value: Long?): Entry = Entry(this, value)

    public data class Entry(
        override val setting: LongSetting,
        override val value: Long?,
    ): SettingEntry<Long, LongSetting>
}
