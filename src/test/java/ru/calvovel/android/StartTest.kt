package ru.calvovel.android

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.model.FrameworkMethod
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import org.robolectric.shadows.ShadowChoreographer
import ru.calvovel.android.account.domain.user.RequiredGetUserUseCase
import ru.calvovel.android.collections.CollectionNavigator
import ru.calvovel.android.collections.domain.models.SelectionType
import ru.calvovel.android.commons.process.IsLitresAppFullyInitializedInMainProcess
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.navigator.AppNavigator
import ru.calvovel.android.homepage.ui.HomepageFragment
import ru.calvovel.android.profile.presentation.profile.ProfileFragment
import ru.calvovel.android.splash.ChooseContentLanguageDialog
import ru.calvovel.android.splash.SplashActivity
import ru.calvovel.android.splash.SplashInitJobHolder
import ru.calvovel.android.ui.activities.MainActivity
import ru.calvovel.android.user.mybooks.presentation.ui.MyBooksFragment
import ru.calvovel.android.user.mybooks.presentation.ui.SectionFragment
import ru.calvovel.search.ui.FilterableSearchFragment
import stubserver.StandInServer
import java.io.File
import java.lang.reflect.Method
import java.time.Duration
import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder
import androidx.media3.common.Player
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import ru.calvovel.android.commons.compose.ComposeFeatureHostFragment
import ru.calvovel.android.player.shared.domain.repository.ControlPlayerRepository
import ru.calvovel.android.playerx.services.player.PlayerXService
import ru.calvovel.android.genres.presentation.ui.fragments.GenreBooksFragment
import org.robolectric.shadows.ShadowDialog
import ru.calvovel.android.checkout.core.presentation.CheckoutFragment
import ru.calvovel.android.checkout.core.presentation.purchase.order.OrderFragment
import ru.calvovel.android.checkout.core.presentation.purchase.order.PaymentItem
import ru.calvovel.android.checkout.core.presentation.purchase.order.adapter.PaymentItemAdapter
import ru.calvovel.android.checkout.core.presentation.purchase.order.paymenttypes.SelectPaymentTypeDialog
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.DownloadService
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowStatFs
import ru.calvovel.android.playerx.downloader.service.AudioDownloadService
import android.webkit.WebView
import ru.calvovel.android.checkout.parts.payments.webview.presentation.WebViewPaymentHostFragment
import ru.calvovel.android.bookcard.presentation.ui.BookCardFragment
import ru.calvovel.android.bookcard.presentation.ui.recycler.sequenceinfo.SequenceInfoViewHolder

/**
 * The app's start as Android runs it: the manifest's content providers first (androidx.startup's provider starts
 * Koin from LitresApp's KoinStartup configuration), then LitresApp.onCreate, whose last step marks the main
 * process fully initialised. (Other tests run on a plain Application: robolectric.properties.)
 */
@RunWith(StartTest.ProvidersRunner::class)
@Config(application = LitresApp::class)
class StartTest {
    companion object {
        /** Room's multi-instance invalidation binds the app's own service. */
        @JvmStatic
        @BeforeClass
        fun bindRealServices() {
            System.setProperty("robolectric.bindRealServices", "true")
        }

        @JvmStatic
        @AfterClass
        fun unbindRealServices() {
            System.clearProperty("robolectric.bindRealServices")
        }
    }

    private var server: StandInServer? = null

    /**
     * Firebase Analytics' measurement service fails the JVM's verification in a background thread; the app's crash
     * handler hands such failures to the platform's, which would end the test's VM.
     */
    @Before
    fun printBackgroundFailures() {
        (RuntimeEnvironment.getApplication() as LitresApp).defaultUncaughtExceptionHandler =
            Thread.UncaughtExceptionHandler { _, failure -> failure.printStackTrace() }
    }

    @After
    fun stop() {
        LitresApp.applicationScope.cancel()
        stopKoin()
        server?.stop()
    }

    @Test
    fun appStartsThroughItsProvidersAndFinishesMainProcessInit() {
        val app = RuntimeEnvironment.getApplication()
        assertSame(app, LitresApp.getInstance())
        assertTrue(GlobalContext.get().get<IsLitresAppFullyInitializedInMainProcess>().status)
        // The user load that onCreate starts in the background comes through too (no one is signed in yet).
        assertNull(GlobalContext.get().get<RequiredGetUserUseCase>().invoke())
    }

    /**
     * The README's start: the launcher activity, the first start's content-language choice, then the main screen with
     * its bottom navigation, the store loaded from the API stand-in (stubs/server), and each tab. Each screen reached is
     * saved as a PNG under target/screens, and its path printed.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // drawn screens; also its own sandbox, since androidx.startup runs once per sandbox
    fun splashHandsOverToTheMainScreen() {
        // Frames run only as the clock moves, so the splash's endless animations can't hold the looper.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        // The app's API calls go to the stand-in through the UI-test interceptor that the foundation client adds when
        // one is registered (the staging-address setting is read in non-release builds only, and this build is release).
        val standIn = StandInServer().start().also { server = it }
        val base = standIn.baseUrl.toHttpUrl()
        val served = java.util.Collections.synchronizedList(mutableListOf<String>())
        val posted = java.util.Collections.synchronizedList(mutableListOf<String>())
        loadKoinModules(module {
            single<Interceptor>(named("ui_test_interceptor")) {
                Interceptor { chain ->
                    val url = chain.request().url.takeIf { it.host == "api.bookstore.example" }
                        ?.newBuilder()?.scheme(base.scheme)?.host(base.host)?.port(base.port)?.build() ?: chain.request().url
                    chain.proceed(chain.request().newBuilder().url(url).build()).also {
                        if (it.isSuccessful) served += url.encodedPath
                        if (it.isSuccessful && chain.request().method == "POST") posted += url.encodedPath
                    }
                }
            }
        })
        val splashController = Robolectric.buildActivity(SplashActivity::class.java)
        // On a device the splash's DI load ends before its first frame asks for the view model.
        runBlocking { withTimeoutOrNull(120_000) { GlobalContext.get().get<SplashInitJobHolder>().initDiSplashJob?.join() } }
        val splash = splashController.setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        var next = shadowOf(splash).nextStartedActivity
        val end = System.currentTimeMillis() + 90_000
        var chosen = false
        while (next == null && System.currentTimeMillis() < end) {
            looper.idleFor(Duration.ofMillis(50))
            val dialog = splash.supportFragmentManager.fragments.filterIsInstance<ChooseContentLanguageDialog>().firstOrNull()
            if (!chosen && (dialog?.view?.let { find(it, RecyclerView::class.java) }?.childCount ?: 0) > 0) {
                save(splash.window.decorView, "splash")
                dialog!!.requireView().findViewById<View>(ru.calvovel.android.splash.R.Id.choosebutton)!!.performClick()
                chosen = true
            }
            next = shadowOf(splash).nextStartedActivity
        }
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        repeat(30) { looper.idleFor(Duration.ofMillis(100)) }
        save(main.window.decorView, "main")
        val navigation = find(main.window.decorView, BottomNavigationView::class.java)
        assertNotNull(navigation)
        // Store, search, my books, player and profile.
        assertEquals(5, navigation!!.menu.size())
        // The store's page came from the stand-in.
        assertTrue(served.toString(), "/foundation/api/homepage" in served)
        // Each tab shows its screen (the player item opens the last book when there is one: none yet, so no tab).
        val tabs = listOf(
            Triple("search", R.ViewIds.nav_search, FilterableSearchFragment::class.java),
            Triple("mybooks", R.ViewIds.nav_my_audiobooks, MyBooksFragment::class.java),
            Triple("profile", R.ViewIds.nav_profile, ProfileFragment::class.java),
            Triple("store", R.ViewIds.nav_store, HomepageFragment::class.java),
        )
        // The app's network work runs on background threads: the clock moves and they get time.
        fun idle() = repeat(30) { looper.idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
        /** What [find] finds once the app shows it: loads end on background threads, so a slow run takes more rounds. */
        fun <T : Any> shown(find: () -> T?): T { repeat(30) { find()?.let { return it }; idle() }; return find()!! }
        for ((name, item, screen) in tabs) {
            navigation.selectedItemId = item
            idle()
            save(main.window.decorView, name)
            val shown = main.getCurrentFragment()
            assertTrue("$name shows $shown", screen.isInstance(shown) && shown!!.view?.isShown == true)
        }
        // Profile: a new reader signs up from the sign-in sheet with a mail that no account has: the app offers to
        // create a profile, mails a code (the stand-in keeps it: what the reader reads in their mail), takes the code
        // and a new password; the profile then shows the new reader's mail. They sign out with the profile's own button.
        val newMail = "new.reader@example.org"
        navigation.selectedItemId = R.ViewIds.nav_profile
        idle()
        (main.getCurrentFragment() as ProfileFragment).requireView().findViewById<View>(ru.calvovel.android.profile.R.id.login_button)!!.performClick()
        idle()
        semantics("START_AUTH_LAYOUT_LITRES_TEXT_FIELD_TAG").config[SemanticsActions.SetText].action!!(AnnotatedString(newMail))
        idle()
        semantics("START_AUTH_LAYOUT_CONTINUE_BTN_TAG").config[SemanticsActions.OnClick].action!!()
        idle()
        assertTrue(served.toString(), "/foundation/api/auth/login-available" in served)
        save(composeRoots().last() as View, "sign_up")
        semantics("AUTH_CREATE_PROFILE_LAYOUT_CONTINUE_BTN_TAG").config[SemanticsActions.OnClick].action!!()
        idle()
        assertTrue(served.toString(), "/foundation/api/auth/send-otp" in served)
        semantics("INPUT_AUTH_CODE_LAYOUT_BASIC_TEXT_FIELD_TAG").config[SemanticsActions.SetText].action!!(AnnotatedString(standIn.lastCodeFor(newMail)!!))
        idle()
        assertTrue(served.toString(), "/foundation/api/users/me/email" in served)
        save(composeRoots().last() as View, "sign_up_password")
        semantics("SET_PASSWORD_LAYOUT_PASSWORD_TAG").config[SemanticsActions.SetText].action!!(AnnotatedString("new-reader-pass"))
        idle()
        semantics("SET_PASSWORD_LAYOUT_CONFIRM_PASSWORD_TAG").config[SemanticsActions.SetText].action!!(AnnotatedString("new-reader-pass"))
        idle()
        semantics("SET_PASSWORD_LAYOUT_CONTINUE_BTN_TAG").config[SemanticsActions.OnClick].action!!()
        idle()
        assertTrue(served.toString(), "/foundation/api/auth/change-password" in served)
        assertEquals(newMail, GlobalContext.get().get<RequiredGetUserUseCase>().invoke()?.email)
        navigation.selectedItemId = R.ViewIds.nav_store
        idle()
        navigation.selectedItemId = R.ViewIds.nav_profile
        idle()
        save(main.window.decorView, "profile_signed_up")
        assertTrue(texts(main.window.decorView).toString(), newMail in texts(main.window.decorView))
        (main.getCurrentFragment() as ProfileFragment).requireView().findViewById<View>(ru.calvovel.android.profile.R.id.new_profile_logout)!!.performClick()
        idle()
        assertEquals(true, GlobalContext.get().get<RequiredGetUserUseCase>().invoke()?.isAutoUser)
        // Profile: its sign-in button opens the sign-in sheet, where the stand-in's reader signs in by login and
        // password; the profile then shows them.
        navigation.selectedItemId = R.ViewIds.nav_profile
        idle()
        val profile = main.getCurrentFragment() as ProfileFragment
        profile.requireView().findViewById<View>(ru.calvovel.android.profile.R.id.login_button)!!.performClick()
        idle()
        save(composeRoots().last() as View, "sign_in")
        semantics("START_AUTH_LAYOUT_LITRES_TEXT_FIELD_TAG").config[SemanticsActions.SetText].action!!(AnnotatedString("reader"))
        idle()
        semantics("START_AUTH_LAYOUT_CONTINUE_BTN_TAG").config[SemanticsActions.OnClick].action!!()
        idle()
        semantics("INPUT_PASSWORD_LAYOUT_INPUT_PASSWORD_TAG").config[SemanticsActions.SetText].action!!(AnnotatedString("reader-pass"))
        idle()
        semantics("INPUT_PASSWORD_LAYOUT_CONTINUE_BTN_TAG").config[SemanticsActions.OnClick].action!!()
        idle()
        assertTrue(served.toString(), "/foundation/api/auth/login" in served)
        assertEquals("reader", GlobalContext.get().get<RequiredGetUserUseCase>().invoke()?.login)
        navigation.selectedItemId = R.ViewIds.nav_store
        idle()
        navigation.selectedItemId = R.ViewIds.nav_profile
        idle()
        save(main.window.decorView, "profile_signed_in")
        assertTrue(texts(main.window.decorView).toString(), "reader" in texts(main.window.decorView))
        // Search: a query that matches the stand-in's catalogue lists its books.
        navigation.selectedItemId = R.ViewIds.nav_search
        idle()
        val field = (main.getCurrentFragment() as FilterableSearchFragment).binding!!.composeView
        val at = IntArray(2).also { field.getLocationInWindow(it) }
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) main.window.decorView
            .dispatchTouchEvent(MotionEvent.obtain(time, time, action, at[0] + field.width / 2f, at[1] + field.height / 2f, 0))
        idle()
        val input = main.window.decorView.findFocus()!!.onCreateInputConnection(EditorInfo())!!
        input.commitText("lark", 1)
        input.performEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idle()
        shown { Unit.takeIf { "The Lark and the Well" in texts(main.window.decorView) } }
        save(main.window.decorView, "search_results")
        assertTrue(served.toString(), "/foundation/api/search" in served)
        // The store's rows asked the stand-in for their genres' books.
        assertTrue(served.toString(), served.any { it.startsWith("/foundation/api/arts/facets") })
        assertTrue(texts(main.window.decorView).toString(), "The Lark and the Well" in texts(main.window.decorView))
        // The author's other books (the book card's link opens them): the catalogue's books by that author.
        GlobalContext.get().get<AppNavigator>().openAuthorBooksFragment("11")
        idle()
        save(main.window.decorView, "author_books")
        assertTrue(texts(main.window.decorView).toString(), "The Lark at Night" in texts(main.window.decorView))
        // All selections (the store's selections block's link): the catalogue's thematic selection.
        GlobalContext.get().get<CollectionNavigator>().openAllSelectionFragment("Selections", SelectionType.Thematic, SourceInternal.All)
        idle()
        save(main.window.decorView, "selections")
        assertTrue(texts(main.window.decorView).toString(), "Evenings with the Lark" in texts(main.window.decorView))
        // The book card (a store tile's call): the catalogue's book, with its offer from the stand-in.
        GlobalContext.get().get<AppNavigator>().openBookCardFragment(103L, true, SourceInternal.HomePage, true)
        idle()
        save(main.window.decorView, "book_card")
        assertTrue(served.toString(), "/foundation/api/arts/103/offers" in served)
        val card = texts(main.window.decorView) + composeTexts()
        assertTrue(card.toString(), "Sounds of the Stars" in card)
        // A book's series: the card of a book in the catalogue's series names it ("book 2 of 2 in TALES OF THE LARK",
        // the card asks the stand-in for the book, as the list's copy of it lacks what the card shows); the tap on the
        // name opens the series screen, which lists the series' books from the stand-in.
        GlobalContext.get().get<AppNavigator>().openBookCardFragment(102L, true, SourceInternal.HomePage, true)
        idle()
        assertTrue(served.toString(), "/foundation/api/arts/102" in served)
        fun cardList() = (main.getCurrentFragment() as BookCardFragment).binding.recyclerViewBookCardContent
        val seriesInfo = shown { val cardList = cardList(); (0 until cardList.adapter!!.itemCount).firstNotNullOfOrNull { at ->
            cardList.scrollToPosition(at)
            looper.idleFor(Duration.ofMillis(100))
            (cardList.findViewHolderForAdapterPosition(at) as? SequenceInfoViewHolder)?.binding?.textViewSequenceInfo
        } }
        save(main.window.decorView, "series_book_card")
        val seriesName = seriesInfo.text as android.text.Spanned
        assertTrue(seriesName.toString(), "TALES OF THE LARK" in seriesName.toString())
        // the name is the row's link (LinkMovementMethod hands a tap on it to its span)
        seriesName.getSpans(0, seriesName.length, android.text.style.ClickableSpan::class.java).single().onClick(seriesInfo)
        idle()
        save(main.window.decorView, "series")
        assertTrue(served.toString(), "/foundation/api/series/21" in served)
        assertTrue(served.toString(), "/foundation/api/series/21/arts" in served)
        val series = texts(main.window.decorView)
        assertTrue(series.toString(), "Tales of the Lark" in series)
        assertTrue(series.toString(), "The Lark and the Well" in series && "The Lark at Night" in series)
        // My books: a book the reader bought (the stand-in's grant, this test's own call) stands in the bought section.
        standIn.grant("reader", 103)
        navigation.selectedItemId = R.ViewIds.nav_my_audiobooks
        idle()
        val sections = find(main.getCurrentFragment()!!.requireView(), RecyclerView::class.java)!!
        val bought = main.getString(ru.calvovel.android.strings.R.string.my_books_screen_bought)
        shown { (0 until sections.adapter!!.itemCount).firstNotNullOfOrNull { at ->
            sections.scrollToPosition(at)
            looper.idle()
            sections.findViewHolderForAdapterPosition(at)?.itemView?.takeIf { row -> texts(row).any { it.startsWith(bought) } }
        } }.performClick()
        idle()
        save(main.window.decorView, "section")
        assertTrue(main.getCurrentFragment() is SectionFragment)
        assertTrue(texts(main.window.decorView).toString(), "Sounds of the Stars" in texts(main.window.decorView))
        fun views(view: View): List<View> =
            listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } }.orEmpty())
        // The reader's own shelves: back on my books (the system's back), the lists row opens the reader's
        // lists; its "create list" button opens the naming screen, where the reader names a list and saves it (the
        // stand-in keeps the folder). The bought book's card menu offers "Add to list", which opens the lists to pick
        // from: the reader picks the new one and adds the book (the stand-in puts it in the folder). The list's page, from
        // the lists row, then lists the book; back to the bought section for the next steps.
        @Suppress("DEPRECATION") fun back() = main.onBackPressed()
        fun row(list: RecyclerView, shows: (List<String>) -> Boolean) = shown { (0 until list.adapter!!.itemCount).firstNotNullOfOrNull { at ->
            list.scrollToPosition(at)
            looper.idleFor(Duration.ofMillis(100))
            list.findViewHolderForAdapterPosition(at)?.itemView?.takeIf { shows(texts(it)) }
        } }
        val listsTitle = main.getString(ru.calvovel.android.strings.R.string.book_section_name_lists)
        back()
        idle()
        row(find(main.getCurrentFragment()!!.requireView(), RecyclerView::class.java)!!) { listsTitle in it }.performClick()
        idle()
        save(main.window.decorView, "book_lists")
        val lists = main.getCurrentFragment()
        assertTrue("$lists", lists is ru.calvovel.android.user.mybooks.presentation.ui.booklist.BookListFragment)
        lists!!.requireView().findViewById<View>(ru.calvovel.android.user.mybooks.R.id.createNewBookListButton)!!.performClick()
        idle()
        val naming = main.getCurrentFragment()!!.requireView()
        naming.findViewById<android.widget.EditText>(ru.calvovel.android.user.mybooks.R.id.editTextListTitle)!!.setText("Evening shelf")
        idle()
        save(main.window.decorView, "create_list")
        naming.findViewById<View>(ru.calvovel.android.user.mybooks.R.id.btnSaveList)!!.performClick()
        idle()
        assertTrue(served.toString(), "/foundation/api/users/me/folders" in served)
        GlobalContext.get().get<AppNavigator>().openBookCardFragment(103L, true, SourceInternal.HomePage, true)
        idle()
        main.getCurrentFragment()!!.requireView().findViewById<View>(ru.calvovel.android.bookcard.R.id.imageViewBookCardMenu)!!.performClick()
        idle()
        // the popup menu is a window of its own
        val windows = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val roots = windows.javaClass.getDeclaredField("mRoots").apply { isAccessible = true }.get(windows) as List<*>
        val menu = roots.mapNotNull { find(it!!.javaClass.getMethod("getView").invoke(it) as View, android.widget.ListView::class.java) }.last()
        save(menu.rootView, "book_card_menu")
        val addToList = (0 until menu.adapter.count).first { (menu.adapter.getItem(it) as android.view.MenuItem).title == "Add to list" }
        menu.performItemClick(menu.getChildAt(addToList - menu.firstVisiblePosition), addToList, menu.adapter.getItemId(addToList))
        idle()
        save(main.window.decorView, "add_to_list")
        val picker = main.getCurrentFragment()!!.requireView()
        row(picker.findViewById(ru.calvovel.android.user.mybooks.R.id.recyclerViewBookList)!!) { "Evening shelf" in it }.performClick()
        idle()
        picker.findViewById<View>(ru.calvovel.android.user.mybooks.R.id.addBookListButton)!!.performClick()
        idle()
        assertTrue(served.toString(), served.any { it.matches(Regex("/foundation/api/users/me/folders/\\d+/add-arts")) })
        back()
        idle()
        // back from the card (opened over the lists) to the lists
        assertTrue("${main.getCurrentFragment()}", main.getCurrentFragment() is ru.calvovel.android.user.mybooks.presentation.ui.booklist.BookListFragment)
        save(main.window.decorView, "book_lists_with_list")
        row(main.getCurrentFragment()!!.requireView().findViewById(ru.calvovel.android.user.mybooks.R.id.recyclerViewBookList)!!) { "Evening shelf" in it }.performClick()
        idle()
        save(main.window.decorView, "book_list_page")
        assertTrue(served.toString(), served.any { it.matches(Regex("/foundation/api/folders/\\d+/arts")) })
        assertTrue(main.getCurrentFragment() is SectionFragment)
        assertTrue(texts(main.window.decorView).toString(), texts(main.window.decorView).containsAll(listOf("Evening shelf", "Sounds of the Stars")))
        back()
        idle()
        back()
        idle()
        row(find(main.getCurrentFragment()!!.requireView(), RecyclerView::class.java)!!) { shown -> shown.any { it.startsWith(bought) } }.performClick()
        idle()
        assertTrue(main.getCurrentFragment() is SectionFragment)
        // Putting a book aside: the card of a book the reader hasn't bought (102) shows the heart; the tap postpones the
        // book (PostponeBookScenario -> the postponed books' repository -> PostponeBooksApi), the stand-in keeps it in
        // the reader's wishlist. Back on my books (the card's arrow, then the section's), the postponed row counts it and opens the
        // postponed section, which lists it.
        GlobalContext.get().get<AppNavigator>().openBookCardFragment(102L, true, SourceInternal.HomePage, true)
        idle()
        val heart = main.getCurrentFragment()!!.requireView().findViewById<View>(ru.calvovel.android.bookcard.R.id.imageViewBookCardFavourite)!!
        assertTrue(heart.isShown)
        val wishlistCalls = served.count { it == "/foundation/api/wishlist/arts" }
        heart.performClick()
        idle()
        save(main.window.decorView, "postponed_card")
        assertTrue(served.toString(), served.count { it == "/foundation/api/wishlist/arts" } > wishlistCalls)
        // back by the card's arrow, then by the section's toolbar arrow
        main.getCurrentFragment()!!.requireView().findViewById<View>(ru.calvovel.android.bookcard.R.id.imageViewBookCardBack)!!.performClick()
        idle()
        assertTrue("${main.getCurrentFragment()}", main.getCurrentFragment() is SectionFragment)
        find(main.getCurrentFragment()!!.requireView(), androidx.appcompat.widget.Toolbar::class.java)!!.let { bar ->
            views(bar).first { it is android.widget.ImageButton && it.contentDescription == bar.navigationContentDescription }.performClick()
        }
        idle()
        assertTrue("${main.getCurrentFragment()}", main.getCurrentFragment() is MyBooksFragment)
        val shelves = find(main.getCurrentFragment()!!.requireView(), RecyclerView::class.java)!!
        val postponed = main.getString(ru.calvovel.android.strings.R.string.book_section_name_postponed)
        val postponedRow = shown { (0 until shelves.adapter!!.itemCount).firstNotNullOfOrNull { at ->
            shelves.scrollToPosition(at)
            looper.idle()
            shelves.findViewHolderForAdapterPosition(at)?.itemView?.takeIf { row -> postponed in texts(row) }
        } }
        assertEquals(listOf("1", postponed), texts(postponedRow))
        postponedRow.performClick()
        idle()
        save(main.window.decorView, "postponed")
        assertTrue(main.getCurrentFragment() is SectionFragment)
        assertTrue(texts(main.window.decorView).toString(), "The Lark at Night" in texts(main.window.decorView))
        // Listening (the app's job): the bought audiobook's card offers "listen"; the tap starts the player service
        // (media3) with the book's chapter files from the stand-in, the player screen opens and the playback buffers.
        GlobalContext.get().get<AppNavigator>().openBookCardFragment(103L, true, SourceInternal.HomePage, true)
        idle()
        val player = GlobalContext.get().get<ControlPlayerRepository>()
        val states = java.util.Collections.synchronizedList(mutableListOf<Int>())
        val watch = MainScope().launch {
            player.mediaControllerFlow.filterNotNull().first().addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) { states += playbackState }
            })
        }
        val listen = main.getString(ru.calvovel.android.strings.R.string.art_offer_main_action_listen)
        val label = views(main.window.decorView).first { it is TextView && it.isShown && it.text.toString() == listen }
        generateSequence(label) { it.parent as? View }.first { it.isClickable }.performClick()
        // The system's part: the service the app starts is created. Robolectric's real bound services keep one instance
        // per component, the one that the player's media controller then binds to.
        val app = RuntimeEnvironment.getApplication()
        var created = false
        repeat(50) {
            looper.idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            val started = generateSequence { shadowOf(app).nextStartedService }.toList()
            if (!created && started.any { it.component?.className == PlayerXService::class.java.name }) {
                created = app.bindService(started.first { it.component?.className == PlayerXService::class.java.name },
                    object : ServiceConnection {
                        override fun onServiceConnected(name: ComponentName?, service: IBinder?) = Unit
                        override fun onServiceDisconnected(name: ComponentName?) = Unit
                    }, Context.BIND_AUTO_CREATE)
            }
        }
        watch.cancel()
        save(main.window.decorView, "player")
        assertTrue(created)
        assertTrue(served.toString(), "/foundation/api/arts/103/files/grouped" in served)
        assertEquals("litres://audio/103/1003", player.getNullableMediaController()?.currentMediaItem?.localConfiguration?.uri.toString())
        assertTrue(states.toString(), Player.STATE_BUFFERING in states)
        assertTrue(main.getCurrentFragment() is ComposeFeatureHostFragment)
        assertTrue(composeTexts().toString(), "Sounds of the Stars" in composeTexts())
        // The device's part for what follows: a validated, unmetered Wi-Fi network (the bookmark sync's and the downloads'
        // requirements) and free space.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        listOf(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED,
            NetworkCapabilities.NET_CAPABILITY_NOT_METERED).forEach { shadowOf(wifi).addCapability(it) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
        shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(connectivity.activeNetwork!!, wifi) }
        ShadowStatFs.registerStats("/", 1_000_000, 500_000, 500_000)
        // The player screen's own jobs.
        fun nodes(): List<SemanticsNode> {
            fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { walk(it) }
            return composeRoots().flatMap { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        }
        /** The clickable node holding [text] (a tab's or a button's label is its child). */
        fun clickableWith(text: String): SemanticsNode = nodes().first { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null && node.children.flatMap { listOf(it) + it.children }
                .any { child -> child.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        }
        // Downloading for offline listening: the player's download button queues the book's chapter files in the
        // media3 download manager (litres://audio/103/<file id>, resolved to the listen host when fetched) and asks its
        // download service to resume. The system's part: the download service the app starts is
        // created.
        // (The file's bytes come from the listen host through the player's own OkHttp client, which has no UI-test hook,
        // so the download can't end here.)
        val downloads = GlobalContext.get().get<DownloadManager>(named("download_manager"))
        val queued = java.util.Collections.synchronizedList(mutableListOf<String>())
        val watchDownloads = object : DownloadManager.Listener {
            override fun onDownloadChanged(manager: DownloadManager, download: Download, finalException: Exception?) {
                queued += download.request.uri.toString()
            }
        }
        downloads.addListener(watchDownloads)
        queued += downloads.currentDownloads.map { it.request.uri.toString() }
        // (ten seconds into playback the player itself queues the chapter playing; when a slow run gets there first, the
        // button shows that download's progress)
        nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "DOWNLOAD_BTN_DOWNLOAD_ICON_TAG" }
            ?.let { it.config[SemanticsActions.OnClick].action!!() } ?: semantics("DOWNLOAD_BTN_PROGRESS_INDICATOR_TAG")
        var downloadService: Intent? = null
        repeat(50) {
            looper.idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            val started = generateSequence { shadowOf(app).nextStartedService }.toList()
            if (downloadService == null) downloadService = started.firstOrNull { it.component?.className == AudioDownloadService::class.java.name }
                ?.also { Robolectric.buildService(AudioDownloadService::class.java, it).create().startCommand(0, 1) }
        }
        downloads.removeListener(watchDownloads)
        save(main.window.decorView, "player_download")
        assertEquals(DownloadService.ACTION_RESUME_DOWNLOADS, downloadService?.action)
        assertTrue(queued.toString(), "litres://audio/103/1003" in queued)
        // Its chapters button opens the book's chapters and bookmarks: the chapters tab lists the book's one audio file from
        // the stand-in, the one playing.
        semantics("PLAYER_LAYOUT_CHAPTER_CLICKABLE_ICON_TAG").config[SemanticsActions.OnClick].action!!()
        idle()
        // (the tab lists the chapters once the stand-in's files are in and it is drawn)
        shown { save(composeRoots().last() as View, "chapters"); nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "CHAPTER_TAB_LAYOUT_CHAPTER_ITEM_TAG" } }
        assertEquals(1, nodes().count { it.config.getOrNull(SemanticsProperties.TestTag) == "CHAPTER_TAB_LAYOUT_CHAPTER_ITEM_TAG" })
        assertTrue(composeTexts().toString(), main.getString(ru.calvovel.android.strings.R.string.player_chaptres_current_playing) in composeTexts())
        semantics("BOOKMARK_AND_CHAPTER_TAB_LAYOUT_CLOSE_BTN").config[SemanticsActions.OnClick].action!!()
        idle()
        // A bookmark at the current position (0: the audio itself can't be fetched): the player confirms it, its sync sends
        // it to the stand-in (its work waits for the validated network), and the bookmarks tab lists it.
        semantics("PLAYER_LAYOUT_ADD_BOOKMARK_TAG").config[SemanticsActions.OnClick].action!!()
        idle()
        assertTrue(composeTexts().toString(), main.getString(ru.calvovel.android.strings.R.string.player_bookmark_added) in composeTexts())
        semantics("PLAYER_LAYOUT_CHAPTER_CLICKABLE_ICON_TAG").config[SemanticsActions.OnClick].action!!()
        idle()
        clickableWith(main.getString(ru.calvovel.android.strings.R.string.player_navigation_bookmarks)).config[SemanticsActions.OnClick].action!!()
        idle()
        save(composeRoots().last() as View, "bookmarks")
        assertEquals(listOf("00:00"), semantics("BOOKMARK_TAB_LAYOUT_BOOKMARK_ITEM_TIME_TEXT_TAG").config[SemanticsProperties.Text].map { it.text })
        // (the sync's work starts 3 s after the book's bookmarks last changed; a bookmark removed before the sync posted it is
        // only dropped here)
        repeat(30) { if ("/foundation/api/users/me/arts/103/audio/bookmarks" !in posted) idle() }
        assertTrue(served.toString(), "/foundation/api/users/me/arts/103/audio/bookmarks" in posted)
        idle()
        // Removing it: the row's menu offers "remove"; the tab shows no bookmarks and the sync deletes it on the stand-in.
        semantics("BOOKMARK_TAB_LAYOUT_BOOKMARK_ITEM_MENU_ICON_TAG").config[SemanticsActions.OnClick].action!!()
        idle()
        clickableWith(main.getString(ru.calvovel.android.strings.R.string.bookmark_menu_remove)).config[SemanticsActions.OnClick].action!!()
        val deleted = Regex("/foundation/api/users/me/arts/103/audio/bookmarks/.+")
        repeat(30) { if (served.none { it.matches(deleted) }) idle() }
        assertTrue(served.toString(), served.any { it.matches(deleted) })
        semantics("BOOKMARK_TAB_LAYOUT_EMPTY_BOOKMARK_TEXT_TAG")
        semantics("BOOKMARK_AND_CHAPTER_TAB_LAYOUT_CLOSE_BTN").config[SemanticsActions.OnClick].action!!()
        idle()
        // The sleep timer: its button opens the timer sheet; started (the picker's first choice, 5 minutes), the player's
        // timer button counts down.
        semantics("PLAYER_LAYOUT_PLAYER_TIMER_BTN_TAG").config[SemanticsActions.OnClick].action!!()
        idle()
        save(composeRoots().last() as View, "sleep_timer")
        clickableWith(main.getString(ru.calvovel.android.strings.R.string.player_sleep_timer_start_button_text)).config[SemanticsActions.OnClick].action!!()
        idle()
        save(composeRoots().last() as View, "sleep_timer_set")
        assertTrue(composeTexts().toString(), composeTexts().any { it.matches(Regex("0[45]:\\d\\d")) })
        // Genres (the store's genres section opens the catalogue): the stand-in's genres; a genre's title opens its
        // screen, whose books tab lists that genre's books from the catalogue.
        navigation.selectedItemId = R.ViewIds.nav_store
        idle()
        GlobalContext.get().get<AppNavigator>().openAllGenresFragment()
        idle()
        save(main.window.decorView, "genres")
        assertTrue(served.toString(), "/foundation/api/genres" in served)
        val genres = texts(main.window.decorView)
        assertTrue(genres.toString(), "Fairy tales" in genres && "Science" in genres)
        fun shownText(view: View, text: String): View? =
            if (view is TextView && view.isShown && view.text.toString() == text) view
            else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { shownText(group.getChildAt(it), text) } }
        shownText(main.window.decorView, "Fairy tales")!!.performClick()
        idle()
        // (the books tab's first load runs on its list's background scope once the tab is resumed: more rounds until it is served)
        shown { Unit.takeIf { "/foundation/api/genres/1/arts/facets" in served } }
        save(main.window.decorView, "genre_books")
        assertTrue("${main.getCurrentFragment()}", main.getCurrentFragment() is GenreBooksFragment)
        val genreBooks = texts(main.window.decorView)
        assertTrue(served.toString(), "/foundation/api/genres/1/arts/facets" in served)
        assertTrue(genreBooks.toString(), "The Lark and the Well" in genreBooks && "Sounds of the Stars" !in genreBooks)
        // The genre has a sub-genre, so its screen has the books, sub-genres and main-genre tabs; the second lists the
        // sub-genre with its books.
        val genreTabs = find(main.window.decorView, com.google.android.material.tabs.TabLayout::class.java)!!
        assertEquals(3, genreTabs.tabCount)
        genreTabs.getTabAt(1)!!.select()
        idle()
        save(main.window.decorView, "sub_genres")
        assertTrue(served.toString(), "/foundation/api/genres/3/arts/facets" in served)
        assertTrue(texts(main.window.decorView).toString(), "Bird tales" in texts(main.window.decorView))
        // Reviews: the book card's reviews block ("All") opens the book's reviews, the stand-in's catalogue ones; the
        // reader rates the book and writes a review there, the stand-in keeps it, and the list then shows it.
        /** The book card of book 103 opened anew, and the first of its rows that [has]. */
        fun cardRow(has: (View) -> Boolean): View {
            GlobalContext.get().get<AppNavigator>().openBookCardFragment(103L, true, SourceInternal.HomePage, true)
            idle()
            return shown { val content = find(main.getCurrentFragment()!!.requireView(), RecyclerView::class.java)!!; (0 until content.adapter!!.itemCount).firstNotNullOfOrNull { at ->
                content.scrollToPosition(at)
                looper.idleFor(Duration.ofMillis(100))
                content.findViewHolderForAdapterPosition(at)?.itemView?.takeIf(has)
            } }
        }
        val reviewsTitle = main.getString(ru.calvovel.android.strings.R.string.book_card_review_title)
        fun openReviews() {
            cardRow { reviewsTitle in texts(it) }.findViewById<View>(ru.calvovel.android.bookcard.R.id.textViewMore)!!.performClick()
            idle()
        }
        openReviews()
        save(main.window.decorView, "reviews")
        assertTrue(served.toString(), "/ugc/api/arts/103/reviews" in served)
        assertTrue(texts(main.window.decorView).toString(), texts(main.window.decorView).any { it.startsWith("A calm listen for a clear night") })
        // Rating a review (the reviews list just opened, before the reader writes their own): the like on the other
        // reader's review; the stand-in keeps the reader's vote and answers the review with it, and the row shows it
        // liked (the count, the theme's success tint). A dislike then takes the like's place.
        fun reviewRow(): ru.calvovel.android.bookcard.databinding.ListItemReviewFullBinding {
            val list = main.getCurrentFragment()!!.requireView().findViewById<RecyclerView>(ru.calvovel.android.bookcard.R.id.rvReview)!!
            return ru.calvovel.android.bookcard.databinding.ListItemReviewFullBinding.bind(shown { (0 until list.adapter!!.itemCount).firstNotNullOfOrNull { at ->
                list.scrollToPosition(at)
                looper.idle()
                list.findViewHolderForAdapterPosition(at)?.itemView?.takeIf { row -> texts(row).any { it.startsWith("A calm listen for a clear night") } }
            } })
        }
        fun themeColor(view: View, attr: Int) = android.util.TypedValue().also { view.context.theme.resolveAttribute(attr, it, true) }
            .let { view.context.getColor(it.resourceId) }
        reviewRow().btnLike.performClick()
        idle()
        save(main.window.decorView, "review_liked")
        assertTrue(served.toString(), "/ugc/api/reviews/601/likes" in served)
        val liked = reviewRow()
        assertEquals("1", liked.btnLike.text.toString())
        assertEquals(themeColor(liked.root, ru.calvovel.android.commons.R.attr.colorServiceSuccessContent), liked.btnLike.currentTextColor)
        liked.btnDislike.performClick()
        idle()
        save(main.window.decorView, "review_disliked")
        assertTrue(served.toString(), "/ugc/api/reviews/601/dislikes" in served)
        val disliked = reviewRow()
        assertEquals("0" to "1", disliked.btnLike.text.toString() to disliked.btnDislike.text.toString())
        assertEquals(themeColor(disliked.root, ru.calvovel.android.commons.R.attr.colorServiceErrorContent), disliked.btnDislike.currentTextColor)
        main.getCurrentFragment()!!.requireView().findViewById<View>(ru.calvovel.android.bookcard.R.id.buttonSendReview)!!.performClick()
        idle()
        fun fragments(fm: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> =
            fm.fragments.flatMap { listOf(it) + if (it.isAdded) fragments(it.childFragmentManager) else emptyList() }
        val sheet = fragments(main.supportFragmentManager)
            .filterIsInstance<ru.calvovel.android.bookcard.presentation.ui.recycler.review.write.WriteReviewBottomSheetFragment>().single()
        val form = ru.calvovel.android.bookcard.databinding.FragmentWriteReviewBinding.bind(sheet.requireView())
        form.ratingBar.rating = 5f
        val review = "Starlight read slowly, then three seconds of quiet: I listened twice before bed."
        form.etUserReview.setText(review)
        idle()
        save(sheet.requireDialog().window!!.decorView, "write_review")
        assertTrue(form.btnSendReview.isEnabled)
        form.btnSendReview.performClick()
        idle()
        assertTrue(served.toString(), "/foundation/api/arts/103/rating" in served)
        // The sheet thanks the reader; closed, and the book's reviews opened again from the card, the list shows the review.
        sheet.dismiss()
        idle()
        openReviews()
        save(main.window.decorView, "reviews_after")
        assertTrue(texts(main.window.decorView).toString(), review in texts(main.window.decorView))
        // Quotes: the card's quotes factoid opens the book's quotes, those the stand-in's readers published (none yet
        // for this audiobook).
        cardRow { it.findViewById<View>(ru.calvovel.android.bookcard.R.id.llQuotes)?.isShown == true }
            .findViewById<View>(ru.calvovel.android.bookcard.R.id.llQuotes)!!.performClick()
        idle()
        save(main.window.decorView, "quotes")
        assertTrue(served.toString(), "/foundation/api/arts/103/quotes" in served)
        assertTrue(fragments(main.supportFragmentManager).any { it is ru.calvovel.android.bookcard.presentation.ui.quotes.QuotesListFragment && it.isVisible })
        // Buying a book: the card of a paid audiobook the reader hasn't bought (104; 103 is bought above), its buy button
        // (BookCardViewModel.onMainActionClick -> PurchaseDependencyProvider.purchaseTheBook) opens checkout on the
        // stand-in's order with the book's price and the payment methods; the payment method row opens the methods sheet,
        // the reader picks the bank card and pays: the order is confirmed with it and its payment page opens over the
        // order, the web view on the page the confirmed order names (the stand-in never pays it, so checkout stays there).
        GlobalContext.get().get<AppNavigator>().openBookCardFragment(104L, true, SourceInternal.HomePage, true)
        idle()
        save(main.window.decorView, "book_card_to_buy")
        assertTrue(served.toString(), "/foundation/api/arts/104/offers" in served)
        main.window.decorView.findViewById<View>(ru.calvovel.android.bookcard.R.id.buttonBookCardMainAction)!!.performClick()
        idle()
        save(main.window.decorView, "checkout")
        assertTrue(served.toString(), "/foundation/api/purchases/orders" in served)
        val checkout = shown { main.supportFragmentManager.fragments.filterIsInstance<CheckoutFragment>().singleOrNull() }
        val order = shown { checkout.childFragmentManager.fragments.filterIsInstance<OrderFragment>().singleOrNull()
            ?.takeIf { it.view != null && "The Pine Hums" in texts(it.requireView()) } }
        val shown = texts(order.requireView())
        assertTrue(shown.toString(), "The Pine Hums" in shown && shown.any { it.startsWith("129") })
        assertTrue(order.paymentItems.toString(), PaymentItem.Method.PayOnlineCard in order.paymentItems && order.paymentItems.size > 1)
        val rows = order.requireView().findViewById<RecyclerView>(ru.calvovel.android.checkout.R.ViewId.rvOrderList)!!
        shown { (0 until rows.adapter!!.itemCount).firstNotNullOfOrNull { at ->
            rows.scrollToPosition(at)
            looper.idle()
            rows.findViewHolderForAdapterPosition(at)?.takeIf { it is PaymentItemAdapter.PaymentItemHolder }?.itemView
        } }.performClick()
        idle()
        val methodsSheet = ShadowDialog.getLatestDialog() as SelectPaymentTypeDialog
        save(methodsSheet.window!!.decorView, "payment_methods")
        val methods = methodsSheet.findViewById<RecyclerView>(ru.calvovel.android.checkout.R.ViewId.rvPaymentTypesList)!!
        assertEquals(order.paymentItems.size, methods.adapter!!.itemCount)
        val cardMethod = order.paymentItems.indexOf(PaymentItem.Method.PayOnlineCard)
        // the sheet's row (its adapter's delegate is the sheet) hands the picked method on
        methods.findViewHolderForAdapterPosition(cardMethod)?.itemView?.performClick() ?: methodsSheet.onVarialtChecked(PaymentItem.Method.PayOnlineCard)
        idle()
        order.requireView().findViewById<View>(ru.calvovel.android.checkout.R.ViewId.btnActionBottom)!!.performClick()
        idle()
        save(main.window.decorView, "payment_page")
        assertTrue(served.toString(), served.any { it.matches(Regex("/foundation/api/purchases/orders/\\d+/confirm")) })
        val paymentPage = checkout.childFragmentManager.fragments.filterIsInstance<WebViewPaymentHostFragment>().single()
        assertTrue(paymentPage.isVisible)
        val pageUrl = shadowOf(find(paymentPage.requireView(), WebView::class.java)!!).lastLoadedUrl
        assertTrue(pageUrl, pageUrl.matches(Regex(".*/stand-in/pay/\\d+")))
    }

    /** The Compose roots of every window (the sign-in sheet is a dialog window of its own). */
    private fun composeRoots(): List<RootForTest> {
        val windows = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val roots = windows.javaClass.getDeclaredField("mRoots").apply { isAccessible = true }.get(windows) as List<*>
        fun walk(view: View): List<RootForTest> = (if (view is RootForTest && view.isShown) listOf(view) else emptyList()) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { walk(group.getChildAt(it)) } }.orEmpty())
        return roots.flatMap { root -> walk(root!!.javaClass.getMethod("getView").invoke(root) as View) }
    }

    /** The node with [tag] in the Compose screens shown. */
    private fun semantics(tag: String): SemanticsNode {
        fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { walk(it) }
        return composeRoots().flatMap { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
            .first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
    }

    /** The texts of the Compose screens shown. */
    private fun composeTexts(): List<String> {
        fun walk(node: SemanticsNode): List<String> =
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { walk(it) }
        return composeRoots().flatMap { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    private fun texts(view: View): List<String> =
        if (view is TextView && view.isShown) listOf(view.text.toString())
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } }.orEmpty()

    private fun <T : View> find(view: View, type: Class<T>): T? =
        if (type.isInstance(view)) type.cast(view)
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), type) } }

    private fun save(view: View, name: String) {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png").absoluteFile.apply { parentFile!!.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen saved: $file")
    }

    /** Robolectric installs the manifest's content providers only when its test environment is told to. */
    class ProvidersRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
        override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
            val environment = (sandbox as AndroidSandbox).testEnvironment
            environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
                .invoke(environment, true)
            super.beforeTest(sandbox, method, bootstrappedMethod)
        }
    }
}
