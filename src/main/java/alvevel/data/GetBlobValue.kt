/*
 * Wraps one nullable byte array; data-class equals compares it by reference.
 */
package alvevel.data

public data class GetBlobValue(
    public val blobValue: ByteArray?,
)
