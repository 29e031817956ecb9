/*
 * Describes a decimal-number setting by key, display name, optional default, input transformer and
 * validator, category, description and level. By default, input passes through unchanged and every
 * value is accepted. toEntry pairs the setting with a value, which may be null, in an Entry.
 */
package alvevel.data.settings.structure

import com.inkapplications.data.transformer.DataTransformer
import com.inkapplications.data.transformer.NoTransformation
import com.inkapplications.data.validator.DataValidator
import com.inkapplications.data.validator.PassingValidator
import alvevel.data.settings.SettingCategory
import alvevel.data.settings.SettingLevel

/**
 * Primitive setting for saving decimal numbers.
 */
public class DoubleSetting(
    override val key: String,
    override val name: String,
    override val defaultValue: Double? = null,
    override val inputTransformer: DataTransformer<Double, Double> = NoTransformation(),
    override val inputValidator: DataValidator<in Double> = PassingValidator,
    override val category: SettingCategory? = null,
    override val description: String? = null,
    override val level: SettingLevel = SettingLevel.DEFAULT,
): PrimitiveSetting<Double> {
    override fun toString(): String = "Setting($key)"
    override fun toEntry(value: Double?): Entry = Entry(this, value)

    /**
     * Data class equality compares the value, and compares the setting by reference because
     * DoubleSetting is not a data class, so entries for two separate settings with the same key
     * differ.
     */
    public data class Entry(
        override val setting: DoubleSetting,
        override val value: Double?,
    ): SettingEntry<Double, DoubleSetting>
}
