package alvevel.data.settings

import com.inkapplications.data.validator.DataValidator

/**
 * An object that validates input data.
 */
public interface Validated<DATA> {
    /**
     * Validator instance used to confirm updated values for this setting.
     */
    public val inputValidator: DataValidator<DATA>
}
