/*
 * Builds the webtoon chapters screen around a view model resolved from the given Koin scope with
 * the webtoon id. It bundles the model's handlers and the navigator's back action into one
 * remembered callbacks object. It collects the UI state only while the lifecycle is active, and
 * passes both, with the two sort orders and the screen info, into the themed content. The sorting
 * button and surfaces are used by that content, and the threshold is used by the list's load-more
 * check.
 */
package ru.calvovel.android.bookcard.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import ru.calvovel.android.bookcard.presentation.WebtoonChaptersUiState
import ru.calvovel.android.bookcard.presentation.WebtoonChaptersViewModel
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.navigator.ComposeScreen
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.foundation.booklist.domain.model.ArtsOrderDomain

/**
 * How close to the end the last visible item must be before more chapters are requested: with 40
 * items, index 35 passes because 35 >= 40 - 5.
 */
const val ITEMS_THRESHOLD = 5

@Composable
fun LoadingStatusFooter() {
    // The surface has empty content, so it shows only the background colour.
    Surface(
        color = MaterialTheme.colorScheme.background,
    ) {}
}

/**
 * The chapters layout on a background-coloured surface (called by WebtoonChaptersSortingContent:
 * Java cannot name the mangled Surface/background getters).
 */
@Composable
fun WebtoonChaptersSurface(content: @Composable () -> Unit) {
    Surface(
        color = MaterialTheme.colorScheme.background,
        content = content
    )
}

@Composable
fun WebtoonChaptersScreen(
    scope: Scope,
    composeNavigator: ComposeFeatureNavigator,
    info: ComposeScreen.WebtoonChapters,
    model: WebtoonChaptersViewModel = koinViewModel(scope = scope) { parametersOf(info.webtoonId) },
) {
    // With no keys, the callbacks are built on first composition and kept. Every recomposition
    // then hands children the same instance.
    val backs = remember {
        WebtoonChapterCallBacks(
            onCLick = model::onClick,
            onSortingButtonCLick = model::updateIsSortingMenuVisible,
            onUpdateSortingType = model::updateSortingType,
            onBackClick = composeNavigator::popBackStackOrClose,
            onReadButtonClick = { model.onWebtoonClick() },
            onLoadMore = model::loadMore,
        )
    }
    // Until the model's flow emits, the screen renders a default WebtoonChaptersUiState.
    // Collection pauses when the lifecycle drops below started.
    val state = model.uiState.collectAsStateWithLifecycle(WebtoonChaptersUiState())
    // The sort orders handed to the content, ascending first. They are remembered so the same list
    // instance survives recomposition.
    val list = remember { listOf(ArtsOrderDomain.ASCENDING, ArtsOrderDomain.DESCENDING) }

    // The themed content (WebtoonChaptersSortingContent): the chapters layout on a background
    // surface, then the sorting sheet. The list's state and its load-more effect live inside
    // WebtoonChaptersContent, next to the list they watch.
    LitresTheme(
        content = rememberComposableLambda(-100346524, true,
            WebtoonChaptersSortingContent(state, backs, list, info)) as @Composable () -> Unit
    )
}

@Composable
fun SortingButton(text: String, onClick: () -> Unit) {
    // Modifier order matters here. The click target includes the padding because clickable comes
    // before padding, while the background fills only the area inside the padding.
    Row(
        modifier = Modifier
            .testTag("WEBTOON_CHAPTERS_SCREEN_LAYOUT_SORTING_TEST_TAG")
            .clickable(onClick = onClick)
            .wrapContentSize()
            .padding(
                start = 16.dp,
                top = 18.dp,
                end = 0.dp,
                bottom = 6.dp,
            )
            .background(MaterialTheme.colorScheme.background),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The sorting title doubles as the icon's accessibility label.
        Image(
            imageVector = ImageVector.vectorResource(ru.calvovel.android.design.R.drawable.ic_sort),
            contentDescription = stringResource(ru.calvovel.android.strings.R.string.book_card_sorting_title),
        )
        LitresSpacer(8.dp)
        Text(
            text = text,
            fontWeight = FontWeight.Medium,
            style = LitresTextStyles.bodyM,
        )
    }
}
