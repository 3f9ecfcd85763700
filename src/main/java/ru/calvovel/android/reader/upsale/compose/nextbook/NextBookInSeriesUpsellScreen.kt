/*
 * Shows a modal bottom sheet that holds a NextBookInSeriesBlock, a close icon and a caption, with
 * data from a Koin-provided NextBookInSeriesUpsellViewModel. The screen builds the view model from
 * the book id, flag and source, then passes its lazily built content block and tab descriptor down
 * to a scrollable layout. The close icon goes through SheetDismissAction, which animates the sheet
 * away before calling onCloseClick. Swipe and outside-tap dismissal call onCloseClick directly.
 * The layout reports one view event to the view model when it first enters composition.
 */
package ru.calvovel.android.reader.upsale.compose.nextbook

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import ru.calvovel.android.commons.R
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockNextBookInSeries
import ru.calvovel.android.shared.homepage.domain.models.HomeTabBlocks
import ru.calvovel.android.shared.homepage.ui.holders.upsellnextbook.NextBookInSeriesBlock
import ru.calvovel.android.strings.R as SR

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NextBookInSeriesUpsellScreen(
    bookId: Long,
    isEnabled: Boolean,
    onCloseClick: () -> Unit,
    sourceInternal: SourceInternal,
) {
    // The provider lambda is rebuilt only when one of the three inputs changes, so koinViewModel
    // sees a stable provider across recompositions; the values are positional, so their order is
    // what the view model's definition receives.
    val paramsProvider = remember(bookId, isEnabled, sourceInternal) {
        {
            parametersOf(bookId, isEnabled, sourceInternal)
        }
    }

    val viewModel: NextBookInSeriesUpsellViewModel = koinViewModel(parameters = paramsProvider)
    val sheetState = rememberModalBottomSheetState()
    val scope = rememberCoroutineScope()

    // Keyed on all three inputs so the icon's click handler keeps its identity across
    // recompositions and still picks up a new scope, state or callback.
    val dismissSheet = remember(scope, sheetState, onCloseClick) {
        SheetDismissAction(sheetState, onCloseClick, scope)
    }

    // With no drag handle and zero content insets, the layout's own padding controls all spacing
    // inside the sheet.
    ModalBottomSheet(
        onDismissRequest = onCloseClick,
        sheetState = sheetState,
        sheetGesturesEnabled = true,
        containerColor = MaterialTheme.colorScheme.background,
        dragHandle = null,
        contentWindowInsets = { WindowInsets(0) }
    ) {
        NextBookInSeriesUpsellScreenLayout(
            block = viewModel.contentBlock,
            onClose = dismissSheet,
            sheetState = sheetState,
            onVisible = viewModel::sendVitrinaViewEvent,
            homeTabBlocks = viewModel.homeTabBlocks,
        )
    }
}

@Composable
internal fun NextBookInSeriesUpsellScreenLayout(
    block: ContentBlockNextBookInSeries,
    onClose: () -> Unit,
    sheetState: SheetState,
    onVisible: () -> Unit,
    homeTabBlocks: HomeTabBlocks,
) {
    // Keyed on Unit, so the event fires once per entry into composition; recompositions caused by
    // sheet state changes do not send it again.
    LaunchedEffect(Unit) {
        onVisible()
    }

    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LitresSpacer(16.dp)

        // Clipping before clickable keeps the ripple circular, and align(End) pins the icon to the
        // right even though the column centers its children.
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_close_24),
            contentDescription = stringResource(SR.string.close_description),
            modifier = Modifier
                .padding(end = 16.dp)
                .clip(CircleShape)
                .clickable(onClick = onClose)
                .align(Alignment.End)
        )

        Text(
            text = stringResource(SR.string.upsell_book_is_read),
            style = LitresTextStyles.bodyM
        )

        LitresSpacer(8.dp)

        // The bottom padding of 48 dp leaves space below the block at the end of the scroll.
        NextBookInSeriesBlock(
            modifier = Modifier.padding(bottom = 48.dp),
            contentBlockNextBookInSeries = block,
            homeTab = homeTabBlocks,
            // The compiled call passed a remembered constant hub lambda (pe_2 kind 13) here: the
            // sheet has no parent bounds, so the provider answers an empty rect.
            parentBoundsProvider = remember { { Rect.Zero } },
            sheetState = sheetState
        )
    }
}
