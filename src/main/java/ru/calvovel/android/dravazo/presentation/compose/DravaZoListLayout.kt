/*
 * Compose UI for a screen that lists purchase offers, with a loading variant, a confirmation
 * dialog and previews. DravaZoListLayout puts the content from DravaZoListScreenContent2 into a
 * root container that does not scroll, and lays a buy button over it at the bottom. The same
 * selectedOfferState feeds that content and the button, so a change of selection updates both the
 * button label and the item the button passes to its callback. DravaZoDialogLayout is driven only
 * by the popup state: it shows the confirmation dialog and a toast. MapToItemLayout picks the
 * composable for each offer type.
 */
package ru.calvovel.android.dravazo.presentation.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.persistentListOf
import ru.calvovel.android.dravazo.R as DravaZoR
import ru.calvovel.android.dravazo.presentation.DravaZoListState
import ru.calvovel.android.dravazo.presentation.item.dravazo.DravaZoItem
import ru.calvovel.android.dravazo.presentation.item.dravazo.DravaZoItemPrice
import ru.calvovel.android.dravazo.presentation.item.dravazo.MoreInfoClickable
import ru.calvovel.android.dravazo.presentation.item.dravazo.RegularOfferItem
import ru.calvovel.android.dravazo.presentation.item.dravazo.createOneTimeDiscountPriceWithBonusesStub
import ru.calvovel.android.dravazo.presentation.item.dravazo.createRenewableDiscountPriceStub
import ru.calvovel.android.dravazo.presentation.item.dravazo.getButtonTextResId
import ru.calvovel.android.design.R
import ru.calvovel.android.design.compose.ShowToastEffect
import ru.calvovel.android.design.compose.color.ButtonShadowColors
import ru.calvovel.android.design.compose.color.getBackgroundAccent
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.components.LitresRootContainer
import ru.calvovel.android.design.compose.components.LitresSpinner
import ru.calvovel.android.design.compose.components.LitresTopAppBar
import ru.calvovel.android.design.compose.components.SpinnerSize
import ru.calvovel.android.design.compose.theme.PreviewLitresTheme
import ru.calvovel.android.design.modifier.dropShadow
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.text.font.FontWeight
import app.lambdas3.SwitchingLambda
import ru.calvovel.android.design.compose.typography.LitresTextStyles

/**
 * Builds the column content as a lambda and hands it to OuterContainerWithStickyButton. The States
 * are passed through without being read here, so this function does not recompose when they
 * change; only their readers do.
 */
@Composable
internal fun DravaZoListLayout(
    state: DravaZoListUiState,
    selectedOfferState: State<DravaZoItem>,
    dialogState: State<DravaZoPopupState>,
    callbacks: DravaZoListCallbacks
) {
    // DravaZoListScreenContent2 returns a ColumnScope extension, and "(this)" invokes it at once
    // with the column scope that the root container supplies. The popup state goes in as
    // stickyBottomState.
    val content: @Composable ColumnScope.() -> Unit = {
        DravaZoListScreenContent2(
            callbacks = callbacks,
            uiState = state,
            selectedOfferState = selectedOfferState,
            stickyBottomState = dialogState
        )(this)
    }

    // onBuyButtonClick receives the offer that is selected at the moment of the click.
    OuterContainerWithStickyButton(
        onButtonClick = callbacks.onBuyButtonClick,
        selectedOffer = selectedOfferState,
        content = content
    )
}

@Composable
fun DravaZoListLoadingLayout(onNavBackClick: () -> Unit) {
    // A top bar above a centred spinner. The Box fills the rest of the screen, under the top bar.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        LitresTopAppBar(
            onNavigationClick = onNavBackClick,
            onCloseClick = onNavBackClick,
            containerColor = MaterialTheme.colorScheme.getBackgroundAccent(),
        )
        // The Box uses the same accent background as the top bar, so the whole screen shows one
        // colour while loading.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.getBackgroundAccent()
                ),
            contentAlignment = Alignment.Center,
        ) {
            LitresSpinner(size = SpinnerSize.M)
        }
    }
}

/**
 * Tapping outside or pressing back (onDismissRequest) has the same effect as the cancel button,
 * because both call onDismissButtonClick.
 */
@Composable
fun ConfirmTakeByBelverexDialog(
    title: String,
    onConfirmButtonClick: () -> Unit,
    onDismissButtonClick: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismissButtonClick,
        confirmButton = {
            TextButton(onClick = onConfirmButtonClick) {
                // The OK and Cancel labels come from the platform strings, not from app resources.
                Text(text = stringResource(id = android.R.string.ok))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismissButtonClick) {
                Text(text = stringResource(id = android.R.string.cancel))
            }
        },
        title = { Text(text = title) },
        text = { Text(text = stringResource(id = DravaZoR.string.art_offer_take_by_belverex_dialog_text)) },
    )
}

/**
 * Box stacks its children in order: the root container first, then the button, which is aligned to
 * the bottom over the content.
 */
@Composable
fun OuterContainerWithStickyButton(
    onButtonClick: (DravaZoItem) -> Unit,
    selectedOffer: State<DravaZoItem>,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The same corner shape goes to both drop shadows in OfferButton, so the shadows follow the
    // button's rounded outline.
    val shape = RoundedCornerShape(dimensionResource(id = R.dimen.litres_button_corner_radius))
    Box(
        modifier = Modifier
            .testTag("ART_OFFER_LIST_SCREEN_LAYOUT_ROOT_TAG"),
        contentAlignment = Alignment.TopStart,
    ) {
        LitresRootContainer(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
            // The offers' LazyColumn scrolls itself (a scrolling container would give it no height bound).
            scrollable = false,
            content = content
        )
        // Drawn after the container, so it stays above the content, which does not move it.
        OfferButton(selectedOffer, onButtonClick, shape)
    }
}

@Composable
fun DravaZoDialogLayout(
    state: State<DravaZoPopupState>,
    callbacks: DravaZoListCallbacks
) {
    // Reading state.value during composition subscribes this function to the popup state, so it
    // recomposes when a dialog or toast state is set or cleared.
    val takeByBelverexDialogState = state.value.takeByBelverexDialogState
    // The confirmation dialog appears only while takeByBelverexDialogState is non-null. Both
    // confirm and dismiss go to the callbacks, so closing it is up to whoever clears that state.
    takeByBelverexDialogState?.also {
        ConfirmTakeByBelverexDialog(
            title = takeByBelverexDialogState.title,
            onConfirmButtonClick = callbacks.onConfirmDialog,
            onDismissButtonClick = callbacks.onDismissDialog
        )
    }

    // The textOfNull lambda reads state.value again each time it runs, so it takes the current
    // toast message rather than the one captured at composition.
    ShowToastEffect(
        showToast = state.value.showToastState,
        textOfNull = { state.value.showToastState?.message }
    )
}

/**
 * Matches each offer type to its own composable. Most of them get only the item, the selected flag
 * and the selection callback; only BuyBelverex and MegafonOneClick also get the more-info
 * callback.
 */
@Composable
internal fun MapToItemLayout(
    item: DravaZoItem,
    selectedOffer: State<DravaZoItem>,
    onOfferClick: (DravaZoItem) -> Unit,
    moreInfoClick: (MoreInfoClickable) -> Unit,
) {
    // Selection is checked by equals, so any item equal to the selected one is drawn as selected.
    // Two equal items in the list would both be highlighted.
    val isSelected = selectedOffer.value == item
    // The three shortened offer types draw nothing here; the branch returns Unit.
    when (item) {
        is DravaZoItem.TakeBySubscriptionTokenOfferItem ->
            TakeBySubscriptionTokenOfferItem(
                item = item,
                isSelected = isSelected,
                onSelected = onOfferClick
            )

        is RegularOfferItem.BuyBelverexOfferItem ->
            BuyBelverexOfferItem(
                item = item,
                isSelected = isSelected,
                onSelected = onOfferClick,
                onMoreInfoClick = moreInfoClick
            )

        is RegularOfferItem.BuyLitresSubscriptionOfferItem ->
            BuyLitresSubscriptionOfferItem(
                item = item,
                isSelected = isSelected,
                onSelected = onOfferClick
            )

        is RegularOfferItem.BuyBookShelfShortennedOfferItem,
        is RegularOfferItem.BuyEasyReadingShortennedOfferItem,
        is RegularOfferItem.BuyOptimalShortennedOfferItem ->
            Unit

        is RegularOfferItem.MegafonOneClickOfferItem ->
            MegafonOneClickOfferItem(
                item = item,
                isSelected = isSelected,
                onSelected = onOfferClick,
                onMoreInfoClick = moreInfoClick
            )

        is RegularOfferItem.PpdOfferItem ->
            PpdOfferItem(
                item = item,
                isSelected = isSelected,
                onSelected = onOfferClick
            )

        is RegularOfferItem.RenewBelverexOfferItem ->
            RenewBelverexOfferItem(
                item = item,
                isSelected = isSelected,
                onSelected = onOfferClick
            )

        is RegularOfferItem.RenewLitresSubscriptionOfferItem ->
            RenewLitresSubscriptionOfferItem(
                item = item,
                isSelected = isSelected,
                onSelected = onOfferClick
            )

        is RegularOfferItem.TakeByBelverexOfferItem ->
            TakeByBelverexOfferItem(
                item = item,
                isSelected = isSelected,
                onSelected = onOfferClick
            )

        is RegularOfferItem.FakeDoorPPDItem,
        is RegularOfferItem.FakeDoorReadWithAdsItem,
        is RegularOfferItem.FakeDoorReadWithoutAdsWithSubscriptionItem -> {
            // The three fake-door types have no dedicated composable and share the generic
            // selectable item.
            DravaZoRegularSelectableItem(
                item = item,
                selected = isSelected,
                onSelected = onOfferClick
            )
        }
    }
}

/**
 * A BoxScope extension, so that align can pin the button to the bottom centre of the outer Box.
 */
@Composable
fun BoxScope.OfferButton(
    selectedOffer: State<DravaZoItem>,
    onButtonClick: (DravaZoItem) -> Unit,
    shape: RoundedCornerShape,
) {
    // The label resource is read from the selected offer during composition, so a new selection
    // recomposes the button with new text.
    val buttonText = stringResource(id = selectedOffer.value.getButtonTextResId())
    // Order of modifiers: width is capped at 720dp first, then 16dp padding, then a wide soft
    // shadow and a tighter one below it. The navigation-bar inset padding comes last, keeping the
    // button above the system navigation bar.
    LitresButton(
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .widthIn(max = 720.dp)
            .padding(16.dp)
            .dropShadow(
                offsetY = 24.dp,
                blur = 56.dp,
                shape = shape,
                color = ButtonShadowColors.wideShadow
            )
            .dropShadow(
                offsetY = 4.dp,
                blur = 16.dp,
                shape = shape,
                color = ButtonShadowColors.bottomShadow
            )
            .windowInsetsPadding(WindowInsets.navigationBars)
            .testTag("ART_OFFER_LIST_SCREEN_LAYOUT_BUTTON_TAG"),
        text = buttonText,
        onButtonClick = {
            onButtonClick(selectedOffer.value)
        }
    )
}

//region Previews
/**
 * Callbacks that do nothing, for the previews.
 */
internal val stubDravaZoListCallbacks = DravaZoListCallbacks(
    onNavBackClick = {},
    onBuyButtonClick = {},
    onOfferSelected = {},
    onMoreInfoClick = {},
    onDismissDialog = {},
    onConfirmDialog = {},
)

/**
 * Shows only the loading screen, with a back action that does nothing.
 */
@Preview
@Composable
fun DravaZoListLoadingLayoutPreview() {
    PreviewLitresTheme {
        DravaZoListLoadingLayout(onNavBackClick = {})
    }
}

@Preview
@Composable
fun DravaZoListLayoutPreview() {
    // Three offers of different types. The first one starts as the selection, so the button shows
    // its label.
    val list = persistentListOf(
        RegularOfferItem.PpdOfferItem(
            "Покупка",
            "Книга останется у вас навсегда",
            createOneTimeDiscountPriceWithBonusesStub()
        ),
        RegularOfferItem.BuyBelverexOfferItem(
            "Абонемент на 1 месяц",
            "3 книги на выбор каждый месяц и скидка на\u00a0все остальные до 30%.",
            createRenewableDiscountPriceStub()
        ),
        DravaZoItem.TakeBySubscriptionTokenOfferItem(
            "Забрать навсегда",
            "Ваш тариф подписки позволяет забрать себе навсегда одну книгу в месяц.\n\n4 февраля вы сможете забрать следующую."
        )
    )
    PreviewLitresTheme {
        // The popup state has both fields null, so no dialog and no toast are built from it.
        DravaZoListLayout(
            DravaZoListUiState(offers = list),
            remember {
                mutableStateOf(
                    list.first()
                )
            },
            remember { mutableStateOf(DravaZoPopupState(null, null)) },
            stubDravaZoListCallbacks,
        )
    }
}

/**
 * At 1024dp wide the button stays at its 720dp limit and is centred, not stretched.
 */
@Preview(device = "id:pixel_tablet", widthDp = 1024)
@Composable
fun DravaZoListLayoutTabletPreview() {
    val list = persistentListOf(
        RegularOfferItem.PpdOfferItem(
            "Покупка",
            "Книга останется у вас навсегда",
            createOneTimeDiscountPriceWithBonusesStub()
        ),
        DravaZoItem.TakeBySubscriptionTokenOfferItem(
            "Забрать навсегда",
            "Ваш тариф подписки позволяет забрать себе навсегда одну книгу в месяц.\n\n4 февраля вы сможете забрать следующую."
        )
    )
    PreviewLitresTheme {
        DravaZoListLayout(
            DravaZoListUiState(offers = list),
            remember {
                mutableStateOf(
                    list.first()
                )
            },
            remember { mutableStateOf(DravaZoPopupState(null, null)) },
            stubDravaZoListCallbacks,
        )
    }
}

@Preview
@Composable
fun DravaZoListConfirmTakeByBelverexDialogPreview() {
    // The first offer is free, and its title is reused as the dialog title below.
    val list = persistentListOf(
        RegularOfferItem.TakeByBelverexOfferItem(
            "Взять по абонементу",
            "Вы можете забрать эту книгу себе навсегда без дополнительной платы",
            DravaZoItemPrice.Free
        ),
        RegularOfferItem.PpdOfferItem(
            "Покупка",
            "Книга останется у вас навсегда",
            createOneTimeDiscountPriceWithBonusesStub()
        )
    )
    PreviewLitresTheme {
        DravaZoListLayout(
            DravaZoListUiState(offers = list),
            remember { mutableStateOf(list.first()) },
            remember {
                // The popup state carries a confirmation dialog state, titled from the first
                // offer, with no toast.
                mutableStateOf(
                    DravaZoPopupState(
                        DravaZoListState.Data.ConfirmTakeByBelverexDialogState(title = list.first().title),
                        null
                    )
                )
            },
            stubDravaZoListCallbacks,
        )
    }
}
//endregion

// Globals in DravaZoListLayoutKt
internal val dravaZoListLambda105873001: @Composable () -> Unit = {
    Text(
        text = stringResource(ru.calvovel.android.strings.R.string.art_offer_list_title_new),
        fontWeight = FontWeight.Medium,
        style = LitresTextStyles.bodyL,
    )
}

/**
 * Same text and style as the lambda just above it: the new list title in bodyL with medium weight.
 */
internal val dravaZoListLambda1266218228: @Composable () -> Unit = {
    Text(
        text = stringResource(ru.calvovel.android.strings.R.string.art_offer_list_title_new),
        fontWeight = FontWeight.Medium,
        style = LitresTextStyles.bodyL,
    )
}

internal val dravaZoListLambda683016678: ComposableLambda =
    composableLambdaInstance(683016678, false, SwitchingLambda(6))

/**
 * The loading layout with a no-op back action.
 */
internal val dravaZoListLambda141168772: @Composable () -> Unit = {
    DravaZoListLoadingLayout({})
}
