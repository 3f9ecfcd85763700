/*
 * Either a test's assigned AbTestGroup (NotEmpty) or no group at all (Empty, whose group is null).
 */
package ru.calvovel.android.abtesthub

import ru.calvovel.android.network.foundation.models.user.AbTestGroup

public sealed class ABTestFlag(
    public open val group: AbTestGroup?
) {

    public data class NotEmpty(
        override val group: AbTestGroup
    ) : ABTestFlag(group)

    public data object Empty : ABTestFlag(null)
}
