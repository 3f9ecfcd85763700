/*
 * Renders a compact user-info widget driven by a view model keyed by the data's hash code.
 * UserInfoMini collects that view model's state, asks it once to apply settings and load data, and
 * reports the current item through updateScreenState whenever fill, data or visibility change. It
 * then picks a shimmer or content branch. ShowShimmer and ShowContent each choose a layout from
 * the data's subtype.
 */
package org.koin.generated.DefaultKy

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
public fun UserInfoMini(
    data: ElkUserInfoMini,
    modifier: Modifier = Modifier,
    content: (@Composable () -> Unit)? = null
) {
    // The view model and its state collection use the same hash-code key, so a different data
    // value yields a different key.
    val vm = getViewModel<ELKViewModel>(key = data.hashCode().toString())
    val state by vm.stateFlowView.collectAsState(key = data.hashCode().toString())

    // Recomputed only when settings change; a missing elkSpaceUserInfoMini dimension falls back to
    // ElkDimens.d0.
    val _elkSpaceUserInfoMini = remember(state.settings) {
        val dp = state.settings.theme.dimensions.elkSpaceUserInfoMini?.dp ?: ElkDimens.d0
        mutableStateOf(dp)
    }

    val themeColor = state.settings.getThemeColorOrDefault()
    val primaryColor = state.settings.getPrimaryColorOrDefault()
    val widgetBackgroundColor = state.settings.getWidgetBackgroundColorOrDefault()

    // Keyed on vm, so it runs once per view model instance, not on every recomposition; a null
    // content gives an empty id and type.
    LaunchedEffect(vm) {
        vm.updateSettings(data.vertical)
        getData(
            contentId = data.content.asContent()?.id ?: "",
            contentType = data.content.asContent()?.type ?: "",
            vm,
            data,
            this
        )
    }

    // Data already held by the view model takes precedence over the passed-in data
    val cachedData = state.data as? ElkUserInfoMini ?: data

    // Worked cases: showContent true and not filled shows the shimmer; showContent false and not
    // filled shows content; filled data shows content whatever showContent is.
    val visibleShimmer = state.showContent && !cachedData.isFill()
    val visibleNoneContent = !state.showContent && !cachedData.isFill()
    val fill = cachedData.isFill()

    // Reruns when fill, data or showContent changes, sending the item under its hash-code key;
    // updateData is the negation of fill, startError the negation of showContent, and
    // forceHideShimmer equals fill.
    LaunchedEffect(fill, state.data, state.showContent) {
        vm.updateScreenState(
            ScreenContainer(
                children = mapOf(cachedData.hashCode().toString() to ElkListItem(data = cachedData))
            ),
            addNextElements = cachedData.vertical == true,
            addNextElementsFromTop = cachedData.shouldAddTop == true,
            updateData = !fill,
            startError = !state.showContent,
            forceHideShimmer = fill
        )
    }

    when {
        visibleShimmer -> {
            ShowShimmer(cachedData, modifier, widgetBackgroundColor)
        }

        fill || visibleNoneContent -> {
            ShowContent(
                data = cachedData,
                size = _elkSpaceUserInfoMini.value,
                modifier = modifier,
                themeColor = themeColor,
                primaryColor = primaryColor,
                widgetBackgroundColor = widgetBackgroundColor,
                content = content
            )
        }

        else -> {

        }
    }
}

@Composable
public fun ShowShimmer(data: ElkUserInfoMini, modifier: Modifier, color: Color) {
    // Remembered per subtype value. SUCCESS shows a plain placeholder in the widget background
    // colour, while ERROR and FALLBACK show the user-info shimmer; other subtypes render nothing.
    val subtype by remember(data.subtype) { mutableStateOf(data.subtype) }

    when (subtype) {
        LoadState.SUCCESS -> {
            ShimmerPlaceholder(color, modifier)
        }

        LoadState.ERROR, LoadState.FALLBACK -> {
            UserInfoMiniShimmer(modifier = modifier)
        }

        else -> {

        }
    }

}

@Composable
public fun ShowContent(
    data: ElkUserInfoMini,
    size: Dp,
    modifier: Modifier,
    themeColor: Color,
    primaryColor: Color,
    widgetBackgroundColor: Color,
    content: (@Composable () -> Unit)?
) {
    val subtype by remember(data.subtype) { mutableStateOf(data.subtype) }

    // SUCCESS uses the Type2 layout, which takes no size. ERROR and FALLBACK use Type1 with the
    // spacing size. Type2 receives primaryColor before themeColor, and Type1 the reverse.
    when (subtype) {
        LoadState.SUCCESS -> {
            UserInfoMiniType2(
                data,
                modifier,
                primaryColor,
                themeColor,
                widgetBackgroundColor,
                content
            )
        }

        LoadState.ERROR, LoadState.FALLBACK -> {
            UserInfoMiniType1(
                data,
                size,
                modifier,
                themeColor,
                primaryColor,
                content
            )
        }

        else -> {

        }
    }
}
