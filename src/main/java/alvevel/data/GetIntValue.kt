/*
 * Wraps one nullable Long as a single-column query result.
 */
package alvevel.data

public data class GetIntValue(
    public val intValue: Long?,
)
