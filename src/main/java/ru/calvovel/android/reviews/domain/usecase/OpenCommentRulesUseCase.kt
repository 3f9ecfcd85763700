/*
 * Opens the comment-writing rules page in the in-app web view.
 */
package ru.calvovel.android.reviews.domain.usecase

import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.network.helper.LTDomainHelper

class OpenCommentRulesUseCase(
    private val appNavigator: AppNavigator,
    private val domainHelper: LTDomainHelper,
) {

    operator fun invoke() {
        // currentHost is read on every call, so the URL uses whichever host is active at that
        // moment. The host must carry no scheme or trailing slash.
        val url = "$HTTPS_PREFIX${domainHelper.currentHost}$RULES_COMMENTS_POSTFIX"
        appNavigator.openWebViewFragment(url)
    }

    private companion object {
        const val HTTPS_PREFIX = "https://"
        const val RULES_COMMENTS_POSTFIX = "/pravila-napisaniya-otzyvov/"
    }
}
