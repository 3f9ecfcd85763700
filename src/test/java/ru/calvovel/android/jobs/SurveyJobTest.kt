package ru.calvovel.android.jobs

import kotlinx.serialization.json.jsonArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The recommendations survey: the store's page shows the survey's banner; its tap opens the survey, whose genres and books
 * come from the stand-in's catalogue; the reader's answers reach the stand-in, which keeps them.
 */
class SurveyJobTest : JobTest() {
    @Test
    fun theSurveySendsItsAnswers() {
        start()
        idle()
        tapComposeText("Tell us what you like and get better recommendations")
        save(name = "survey_genres")
        tapComposeText("\uD83D\uDCDA  Fairy tales")
        tapComposeText("\uD83D\uDCDA  Science")
        tapComposeText("Read more")
        save(name = "survey_books")
        listOf(101L, 103L, 104L).forEach { tapCover(it) }
        save(name = "survey_books2")
        tapComposeText("Read more")
        tapComposeText("I prefer listening")
        save(name = "survey_formats")
        tapComposeText("Read more")
        // The answers reached the stand-in: the books, the genres (with the sub-genre that Fairy tales holds) and the format.
        val answers = shown { standIn.surveyAnswers.values.singleOrNull() }
        shown { composeTexts().takeIf { main.getString(ru.calvovel.android.strings.R.string.survey_finished_title) in it } }
        save(name = "survey_done")
        assertEquals("[101,103,104]", answers["arts_ids"].toString())
        assertEquals(setOf("1", "2", "3"), answers["genres_ids"]!!.jsonArray.map { it.toString() }.toSet())
        assertEquals("[\"listen\"]", answers["formats"].toString())
        assertTrue(composeTexts().toString(), main.getString(ru.calvovel.android.strings.R.string.survey_finished_title) in composeTexts())
    }
}
