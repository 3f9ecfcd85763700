package ru.calvovel.search.domain.usecases

import android.content.Context
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.calvovel.android.core.preferences.LTPreferences
import ru.calvovel.search.data.QueryHistoryRepositoryImpl

@RunWith(RobolectricTestRunner::class)
class UpdateSearchHistoryItemsUseCaseTest {

    // the app hands its context to the core dependencies through Koin
    @Before
    fun start() {
        startKoin { modules(module { single<Context> { RuntimeEnvironment.getApplication() } }) }
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun historyKeepsTheFirstFiveNonEmptyQueriesForTheNextSession() = runBlocking {
        val prefs = LTPreferences.getInstance()
        UpdateSearchHistoryItemsUseCase(QueryHistoryRepositoryImpl(prefs))(listOf("lark", "", "stars", "pine", "well", "night", "moon"))
        val nextSession = QueryHistoryRepositoryImpl(prefs)
        assertEquals(setOf("lark", "stars", "pine", "well", "night"), nextSession.searchHistory.value.toSet())
    }
}
