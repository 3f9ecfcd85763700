/*
 * Declares an entry point that shows the text-and-audio sync onboarding for a given entry source.
 */
package ru.calvovel.android.book.sync.position.api.external.launcher

import ru.calvovel.android.book.sync.position.api.external.entity.EntrySource

interface TextAndAudioSyncOnboardingLauncher {

    fun launch(entrySource: EntrySource)
}
