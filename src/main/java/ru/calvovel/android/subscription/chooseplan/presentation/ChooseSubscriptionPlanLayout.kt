/*
 * Shows the subscription plan chooser. The top-level layout picks a screen by state type: a
 * placeholder with only a back arrow for Initial, or the plan content for Data. The content
 * composable keeps the chosen period and plan as local Compose state. It passes both down to
 * ChooseSubscriptionPlanColumn and updates them from that column's click lambdas.
 * OuterContainerWithStickyButton layers a buy button over the scrolling content, and the button
 * reports whichever plan is selected at the moment of the tap.
 */
package ru.calvovel.android.subscription.chooseplan.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.calvovel.android.commons.R
import ru.calvovel.android.design.compose.color.ButtonShadowColors
import ru.calvovel.android.design.compose.color.backgroundAccent
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.components.LitresRootContainer
import ru.calvovel.android.design.compose.theme.LitresTheme
import ru.calvovel.android.design.modifier.dropShadow
import ru.calvovel.android.subscription.chooseplan.ChooseSubscriptionPlanState
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanPeriodUiType
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanUiModel

/**
 * Owns the screen's selection state and wires it between the plan column and the sticky buy
 * button. The state starts at MONTHLY and the first plan in state.plans, without reading
 * defaultPeriodType or any plan's isDefault flag. The plans list must be non-empty, because
 * plans[0] throws IndexOutOfBoundsException on an empty list.
 */
@Composable
fun ChooseSubscriptionPlanContent(
    isLoading: Boolean,
    state: ChooseSubscriptionPlanState.Data,
    callbacks: ChooseSubscriptionPlanCallbacks
) {
    // remember has no keys, so this survives recomposition but is not reset when a new Data with a
    // different plan list arrives. The same holds for selectedPlan below.
    var selectedPeriod by remember {
        mutableStateOf(SubscriptionPlanPeriodUiType.MONTHLY)
    }

    // Kept as a State object rather than a delegated var so the State itself can be handed to
    // OuterContainerWithStickyButton. The button then reads the current value when clicked instead
    // of a value captured at composition.
    val selectedPlan = remember {
        mutableStateOf(state.plans[0])
    }

    // The two click handlers keep period and plan consistent. Tapping a plan adopts that plan's
    // periodType. Tapping a period selects the first plan whose periodType matches. Every period
    // offered by the column therefore needs at least one matching plan, or first throws
    // NoSuchElementException. For example, the previews list YEARLY, but all their plans are
    // MONTHLY.
    OuterContainerWithStickyButton(
        isLoading = isLoading,
        onButtonClick = callbacks.onBuySubscriptionPlanClick,
        selectedPlan = selectedPlan,
        content = {
            ChooseSubscriptionPlanColumn(
                isLoading = isLoading,
                data = state,
                callbacks = callbacks,
                selectedPlan = selectedPlan.value,
                onSubscriptionPlanClick = { plan ->
                    selectedPlan.value = plan
                    selectedPeriod = plan.periodType
                },
                onSelectTypeButtonClick = { period ->
                    selectedPeriod = period
                    selectedPlan.value = state.plans.first { it.periodType == selectedPeriod }
                },
                selectedPeriod = selectedPeriod
            )
        }
    )
}

/**
 * Entry point for the screen, dispatching on the state's runtime type. isLoading only reaches the
 * Data branch. The Initial branch receives nothing but the back-navigation callback.
 */
@Composable
fun ChooseSubscriptionPlanLayout(
    isLoading: Boolean,
    state: ChooseSubscriptionPlanState,
    callbacks: ChooseSubscriptionPlanCallbacks,
) {
    // Data goes to the full content with the sticky button. Initial shows just the back arrow, so
    // no plan list is read before data exists.
    when (state) {
        is ChooseSubscriptionPlanState.Data -> ChooseSubscriptionPlanContent(isLoading, state, callbacks)
        is ChooseSubscriptionPlanState.Initial -> ChooseSubscriptionPlanLoading(callbacks.onNavBackClick)
    }
}

/**
 * Phone preview that renders ChooseSubscriptionPlanColumn directly rather than the layout. It
 * shows only the column with isLoading false, without the sticky buy button or the content's
 * selection state.
 */
@Preview
@Composable
fun ChooseSubscriptionPlanLayoutPreview() {
    LitresTheme {
        // Stub callbacks for previews. Every member, including invoke, does nothing, so taps in
        // the preview have no effect.
        val dummyCallbacks = object : ChooseSubscriptionPlanCallbacks {
            override fun invoke() = Unit
            override val onNavBackClick = { }
            override val onBuySubscriptionPlanClick: (SubscriptionPlanUiModel) -> Unit = { }
            override val onSettingsClick = { }
            override val onHideErrorClick = { }
        }

        // Sample data with three MONTHLY plans; only the second is marked isDefault and has a
        // description and a compensation badge. periodTypes also lists YEARLY, although no plan
        // carries that period.
        ChooseSubscriptionPlanColumn(
            isLoading = false,
            data = ChooseSubscriptionPlanState.Data(
                persuasiveOffer = "Персуазив оффер",
                plans = listOf(
                    SubscriptionPlanUiModel(
                        period = "1 месяц",
                        subPeriod = "489₽/месяц",
                        ctaText = "Оплатить 489₽",
                        price = "489₽",
                        compensationBadgeText = "",
                        id = "",
                        description = null,
                        isAlignToTheRight = false,
                        isAvailableFirstMonthDiscount = false,
                        isToggledOff = false,
                        isVerticalBadgeLayout = false,
                        total = "489 ₽",
                        trialText = null,
                        savingBadgeText = "Выгодно",
                        isDefault = false,
                        periodType = SubscriptionPlanPeriodUiType.MONTHLY,
                    ),
                    SubscriptionPlanUiModel(
                        period = "1 месяц",
                        subPeriod = "489₽/месяц",
                        ctaText = "Оплатить 489₽",
                        price = "489₽",
                        compensationBadgeText = "Будет кэш",
                        id = "",
                        description = "9000₽",
                        isAlignToTheRight = false,
                        isAvailableFirstMonthDiscount = false,
                        isToggledOff = false,
                        isVerticalBadgeLayout = false,
                        total = "489 ₽",
                        trialText = null,
                        savingBadgeText = "Выгодно",
                        isDefault = true,
                        periodType = SubscriptionPlanPeriodUiType.MONTHLY,

                        ),
                    SubscriptionPlanUiModel(
                        period = "1 месяц",
                        subPeriod = "489₽/месяц",
                        ctaText = "Оплатить 489₽",
                        price = "489₽",
                        compensationBadgeText = "Выгодно",
                        id = "",
                        description = null,
                        isAlignToTheRight = false,
                        isAvailableFirstMonthDiscount = false,
                        isToggledOff = false,
                        isVerticalBadgeLayout = false,
                        total = "489 ₽",
                        trialText = null,
                        savingBadgeText = null,
                        isDefault = false,
                        periodType = SubscriptionPlanPeriodUiType.MONTHLY,
                    )
                ),
                hasError = false,
                hasTrial = false,
                isReplan = false,
                periodTypes = listOf(
                    SubscriptionPlanPeriodUiType.MONTHLY,
                    SubscriptionPlanPeriodUiType.YEARLY,
                ),
                insets = null,
                isAuthenticated = false,
                defaultPeriodType = SubscriptionPlanPeriodUiType.MONTHLY,
                isApplicationSubscriptionManageable = false, smartInsets = null
            ),
            callbacks = dummyCallbacks
        )
    }
}

/**
 * Tablet preview, 800dp wide, on the Pixel Tablet device profile.
 */
@Preview(
    showBackground = true,
    widthDp = 800,
    device = Devices.PIXEL_TABLET
)
/**
 * Goes through ChooseSubscriptionPlanLayout, so the Data branch runs with the real selection state
 * and the sticky button. Here the button's 720dp width cap is exceeded by the screen width and
 * takes effect.
 */
@Composable
fun ChooseSubscriptionPlanLayoutTabletPreview() {
    LitresTheme {
        // Same no-op callback stub as the phone preview.
        val dummyCallbacks = object : ChooseSubscriptionPlanCallbacks {
            override fun invoke() = Unit
            override val onNavBackClick = { }
            override val onBuySubscriptionPlanClick: (SubscriptionPlanUiModel) -> Unit = { }
            override val onSettingsClick = { }
            override val onHideErrorClick = { }
        }

        // All three sample plans are identical and MONTHLY. The initial selection is plans[0], and
        // tapping the YEARLY period would find no matching plan.
        ChooseSubscriptionPlanLayout(
            isLoading = false,
            state = ChooseSubscriptionPlanState.Data(
                persuasiveOffer = "Персуазив оффер",
                plans = listOf(
                    SubscriptionPlanUiModel(
                        period = "1 месяц",
                        subPeriod = "489₽/месяц",
                        ctaText = "Оплатить 489₽",
                        price = "489₽",
                        compensationBadgeText = "Выгодно",
                        id = "",
                        description = null,
                        isAlignToTheRight = false,
                        isAvailableFirstMonthDiscount = false,
                        isToggledOff = false,
                        isVerticalBadgeLayout = false,
                        total = "489 ₽",
                        trialText = null,
                        savingBadgeText = null,
                        isDefault = false,
                        periodType = SubscriptionPlanPeriodUiType.MONTHLY,

                        ),
                    SubscriptionPlanUiModel(
                        period = "1 месяц",
                        subPeriod = "489₽/месяц",
                        ctaText = "Оплатить 489₽",
                        price = "489₽",
                        compensationBadgeText = "Выгодно",
                        id = "",
                        description = null,
                        isAlignToTheRight = false,
                        isAvailableFirstMonthDiscount = false,
                        isToggledOff = false,
                        isVerticalBadgeLayout = false,
                        total = "489 ₽",
                        trialText = null,
                        savingBadgeText = null,
                        isDefault = false,
                        periodType = SubscriptionPlanPeriodUiType.MONTHLY,

                        ),
                    SubscriptionPlanUiModel(
                        period = "1 месяц",
                        subPeriod = "489₽/месяц",
                        ctaText = "Оплатить 489₽",
                        price = "489₽",
                        compensationBadgeText = "Выгодно",
                        id = "",
                        description = null,
                        isAlignToTheRight = false,
                        isAvailableFirstMonthDiscount = false,
                        isToggledOff = false,
                        isVerticalBadgeLayout = false,
                        total = "489 ₽",
                        trialText = null,
                        savingBadgeText = null,
                        isDefault = false,
                        periodType = SubscriptionPlanPeriodUiType.MONTHLY,

                        )
                ),
                hasError = false,
                hasTrial = false,
                isReplan = false,
                periodTypes = listOf(
                    SubscriptionPlanPeriodUiType.MONTHLY,
                    SubscriptionPlanPeriodUiType.YEARLY,
                ),
                insets = null,
                isAuthenticated = false,
                defaultPeriodType = SubscriptionPlanPeriodUiType.MONTHLY,
                isApplicationSubscriptionManageable = false, smartInsets = null
            ),
            callbacks = dummyCallbacks
        )
    }
}

/**
 * Screen shown while the state is still Initial: an accent background with a single back-arrow
 * button in a full-width row. It does not take isLoading or any plan data.
 */
@Composable
fun ChooseSubscriptionPlanLoading(
    onNavBackClick: () -> Unit
) {
    // Fills the screen and pads for the status bar through windowInsetsPadding. It also sets
    // hasStatusBarTopInsets. Bottom navigation-bar insets are turned off.
    LitresRootContainer(
        modifier = Modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.statusBars),
        hasNavBarBottomInsets = false,
        background = { MaterialTheme.colorScheme.backgroundAccent },
        hasStatusBarTopInsets = true
    ) {
        Row(modifier = Modifier.fillMaxWidth()) {
            // The only interactive element on this screen. It forwards straight to the
            // onNavBackClick passed in.
            IconButton(
                onClick = onNavBackClick,
            ) {
                // The arrow drawable comes from the commons module's resources. contentDescription
                // is null, so accessibility services get no label for the button.
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_arrow_left),
                    contentDescription = null
                )
            }
        }
    }
}

/**
 * Preview of the Initial screen with an empty back handler.
 */
@Preview
@Composable
fun ChooseSubscriptionPlanLoadingPreview() {
    LitresTheme {
        // Trailing-lambda syntax supplies onNavBackClick.
        ChooseSubscriptionPlanLoading {}
    }
}

/**
 * Stacks the screen content and a bottom-anchored buy button in a Box. The button is declared
 * second, so it is drawn on top of the content. content is a ColumnScope lambda forwarded
 * unchanged to LitresRootContainer. The button passes selectedPlan.value to onButtonClick when
 * tapped.
 */
@Composable
fun OuterContainerWithStickyButton(
    isLoading: Boolean,
    onButtonClick: (SubscriptionPlanUiModel) -> Unit,
    selectedPlan: State<SubscriptionPlanUiModel>,
    content: @Composable ColumnScope.() -> Unit
) {
    // One shape shared by both drop shadows, so each shadow follows the button's corner radius
    // from the design dimension resource.
    val shape = RoundedCornerShape(dimensionResource(R.dimen.litres_button_corner_radius))
    Box {
        // Navigation-bar bottom insets are applied only when not loading. The toggle flips
        // whenever isLoading changes.
        LitresRootContainer(
            modifier = Modifier.fillMaxSize(),
            hasStatusBarTopInsets = true,
            hasNavBarBottomInsets = !isLoading,
            background = { MaterialTheme.colorScheme.backgroundAccent },
            content = content
        )

        // Modifier order sets the sizing. widthIn caps the button at 720dp, and the 16dp padding
        // sits inside that cap. On the 800dp tablet preview the button therefore gets at most 720
        // − 2×16 = 688dp. The two dropShadow calls use the same shape with different shadow colors
        // and dp values. Navigation-bar inset padding is the last modifier in the chain. The label
        // comes from a commons string resource, and the button is not disabled while isLoading is
        // true.
        LitresButton(
            label = stringResource(R.string.art_offer_list_action_text),
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .widthIn(max = 720.dp)
                .padding(16.dp)
                .dropShadow(
                    shape,
                    ButtonShadowColors.wideShadow,
                    56.dp,
                    24.dp
                )
                .dropShadow(
                    shape,
                    ButtonShadowColors.bottomShadow,
                    16.dp,
                    4.dp
                )
                .windowInsetsPadding(WindowInsets.navigationBars),
            onClick = {
                onButtonClick(selectedPlan.value)
            }
        )
    }
}
