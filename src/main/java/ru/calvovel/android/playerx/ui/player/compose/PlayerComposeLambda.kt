/*
 * Supplies composable lambdas for player UI slots. One wraps PlayerSnackbarRow with the snackbar
 * host state. The other maps an alternative sign-in method to an icon and a spoken description,
 * then draws them in a 28.dp Image. The mapping is two parallel when expressions: the first picks
 * a drawable and the second a string, each keyed on the OtherMethodItem kind and, for social
 * items, on its SocNet. Neither when has an else branch, so a new SocNet value or OtherMethodItem
 * kind stops compilation until both get an entry.
 */
package ru.calvovel.android.playerx.ui.player.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.calvovel.android.account.socnet.SocNet
import ru.calvovel.android.auth.presentation.general.OtherMethodItem

// Row content of the player snackbar; its body is declared with the player layout.
internal fun playerSnackbarRowContent(
    snackbarHostState: SnackbarHostState,
): @Composable RowScope.() -> Unit = {
    PlayerSnackbarRow(snackbarHostState)
}

// Icon of an alternative sign-in method, drawn inside its method container.
internal fun otherMethodAuthoriseItemContent(
    authItem: OtherMethodItem,
): @Composable BoxScope.() -> Unit = {
    val icon = when (authItem) {
        is OtherMethodItem.More -> ru.calvovel.android.commons.R.drawable.ic_more_19
        is OtherMethodItem.SocNetItem -> when (authItem.socNet) {
            // Whatever its own dimensions, each drawable chosen here is scaled into the 28.dp box
            // set on the Image below.
            SocNet.VKONTAKTE -> ru.calvovel.android.commons.R.drawable.ic_vk_logo_28
            SocNet.GOOGLE_PLUS -> ru.calvovel.android.commons.R.drawable.ic_google_logo
            SocNet.OK -> ru.calvovel.android.commons.R.drawable.ic_ok_color_logo_23
            SocNet.MAILRU -> ru.calvovel.android.commons.R.drawable.ic_mail_nobg_24
            SocNet.SBERBANK -> ru.calvovel.android.commons.R.drawable.ic_sber_logo_25
            SocNet.YANDEX -> ru.calvovel.android.commons.R.drawable.ic_yandex_logo_32
        }
    }
    val description = when (authItem) {
        is OtherMethodItem.More -> ru.calvovel.android.strings.R.string.authorization_another_methods
        is OtherMethodItem.SocNetItem -> when (authItem.socNet) {
            // Keep these branches in step with the icon branches above. The chosen string becomes
            // the Image contentDescription, so a mismatch makes accessibility services announce
            // the wrong provider.
            SocNet.VKONTAKTE -> ru.calvovel.android.strings.R.string.signup_social_enter_using_vk
            SocNet.GOOGLE_PLUS -> ru.calvovel.android.strings.R.string.signup_social_enter_using_gp
            SocNet.OK -> ru.calvovel.android.strings.R.string.signup_social_enter_using_ok
            SocNet.MAILRU -> ru.calvovel.android.strings.R.string.signup_social_enter_using_ml
            SocNet.SBERBANK -> ru.calvovel.android.strings.R.string.signup_social_enter_using_sber_online
            SocNet.YANDEX -> ru.calvovel.android.strings.R.string.signup_social_enter_using_yandex
        }
    }
    Image(
        painter = painterResource(id = icon),
        contentDescription = stringResource(id = description),
        modifier = Modifier.size(28.dp),
    )
}
