package ru.calvovel.android.remoteconfig.data.datasource.debug

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DebugRemoteConfigRepositoryTest {

    private val repository = DebugRemoteConfigRepository(DebugRemoteConfigSharedPrefs(RuntimeEnvironment.getApplication()))

    @Test
    fun overridesReadBackByTypeAndClearTurnsDebugOff() {
        assertFalse(repository.isDebugEnabled())
        assertNull(repository.getString("absent"))

        repository.setDebugEnabled(true)
        repository.putString("title", "x")
        repository.putLong("limit", 7L)
        repository.putBoolean("flag", true)
        repository.putDouble("ratio", 0.5)

        assertTrue("title" in repository)
        assertEquals("x", repository.getString("title"))
        assertEquals(7L, repository.getLong("limit"))
        assertEquals(true, repository.getBoolean("flag"))
        assertEquals(0.5, repository.getDouble("ratio")!!, 1e-6)

        repository.clear()
        assertFalse(repository.isDebugEnabled())
        assertNull(repository.getLong("limit"))
    }
}
