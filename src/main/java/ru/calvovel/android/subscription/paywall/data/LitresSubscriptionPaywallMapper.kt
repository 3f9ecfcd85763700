/*
 * Turns the remote paywall response into the domain model, or returns null when a required part is
 * missing. Only the first data entry is read: its copy, hint and button are each split on "&&" and
 * must give at least two parts each. showTo must also map to a user state and versionNumber must
 * be present. A third action is built only when both the button and hint lists have a third part.
 */
package ru.calvovel.android.subscription.paywall.data

import android.graphics.Color
import ru.calvovel.android.subscription.paywall.domain.model.LitresSubscriptionPaywallFullData
import ru.calvovel.android.subscription.paywall.domain.model.LitresSubscriptionPaywallFullData.ActionWithDescriptionText
import ru.calvovel.android.subscription.paywall.domain.model.LitresSubscriptionPaywallFullData.UserState

class LitresSubscriptionPaywallMapper {

    fun map(remote: LitresSubscriptionPaywallRemote): LitresSubscriptionPaywallFullData? {
        val mainText = remote.dataList
            ?.firstOrNull()
            ?.copy
            ?.split("&&")
        val descriptionText = remote
            .dataList
            ?.firstOrNull()
            ?.hint
            ?.split("&&")
        val buttonText = remote
            .dataList
            ?.firstOrNull()
            ?.button
            ?.split("&&")

        return if (
            mainText != null &&
            descriptionText != null &&
            buttonText != null &&
            mainText.size >= 2 &&
            buttonText.size >= 2 &&
            descriptionText.size >= 2
        ) {
            val userState = UserState.from(remote.showTo) ?: return null
            val versionNumber = remote.versionNumber ?: return null
            // The description text is every copy part after the first. The primary action pairs
            // button part 0 with hint part 1, and the secondary pairs button part 1 with hint part
            // 0, e.g. button "Buy&&Try" and hint "a&&b" give Buy with b and Try with a.
            LitresSubscriptionPaywallFullData(
                versionNumber = versionNumber,
                buttonTextColor = remote.buttonColor?.let { buttonColor ->
                    try {
                        // Prefixes "#" so a value such as "FF0000" can be parsed; an unparseable
                        // value leaves the color null instead of failing the whole mapping.
                        Color.parseColor("#$buttonColor")
                    } catch (iae: IllegalArgumentException) {
                        null
                    }
                },
                userState = userState,
                mainText = mainText.firstOrNull() ?: return null,
                descriptionText = mainText.subList(1, mainText.size),
                primaryActionText = ActionWithDescriptionText(
                    actionText = buttonText[0],
                    descriptionText = descriptionText[1]
                ),
                secondaryActionText = ActionWithDescriptionText(
                    actionText = buttonText[1],
                    descriptionText = descriptionText[0]
                ),
                tertiaryActionText = if (buttonText.getOrNull(2) != null &&
                    descriptionText.getOrNull(2) != null
                ) {
                    ActionWithDescriptionText(
                        actionText = buttonText[2],
                        descriptionText = descriptionText[2]
                    )
                } else {
                    null
                }
            )
        } else {
            null
        }
    }

}
