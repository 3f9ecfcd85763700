/*
 * Hosts the ELK Compose screen inside a classic Android FrameLayout. Name, version and loader
 * minimal height come from XML attributes at construction or from the setters, and are kept in
 * MutableState holders. Each real change rebuilds the inner ComposeView, which snapshots the
 * holders into ELKContainerParameters and passes them to ELKContainer. Visibility is tracked
 * separately and only decides whether ELKContainer is composed, without a rebuild.
 */
package sid.sdk.elk.presentation.container

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import org.koin.generated.DefaultKy.findActivity
import sid.sdk.auth.R
import sid.sdk.elk.presentation.container.models.ELKContainerParameters
import sid.sdk.global.models.SIDErrorTypes

class ELKContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * These are Compose state holders shared with ContainerWrapper; null means the value was never
     * set or its XML attribute was 0.
     */
    private val containerName: MutableState<String?> = mutableStateOf(null)
    private val containerVersion: MutableState<Int?> = mutableStateOf(null)
    private val loaderMinimalHeight: MutableState<Int?> = mutableStateOf(null)
    private val visible = mutableStateOf(true)

    private val errorType = mutableStateOf(SIDErrorTypes.NONE)

    init {
        context.obtainStyledAttributes(attrs, R.styleable.ELKContainerView).apply {
            containerName.value = getString(R.styleable.ELKContainerView_containerName)
            // getInt returns 0 when the attribute is missing, and takeIf turns that 0 into null,
            // so a version of 0 can never be stored from XML.
            containerVersion.value =
                getInt(R.styleable.ELKContainerView_containerVersion, 0).takeIf { it != 0 }
            loaderMinimalHeight.value =
                getInt(R.styleable.ELKContainerView_elkLoaderContainerMinimalHeight, 0)
                    .takeIf { it != 0 }
            visible.value = visibility == VISIBLE

            // recycle releases the TypedArray, so it must come after the last attribute read.
            recycle()
        }

        refreshContent()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // VISIBLE and INVISIBLE keep the content composed, while GONE removes it; because visible
        // is read during composition, the change recomposes without calling refreshContent.
        visible.value = visibility == VISIBLE || visibility == INVISIBLE
    }

    /**
     * Setters return early on an equal value, which avoids a needless rebuild of the ComposeView.
     */
    fun setContainerName(name: String) {
        if (containerName.value == name) return
        containerName.value = name
        refreshContent()
    }

    fun setContainerVersion(version: Int) {
        if (containerVersion.value != version) {
            containerVersion.value = version
            refreshContent()
        }
    }

    fun setLoaderMinimalHeights(height: Int) {
        if (loaderMinimalHeight.value != height) {
            loaderMinimalHeight.value = height
            refreshContent()
        }
    }

    /**
     * Replaces the single child with a fresh ComposeView, so composition starts over and the
     * remember in ContainerWrapper re-reads the current holder values.
     */
    private fun refreshContent() {
        removeAllViews()
        addView(
            ComposeView(context).apply {
                setContent {
                    ContainerWrapper(
                        containerName,
                        containerVersion,
                        loaderMinimalHeight,
                        visible
                    )
                }
            }
        )
    }

    @Composable
    private fun ContainerWrapper(
        containerName: MutableState<String?>,
        containerVersion: MutableState<Int?>,
        loaderMinimalHeight: MutableState<Int?>,
        visible: MutableState<Boolean>
    ) {
        // Nothing is shown when the view is not hosted by a FragmentActivity
        val activity = context.findActivity() ?: return

        // The keys are the holder objects, whose identity never changes, so this snapshot is
        // normally rebuilt only by a new composition started from refreshContent.
        val state = remember(
            containerName,
            containerVersion,
            loaderMinimalHeight,
            errorType
        ) {
            mutableStateOf(
                ELKContainerParameters(
                    containerName = containerName.value,
                    containerVersion = containerVersion.value,
                    loaderMinimalHeight = loaderMinimalHeight.value,
                )
            )
        }

        if (visible.value) ELKContainer(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            activity = { activity },
            parameters = state.value
        )
    }
}
