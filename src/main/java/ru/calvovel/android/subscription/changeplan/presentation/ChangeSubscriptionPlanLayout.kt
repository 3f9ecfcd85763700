package ru.calvovel.android.subscription.changeplan.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import ru.calvovel.android.commons.compose.components.CommonErrorState
import ru.calvovel.android.commons.extensions.isTablet
import ru.calvovel.android.design.compose.color.contentPrimary
import ru.calvovel.android.design.compose.components.ButtonType
import ru.calvovel.android.design.compose.components.CommonErrorStateType
import ru.calvovel.android.design.compose.components.LitresButton
import ru.calvovel.android.design.compose.components.LitresSpinner
import ru.calvovel.android.design.compose.components.SpinnerSize
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R
import ru.calvovel.android.subscription.changeplan.ChangeSubscriptionPlanUiState
import ru.calvovel.android.subscription.ui.adapters.plans.compose.view.SubscriptionPlansSwitcherView
import ru.calvovel.android.subscription.ui.adapters.plans.compose.view.newlanding.NewSubscriptionPlanItemView
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanPeriodUiType
import ru.calvovel.android.subscription.ui.adapters.plans.model.SubscriptionPlanUiModel

// Written from its callers and compiled pieces: ChangeSubscriptionPlanScreen, ChangeSubscriptionPlanLambda /
// ChangePlanListLambda / ChangePlanGridLambda (restart signatures), brivito ChangePlanContentLambda (Content(id, data,
// onBack)), attachmail AttachMailRootLambda (ColumnScope.ContentTop(state, data, onBack)), reviews SwitchableComposeLambda
// (Loading(onBack)), checkout ScreenRecomposeLambda (Content(callbacks)), hub bodies: SubscriptionPromoComposables kind 1
// (back IconButton), ModuleLambdaDispatcher 8 (header text), LambdaDispatcher9 18 (back arrow icon), HomeBlockLambda 4
// (change-plan button of a vertical card -> plan.onClickListener), LambdaSwitch 14 / b5_2 16 (previews).

@Composable
fun ChangeSubscriptionPlanLayout(
    activeSubscriptionTariffId: Int,
    uiState: ChangeSubscriptionPlanUiState,
    callbacks: ChangeSubscriptionPlanCallbacks,
) {
    when (uiState) {
        ChangeSubscriptionPlanUiState.Loading -> ChangeSubscriptionPlanLoading(callbacks.onBackClick)
        ChangeSubscriptionPlanUiState.Error -> ChangeSubscriptionPlanContent(callbacks)
        is ChangeSubscriptionPlanUiState.Data -> ChangeSubscriptionPlanContent(
            activeSubscriptionTariffId,
            uiState,
            callbacks.onBackClick,
        )
    }
}

@Composable
fun ChangeSubscriptionPlanContent(
    activeSubscriptionTariffId: Int,
    data: ChangeSubscriptionPlanUiState.Data,
    onBackClick: () -> Unit,
) {
    // The period shown first comes from the state; the switcher changes it afterwards.
    val selectedPeriod = remember(data) { mutableStateOf(data.defaultSelectedPeriod) }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .systemBarsPadding()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ChangeSubscriptionPlanContentTop(selectedPeriod, data, onBackClick)
        // Every non-monthly plan is in annualPlans (the view model splits them so).
        val items = if (selectedPeriod.value == SubscriptionPlanPeriodUiType.MONTHLY) data.monthlyPlans else data.annualPlans
        // The active plan is the card without a change button; -1 when it is not in this list.
        val selectedIndex = items.indexOfFirst { it.tariffId == activeSubscriptionTariffId }
        if (LocalContext.current.isTablet()) {
            SubscriptionPlansHorizontalLayout(selectedIndex, items)
        } else {
            SubscriptionPlansVerticalLayout(selectedIndex, items)
        }
        LitresSpacer(24.dp)
    }
}

@Composable
fun ColumnScope.ChangeSubscriptionPlanContentTop(
    selectedPeriod: MutableState<SubscriptionPlanPeriodUiType>,
    data: ChangeSubscriptionPlanUiState.Data,
    onBackClick: () -> Unit,
) {
    ChangeSubscriptionPlanBackButton(
        modifier = Modifier.align(Alignment.Start),
        onBackClick = onBackClick,
    )
    Text(
        text = stringResource(R.string.subscription_plans_header_title),
        modifier = Modifier.padding(horizontal = 16.dp),
        color = MaterialTheme.colorScheme.contentPrimary,
        fontWeight = FontWeight.Medium,
        overflow = TextOverflow.Clip,
        style = LitresTextStyles.bodyL,
    )
    LitresSpacer(16.dp)
    SubscriptionPlansSwitcherView(
        isNarrow = !LocalContext.current.isTablet(),
        selectedPeriodType = selectedPeriod.value,
        subscriptionPlanPeriodUiModels = data.subscriptionPlanPeriodUiModels,
        onSwitchedPeriodType = { selectedPeriod.value = it },
    )
    LitresSpacer(24.dp)
}

@Composable
fun SubscriptionPlansVerticalLayout(
    selectedIndex: Int,
    items: ImmutableList<SubscriptionPlanUiModel>,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        items.forEachIndexed { index, plan ->
            ChangeSubscriptionPlanItem(
                modifier = Modifier.fillMaxWidth(),
                plan = plan,
                isActive = index == selectedIndex,
            )
        }
    }
}

@Composable
fun SubscriptionPlansHorizontalLayout(
    selectedIndex: Int,
    items: ImmutableList<SubscriptionPlanUiModel>,
) {
    // Cards of one row take the height of the tallest one.
    Row(
        modifier = Modifier
            .horizontalScroll(rememberScrollState())
            .height(IntrinsicSize.Max)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top,
    ) {
        items.forEachIndexed { index, plan ->
            ChangeSubscriptionPlanItem(
                modifier = Modifier.fillMaxHeight(),
                plan = plan,
                isActive = index == selectedIndex,
            )
        }
    }
}

@Composable
private fun ChangeSubscriptionPlanItem(
    modifier: Modifier,
    plan: SubscriptionPlanUiModel,
    isActive: Boolean,
) {
    // The active plan gets no button; any other plan gets "change plan", which runs the plan's
    // own click listener (the view model opens the confirmation from it).
    NewSubscriptionPlanItemView(
        modifier = modifier,
        item = plan,
        isActive = isActive,
        button = if (isActive) null else {
            {
                LitresButton(
                    buttonType = ButtonType.Primary(false),
                    text = stringResource(R.string.change_subscription_plan_change_plan),
                    onButtonClick = { plan.onClickListener?.invoke(plan) },
                )
            }
        },
        showIntroductoryPeriod = false,
    )
}

@Composable
fun ChangeSubscriptionPlanLoading(onBackClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .systemBarsPadding(),
    ) {
        ChangeSubscriptionPlanBackButton(modifier = Modifier, onBackClick = onBackClick)
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            LitresSpinner(size = SpinnerSize.M)
        }
    }
}

/** Error state: back button and the common error with a retry that reloads the plans. */
@Composable
fun ChangeSubscriptionPlanContent(callbacks: ChangeSubscriptionPlanCallbacks) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .systemBarsPadding(),
    ) {
        ChangeSubscriptionPlanBackButton(modifier = Modifier, onBackClick = callbacks.onBackClick)
        CommonErrorState(
            modifier = Modifier.fillMaxSize(),
            errorType = CommonErrorStateType.DataLoadError,
            onRetryClick = callbacks.onReloadClick,
        )
    }
}

@Composable
private fun ChangeSubscriptionPlanBackButton(modifier: Modifier, onBackClick: () -> Unit) {
    val tint: Color = MaterialTheme.colorScheme.contentPrimary
    IconButton(onClick = onBackClick, modifier = modifier) {
        Icon(
            Icons.AutoMirrored.Filled.ArrowBack,
            stringResource(R.string.toolbar_up_button_action_content_description),
            tint = tint,
        )
    }
}
