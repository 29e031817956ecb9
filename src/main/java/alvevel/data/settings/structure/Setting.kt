package alvevel.data.settings.structure

import alvevel.data.settings.Described
import alvevel.data.settings.Keyed
import alvevel.data.settings.Validated

/**
 * A user setting: keyed, described and validated.
 */
public interface Setting<DATA>: Keyed, Described, Validated<DATA>
