/*
 * Primitive setting stored directly as a ByteArray, with no default value unless one is given.
 */
package alvevel.data.settings.structure

import com.inkapplications.data.transformer.DataTransformer
import com.inkapplications.data.transformer.NoTransformation
import com.inkapplications.data.validator.DataValidator
import com.inkapplications.data.validator.PassingValidator
import alvevel.data.settings.SettingCategory
import alvevel.data.settings.SettingLevel

/**
 * Primitive setting for saving binary data blobs.
 */
public class BlobSetting(
    override val key: String,
    override val name: String,
    override val defaultValue: ByteArray? = null,
    override val inputTransformer: DataTransformer<ByteArray, ByteArray> = NoTransformation(),
    override val inputValidator: DataValidator<in ByteArray> = PassingValidator,
    override val category: SettingCategory? = null,
    override val description: String? = null,
    override val level: SettingLevel = SettingLevel.DEFAULT,
): PrimitiveSetting<ByteArray> {
    /**
     * Only the key is shown, so settings sharing a key print the same.
     */
    override fun toString(): String = "Setting($key)"
    /**
     * A null value is allowed here, matching the nullable default.
     */
    override fun toEntry(value: ByteArray?): Entry = Entry(this, value)

    /**
     * ByteArray compares by identity, so two Entries holding arrays with equal contents are not
     * equal and hash differently.
     */
    public data class Entry(
        override val setting: BlobSetting,
        override val value: ByteArray?,
    ): SettingEntry<ByteArray, BlobSetting>
}
