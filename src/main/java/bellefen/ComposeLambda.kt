/*
 * Small factory functions that capture their arguments and return lambdas, either composable
 * content slots or a navigation callback, so callers can hand ready-made pieces to screens and app
 * bars. No composable runs when a factory is called. Each body runs only when the returned lambda
 * is invoked inside a composition, or, for the navigation callback, when it is called with a
 * navigation and a context. Values such as the theme colour tint are therefore read at that later
 * moment, not at creation.
 */
package bellefen

import android.content.Context
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import ru.calvovel.android.AppNavigatorImpl
import ru.calvovel.android.checkout.parts.completion.presentation.compose.CheckoutCompletionCallbacks
import ru.calvovel.android.core.models.ArtListUrlData
import ru.calvovel.android.core.models.arts.ArtsUrl
import ru.calvovel.android.core.navigator.BaseNavigation
import ru.calvovel.android.design.compose.color.getContentGray3
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.search.ui.FilterableSearchFragment
import ru.calvovel.search.ui.SearchQueryInputContent

// Content of the reader theme preview
fun previewReaderThemeContent(content: @Composable () -> Unit): @Composable () -> Unit = {
    content()
}

// Opens the list of popular books with its localized title
fun openPopularBooks(navigator: AppNavigatorImpl): (BaseNavigation, Context) -> Unit = { _, context ->
    navigator.openFoundationList(
        ArtListUrlData.PopularArtsUrl(ArtsUrl().baseArtListUrl),
        context.getString(ru.calvovel.android.audio.R.string.book_list_tab_popular),
        null,
    )
}

// List icon of the PDF reader top app bar
fun pdfReaderListIcon(modifier: Modifier): @Composable () -> Unit = {
    Icon(
        imageVector = ImageVector.vectorResource(ru.calvovel.android.commons.R.drawable.ic_reader_list),
        contentDescription = null,
        modifier = modifier,
        tint = MaterialTheme.colorScheme.getContentGray3(),
    )
}

// Search query input wrapped in the app theme
fun searchQueryInputThemed(fragment: FilterableSearchFragment): @Composable () -> Unit = {
    LitresTheme {
        // SearchQueryInputContent(fragment) yields a lambda that the trailing () calls inside
        // LitresTheme, so its content is composed under that theme.
        SearchQueryInputContent(fragment)()
    }
}

// Close button of the checkout completion app bar
fun checkoutCompletionCloseButton(callbacks: CheckoutCompletionCallbacks): @Composable () -> Unit = {
    IconButton(
        onClick = callbacks.onCloseClick,
        modifier = Modifier.testTag("CHECKOUT_COMPLETION_ROOT_LAYOUT_TOP_APP_BAR_ICON_BTN_TAG"),
    ) {
        // contentDescription is null, so the icon has no accessibility label of its own. Taps go
        // to the IconButton, which calls callbacks.onCloseClick.
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = null,
        )
    }
}
