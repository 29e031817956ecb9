package alvevel.data.settings.structure

/**
 * A setting together with its value.
 */
public interface SettingEntry<DATA, SETTING> {
    public val setting: SETTING
    /**
     * Nullable even for a non-null DATA, to hold an unset value.
     */
    public val value: DATA?
}
