/*
 * Renders a bottom sheet for an ElkRoot by pairing it with a view model looked up by the data's
 * hash code, collecting that model's state and showing a loader, the item list or an error view.
 * The view model loads the data once, is told about content visibility on each relevant state
 * change and again when the sheet leaves composition, and is asked to clear errors on a timeout.
 * ShowContent lays out the supported item types in a column, one after another.
 */
package org.koin.generated.DefaultKy

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentActivity

@Composable
public fun ShowBottomSheet(
    data: ElkRoot,
    activity: FragmentActivity,
    modifier: Modifier = Modifier,
) {
    // The key is the decimal string of data's hash code, so two inputs with the same hash code
    // produce the same key.
    val key = "${data.hashCode()}"
    val viewModel = getOrCreateViewModel(ELKViewModel::class, key)

    val viewState: State<ControllerState> = viewModel.stateFlow.collectAsState()

    // Keyed on the view model, so load runs when the effect first starts and again only if a
    // different view model instance is returned.
    LaunchedEffect(viewModel) {
        viewModel.load(data)
    }

    val stateHolder = viewState.value.styleState
    // The names don't follow the getters: textColor takes the secondary color, and secondaryColor
    // takes the widget background color.
    val primaryColor = stateHolder.getPrimaryColorOrDefault()
    val bgPrimaryColor = stateHolder.getThemeColorOrDefault()
    val textColor = stateHolder.getSecondaryColorOrDefault()
    val secondaryColor = stateHolder.getWidgetBackgroundColorOrDefault()

    val sendEventAction = OnElkDataReceived(viewModel, data, activity)
    // Loaded data is used only if it is an ElkRoot; when elkData is null or of another type, the
    // passed data is shown instead.
    val contentData: ElkRoot = viewState.value.elkData?.let { it as? ElkRoot } ?: data

    // The loader flag is set while loading without an error. With isLoading and isError both true,
    // all three flags are false and nothing is drawn.
    val isShowContent = viewState.value.isLoading && !viewState.value.isError
    val isShowFullScreen = contentData.isFill() && !viewState.value.isError
    val isShowInternetError = viewState.value.isError && !viewState.value.isLoading

    // Restarts whenever the full-screen flag or any listed state field changes, so the view model
    // sees every visibility change along with the current contentData.
    LaunchedEffect(
        isShowFullScreen,
        viewState.value.elkData,
        viewState.value.isLoading,
        viewState.value.isError,
        viewState.value.isRefreshing,
    ) {
        viewModel.showContentLambda(isShowFullScreen, contentData)
    }

    // Runs each time the flag flips, but it clears the error only on the change to true.
    LaunchedEffect(isShowInternetError) {
        if (isShowInternetError) {
            viewModel.flushErrorStateWithTimeout()
        }
    }

    // A constant key never restarts this effect, so onDispose keeps the contentData from the
    // composition in which the effect first ran.
    DisposableEffect(null) {
        onDispose {
            viewModel.showContentLambda(false, contentData)
        }
    }

    when {
        // Order matters: while loading without error, the loader wins even if contentData.isFill()
        // is true.
        isShowContent ->
            BottomSheetLoader(
                height = loaderHeight,
                backgroundColor = primaryColor,
            )

        isShowFullScreen -> {
            ShowContent(
                data = contentData,
                modifier = modifier,
                primaryColor = primaryColor,
                bgPrimaryColor = bgPrimaryColor,
                textColor = textColor,
                secondaryColor = secondaryColor,
                sendEventAction = sendEventAction,
            )
        }

        isShowInternetError -> {
            // Both the error type and the full preferences are taken from the current style state.
            val preferences = stateHolder.preferences
            BottomSheetErrorState(
                errorType = preferences.elkErrorType,
                preferences = preferences,
                modifier = modifier,
                isBottomSheet = true,
                onRetry = { viewModel.retry(contentData) },
            )
        }

        else -> Unit
    }
}

@Composable
public fun ShowContent(
    data: ElkRoot,
    modifier: Modifier,
    primaryColor: Long,
    bgPrimaryColor: Long,
    textColor: Long,
    secondaryColor: Long,
    sendEventAction: (EventElkId, Any?) -> Unit,
) {
    Column(modifier = modifier.fillMaxWidth().wrapContentHeight()) {
        Spacer(modifier = Modifier.size(contentTopSpacing))
        // Nested ElkRoot items and unknown types draw nothing, but the spacer below is still added
        // for them.
        data.items.forEach {
            when (it) {
                is ElkRoot -> {
                    // Do nothing
                }

                is ELKUserInfo -> {
                    ElkSection(
                        data = it,
                        sendEventAction = sendEventAction,
                        modifier = Modifier.padding(
                            horizontal = horizontalPadding,
                        ),
                        primaryColor = primaryColor,
                    )
                }

                is ElkUserInfoMini -> {
                    UserInfoMini(
                        data = it,
                        sendEventAction = sendEventAction,
                        modifier = Modifier.padding(
                            horizontal = horizontalPadding,
                        ),
                    )
                }

                is PhoneBlockData -> {
                    PhoneBlock(
                        data = it,
                        sendEventAction = sendEventAction,
                        modifier = Modifier.padding(
                            horizontal = horizontalPadding,
                        ),
                        primaryColor = primaryColor,
                    )
                }

                is NoScrollSectionData -> {
                    NoScrollSection(
                        data = it,
                        sendEventAction = sendEventAction,
                        modifier = Modifier.padding(
                            horizontal = horizontalPadding,
                        ),
                        primaryColor = primaryColor,
                    )
                }

                is ListSectionModel -> {
                    ListSectionComposables(
                        sectionModel = it,
                        modifier = Modifier.padding(
                            horizontal = horizontalPadding,
                        ),
                        primaryColor = primaryColor,
                        bgPrimaryColor = bgPrimaryColor,
                        textColor = textColor,
                        secondaryColor = secondaryColor,
                        sendEventAction = sendEventAction,
                    )
                }

                else -> Unit
            }
            // A spacer follows every item, including the last one, so the column ends with
            // itemSpacing.
            Spacer(modifier = Modifier.size(itemSpacing))
        }
    }
}
