/*
 * Handles a click on a text link by telling the callbacks that the email-or-login method was
 * chosen.
 */
package ru.calvovel.android.auth.presentation.start.tabauth

import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener

class EmailOrLoginLinkListener(
    private val callbacks: TabAuthCallbacks
) : LinkInteractionListener {
    override fun onClick(link: LinkAnnotation) {
        callbacks.onMethodSelected(TabAuthMethodUi.EmailOrLogin)
    }
}
