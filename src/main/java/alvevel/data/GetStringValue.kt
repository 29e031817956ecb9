/*
 * Wraps one nullable String as a single-column query result.
 */
package alvevel.data

public data class GetStringValue(
    public val stringValue: String?,
)
