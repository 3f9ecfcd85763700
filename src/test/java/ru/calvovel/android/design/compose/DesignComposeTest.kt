package ru.calvovel.android.design.compose

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.calvovel.android.design.compose.components.TransparentSubscribeButton
import ru.calvovel.android.design.compose.components.TransparentSubscribeButtonState
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DesignComposeTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    private fun show(content: @Composable () -> Unit): ComponentActivity =
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().apply { setContent(content = content); idle() }

    private fun texts(view: View): List<String> = when (view) {
        is RootForTest -> {
            fun walk(node: SemanticsNode): List<String> =
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::walk)
            walk(view.semanticsOwner.unmergedRootSemanticsNode)
        }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun toastEffectRunsAfterShownToItsEndForEachNewKey() {
        val key = mutableIntStateOf(1)
        var shown = 0
        show { ShowToastEffect(key.intValue, afterShown = { withFrameNanos {}; shown++ }) { "toast ${key.intValue}" } }
        key.intValue = 2
        idle()
        assertEquals(2, shown)
    }

    @Test
    fun subscribeButtonShowsTheAppsLabels() {
        val activity = show {
            TransparentSubscribeButton(state = TransparentSubscribeButtonState.NotSubscribed, onSubscribeClick = {})
            TransparentSubscribeButton(state = TransparentSubscribeButtonState.Subscribed, onSubscribeClick = {})
        }
        val shown = texts(activity.window.decorView)
        assertTrue(shown.toString(), activity.getString(ru.calvovel.android.strings.R.string.action_subscribe) in shown)
        assertTrue(shown.toString(), activity.getString(ru.calvovel.android.strings.R.string.action_unsubscribe) in shown)
    }
}
