package alvevel.data.settings

/**
 * Category that groups settings.
 * @property key Key for this category.
 * @property name Human readable name of the category. Defaults to the key.
 */
data class SettingCategory(
    val key: String,
    val name: String
) {
    /**
     * Uses the key as the name, so SettingCategory("x") equals SettingCategory("x", "x").
     */
    constructor(key: String) : this(key, key)
}
