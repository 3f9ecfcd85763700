/*
 * Creates the onboarding dialog and returns it typed as BaseDialogFragment. It also holds the
 * string keys for its results, and the fragment puts ARG_BOOK_SYNCHRONIZED_GO_TO_ANOTHER_CLICKED
 * into the bundle it sends when the other version is chosen.
 */
package ru.calvovel.android.book.sync.position.presentation.fragment

import ru.calvovel.android.book.sync.position.api.external.entity.EntrySource
import ru.calvovel.android.commons.baseui.dialogs.BaseDialogFragment

internal object TextAndAudioSyncOnboardingFragmentFactory {

    const val REQUEST_KEY_TEXT_BOOK_SYNCHRONIZED_ACTION = "arg_text_book_synchronized_action"
    const val REQUEST_KEY_AUDIO_BOOK_SYNCHRONIZED_ACTION = "arg_audio_book_synchronized_action"
    const val ARG_BOOK_SYNCHRONIZED_GO_TO_ANOTHER_CLICKED = "arg_book_synchronized_go_to_another_clicked"

    fun newInstance(entrySource: EntrySource): BaseDialogFragment {
        return TextAndAudioSyncOnboardingFragment.newInstance(entrySource)
    }
}
