/*
 * Renders a home-page block that offers the next book in a series. NextBookInSeriesBlock gets a
 * view model from a Koin scope tied to the block, collects its block state and events, and builds
 * one callbacks holder that the layout functions below invoke. Those layout functions only read
 * state: a shimmer while loading, the title, cover, texts and two buttons once loaded, and nothing
 * on error or empty data. Loading starts again whenever a different block value is passed. When
 * the block leaves composition or changes, the view model's analytics-sent flag is reset to false.
 */
package ru.calvovel.android.shared.homepage.ui.holders.upsellnextbook

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onFirstVisible
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.delay
import org.koin.compose.getKoin
import org.koin.compose.scope.rememberKoinScope
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.qualifier.StringQualifier
import ru.calvovel.android.dravazo.presentation.BookOfferMainActionUiState
import ru.calvovel.android.dravazo.presentation.compose.ConfirmTakeByBelverexDialog
import ru.calvovel.android.design.compose.VisibilityAwareItemWrapper
import ru.calvovel.android.design.compose.color.buttonSecondaryBackground
import ru.calvovel.android.design.compose.color.contentGray2
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.shared.homepage.domain.models.BlockState
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockNextBookInSeries
import ru.calvovel.android.shared.homepage.domain.models.EmptyDataBlock
import ru.calvovel.android.shared.homepage.domain.models.ErrorBlock
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.domain.models.InitialState
import ru.calvovel.android.shared.homepage.domain.models.LoadedBlock
import ru.calvovel.android.shared.homepage.domain.models.LoadingBlock
import ru.calvovel.android.shared.homepage.domain.models.StartLoadingDataState
import ru.calvovel.android.shared.homepage.domain.models.StartPaginationState
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState
import ru.calvovel.android.slider.ArtSliderTileItem
import ru.calvovel.android.slider.SliderReadButtonType
import ru.calvovel.android.slider.view.BookCoverBlock

/**
 * Cover height in dp; audio covers also use it as their width, so they are square.
 */
public const val NEXT_BOOK_COVER_HEIGHT: Int = 174

/**
 * Width in dp of non-audio covers.
 */
public const val NEXT_BOOK_COVER_WIDTH: Int = 110

@Composable
public fun NextBookInSeriesBlock(
  modifier: Modifier,
  contentBlockNextBookInSeries: ContentBlockNextBookInSeries,
  homeTab: HomeTab,
  parentBoundsProvider: () -> Rect,
  sheetState: SheetState?,
) {
  // getOrCreateScope returns the existing scope for the same id and qualifier, so blocks with
  // equal ids share one Koin scope.
  val scope = rememberKoinScope(
      getKoin().getOrCreateScope(
          contentBlockNextBookInSeries.id,
          StringQualifier("content_block_slider_scope"),
      )
  )
  // The view model key is the block's hashCode as a string, so a block with a different hashCode
  // gets a separate view model instance.
  val viewModel: NextBookInSeriesBlockViewModel = koinViewModel<NextBookInSeriesBlockViewModel>(
      key = contentBlockNextBookInSeries.hashCode().toString(),
      scope = scope,
  )
  // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so the
  // state can lag while the screen is in the background.
  val state: State<BlockState<BlockLoadedState.NextBookInSeriesLoadedState>> = viewModel.state
      .collectAsStateWithLifecycle()
  // Set only by the event collector and cleared only by the dialog's dismiss lambda.
  var showDialog by remember { mutableStateOf(false) }
  // Holds the last title sent by a dialog event; dismissing the dialog leaves it unchanged.
  var title by remember { mutableStateOf("") }
  // Keyed on the view model, block and tab, so these lambdas are rebuilt whenever a new block is
  // passed and never keep a stale view model or block.
  val callbacks: NextBookInSeriesBlockCallBacks = remember(viewModel, contentBlockNextBookInSeries, homeTab) {
    // Arguments are positional, so their order must match the parameter order of
    // NextBookInSeriesBlockCallBacks.
    NextBookInSeriesBlockCallBacks(
        viewModel::onMainActionClick,
        { viewModel.handleOpenOrPlayBook(true) },
        { item -> viewModel.onFavouriteToggleClick(item, homeTab.sourceInternal, null, contentBlockNextBookInSeries.contentUrl) },
        viewModel::openBookCard,
        { viewModel.onBlockVisible(contentBlockNextBookInSeries, homeTab) },
    )
  }
  // Keyed only on the block, so a change of homeTab alone does not start another load.
  LaunchedEffect(contentBlockNextBookInSeries) { viewModel.firstLoad(contentBlockNextBookInSeries, homeTab) }
  // The confirm-by-subscription event opens the dialog; the open-book event opens or plays the
  // book.
  LaunchedEffect(viewModel) {
    // Collection lasts as long as this view model instance stays the same; another view model
    // cancels this collector and starts a new one.
    viewModel.getEvents().collect { event ->
      if (event is NextBookInSeriesEvents.ShowConfirmTakeBookByBelverexDialog) {
        title = event.title
        showDialog = true
      } else if (event is NextBookInSeriesEvents.OpenBook) {
        viewModel.handleOpenOrPlayBook(event.forTrial)
      }
    }
  }
  // Keyed on the block, so onDispose runs both when the block value changes and when the
  // composable leaves composition.
  DisposableEffect(contentBlockNextBookInSeries) {
    onDispose { viewModel.setIsAnalyticsWasSent(false) }
  }
  if (showDialog) {
    // Confirming goes straight to the view model; dismissing only hides the dialog.
    ConfirmTakeByBelverexDialog(title, viewModel::onConfirmTakeArtByBelverex, { showDialog = false })
  }
  NextBookInSeriesBlockLayout(modifier, state, viewModel, callbacks, contentBlockNextBookInSeries, parentBoundsProvider, sheetState)
}

@Composable
public fun FragmentButton(item: ArtSliderTileItem, onClick: () -> Unit) {
  // Only the three fragment types draw a button; the full read or listen types and None draw
  // nothing, and the block then has no fragment button.
  when (item.sliderReadButtonType) {
    is SliderReadButtonType.DownloadAndReadFragment, is SliderReadButtonType.ListenFragment, is SliderReadButtonType.ReadFragment -> {
      Button(
          onClick = onClick,
          modifier = Modifier.widthIn(min = 376.dp).height(48.dp),
          shape = RoundedCornerShape(12.dp),
          colors = ButtonDefaults.buttonColors(
              containerColor = MaterialTheme.colorScheme.buttonSecondaryBackground,
          ),
      ) {
        Text(
            text = stringResource(item.sliderReadButtonType.label),
            fontWeight = FontWeight.W600,
            maxLines = 1,
            style = LitresTextStyles.title2,
        )
      }
    }
    is SliderReadButtonType.DownloadAndRead, is SliderReadButtonType.Read, is SliderReadButtonType.Listen, SliderReadButtonType.None -> Unit
  }
}

@Composable
public fun MainOfferActionButton(state: BookOfferMainActionUiState, onClick: () -> Unit) {
  // Only Content draws a button; both progress states and None leave an empty slot between the
  // spacers.
  when (state) {
    is BookOfferMainActionUiState.Content -> {
      LitresButton(
          modifier = Modifier.widthIn(max = 376.dp).height(48.dp),
          type = ButtonType.Primary(false),
          text = stringResource(state.titleStringRes) + " " + (state.subtitle ?: ""),
          onClick = onClick,
      )
    }
    is BookOfferMainActionUiState.DownloadProgress, BookOfferMainActionUiState.None, BookOfferMainActionUiState.Progress -> Unit
  }
}

@Composable
public fun NextBookInSeries(
  modifier: Modifier,
  item: ArtSliderTileItem,
  backs: NextBookInSeriesBlockCallBacks,
  state: BookOfferMainActionUiState,
  seriesTitle: String,
  parentBoundsProvider: () -> Rect,
) {
  // Audio covers are square, other covers keep the book proportions
  val coverWidth by remember(item) {
    // Both branches only read a property of item, and remember is keyed on item, so the width follows
    // the shown item; with 174 and 110 an audio cover is 174 by 174 dp, a book cover 110 by
    // 174 dp.
    derivedStateOf {
      if (item.isAudio) NEXT_BOOK_COVER_HEIGHT.toFloat() else NEXT_BOOK_COVER_WIDTH.toFloat()
    }
  }
  // Calls backs.onBecameFullyVIsible, using parentBoundsProvider for the bounds it checks against.
  VisibilityAwareItemWrapper(
      onBecameFullyVisible = backs.onBecameFullyVIsible,
      parentBoundsProvider = parentBoundsProvider,
  ) {
    NextBookInSeriesLayout(modifier, seriesTitle, coverWidth, backs, item, state)
  }
}

@Composable
public fun NextBookInSeriesBlockLayout(
  modifier: Modifier,
  blockState: State<BlockState<BlockLoadedState.NextBookInSeriesLoadedState>>,
  viewModel: NextBookInSeriesBlockViewModel,
  backs: NextBookInSeriesBlockCallBacks,
  series: ContentBlockNextBookInSeries,
  parentBoundsProvider: () -> Rect,
  sheetState: SheetState?,
) {
  // Expands the sheet shortly after the block is shown
  LaunchedEffect(series) {
    delay(100L)
    // A null sheetState skips the expand. The effect is keyed on series, so every new block waits
    // 100 ms and expands the sheet again.
    sheetState?.expand()
  }
  // Each BlockState subtype shown here has a branch, so any new subtype needs a branch as well.
  when (val value = blockState.value) {
    is LoadedBlock -> {
      // onFirstVisible calls onRecyclerItemsRender once, when the loaded content first becomes
      // visible.
      NextBookInSeries(
          modifier.onFirstVisible { viewModel.onRecyclerItemsRender() },
          value.content.artSliderTileItem,
          backs,
          value.content.buttonState,
          series.title,
          parentBoundsProvider,
      )
    }
    is InitialState, is LoadingBlock, is StartLoadingDataState, is StartPaginationState -> {
      // Every state before loading finishes shows the same shimmer.
      NextBookInSeriesShimmerBlock()
    }
    is ErrorBlock, is EmptyDataBlock -> {
      // Nothing is drawn, but onRecyclerItemsRender is still called. The Unit key runs it once
      // while this branch stays composed; leaving the branch and coming back runs it again.
      LaunchedEffect(Unit) { viewModel.onRecyclerItemsRender() }
    }
  }
}

@Composable
public fun NextBookInSeriesLayout(
  modifier: Modifier,
  title: String,
  width: Float,
  backs: NextBookInSeriesBlockCallBacks,
  item: ArtSliderTileItem,
  state: BookOfferMainActionUiState,
) {
  Column(
      modifier = modifier.fillMaxWidth(),
      horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    Text(
        text = title,
        color = MaterialTheme.colorScheme.contentPrimary,
        style = LitresTextStyles.title3,
    )
    LitresSpacer(20.dp)
    Box {
      // The cover has a fixed height and the width worked out by the caller. For example, a
      // non-audio item gets 110 by 174 dp. The whole cover is clickable through
      // backs.onCoverClick.
      BookCoverBlock(
          Modifier
              .align(Alignment.Center)
              .height(NEXT_BOOK_COVER_HEIGHT.dp)
              .width(width.dp)
              .clickable(onClick = backs.onCoverClick),
          item,
          backs.onFavouriteCLick,
      )
    }
    LitresSpacer(8.dp)
    // Items for which needLimitAccess is true have their title drawn at half opacity; the cover
    // and authors keep full opacity.
    val titleModifier: Modifier = if (item.needLimitAccess()) {
      Modifier.graphicsLayer { alpha = 0.5f }
    } else {
      Modifier
    }
    Text(
        text = item.title,
        modifier = titleModifier,
        color = MaterialTheme.colorScheme.contentPrimary,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 2,
        style = LitresTextStyles.bodyM,
    )
    LitresSpacer(4.dp)
    // A null authors value skips the row, but the 4 dp spacer above it stays.
    item.authors?.let { authors ->
      Text(
          text = authors,
          color = MaterialTheme.colorScheme.contentGray2,
          overflow = TextOverflow.Ellipsis,
          maxLines = 1,
          style = LitresTextStyles.bodyM,
      )
    }
    LitresSpacer(24.dp)
    // The main action button and the fragment button each pick their own visibility, so either
    // one, both or neither can appear between these spacers.
    MainOfferActionButton(state, backs.onMainButtonClick)
    LitresSpacer(16.dp)
    FragmentButton(item, backs.onFragmentClick)
    LitresSpacer(24.dp)
  }
}
