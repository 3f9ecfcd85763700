/*
 * Draws the home-page book-finder block: a gradient card with a title, an optional subtitle, and a
 * body that changes with the BookFinderState it receives. BookFinderQuiz builds the frame and
 * hands the state to QuizContent. QuizContent shows one of three things: a question card
 * (QuizQuestion), a loading shimmer, or a pager of result books with dot indicators. Each branch
 * has a tablet layout and a phone layout. The caller owns the PagerState, and every user action
 * goes back out through callbacks. That includes page changes, which are reported through
 * onPagerScrolled. This code keeps no quiz state of its own.
 */
package ru.calvovel.android.shared.homepage.ui.holders.bookfinder.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import ru.calvovel.android.commons.extensions.isTablet
import ru.calvovel.android.design.compose.color.accentBlueContent
import ru.calvovel.android.design.compose.color.contentOnSecondary
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.color.isLight
import ru.calvovel.android.design.compose.components.OptionChip
import ru.calvovel.android.design.compose.components.localButtonShortState
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.shared.homepage.ui.holders.bookfinder.BookFinderState
import ru.calvovel.android.shared.homepage.ui.holders.bookfinder.QuestionOptionUiModel
import ru.calvovel.android.slider.ArtSliderTileItem
import ru.calvovel.android.slider.compose.ExtendedBookItemShimmer

/**
 * Width in dp of a book cover in the quiz layout.
 */
const val QUIZ_COVER_WIDTH = 142
const val QUIZ_BG_BLUR_RADIUS = 100
const val QUIZ_BG_BLUR_SAMPLING = 1

/**
 * Gradient stops are packed ARGB values passed straight to Color(), one pair for the light theme
 * and one for the dark theme.
 */
const val QUIZ_LIGHT_START_GRADIENT_COLOR = 0xFFF8FFF9
const val QUIZ_LIGHT_END_GRADIENT_COLOR = 0xFFF5ECFF

const val QUIZ_DARK_START_GRADIENT_COLOR = 0xFF27194D
const val QUIZ_DARK_END_GRADIENT_COLOR = 0xFF091433

const val QUIZ_COVER_MAX_HEIGHT = 220f

/**
 * Outer frame of the block. It picks light or dark gradient colours from the current colour scheme
 * and sets a taller minimum height on phones than on tablets. It stacks the title, the subtitle or
 * a replacement gap, and the state-driven content in a column.
 */
@Composable
fun BookFinderQuiz(
    modifier: Modifier = Modifier,
    title: String,
    subTitle: String?,
    state: BookFinderState,
    onFavouriteClick: (ArtSliderTileItem) -> Unit,
    onBookClick: (ArtSliderTileItem, Int) -> Unit,
    onOptionCLick: (String) -> Unit,
    onNextClick: () -> Unit,
    onPrevClick: () -> Unit,
    onRestartClick: () -> Unit,
    pagerState: PagerState,
    onPagerScrolled: (page: Int) -> Unit,
) {
    // The tablet check reads the context rather than the window size, so it drives both the
    // minimum height here and the layout choice inside QuizContent.
    val isTabletLayout = LocalContext.current.isTablet()
    val isLight = isLight(MaterialTheme.colorScheme)

    val colorStart =
        Color(if (isLight) QUIZ_LIGHT_START_GRADIENT_COLOR else QUIZ_DARK_START_GRADIENT_COLOR)
    val colorEnd =
        Color(if (isLight) QUIZ_LIGHT_END_GRADIENT_COLOR else QUIZ_DARK_END_GRADIENT_COLOR)

    // Modifier order matters here. The outer 16dp vertical padding is applied before the
    // background, so the gradient card sits inside that margin, and the minimum height applies to
    // the card itself.
    Column(
        modifier =
            modifier
                .padding(vertical = 16.dp, horizontal = 0.dp)
                .background(
                    brush =
                        Brush.radialGradient(
                            colors = listOf(colorStart, colorEnd),
                            radius = 1600f,
                            center = Offset.Zero,
                        ),
                    shape = RoundedCornerShape(16.dp),
                )
                .then(
                    Modifier.heightIn(min = if (isTabletLayout) 442.dp else 686.dp),
                ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        LitresSpacer(28.dp)
        Text(
            modifier =
                Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
            text = title,
            style = LitresTextStyles.title2,
            color = MaterialTheme.colorScheme.contentPrimary,
            maxLines = 2,
        )

        // Without a subtitle, a fixed 40dp gap takes its place. With a subtitle, the gap is 6dp
        // plus the text height, so the content below starts at a similar position either way.
        if (subTitle != null) {
            LitresSpacer(6.dp)
            Text(
                modifier =
                    Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth(),
                text = subTitle,
                style = LitresTextStyles.bodyM,
                fontWeight = FontWeight.Normal,
                color = MaterialTheme.colorScheme.contentPrimary,
            )
        } else {
            LitresSpacer(40.dp)
        }

        LitresSpacer(12.dp)
        QuizContent(
            state = state,
            onOptionClick = onOptionCLick,
            onNextClick = onNextClick,
            onPrevClick = onPrevClick,
            isTablet = isTabletLayout,
            onFavouriteClick = onFavouriteClick,
            onBookClick = onBookClick,
            onRestartClick = onRestartClick,
            pagerState = pagerState,
            onPagerScrolled = onPagerScrolled,
        )
        LitresSpacer(20.dp)
    }
}

/**
 * Chooses the body for the current state. Tablet layouts use the landscape shimmer and the
 * landscape carousel. The isTablet flag is passed to QuizQuestion as isCompact.
 */
@Composable
private fun QuizContent(
    state: BookFinderState,
    onOptionClick: (String) -> Unit,
    onNextClick: () -> Unit,
    onPrevClick: () -> Unit,
    isTablet: Boolean,
    onFavouriteClick: (ArtSliderTileItem) -> Unit,
    onBookClick: (ArtSliderTileItem, Int) -> Unit,
    onRestartClick: () -> Unit,
    pagerState: PagerState,
    onPagerScrolled: (page: Int) -> Unit,
) {
    when (state) {
        is BookFinderState.Quiz -> {
            // The whole Quiz state object is passed down, so the question card reads the question
            // index and question list from it directly.
            QuizQuestion(
                quiz = state,
                onOptionClick = onOptionClick,
                onNextClick = onNextClick,
                onPrevClick = onPrevClick,
                isCompact = isTablet,
            )
        }

        BookFinderState.LoadingArts -> {
            if (isTablet) {
                ExtendedBookItemShimmerLandscape()
            } else {
                // On phones the placeholder has a fixed size of 380 by 550 dp while results load.
                ExtendedBookItemShimmer(
                    height = 550.dp,
                    width = 380.dp,
                )
            }
        }

        is BookFinderState.ArtsByQuizResult -> {
            // This effect exists only while results are shown, so page reporting starts when
            // results appear and stops when the state leaves this branch. Because it is keyed on
            // pagerState, a new PagerState from the caller restarts collection.
            LaunchedEffect(pagerState) {
                // snapshotFlow turns reads of currentPage into a flow. distinctUntilChanged drops
                // repeated values, so each new page is reported once, even if the read repeats
                // during a recomposition. Swiping from page 0 to page 2 reports 1 and then 2.
                snapshotFlow { pagerState.currentPage }
                    .distinctUntilChanged()
                    .collectLatest {
                        onPagerScrolled(it)
                    }
            }

            if (isTablet) {
                ArtsCarouselLandscape(
                    arts = state.arts,
                    onFavouriteClick = onFavouriteClick,
                    onBookClick = onBookClick,
                    onRestartClick = onRestartClick,
                    pagerState = pagerState,
                )
            } else {
                ArtsCarousel(
                    arts = state.arts,
                    onFavouriteClick = onFavouriteClick,
                    onBookClick = onBookClick,
                    onRestartClick = onRestartClick,
                    pagerState = pagerState,
                )
            }
        }
    }
}

/**
 * Phone result layout. The controls (dots and the restart button) are drawn in the same Box on top
 * of the pager, anchored to its bottom edge 10dp up, so they overlay the page content instead of
 * following it.
 */
@Composable
private fun ArtsCarousel(
    arts: List<ArtSliderTileItem>,
    onFavouriteClick: (ArtSliderTileItem) -> Unit,
    onBookClick: (ArtSliderTileItem, Int) -> Unit,
    onRestartClick: () -> Unit,
    pagerState: PagerState,
) {
    Box(
        contentAlignment = Alignment.TopStart,
    ) {
        HorizontalPager(
            modifier =
                Modifier
                    .wrapContentWidth()
                    .align(Alignment.TopCenter),
            state = pagerState,
        ) { page ->
            ArtsCarouselPageContent(
                arts,
                onArtClick = onFavouriteClick,
                onArtVisible = onBookClick,
            ).invoke(this, page)
        }
        CarouselControls(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 10.dp),
            arts = arts,
            onRestartClick = onRestartClick,
            pagerState = pagerState,
        )
    }
}

/**
 * Tablet result layout. Restart is wired into each page as onBackClick instead of a shared button
 * below, and only the dot indicators overlay the pager, 40dp above its bottom edge.
 */
@Composable
private fun ArtsCarouselLandscape(
    arts: List<ArtSliderTileItem>,
    onFavouriteClick: (ArtSliderTileItem) -> Unit,
    onBookClick: (ArtSliderTileItem, Int) -> Unit,
    onRestartClick: () -> Unit,
    pagerState: PagerState,
) {
    Box(
        contentAlignment = Alignment.TopStart,
    ) {
        HorizontalPager(
            modifier =
                Modifier
                    .wrapContentWidth()
                    .align(Alignment.TopCenter),
            state = pagerState,
        ) { page ->
            ArtsCarouselLandscapePageContent(
                arts,
                onArtClick = onFavouriteClick,
                onArtVisible = onBookClick,
                onBackClick = onRestartClick,
            ).invoke(this, page)
        }
        CarouselDotIndicators(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 40.dp),
            count = arts.size,
            pagerState = pagerState,
        )
    }
}

/**
 * Column of dot indicators above a full-width transparent button that calls onRestartClick.
 */
@Composable
private fun CarouselControls(
    modifier: Modifier,
    arts: List<ArtSliderTileItem>,
    onRestartClick: () -> Unit,
    pagerState: PagerState,
) {
    Column(
        modifier = modifier
            .padding(horizontal = 0.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        CarouselDotIndicators(
            count = arts.size,
            pagerState = pagerState,
        )
        LitresSpacer(16.dp)
        // The two horizontal paddings wrap fillMaxWidth: the outer 16dp insets the button from the
        // column edges, and the inner 16dp insets its content, so the button spans the width minus
        // 32dp.
        Button(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            onClick = {
                onRestartClick()
            },
            shape = RoundedCornerShape(12.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.Transparent,
            ),
        ) {
        }
    }
}

/**
 * One dot per art, highlighted by comparing each index with pagerState.currentPage. Reading
 * currentPage during composition makes the row recompose when the page changes.
 */
@Composable
private fun CarouselDotIndicators(
    modifier: Modifier = Modifier,
    count: Int,
    pagerState: PagerState,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        // With count 3 and current page 1, the dots are 8dp, 20dp and 8dp wide, each with 4dp
        // padding on every side. The middle dot is drawn at 0.6 alpha and the others at 0.24.
        repeat(count) { iteration ->
            val isCurrent = pagerState.currentPage == iteration
            val color = if (isCurrent) {
                Color.White.copy(alpha = 0.6f)
            } else {
                Color.White.copy(alpha = 0.24f)
            }
            Box(
                modifier = Modifier
                    .padding(4.dp)
                    .height(8.dp)
                    .then(
                        if (isCurrent) {
                            Modifier.width(20.dp)
                        } else {
                            Modifier.width(8.dp)
                        },
                    )
                    .clip(CircleShape)
                    .background(color),
            )
        }
    }
}

/**
 * Wraps the question content in a raised rounded card with 16dp side margins. Back and next
 * actions map directly to onPrevClick and onNextClick.
 */
@Composable
private fun QuizQuestion(
    quiz: BookFinderState.Quiz,
    onOptionClick: (String) -> Unit,
    onNextClick: () -> Unit,
    onPrevClick: () -> Unit,
    isCompact: Boolean,
) {
    val shape = RoundedCornerShape(24.dp)
    Surface(
        modifier =
            Modifier
                .padding(horizontal = 16.dp)
                .background(MaterialTheme.colorScheme.background, shape),
        shape = RoundedCornerShape(24.dp),
        shadowElevation = 8.dp,
    ) {
        // The content builder returns a composable lambda, which is invoked at once inside the
        // Surface so it is laid out in the card.
        QuizQuestionContent(
            isCompact = isCompact,
            quiz = quiz,
            onQuizBackClick = onPrevClick,
            onNextClick = onNextClick,
            onOptionClick = onOptionClick,
        ).invoke()
    }
}

/**
 * The back row appears only after the first question. When currentQuestionIndex is 0, neither the
 * row nor its 20dp spacer is emitted, so the content below moves up.
 */
@Composable
internal fun ColumnScope.QuizNavControls(
    quiz: BookFinderState.Quiz,
    onPrevClick: () -> Unit,
) {
    if (quiz.currentQuestionIndex > 0) {
        val arrowTintColor = MaterialTheme.colorScheme.contentOnSecondary
        Row(
            modifier =
                Modifier
                    .clickable(onClick = onPrevClick),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The same localized string serves as the icon's content description and as the
            // visible label, so screen readers and sighted users see the same word.
            val backText = stringResource(id = ru.calvovel.android.strings.R.string.player_settings_backward)
            Icon(
                painter = painterResource(id = ru.calvovel.android.shared.homepage.R.drawable.ic_back_ios_style),
                contentDescription = backText,
                tint = arrowTintColor,
            )
            LitresSpacer(width = 8.dp)
            Text(
                text = backText,
                color = arrowTintColor,
                style = LitresTextStyles.bodyL,
                fontWeight = FontWeight.Normal,
            )
        }
        LitresSpacer(20.dp)
    }
}

/**
 * Progress counter followed by the control content. The counter is one-based: index 0 of 5
 * questions reads "1/5".
 */
@Composable
internal fun QuestionControls(
    quiz: BookFinderState.Quiz,
    onNextClick: () -> Unit,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Text(
            text = "${quiz.currentQuestionIndex + 1}/${quiz.questions.size}",
            style = LitresTextStyles.bodyM,
            fontWeight = FontWeight.Medium,
            color = MaterialTheme.colorScheme.accentBlueContent,
        )
        LitresSpacer(width = 16.dp)
        // Sets localButtonShortState to true only for the content inside this provider, without
        // affecting buttons elsewhere in the tree.
        CompositionLocalProvider(localButtonShortState provides true) {
            QuizControlsOrGenreContent(
                primary = quiz,
                secondary = onNextClick,
                kind = 0,
            ).invoke()
        }
    }
}

/**
 * Shows displayedName but reports model.name on click, so the callback receives the option's name
 * instead of its display text.
 */
@Composable
internal fun QuestionChip(
    modifier: Modifier,
    model: QuestionOptionUiModel,
    onOptionClick: (String) -> Unit,
) {
    OptionChip(
        modifier = modifier,
        text = model.displayedName,
        selected = model.isSelected,
        onClick = {
            onOptionClick.invoke(model.name)
        },
    )
}
