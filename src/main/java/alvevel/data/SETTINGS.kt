/*
 * A row with a required key and four nullable typed values; blobValue compares by reference in
 * equals.
 */
package alvevel.data

public data class SETTINGS(
    public val key: String,
    public val stringValue: String?,
    public val intValue: Long?,
    public val realValue: Double?,
    public val blobValue: ByteArray?,
)
