package ru.calvovel.android.jobs

import org.junit.Test

/** Listening (the app's job): the bought audiobook's card offers "listen"; the player service starts and the playback buffers (JobSteps.listen). */
class ListeningJobTest : JobTest() {
    @Test
    fun boughtAudiobookPlays() {
        start()
        listen()
    }
}
