/*
 * Gives an implementer a single string key that identifies it.
 */
package alvevel.data.settings

interface Keyed{
    val key: String
}
