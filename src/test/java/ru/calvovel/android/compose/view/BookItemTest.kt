package ru.calvovel.android.compose.view

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.dp
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.calvovel.android.bookinfo.domain.model.ArtSliderTileItem

@RunWith(RobolectricTestRunner::class)
class BookItemTest {

    @Test
    fun widthFollowsTheItemShown() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var item by mutableStateOf(ArtSliderTileItem.stub().copy(coverWidth = 100, coverHeight = 200))
        var width = 0
        activity.setContent {
            Box(Modifier.onSizeChanged { width = it.width }) { BookItem(item, 200.dp, {}, {}, {}) }
        }
        fun draw() = repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        draw()
        val halfAsWide = width
        assertTrue(halfAsWide > 0)
        // the same slot shows a book whose cover is as wide as high
        item = item.copy(hubId = 2, coverWidth = 200)
        draw()
        assertEquals(halfAsWide * 2, width)
    }
}
