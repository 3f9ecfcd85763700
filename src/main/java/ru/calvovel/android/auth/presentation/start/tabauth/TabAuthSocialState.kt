/*
 * Models the social-login section as Loading, Error or Content, each exposing a list of networks.
 * visibleItems turns that list into sorted UI items, capped at three buttons plus a More entry.
 */
package ru.calvovel.android.auth.presentation.start.tabauth

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.toImmutableList
import ru.calvovel.android.account.socnet.SocNet
import ru.calvovel.android.auth.presentation.general.OtherMethodItem
import ru.calvovel.android.auth.utils.sortForUi
import ru.calvovel.android.auth.utils.toOtherMethodItemsList

@Immutable
sealed interface TabAuthSocialState {
    val list: List<SocNet>

    // At most three social buttons are shown; the rest go behind a "More" item
    val visibleItems: List<OtherMethodItem>
        @Composable
        get() = if (list.size <= 3) {
            list.sortForUi().toOtherMethodItemsList()
        } else {
            (list.sortForUi().take(3).toOtherMethodItemsList() +
                    OtherMethodItem.More).toImmutableList()
        }

    data object Error : TabAuthSocialState {
        override val list: List<SocNet> = emptyList()
    }

    data object Loading : TabAuthSocialState {
        override val list: List<SocNet> = emptyList()
    }

    data class Content(override val list: List<SocNet>) : TabAuthSocialState
}
