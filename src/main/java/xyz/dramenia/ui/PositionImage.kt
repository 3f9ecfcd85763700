package xyz.dramenia.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

@Composable
fun positionImage(
    content: @Composable (() -> Unit),
) {
    val sdkConfig = LocalSdkConfig.current.value()
    // With no theme value, only the content is shown, with no image.
    ThemeLocals.themeLocal.current.value()?.let { themeConfig ->
        when (themeConfig.position) {
            // Top puts the image above the content with 8dp above and 16dp below it; Bottom puts
            // it after the content with 16dp below it.
            ImagePosition.Top -> {

                FeedbackImageComponent.showImage(
                    themeConfig.url, "",
                    modifier = Modifier.wrapContentHeight()
                        .padding(start = 0.dp, top = 8.dp, end = 0.dp, bottom = 16.dp),
                    imageModifier = Modifier
                        .fillMaxSize()
                        .noRippleClickable {
                            // The tap only logs the URL; it does not open it.
                            if (themeConfig.url.isNotEmpty() || !themeConfig.url.isNullOrEmpty()) {
                                Utils.debugLog("open Url : ${themeConfig.url}")
                            }
                        }
                        .sizeIn(maxHeight = 240.dp),
                    alignment = themeConfig.alignment.toAlignment(),
                    contentScale = ContentScale.Inside
                )
                content()
            }

            ImagePosition.Bottom -> {
                content()
                FeedbackImageComponent.showImage(
                    url = themeConfig.url,
                    tag = "",
                    modifier = Modifier.wrapContentHeight()
                        .padding(bottom = 16.dp),
                    imageModifier = Modifier
                        .fillMaxSize()
                        .noRippleClickable {
                            if (themeConfig.url.isNotEmpty() || !themeConfig.url.isNullOrEmpty()) {

                            }
                        }
                        .sizeIn(maxHeight = 240.dp),
                    alignment = themeConfig.alignment.toAlignment(),
                    contentScale = ContentScale.Inside

                )

            }
            else -> content()
        }
    }
        ?: content()
}
