package ru.calvovel.android.homepage.domain.usecase

import org.junit.Assert.assertEquals
import org.junit.Test
import ru.calvovel.android.shared.homepage.domain.models.StoreTab

class GetFoundationNameForStoreTabUseCaseTest {

    private val feedFor = GetFoundationNameForStoreTabUseCase()

    @Test
    fun eachStoreTabLoadsItsFeedAndOldTabsShareTheCurrentOnes() {
        assertEquals("genre", feedFor(StoreTab.TAB_GENRE_LEGACY))
        assertEquals("genre", feedFor(StoreTab.TAB_GENRE))
        assertEquals("homepage", feedFor(StoreTab.TAB_SAMIZDAT))
        assertEquals("homepage", feedFor(StoreTab.TAB_MAIN_STORE))
        assertEquals("audio-art", feedFor(StoreTab.TAB_AUDIO_BOOKS))
    }
}
