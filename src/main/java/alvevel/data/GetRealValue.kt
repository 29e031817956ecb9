/*
 * Wraps one nullable Double as a single-column query result.
 */
package alvevel.data

public data class GetRealValue(
    public val realValue: Double?,
)
