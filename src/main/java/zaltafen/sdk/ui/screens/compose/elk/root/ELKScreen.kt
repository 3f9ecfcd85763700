/*
 * Renders the ELK root screen in Jetpack Compose, driven by a view model taken from the SDK's Koin
 * container. ELKScreen resolves that view model and sends it a ScreenInit event. It then reads the
 * screenState flow to choose one of three bodies: an error action button, a loading indicator, or
 * the widget list drawn by ShowContent. Two side effects wait 300 ms before reporting errors or
 * the shown element back to the view model. Every widget click goes back through one collector
 * that adds the hosting activity, and the preview feeds ShowContent the sample lists at the end of
 * the file.
 */
package zaltafen.sdk.ui.screens.compose.elk.root

import components.ActionButton
import components.ListSection
import components.NoScrollSection
import components.PhoneBlock
import components.ScrollSection
import components.UserInfo
import components.UserInfoMini
import di.KoinHolder

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

import kotlinx.coroutines.delay

import zaltafen.sdk.ui.screens.compose.utils.extensions.getThemeColorOrDefault
import zaltafen.sdk.ui.screens.compose.utils.extensions.primaryColor
import zaltafen.sdk.ui.screens.compose.utils.extensions.secondaryColor
import dimens.SpacingDimens
import theme.previewPrimaryColor
import theme.previewSecondaryColor
import preview.ThemeWrapper
import loader.LoadingIndicator

import org.koin.androidx.compose.defaultExtras
import org.koin.androidx.compose.koinViewModel

import zaltafen.sdk.ui.models.root.Click
import zaltafen.sdk.ui.models.root.ELKData
import zaltafen.sdk.ui.models.root.ELKRootTypes

/**
 * Entry point for the screen. The activity is passed to the view model with each item click, and
 * link only chooses which view model instance is used.
 */
@Composable
fun ELKScreen(
    modifier: Modifier = Modifier,
    activity: FragmentActivity,
    link: String? = null
) {
    // Initial root request with a fixed link and the MAIN_SCREEN type. It is remembered across
    // recompositions and never reassigned, so ScreenInit and ShowElement always carry this same
    // object.
    val rootData by remember {
        mutableStateOf<ELKData.Root>(
            ELKData.Root(
                link = "!ITS_ELK_ROOT_SCREEN!",
                type = ELKRootTypes.MAIN_SCREEN
            )
        )
    }
    // View model key taken from the link's hash. For a null link, Kotlin's nullable hashCode
    // returns 0, so the key is "0". Each distinct hash gets its own view model within the same
    // store owner.
    val key = link.hashCode().toString()
    // Throws an IllegalStateException when no ViewModelStoreOwner is in the composition, because
    // koinViewModel below needs one.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    // Creation extras built from the owner and handed to the view model factory.
    val extras = defaultExtras(viewModelStoreOwner)
    // The view model is resolved from the SDK's own Koin application, not the global one
    val scope = KoinHolder.koinApplication?.koin?.scopeRegistry?.rootScope
        ?: throw IllegalStateException("Используйте SID.Initializer.initialize(application: Application, clientId: String) для инициализации библиотеки, прежде чем использовать методы.")
    // If the SDK's Koin application is absent, the scope lookup above throws first, with a message
    // telling the caller to run the initializer. The view model is held by the store owner under
    // the key, so recomposition returns the same instance.
    val viewModel = koinViewModel<ELKViewModel>(
        viewModelStoreOwner = viewModelStoreOwner,
        key = key,
        extras = extras,
        scope = scope
    )
    // Every emission of screenState triggers recomposition, and all values derived below are
    // recomputed from it each time.
    val screenState by viewModel.screenState.collectAsState()

    // Keyed on the view model, so ScreenInit is sent once per view model instance rather than on
    // every recomposition. A different link that resolves to another instance sends it again.
    LaunchedEffect(viewModel) {
        viewModel.onEvent(ELKViewModel.ELKScreenEvents.ScreenInit(rootData))
    }

    // Colors are read from the current partner. partnerColor feeds the indicator and every widget,
    // while primaryColor and secondaryColor only reach list sections.
    val partner = screenState.partner
    val partnerColor = partner.getThemeColorOrDefault()
    val primaryColor = partner.primaryColor
    val secondaryColor = partner.secondaryColor

    // Single click sink passed to every widget. It wraps the tapped data and its optional Click,
    // together with the activity, into an ItemClick event.
    val clickCollector: (data: ELKData, click: Click?) -> Unit = { data, click ->
        viewModel.onEvent(
            ELKViewModel.ELKScreenEvents.ItemClick(
                data,
                click,
                activity
            )
        )
    }

    // Uses the view model's root once it is an ELKData.Root and otherwise falls back to the
    // initial request, so a null or differently typed rootData never reaches ShowContent.
    val rootData2 = (screenState.rootData as? ELKData.Root) ?: rootData
    // An error overrides the other flags: with hasError true, both isLoading and isContent are
    // false. For example, loading=true with error=true shows no indicator.
    val isLoading = screenState.isLoading && !screenState.hasError
    val isContent = rootData2.isFill() && !screenState.hasError
    val hasError = screenState.hasError

    // Restarts each time hasError changes. Because of the 300 ms delay, a change back within that
    // window cancels the pending report. After the wait, an error is sent as NewPartnerError or
    // OldPartnerError depending on the partner, and nothing is sent while hasError is false.
    LaunchedEffect(hasError) {
        delay(300)
        if (hasError && partner.isNewPartner) viewModel.onEvent(ELKViewModel.ELKScreenEvents.NewPartnerError(rootData2))
        else if (hasError && !partner.isNewPartner) viewModel.onEvent(ELKViewModel.ELKScreenEvents.OldPartnerError(rootData2))
    }

    // Restarts when content availability, the root object or the loading flag changes. After 300
    // ms it sends ShowElement only if content is present and loading has finished; any change
    // during the wait cancels the send.
    LaunchedEffect(isContent, screenState.rootData, screenState.isLoading) {
        delay(300)
        if (isContent && !screenState.isLoading) viewModel.onEvent(ELKViewModel.ELKScreenEvents.ShowElement(rootData))
    }

    // Branch order decides the screen. An error with a new partner shows an action button whose
    // click sends ButtonClick. An error with an old partner falls through every branch, since
    // isLoading and isContent are then false, and draws nothing. If loading and content are both
    // true, the loading indicator wins.
    if (hasError && partner.isNewPartner) {
        ActionButton(partner.themeColor, modifier) { viewModel.onEvent(ELKViewModel.ELKScreenEvents.ButtonClick(rootData2)) }
    } else if (isLoading) {
        LoadingIndicator(color = partnerColor, size = SpacingDimens.indicatorSize)
    } else if (isContent)
        ShowContent(
            modifier,
            rootData2,
            partnerColor,
            primaryColor,
            secondaryColor,
            clickCollector
        )
}

/**
 * Design-time preview that renders ShowContent directly with sample widgets and a no-op click
 * collector, bypassing the view model and Koin.
 */
@Preview
@Composable
private fun ELKScreenPreview() {
    // ThemeWrapper is emitted first, as a sibling of the content rather than wrapping it.
    ThemeWrapper()
    // The preview adds vertical scrolling here, whereas ELKScreen passes the caller's modifier
    // through unchanged.
    ShowContent(
        Modifier.verticalScroll(rememberScrollState()),
        ELKData.Root(
            null,
            null,
            widgets = listOf<ELKData>(
                ELKData.UserInfoMini(
                    "ПрофильКлиента О.",
                    "https://vk.com/sticker/1-6157-512",
                    "https://vk.com/sticker/1-6157-512",
                    initials = "ПО",
                    phone = "+7 (999) 999-99-99 999-99",
                    click = Click()
                ),
                ELKData.UserInfo(
                    "ПрофильКлиента О.",
                    "https://vk.com/sticker/1-6157-512",
                    "https://vk.com/sticker/1-6157-512",
                    initials = "ПО",
                    phone = "+7 (999) 999-99-99 999-99",
                    click = Click(),
                    hotKeys = listOfHotKeysData
                ),
                ELKData.NoScrollSection(widgets = listOfInfoCard),
                ELKData.ListSection(widgets = listOfInfoCardLong),
                ELKData.ListSection(widgets = listOfItemsDataButtonBlock)
            ),
            type = ELKRootTypes.MAIN_SCREEN
        ),
        partnerColor = Color.Red,
        primaryColor = Color.previewPrimaryColor(),
        secondaryColor = Color.previewSecondaryColor(),
        clickCollector = { _, _ -> }
    )
}

/**
 * Draws the root's widgets top to bottom in a full-width column, choosing each widget's component
 * by its ELKData subtype.
 */
@Composable
private fun ShowContent(
    modifier: Modifier,
    rootData: ELKData.Root,
    partnerColor: Color,
    primaryColor: Color,
    secondaryColor: Color,
    clickCollector: (data: ELKData, click: Click?) -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top
    ) {
        // Leading spacer. Together with the spacer after each widget, it puts a gap above the
        // first item and after every item. Padding on an empty Spacer applies to all sides, so
        // each gap is twice spacerHeight tall.
        Spacer(Modifier.padding(SpacingDimens.spacerHeight))
        rootData.widgets.forEach {
            // Nested Root entries and any subtype not listed are skipped, but a spacer is still
            // emitted after them. ScrollSection is the only widget without horizontal padding, and
            // only ListSection receives the primary and secondary colors.
            when (it) {
                is ELKData.Root -> {}

                is ELKData.UserInfo ->
                    UserInfo(
                        data = it,
                        modifier = Modifier
                            .padding(
                                horizontal = SpacingDimens.itemHorizontalPadding
                            ),
                        color = partnerColor,
                        onClick = clickCollector
                    )

                is ELKData.UserInfoMini ->
                    UserInfoMini(
                        data = it,
                        modifier = Modifier
                            .padding(
                                horizontal = SpacingDimens.itemHorizontalPadding
                            ),
                        color = partnerColor,
                        onClick = clickCollector
                    )

                is ELKData.PhoneBlock ->
                    PhoneBlock(
                        data = it,
                        modifier = Modifier
                            .padding(
                                horizontal = SpacingDimens.itemHorizontalPadding
                            ),
                        color = partnerColor,
                        onClick = clickCollector
                    )

                is ELKData.ListSection ->
                    ListSection(
                        data = it,
                        modifier = Modifier
                            .padding(
                                horizontal = SpacingDimens.itemHorizontalPadding
                            ),
                        color = partnerColor,
                        primaryColor = primaryColor,
                        secondaryColor = secondaryColor,
                        onClick = clickCollector
                    )

                is ELKData.NoScrollSection ->
                    NoScrollSection(
                        data = it,
                        modifier = Modifier
                            .padding(
                                horizontal = SpacingDimens.itemHorizontalPadding
                            ),
                        color = partnerColor,
                        onClick = clickCollector
                    )

                is ELKData.ScrollSection ->
                    ScrollSection(
                        data = it,
                        modifier = Modifier,
                        color = partnerColor,
                        onClick = clickCollector
                    )

                else -> {}
            }
            Spacer(Modifier.padding(SpacingDimens.spacerHeight))
        }
    }
}

//region data
private val listOfInfoCardLong = listOf<ELKData>(
    ELKData.InfoCardLong(
        title = "ПремиумПлюс+",
        image = "https://vk.com/sticker/1-6157-512",
        subTitle = "Активна",
        isActive = false,
        click = null
    ),
    ELKData.InfoCardLong(
        title = "БонусКлуб",
        image = "https://vk.com/sticker/1-6157-512",
        subTitle = "Очень длинное описание",
        click = Click()
    ),
    ELKData.InfoCardLong(
        title = "БонусКлуб",
        image = "https://vk.com/sticker/1-6157-512",
        subTitle = "12345",
        click = Click()
    )
)

/**
 * Preview cards for the NoScrollSection. One has a null click and one has a Click, so both states
 * render.
 */
private val listOfInfoCard = listOf<ELKData>(
    ELKData.InfoCard(
        title = "ПремиумПлюс+",
        subTitle = "Активна",
        image = "https://vk.com/sticker/1-6157-512",
        click = null
    ),
    ELKData.InfoCard(
        title = "БонусКлуб",
        subTitle = "12345",
        image = "https://vk.com/sticker/1-6157-512",
        click = Click()
    )
)

/**
 * Preview rows for a ListSection, mixing phone and email values with null and non-null clicks.
 */
private val listOfItemsDataButtonBlock = listOf<ELKData>(
    ELKData.ItemDataButtonBlock(
        data = "+7 (999) 999-99-99",
        icon = "https://vk.com/sticker/1-6157-512",
        click = null
    ),
    ELKData.ItemDataButtonBlock(
        data = "+7 (999) 999-999-99-99",
        icon = "https://vk.com/sticker/1-6157-512",
        click = null
    ),
    ELKData.ItemDataButtonBlock(
        data = "+7 (999) 999-999-99-99",
        icon = "https://vk.com/sticker/1-6157-512",
        click = Click()
    ),
    ELKData.ItemDataButtonBlock(
        data = "some@email.net",
        icon = "https://vk.com/sticker/1-6157-512",
        click = Click()
    )
)

/**
 * Hot keys passed to the preview UserInfo widget, each with a Click.
 */
private val listOfHotKeysData = listOf<ELKData>(
    ELKData.HotKey(
        title = "Недвижимость",
        image = "https://vk.com/sticker/1-6157-512",
        click = Click()
    ),
    ELKData.HotKey(
        title = "Оплата",
        image = "https://vk.com/sticker/1-6157-512",
        click = Click()
    ),
    ELKData.HotKey(
        title = "Избранное",
        image = "https://vk.com/sticker/1-6157-512",
        click = Click()
    ),
    ELKData.HotKey(
        title = "Корзина",
        image = "https://vk.com/sticker/1-6157-512",
        click = Click()
    )
)
//endregion
