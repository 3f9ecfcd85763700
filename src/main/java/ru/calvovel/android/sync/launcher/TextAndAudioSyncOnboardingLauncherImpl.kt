/*
 * Shows the text-and-audio sync onboarding dialog for a given entry source through the shared
 * dialog manager.
 */
package ru.calvovel.android.sync.launcher

import ru.calvovel.android.book.sync.position.api.external.entity.EntrySource
import ru.calvovel.android.book.sync.position.api.external.launcher.TextAndAudioSyncOnboardingLauncher
import ru.calvovel.android.book.sync.position.presentation.fragment.TextAndAudioSyncOnboardingFragmentFactory
import ru.calvovel.android.ui.dialogs.LTDialogManager

class TextAndAudioSyncOnboardingLauncherImpl : TextAndAudioSyncOnboardingLauncher {
    override fun launch(entrySource: EntrySource) {
        // Each call builds a new fragment, passing the entry source straight to the factory.
        LTDialogManager.getInstance()
            .showDialog(TextAndAudioSyncOnboardingFragmentFactory.newInstance(entrySource))
    }
}
