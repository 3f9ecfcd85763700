/*
 * Gives the splash flow the list of recognised shortcut actions and leaves refreshing the
 * shortcuts to the ShortcutHelper singleton.
 */
package ru.calvovel.android.di.provider.splash

import androidx.appcompat.app.AppCompatActivity
import ru.calvovel.android.splash.providers.ShortcutsProvider
import ru.calvovel.android.utils.ShortcutHelper

class ShortcutsProviderImpl : ShortcutsProvider {
    /**
     * The second entry equals KeysProviderImpl.startBookInstantlyAction, so the two literals must
     * stay identical.
     */
    override val actions: List<String> = listOf(
        "ru.calvovel.android.ShortcutHelper.ACTION_OPEN_SEARCH",
        "ru.calvovel.android.ShortcutHelper.ACTION_START_READ_BOOK",
        "ru.calvovel.android.ShortcutHelper.ACTION_OPEN_MY_BOOKS"
    )

    override fun updateShortcuts(activity: AppCompatActivity) {
        // The activity is passed to the shared singleton on each call.
        ShortcutHelper.getInstance().updateShortcuts(activity)
    }
}
