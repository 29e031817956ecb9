/*
 * Describes a setting that the app sees as DATA but persists as a ByteArray, converting between
 * the two with dataTransformer. toPrimitive produces the BlobSetting that storage code actually
 * works with. It carries a byte-form default and a validator adapted through the transformer.
 * toEntry pairs a value with this setting through a replaceable factory.
 */
package alvevel.data.settings.structure

import com.inkapplications.data.transformer.DataTransformer
import com.inkapplications.data.transformer.NoTransformation
import com.inkapplications.data.validator.DataValidator
import com.inkapplications.data.validator.PassingValidator
import com.inkapplications.data.validator.transformedWith
import alvevel.data.settings.SettingCategory
import alvevel.data.settings.SettingLevel

/**
 * Setting for saving binary data blobs.
 *
 * Input data must ba a primitive ByteArray, but the transformer can casts this
 * to another data type. The transformer will be applied on save and load.
 */
public class BlobData<DATA>(
    override val key: String,
    override val name: String,
    override val dataTransformer: DataTransformer<ByteArray, DATA>,
    override val defaultValue: DATA,
    override val inputValidator: DataValidator<in DATA> = PassingValidator,
    override val category: SettingCategory? = null,
    override val description: String? = null,
    override val level: SettingLevel = SettingLevel.DEFAULT,
    public val entryFactory: (BlobData<DATA>, DATA) -> SettingEntry<DATA, BlobData<DATA>> = ::Entry,
): DataSetting<ByteArray, DATA> {
    /**
     * A new BlobSetting is built on each call, and the default is reverse-transformed every time.
     * No input transformation is applied because the stored form is already raw bytes.
     */
    override fun toPrimitive(): PrimitiveSetting<ByteArray> = BlobSetting(
        key = key,
        name = name,
        defaultValue = dataTransformer.reverseTransform(defaultValue),
        inputTransformer = NoTransformation(),
        inputValidator = this.inputValidator.transformedWith(dataTransformer),
        category = category,
        description = description,
        level = level,
    )
    /**
     * Callers can supply their own SettingEntry type through entryFactory, which defaults to the
     * Entry constructor below.
     */
    override fun toEntry(value: DATA): SettingEntry<DATA, BlobData<DATA>> = entryFactory(this, value)
    /**
     * Only the key is printed, and this is not a data class, so equality stays by identity even
     * for settings with equal fields.
     */
    override fun toString(): String = "Setting($key)"

    /**
     * Data-class equality compares the setting by identity and the value by its own equals.
     */
    public data class Entry<DATA>(
        override val setting: BlobData<DATA>,
        override val value: DATA,
    ): SettingEntry<DATA, BlobData<DATA>>
}
