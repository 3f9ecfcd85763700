package ru.calvovel.android.feature.pdfreader.ui.pages

import android.graphics.Bitmap
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import java.util.Collections
import java.util.WeakHashMap
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.feature.pdfreader.core.PdfPageState

/** Test tag prefixes of the page list: the page content and its progress spinner, suffixed with the page index. */
internal const val PDF_PAGES_CONTENT_TAG = "PDF_PAGES_CONTENT_TAG"
internal const val PDF_PAGES_PROGRESS_TAG = "PDF_PAGES_PROGRESS_TAG"

/** A page's error text in the regular body style. */
@Composable
internal fun TextRegular(text: String) {
    Text(
        text = text,
        color = MaterialTheme.colorScheme.contentPrimary,
        style = LitresTextStyles.bodyM,
    )
}

/** The rendered page of a Content state; other states have no image yet. */
internal val PdfPageState.image: Bitmap?
    get() = (this as? PdfPageState.Content)?.bitmap

// Messages of pages whose bitmap the image loader failed to draw, held weakly by page; a snapshot
// version counter makes the page redraw as soon as its message is set.
private val pageErrors: MutableMap<PdfPageState, String?> =
    Collections.synchronizedMap(WeakHashMap<PdfPageState, String?>())
private val pageErrorsVersion = mutableStateOf(0)

/**
 * An Error state carries no message: it reads as "" (no text is drawn, as the built Page draws
 * nothing for it); a Content page the loader failed to draw reads the loader's message.
 */
internal var PdfPageState.errorMessage: String?
    get() = if (this is PdfPageState.Error) "" else pageErrorsVersion.value.let { pageErrors[this] }
    set(value) {
        pageErrors[this] = value
        pageErrorsVersion.value++
    }
