package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/**
 * Обертка для вызова Composable функции WebViewRepeatButtonText с параметрами,
 * доступными через замыкание.
 */
class ContentLambda(
        private val text: String,
        private val modifier: Modifier,
        private val color: Long,
        private val `$changed`: Int,
        private val `$default`: Int
) : Function2<Composer, Int, Unit> {

    /**
     * The incoming changed argument is ignored. Only the flags captured at construction are passed
     * on.
     */
    override fun invoke(composer: Composer, changed: Int) {
        TextCollection.webViewRepeatButtonText(
                text = text,
                modifier = modifier,
                color = color,
                composer = composer,
                changed = updateChangedFlags(
                        `$changed` or 1
                ),
                default = `$default`
        )
    }
}
