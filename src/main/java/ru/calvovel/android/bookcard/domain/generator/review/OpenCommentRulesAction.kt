package ru.calvovel.android.bookcard.domain.generator.review

import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.network.helper.LTDomainHelper

/**
 * [OpenCommentRulesAction] представялет собой прослойку между [LTDomainHelper] отскуда берется текущий хост
 * и инициирует открытие экрана с WebView
 *
 * @property domainHelper хелпер для получения текущего хоста
 * @property appNavigator навигатор для отрисовки фрагментов на экране
 */
class OpenCommentRulesAction(
    private val appNavigator: AppNavigator,
    private val domainHelper: LTDomainHelper
) {

    operator fun invoke() {
        val rulesUrl = HTTPS_PREFIX + domainHelper.currentHost + RULES_COMMENTS_POSTFIX
        appNavigator.openWebViewFragment(rulesUrl)
    }

    companion object {
        @Deprecated("")
        private const val RULES_COMMENTS_POSTFIX = "/pravila-napisaniya-otzyvov/"
        @Deprecated("")
        private const val HTTPS_PREFIX = "https://"
    }
}
