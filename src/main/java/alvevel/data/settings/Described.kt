/*
 * Display metadata for a setting, in which category and description may be absent.
 */
package alvevel.data.settings

interface Described {
    val name: String
    val level: SettingLevel
    val category: SettingCategory?
    val description: String?
}
