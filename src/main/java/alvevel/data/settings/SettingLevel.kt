package alvevel.data.settings

/**
 * Used to signal the intended visibility of the setting
 */
enum class SettingLevel{
    /**
     * Shown to all users
     */
    User,
    /**
     * Only shown on advanced usage mode
     */
    Advanced,
    /**
     * Only useful/visible for developers
     */
    Dev,
    /**
     * Not accessible to the user
     */
    Hidden;

    /**
     * A named default so callers need not pick a level. It points at User, the widest visibility.
     */
    companion object {
        val DEFAULT = User
    }
}
