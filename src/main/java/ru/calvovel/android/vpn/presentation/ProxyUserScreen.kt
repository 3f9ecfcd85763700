/*
 * Shows a full-screen proxy help page driven by a view model's state flow. ProxyUserScreen
 * collects that state and picks a branch: Loading draws nothing, Loaded draws ProxyFullScreen and
 * swallows back presses, and Hide pops the navigator. ProxyFullScreen builds one scrolling column
 * of centered texts. It passes its own ColumnScope to RenderTips and RenderTechnicalInfo, so their
 * items are aligned and spaced inside that same column. Tapping the logs line calls the view
 * model's retry, which is the screen's only action.
 */
package ru.calvovel.android.vpn.presentation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toPersistentList
import org.koin.compose.viewmodel.koinViewModel
import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator
import ru.calvovel.android.core.models.proxy.ProxyScreenArgs
import ru.calvovel.android.design.compose.color.contentGray1
import ru.calvovel.android.design.compose.color.contentOnSecondary
import ru.calvovel.android.design.compose.extensions.LitresSpacer
import ru.calvovel.android.design.compose.typography.LitresTextStyles
import ru.calvovel.android.strings.R

@Composable
fun ProxyUserScreen(args: ProxyScreenArgs, composeNavigator: ComposeFeatureNavigator) {
    // Resolved through Koin, so recompositions reuse the same ViewModel instance for the current
    // owner instead of creating a new one.
    val dialogViewModel = koinViewModel<ProxyDialogViewModel>()
    // Until the flow emits, the value is the Loading initial value. Collection runs only while the
    // lifecycle is at least STARTED.
    when (val state =
        dialogViewModel.dialogVisible.collectAsStateWithLifecycle(ProxyUiState.Loading).value) {
        is ProxyUiState.Loaded -> {
            // The retry action re-checks the proxy state; it is the only action the full screen
            // exposes.
            ProxyFullScreen(
                args = args,
                proxyUiState = state,
                retryClickCallback = {
                    dialogViewModel.onRetryClick()
                })
            // Consumes the back press while the screen is shown
            BackHandler {}
        }

        // Nothing is drawn and no BackHandler is registered here, so a back press during loading
        // goes to the normal handling.
        ProxyUiState.Loading -> {}
        // Leaves this destination as soon as the state says Hide; the call runs in an effect,
        // so it runs once each time the state becomes Hide rather than on every recomposition.
        ProxyUiState.Hide -> {
            LaunchedEffect(Unit) {
                composeNavigator.popBackStackOrClose()
            }
        }
    }
}

/**
 * Content order is fixed: title, region notice, steps heading, tips, problem heading, logs
 * description, clickable logs line, then trace and time. Only the tips and the technical values
 * come from the state.
 */
@Composable
internal fun ProxyFullScreen(
    args: ProxyScreenArgs,
    proxyUiState: ProxyUiState.Loaded,
    retryClickCallback: () -> Unit
) {
    Surface(
        modifier = Modifier
            .fillMaxSize(),
        color = MaterialTheme.colorScheme.background
    ) {
        // Padding is applied before verticalScroll, so the 16 dp side and top insets stay fixed
        // around the scrolling area rather than scrolling with the content. There is no bottom
        // padding, so the time line ends the content.
        Column(
            modifier = Modifier
                .padding(
                    horizontal = Dp(16f),
                )
                .padding(top = Dp(16f))
                .verticalScroll(rememberScrollState())
        ) {
            Text(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                text = stringResource(R.string.get_access),
                color = MaterialTheme.colorScheme.contentOnSecondary,
                textAlign = TextAlign.Center,
                style = LitresTextStyles.title2,
            )
            LitresSpacer(16.dp)
            Text(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                text = stringResource(id = R.string.site_only_from_ru),
                textAlign = TextAlign.Center,
                style = LitresTextStyles.bodyM,
            )
            LitresSpacer(22.dp)
            Text(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                text = stringResource(R.string.steps_to_work),
                color = MaterialTheme.colorScheme.contentOnSecondary,
                textAlign = TextAlign.Center,
                style = LitresTextStyles.subhead
            )
            LitresSpacer(16.dp)
            // The column scope is passed in so the tips can add spacers inside this Column; the
            // tips come from the loaded state.
            RenderTips(
                this,
                proxyUiState.tips
            )
            LitresSpacer(24.dp)
            Text(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                text = stringResource(R.string.problem_still_exist),
                color = MaterialTheme.colorScheme.contentOnSecondary,
                textAlign = TextAlign.Center,
                style = LitresTextStyles.subhead
            )
            LitresSpacer(16.dp)
            Text(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                text = stringResource(R.string.logs_description),
                color = MaterialTheme.colorScheme.contentGray1,
                textAlign = TextAlign.Center,
                style = LitresTextStyles.bodyM
            )
            LitresSpacer(8.dp)
            // The whole Text is clickable, not a span inside it. Tapping anywhere on this line
            // calls retryClickCallback. The string resource is parsed as HTML, so its markup
            // becomes styling.
            Text(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .clickable(onClick = retryClickCallback),
                text = AnnotatedString.fromHtml(stringResource(R.string.logs_link)),
                color = MaterialTheme.colorScheme.contentOnSecondary,
                textAlign = TextAlign.Center,
                style = LitresTextStyles.bodyM,
            )
            LitresSpacer(24.dp)
            // Receives the whole Loaded state because it reads both trace and time from it.
            RenderTechnicalInfo(this, proxyUiState)
        }
    }
}

/**
 * Takes the scope as a parameter rather than as a receiver, so every call that needs ColumnScope
 * goes through columnScope.
 */
@Composable
private fun RenderTechnicalInfo(
    columnScope: ColumnScope,
    state: ProxyUiState.Loaded
) {
    // with(columnScope) is needed because align is only available inside ColumnScope, and this
    // function does not run in that scope.
    Text(
        modifier = with(columnScope) { Modifier.align(alignment = Alignment.CenterHorizontally) },
        text = stringResource(id = R.string.trace_id_template, formatArgs = arrayOf(state.trace)),
        color = MaterialTheme.colorScheme.contentOnSecondary,
        textAlign = TextAlign.Center,
        style = LitresTextStyles.capture,
    )
    // A 4 dp gap separates the trace line from the time line, tighter than the gaps used elsewhere
    // on the screen.
    columnScope.LitresSpacer(4.dp)
    Text(
        modifier = with(columnScope) { Modifier.align(alignment = Alignment.CenterHorizontally) },
        text = stringResource(id = R.string.time_template, formatArgs = arrayOf(state.time)),
        color = MaterialTheme.colorScheme.contentOnSecondary,
        textAlign = TextAlign.Center,
        style = LitresTextStyles.capture,
    )
}

/**
 * Each tip becomes a Row with an icon and an HTML-parsed text, followed by a spacer in the
 * enclosing column.
 */
@Composable
private fun RenderTips(columnScope: ColumnScope, tips: ImmutableList<String>) {
    // An empty list draws nothing, which leaves the caller's 16 dp and 24 dp spacers adjacent,
    // giving a 40 dp gap.
    tips.forEach { tip ->
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon is decorative, with a null contentDescription, so accessibility services
            // skip it and read only the tip text.
            Image(
                painter = painterResource(
                    id = ru.calvovel.android.feature.check.proxy.R.drawable.ic_gray_mark
                ),
                alignment = Alignment.CenterStart,
                contentScale = ContentScale.FillBounds,
                contentDescription = null,
            )
            LitresSpacer(8.dp)
            // Tips are parsed as HTML, so markup inside a tip string shows as styling rather than
            // as literal tags.
            Text(
                text = AnnotatedString.fromHtml(tip),
                color = MaterialTheme.colorScheme.contentGray1,
                style = LitresTextStyles.bodyM,
            )
        }
        // Called on the column scope after the Row closes, so the gap goes between rows in the
        // Column. The last tip also gets it, so 8 dp plus the caller's 24 dp leaves 32 dp below
        // that tip.
        columnScope.LitresSpacer(8.dp)
    }
}
