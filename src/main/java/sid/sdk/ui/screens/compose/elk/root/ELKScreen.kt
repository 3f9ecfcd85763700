/*
 * Draws the root ELK screen for the partner id held in the global RAM storage, and renders nothing
 * useful until that id is set. The root container is built from the parameters, and a view model
 * keyed by the parameters' hash plus the user id is obtained and told to load that container. Its
 * state then picks the view: in lite mode an error screen or nothing, otherwise a loader, the
 * content or nothing. ShowContent takes the loaded root's element list and renders each element by
 * its type, with a fixed gap between neighbours.
 */
package sid.sdk.ui.screens.compose.elk.root

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import kotlin.LazyThreadSafetyMode
import org.koin.core.context.GlobalContext
import sid.sdk.elk.presentation.container.models.ELKContainerParameters
import sid.sdk.ui.models.root.ELKCustomElement
import sid.sdk.ui.models.root.ELKData
import org.koin.generated.DefaultKy.Dimens
import org.koin.generated.DefaultKy.ContainerKeyBuilder
import org.koin.generated.DefaultKy.SliderSection
import org.koin.generated.DefaultKy.BottomSheetLoader
import org.koin.generated.DefaultKy.ELKScrollSection
import org.koin.generated.DefaultKy.DividerElementRenderer
import org.koin.generated.DefaultKy.ElkSection
import org.koin.generated.DefaultKy.GeneralRamStorage
import org.koin.generated.DefaultKy.getPrimaryColorOrDefault
import org.koin.generated.DefaultKy.getThemeColorOrDefault
import org.koin.generated.DefaultKy.getSecondaryColorOrDefault
import org.koin.generated.DefaultKy.getWarningColorOrDefault
import org.koin.generated.DefaultKy.getWidgetBackgroundColorOrDefault
import org.koin.generated.DefaultKy.ELKSpacer
import org.koin.generated.DefaultKy.ElkRoot
import org.koin.generated.DefaultKy.SliderSectionData
import org.koin.generated.DefaultKy.ELKViewModel
import org.koin.generated.DefaultKy.ViewModelState
import org.koin.generated.DefaultKy.ScrollSection
import org.koin.generated.DefaultKy.customElement
import org.koin.generated.DefaultKy.Logger2
import org.koin.generated.DefaultKy.ErrorScreen
import org.koin.generated.DefaultKy.UserInfoMini
import org.koin.generated.DefaultKy.InfoCardLong
import org.koin.generated.DefaultKy.ELKUserInfo
import org.koin.generated.DefaultKy.ContainerResolver3
import org.koin.generated.DefaultKy.InfoCardData
import org.koin.generated.DefaultKy.ScreenState
import org.koin.generated.DefaultKy.Event2
import org.koin.generated.DefaultKy.EventBlock2
import org.koin.generated.DefaultKy.ListSectionData
import org.koin.generated.DefaultKy.ListSection
import org.koin.generated.DefaultKy.NoScrollSectionData
import org.koin.generated.DefaultKy.NoScrollSectionWrapper

/**
 * Renders the whole ELK flow for one parameter set, and the ReplaceWith expression forwards the
 * same modifier, activity and parameters to ELKContainer. The activity is passed as a lambda and
 * goes only into the view model's event handling.
 */
@Deprecated("Замените ELKScreen на ELKContainer", ReplaceWith(
    expression = "ELKContainer(\nmodifier = modifier, activity = activity, parameters = parameters)",
    imports = arrayOf("sid.sdk.elk.presentation.container.ELKContainer")
))
@Composable
fun ELKScreen(
    modifier: Modifier = Modifier,
    activity: () -> FragmentActivity,
    parameters : ELKContainerParameters = ELKContainerParameters()
) {

    // Starts empty and only ever takes a non-empty value, because an empty current id returns
    // early below.
    var lastUserId by remember { mutableStateOf("") }

    // Looked up from Koin's global container when it is first read on the next line, which happens
    // on every composition.
    val storage: GeneralRamStorage by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GlobalContext.get().get() }
    val currentUserId by storage.partnerId.collectAsState()

    // With no partner id, only a placeholder box is drawn and a log line is written. Returning
    // here means no container, view model or load is created until the id arrives.
    if (currentUserId == "") {
        Box(modifier = Modifier.size(Dimens.emptySize))
        Logger2.log("ELK", "Необходимо установить userID")
        return
    } else {
        if (currentUserId != lastUserId) {
            lastUserId = currentUserId
        }
    }

    // Rebuilt only when the parameters change. A null containerName falls back to the fixed root
    // name, while the resolver still receives the null.
    var container by remember(parameters) {
        mutableStateOf(
            ElkRoot(
                containerKey = ContainerKeyBuilder.buildKey(parameters),
                containerName = parameters.containerName ?: "!ITS_ELK_ROOT_SCREEN!",
                containerType = ContainerResolver3.resolveContainer(parameters.containerName)
            )
        )
    }

    // The view model is keyed by the parameters and the current user id
    val elkId = buildString {
        // For example, a parameters hash of 12345 and user "u1" give the key "12345u1". A new user
        // or a new parameter set therefore yields a different view model with its own state.
        append(parameters.hashCode().toString())
        append(lastUserId)
    }
    val viewModel : ELKViewModel = ViewModelState.rememberViewModelState(
        key = elkId
    )

    val uiState by viewModel.state.collectAsState()

    // Keyed on the view model instance, so loading runs once per view model, that is, again only
    // after the user or the parameters change. It loads the container that was current at that
    // moment.
    LaunchedEffect(viewModel) {
        viewModel.loadElkScreen(container)
    }

    // Reset from uiState.theme whenever that value changes; the colours and padding below
    // are all read from this copy.
    var theme by remember(uiState.theme) { mutableStateOf(uiState.theme) }

    val themeColor = theme.getThemeColorOrDefault()
    val primaryColor = theme.getPrimaryColorOrDefault()
    val secondaryColor = theme.getSecondaryColorOrDefault()
    val warningColor = theme.getWarningColorOrDefault()
    val widgetBackgroundColor = theme.getWidgetBackgroundColorOrDefault()
    // Re-derived when the theme's dimensions object changes. A null elkHorizontalPadding falls
    // back to Dimens.defaultHorizontalPadding.
    var padding by remember(theme.getThemeColors().dimensions){ mutableStateOf(theme.getThemeColors().dimensions.elkHorizontalPadding?.dp ?: Dimens.defaultHorizontalPadding) }

    // Every child receives this handler, so all element events go through the view model together
    // with the activity lambda.
    val onEvent : (ELKData, Any?) -> Unit = { data, event ->
        viewModel.eventAction(data, event, activity)
    }

    // Null while nothing is loaded or when the data is not a root. Later steps then fall back to
    // the initial container.
    val mainData = uiState.data as? ElkRoot

    // The loader is suppressed in lite mode, even while loading.
    val showLoader = uiState.isLoading && !uiState.isLite
    // Lite mode forces this to false, so content is never shown and the screen is never reported
    // visible while isLite is true.
    val isFill = (mainData?.isFill ?: container.isFill) && !uiState.isLite
    val isLite = uiState.isLite

    // Runs each time isLite turns true, handing over the loaded root if present, otherwise the
    // initial container, together with the current theme copy.
    LaunchedEffect(isLite) {
        if (isLite) {
            viewModel.setLiteMode(mainData ?: container, theme)
        }
    }

    // Visibility is true only when all four conditions hold. It is recomputed whenever any of the
    // four keys changes, for example false again when a reload sets isLoading.
    LaunchedEffect(isFill, uiState.data, uiState.isLoading, uiState.theme) {

        viewModel.isElkVisible.value = isFill &&
                !uiState.isLoading &&
                uiState.data != null &&
                uiState.theme != null

    }


    // In lite mode the error screen shows only when the theme's lite flag is set and no container
    // name was given; otherwise nothing is drawn at all.
    if (isLite){

        if (theme.isLiteMode && parameters.containerName == null) {

            theme.getThemeColors().apply {
                ErrorScreen(
                    elkErrorType = this.elkErrorType,
                    themeColors = this,
                    modifier = modifier.padding(horizontal = padding)
                ) {
                    // Retry reloads with the loaded root if there is one, otherwise with the
                    // initial container.
                    viewModel.reload(mainData ?: container)
                }
            }
        }

    } else {
        if (showLoader) {
            BottomSheetLoader(
                height = parameters.elkLoaderContainerMinimalHeight?.dp
                    ?: Dimens.loaderHeightDefault,
                borderCircleWeight = 1,
                themeColor = themeColor
            )
        } else {
            // When loading has ended but isFill is false, the screen draws nothing.
            if (isFill) {
                ShowContent(
                    modifier = modifier,
                    elkRoot = mainData ?: container,
                    themeColor = themeColor,
                    primaryColor = primaryColor,
                    secondaryColor = secondaryColor,
                    warningColor = warningColor,
                    widgetBackgroundColor = widgetBackgroundColor,
                    horizontalPadding = padding.value,
                    handler = onEvent
                )
            }
        }
    }
}

/**
 * Lays out a root's elements top to bottom in a full-width column whose height wraps its content.
 * Each element is dispatched by type to its renderer with the colours and the padding it needs,
 * and a Dimens.spacerHeight gap is inserted between neighbours unless either of them is an
 * ELKSpacer.
 */
@Composable
fun ShowContent(
    modifier: Modifier,
    elkRoot: ElkRoot,
    themeColor: Color,
    primaryColor: Color,
    secondaryColor: Color,
    warningColor: Color,
    widgetBackgroundColor: Color,
    horizontalPadding: Float,
    handler : (ELKData, Any?) -> Unit

) {

    // Re-read only when the root's elkTitle value changes; other changes to elkRoot do not refresh
    // the list.
    var list = remember(elkRoot.elkTitle) { mutableStateOf(elkRoot.elkTitle) }

    Column(
        modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        // Nested ElkRoot elements and types not listed here draw nothing. They still count for the
        // gap rule below, so they can leave an empty gap.
        list.value.forEachIndexed { index, elkData ->
            when (elkData) {
                is ElkRoot -> Unit
                is ELKUserInfo -> {
                    ElkSection(
                        elkData = elkData,
                        modifier = Modifier
                            .padding(horizontal = horizontalPadding.dp),
                        themeColor = themeColor,
                        handler = handler
                    )
                }
                is InfoCardData ->{
                    // The info card, scroll, slider and custom elements get no horizontal padding
                    // from this function, unlike the other sections.
                    InfoCardLong(
                        infoCard = elkData,
                        handler = handler,
                        primaryColor = primaryColor,
                        secondaryColor = secondaryColor,
                        widgetBackgroundColor = widgetBackgroundColor,
                        warningColor = warningColor
                    )
                }
                is ScreenState -> {
                    UserInfoMini(
                        data = elkData,
                        modifier = Modifier
                            .padding(horizontal = horizontalPadding.dp),
                        handler = handler
                    )
                }
                is Event2 -> EventBlock2(
                    data = elkData,
                    modifier = Modifier
                        .padding(horizontal = horizontalPadding.dp),
                    themeColor = themeColor,
                    handler = handler
                )
                is ListSectionData -> ListSection(
                    data = elkData,
                    modifier = Modifier
                        .padding(horizontal = horizontalPadding.dp),
                    themeColor = themeColor,
                    primaryColor = primaryColor,
                    secondaryColor = secondaryColor,
                    widgetBackgroundColor = widgetBackgroundColor,
                    warningColor = warningColor,
                    handler = handler
                )
                is NoScrollSectionData -> {
                    NoScrollSectionWrapper(
                        data = elkData,
                        modifier = Modifier
                            .padding(horizontal = horizontalPadding.dp),
                        themeColor = themeColor,
                        handler = handler
                    )
                }
                is ELKScrollSection -> {
                    ScrollSection(
                        data = elkData,
                        modifier = Modifier,
                        handler = handler
                    )
                }
                is SliderSectionData -> {
                    SliderSection(
                        data = elkData,
                        modifier = Modifier,
                        handler = handler,
                    )
                }
                is ELKSpacer -> {
                    // Position flags are passed for the divider. For the list [Spacer, A, Spacer,
                    // Spacer], index 0 has isFirstItem true, and index 3 has isLastItem true and
                    // isPrevItemAnSpacer true.
                    DividerElementRenderer(
                        data = elkData,
                        isFirstItem = index == 0,
                        isLastItem = index == list.value.lastIndex,
                        isPrevItemAnSpacer = list.value.getOrNull(index - 1) is ELKSpacer
                    )
                }
                is ELKCustomElement -> {
                    customElement(
                        element = elkData,
                        modifier = Modifier,
                        handler = handler
                    )
                }
                else -> Unit
            }

            val nextElement = list.value.getOrNull(index + 1)

            // No extra gap next to an explicit spacer element
            if (list.value.lastIndex != index && elkData !is ELKSpacer && nextElement !is ELKSpacer){
                // For the list [A, B, Spacer, C], a gap follows only A: B is followed by a spacer,
                // the spacer itself gets none, and C is last.
                Spacer(modifier = Modifier.size(Dimens.spacerHeight))
            }

        }

    }
}
