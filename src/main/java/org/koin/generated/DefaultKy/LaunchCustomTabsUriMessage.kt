package org.koin.generated.DefaultKy

import android.net.Uri

/**
 * Формирует текст лога о запуске Custom Tabs с указанным uri.
 */
class LaunchCustomTabsUriMessage(
    private val fallbackUri: Uri,
) : () -> String {
    /**
     * Returns a lambda-style supplier so the string is built only when the logger asks for it.
     */
    override fun invoke(): String =
        "LaunchCustomTabs - uri - $fallbackUri"
}
