package ru.calvovel.android.auth.presentation.start.tabauth

import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener

/**
 * The "register by mail" link under a wrong-region phone error: switches the screen to the mail tab.
 */
internal class RegisterByMailLinkListener(private val callbacks: TabAuthCallbacks) : LinkInteractionListener {
    override fun onClick(link: LinkAnnotation) {
        callbacks.onMethodSelected(TabAuthMethodUi.EmailOrLogin)
    }
}
