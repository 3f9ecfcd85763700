package ru.calvovel.android.jobs

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.os.IBinder
import android.media.AudioFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.media3.common.Player
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowStatFs
import ru.calvovel.android.R
import ru.calvovel.android.account.domain.user.RequiredGetUserUseCase
import ru.calvovel.android.account.socnet.SocNet
import ru.calvovel.android.auth.utils.sortForUi
import ru.calvovel.android.commons.compose.ComposeFeatureHostFragment
import ru.calvovel.android.player.shared.domain.repository.ControlPlayerRepository
import ru.calvovel.android.playerx.services.player.PlayerXService
import ru.calvovel.android.profile.presentation.profile.ProfileFragment
import ru.calvovel.search.ui.FilterableSearchFragment
import java.time.Duration

/* Steps that several jobs take on their way (shown through the same screens a person uses). */

/** Opens the bottom navigation's [item]. */
fun JobTest.tab(item: Int) {
    navigation.selectedItemId = item
    idle()
}

/** Sets the text of the Compose field with [tag]. */
fun JobTest.type(tag: String, text: String) {
    semantics(tag).config[SemanticsActions.SetText].action!!(AnnotatedString(text))
    idle()
}

/** The Compose node that shows [text] (the screen's lists scrolled down until it does), tapped where it or its parent is clickable. */
fun JobTest.tapComposeText(text: String) {
    fun has(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
    val node = shown {
        // (a Compose list lays out its rows as the screen is drawn, as a device draws each frame)
        composeRoots().map { it as View }.forEach { it.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
            it.width.coerceAtLeast(1), it.height.coerceAtLeast(1), android.graphics.Bitmap.Config.ARGB_8888))) }
        nodes().firstOrNull(::has) ?: run {
            nodes().filter { it.config.getOrNull(SemanticsActions.ScrollBy) != null }
                .forEach { it.config[SemanticsActions.ScrollBy].action!!(0f, 400f) }
            views(main.window.decorView).filter { it is RecyclerView && it.isShown }.forEach { it.scrollBy(0, 400) }
            null
        }
    }
    generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
        .config[SemanticsActions.OnClick].action!!()
    idle()
}

/** The screen's Compose list scrolled until the text that [shows] (its whitespace as plain spaces: prices hold no-break ones) stands near its top. */
fun JobTest.scrollToText(shows: (String) -> Boolean) {
    fun plain(text: String) = text.map { if (it.isWhitespace()) ' ' else it }.joinToString("")
    val list = nodes().first { it.config.getOrNull(SemanticsActions.ScrollBy) != null }
    val node = nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { shows(plain(it.text)) } }
    list.config[SemanticsActions.ScrollBy].action!!(0f, node.positionInWindow.y - list.boundsInWindow.top - 8f)
    idle()
}

/**
 * The device's part: its speaker plays what the player writes to Robolectric's audio track at the sound's own pace (by
 * the test's clock), as a device's full audio buffer holds the writer: a write returns once the clock has reached the
 * end of the sound written before it (Robolectric's track takes each write at once).
 */
val speaker = object : ShadowAudioTrack.OnAudioDataWrittenListener {
    val written = java.util.WeakHashMap<AudioTrack, Pair<Long, Long>>() // the track's first write (clock) and bytes so far

    override fun onAudioDataWritten(track: AudioTrack, data: ByteArray, format: AudioFormat) {
        val (first, before) = synchronized(written) { written[track] ?: (SystemClock.uptimeMillis() to 0L) }
        synchronized(written) { written[track] = first to before + data.size }
        val playedBefore = first + before * 1000 / (format.sampleRate.toLong() * format.frameSizeInBytes)
        val giveUp = System.currentTimeMillis() + 5_000
        while (SystemClock.uptimeMillis() < playedBefore && System.currentTimeMillis() < giveUp) Thread.sleep(5)
    }
}

/**
 * Taps book [artId]'s tile where the screen shows its cover (the stand-in's plain image in the book's own colour), the
 * screen's lists scrolled down until it does.
 */
fun JobTest.tapCover(artId: Long) {
    val colour = standIn.coverColor(artId)
    val view = main.window.decorView
    var round = 0
    val (x, y) = shown {
        val bitmap = android.graphics.Bitmap.createBitmap(view.width, view.height, android.graphics.Bitmap.Config.ARGB_8888)
        view.draw(android.graphics.Canvas(bitmap))
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        val at = pixels.indices.filter { pixels[it] == colour }
        if (at.size > 400) at.sumOf { it % bitmap.width } / at.size to at.sumOf { it / bitmap.width } / at.size
        else if (++round % 3 != 0) null // (a loaded machine's covers take rounds to load: the lists move on every third)
        else {
            nodes().filter { it.config.getOrNull(SemanticsActions.ScrollBy) != null }
                .forEach { it.config[SemanticsActions.ScrollBy].action!!(0f, 400f) }
            views(view).filter { it is RecyclerView && it.isShown }.forEach { it.scrollBy(0, 400) }
            null
        }
    }
    val time = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + if (action == MotionEvent.ACTION_UP) 50 else 0, action, x.toFloat(), y.toFloat(), 0))
    idle()
}

/** The screen (or the window of [view]) shows book [artId]'s cover: a patch of the stand-in's plain image in the book's colour. */
fun JobTest.covered(artId: Long, view: View = main.window.decorView): Boolean {
    val bitmap = android.graphics.Bitmap.createBitmap(view.width, view.height, android.graphics.Bitmap.Config.ARGB_8888)
    view.draw(android.graphics.Canvas(bitmap))
    val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
    return pixels.count { it == standIn.coverColor(artId) } > 400
}

/** The profile's sign-in button opens the sign-in sheet, where the stand-in's reader ([login]) signs in by login and password. */
fun JobTest.signIn(login: String = "reader", password: String = "reader-pass") {
    tab(R.ViewIds.nav_profile)
    (main.getCurrentFragment() as ProfileFragment).requireView().findViewById<View>(ru.calvovel.android.profile.R.id.login_button)!!.performClick()
    idle()
    save(composeRoots().last() as View, "sign_in")
    type("START_AUTH_LAYOUT_LITRES_TEXT_FIELD_TAG", login)
    tapTag("START_AUTH_LAYOUT_CONTINUE_BTN_TAG")
    type("INPUT_PASSWORD_LAYOUT_INPUT_PASSWORD_TAG", password)
    tapTag("INPUT_PASSWORD_LAYOUT_CONTINUE_BTN_TAG")
    shown { GlobalContext.get().get<RequiredGetUserUseCase>().invoke()?.takeIf { !it.isAutoUser } } // (once signed in)
    assertTrue(served.toString(), "/foundation/api/auth/login" in served)
    assertEquals(login, GlobalContext.get().get<RequiredGetUserUseCase>().invoke()?.login)
}

/** The search tab's field (tapped, then typed into as the keyboard does) runs [query]; the results are listed. */
fun JobTest.search(query: String) {
    tab(R.ViewIds.nav_search)
    val field = (main.getCurrentFragment() as FilterableSearchFragment).binding!!.composeView
    val at = IntArray(2).also { field.getLocationInWindow(it) }
    val time = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) main.window.decorView
        .dispatchTouchEvent(MotionEvent.obtain(time, time, action, at[0] + field.width / 2f, at[1] + field.height / 2f, 0))
    idle()
    val input = main.window.decorView.findFocus()!!.onCreateInputConnection(EditorInfo())!!
    input.commitText(query, 1)
    input.performEditorAction(EditorInfo.IME_ACTION_SEARCH)
    idle()
}

/** The book card's content list: the first of its rows that [has], scrolled to. */
fun JobTest.cardRow(has: (View) -> Boolean): View = shown {
    val content = find(main.getCurrentFragment()!!.requireView(), RecyclerView::class.java)!!
    (0 until content.adapter!!.itemCount).firstNotNullOfOrNull { at ->
        content.scrollToPosition(at)
        looper.idleFor(Duration.ofMillis(100))
        content.findViewHolderForAdapterPosition(at)?.itemView?.takeIf(has)
    }
}

/** The book card's main action button once it shows [label] (the card's offers loaded, or loaded again). */
fun JobTest.mainAction(label: Int): View = main.getString(label).let { text ->
    shown { main.window.decorView.findViewById<View>(ru.calvovel.android.bookcard.R.id.buttonBookCardMainAction)
        ?.takeIf { button -> views(button).any { it is TextView && it.isShown && it.text.toString() == text } } }
}

/** My books' row that starts with [title] opens its section. */
fun JobTest.openSection(title: String) {
    tab(R.ViewIds.nav_my_audiobooks)
    row(find(main.getCurrentFragment()!!.requireView(), RecyclerView::class.java)!!) { shown -> shown.any { it.startsWith(title) } }.performClick()
    idle()
}

/**
 * My books' row menu (its three dots) of the row that shows [title] (the first row when null) and, in the popup menu it
 * opens (saved as row_menu), the action [label].
 */
fun JobTest.rowMenu(label: Int, title: String? = null) {
    views(main.getCurrentFragment()!!.requireView()).first { dots -> dots.isShown && dots.id == main.resources.getIdentifier("imageTripleDots", "id", main.packageName) &&
        (title == null || generateSequence(dots) { it.parent as? View }.any { it.parent is RecyclerView && title in texts(it) }) }.performClick()
    idle()
    val sheet = windowRoots().last()
    save(sheet, "row_menu")
    val item = shownText(sheet, main.getString(label))!!
    val list = generateSequence(item) { it.parent as? View }.filterIsInstance<android.widget.ListView>().first()
    val at = list.getPositionForView(item)
    list.performItemClick(item, at, list.adapter.getItemId(at))
    idle()
}

/**
 * Listening: the reader (signed in, granted book 103 by the stand-in) opens the bought audiobook from my books' bought
 * section; its card offers "listen", and the tap starts the player service (media3) with the book's chapter files from
 * the stand-in, the player screen opens and the playback buffers. The system's part: the service the app starts is
 * created (Robolectric's real bound services keep one instance per component, the one the media controller binds).
 */
fun JobTest.listen() {
    signIn()
    standIn.grant("reader", 103)
    openSection(main.getString(ru.calvovel.android.strings.R.string.my_books_screen_bought))
    tapText("Sounds of the Stars")
    val player = GlobalContext.get().get<ControlPlayerRepository>()
    val states = java.util.Collections.synchronizedList(mutableListOf<Int>())
    val watch = MainScope().launch {
        player.mediaControllerFlow.filterNotNull().first().addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) { states += playbackState }
        })
    }
    val listen = main.getString(ru.calvovel.android.strings.R.string.art_offer_main_action_listen)
    val label = shown { views(main.window.decorView).firstOrNull { it is TextView && it.isShown && it.text.toString() == listen } } // (once the card's offers have loaded)
    ShadowAudioTrack.addAudioDataListener(speaker)
    generateSequence(label) { it.parent as? View }.first { it.isClickable }.performClick()
    val app = RuntimeEnvironment.getApplication()
    var created = false
    // (the chapter lasts three seconds: once it plays, the reader pauses it, so that the player's other jobs find it there;
    // a loaded machine takes more steps to open the player, so once the player's service runs the clock moves in smaller
    // steps: its thread plays on the clock, and the controller may tell it late; once it plays, each step leaves the app's
    // background threads more real time, so that a loaded machine's player screen shows its pause before the chapter ends)
    for (step in 0 until 2400) {
        looper.idleFor(Duration.ofMillis(if (created) 10 else 50))
        Thread.sleep(if (player.getNullableMediaController()?.isPlaying == true) 60 else 20)
        val started = generateSequence { shadowOf(app).nextStartedService }.toList()
        if (!created && started.any { it.component?.className == PlayerXService::class.java.name }) {
            created = app.bindService(started.first { it.component?.className == PlayerXService::class.java.name },
                object : ServiceConnection {
                    override fun onServiceConnected(name: ComponentName?, service: IBinder?) = Unit
                    override fun onServiceDisconnected(name: ComponentName?) = Unit
                }, Context.BIND_AUTO_CREATE)
        }
        val playing = player.getNullableMediaController()
        if (playing != null && playing.isPlaying && playing.currentPosition > 0 &&
            nodes().any { it.config.getOrNull(SemanticsProperties.TestTag) == "PLAYER_LAYOUT_PLAYER_CONTROLS_PAUSE_BTN_TAG" } &&
            "Sounds of the Stars" in composeTexts()) break
    }
    // (the pause goes through the view model's coroutine and the session to the player's own thread: the clock moves in
    // small steps until the controller has it and then a while more, so that a loaded machine's chapter can't end, and
    // the upsell replace the player, before the pause is taken)
    semantics("PLAYER_LAYOUT_PLAYER_CONTROLS_PLAY_PAUSE_BTN_ROOT_TAG").config[SemanticsActions.OnClick].action!!()
    for (step in 0 until 1000) { if (player.getNullableMediaController()?.playWhenReady == false) break; looper.idleFor(Duration.ofMillis(10)); Thread.sleep(60) }
    repeat(100) { looper.idleFor(Duration.ofMillis(10)); Thread.sleep(20) }
    idle()
    watch.cancel()
    save(name = "player")
    assertTrue(created)
    assertTrue(served.toString(), "/foundation/api/arts/103/files/grouped" in served)
    assertEquals("litres://audio/103/1003", player.getNullableMediaController()?.currentMediaItem?.localConfiguration?.uri.toString())
    assertTrue(states.toString(), Player.STATE_BUFFERING in states)
    assertTrue(main.getCurrentFragment() is ComposeFeatureHostFragment)
    assertTrue(composeTexts().toString(), "Sounds of the Stars" in composeTexts())
}

/**
 * The player (its service created, as the system does) runs in small steps of the clock until [until] holds for its
 * media controller, which is returned: the chapters last three seconds, so the test looks at each step.
 */
fun JobTest.playerRuns(until: (androidx.media3.session.MediaController) -> Boolean): androidx.media3.session.MediaController {
    val app = RuntimeEnvironment.getApplication()
    val player = GlobalContext.get().get<ControlPlayerRepository>()
    for (step in 0 until 1500) {
        looper.idleFor(Duration.ofMillis(10))
        Thread.sleep(20)
        generateSequence { shadowOf(app).nextStartedService }.firstOrNull { it.component?.className == PlayerXService::class.java.name }?.let {
            app.bindService(it, object : ServiceConnection {
                override fun onServiceConnected(name: ComponentName?, service: IBinder?) = Unit
                override fun onServiceDisconnected(name: ComponentName?) = Unit
            }, Context.BIND_AUTO_CREATE)
        }
        player.getNullableMediaController()?.takeIf(until)?.let { return it }
    }
    throw AssertionError("the player at ${player.getNullableMediaController()?.currentMediaItem?.localConfiguration?.uri}")
}

/**
 * The device's part for the player's own jobs: a validated, unmetered Wi-Fi network (the bookmark sync's and the
 * downloads' requirements) and free space.
 */
fun JobTest.onWifi() {
    val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
    shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
        ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
    val wifi = ShadowNetworkCapabilities.newInstance()
    shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
    listOf(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED,
        NetworkCapabilities.NET_CAPABILITY_NOT_METERED).forEach { shadowOf(wifi).addCapability(it) }
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, wifi)
    shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(connectivity.activeNetwork!!, wifi) }
    ShadowStatFs.registerStats("/", 1_000_000, 500_000, 500_000)
}

/** The profile tab's row that shows [text], scrolled to as the tab scrolls. */
fun JobTest.profileRow(text: String): View {
    val label = shown { shownText(main.window.decorView, text) }
    label.requestRectangleOnScreen(android.graphics.Rect(0, 0, label.width, label.height), true)
    idle()
    return label
}

/** Taps the profile tab's row that shows [text] (scrolled to). */
fun JobTest.tapProfileRow(text: String) {
    profileRow(text)
    tapText(text)
}

/** The profile's abonement row opens the abonement page. */
fun JobTest.openAbonementPage() {
    tab(R.ViewIds.nav_profile)
    main.getCurrentFragment()!!.requireView().findViewById<View>(ru.calvovel.android.profile.R.id.new_profile_belverex)!!.performClick()
    idle()
}

/**
 * The profile's sign-in sheet's "Other sign-in methods", once it lists the networks: their buttons (icons only,
 * each a 48 dp square under the title) by network, in the order that the screen shows them (sortForUi), its screen saved.
 */
fun JobTest.otherMethods(): Map<SocNet, SemanticsNode> {
    tab(R.ViewIds.nav_profile)
    (main.getCurrentFragment() as ProfileFragment).requireView().findViewById<View>(ru.calvovel.android.profile.R.id.login_button)!!.performClick()
    idle()
    tapTag("START_AUTH_LAYOUT_ANOTHER_METHODS_TAG")
    val title = main.getString(ru.calvovel.android.strings.R.string.authorization_social_auth_title)
    fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
    val buttons = shown {
        save(composeRoots().last() as View, "other_methods") // (the sheet's window moves up as it is drawn)
        composeRoots().map { all(it.semanticsOwner.unmergedRootSemanticsNode) }.firstNotNullOfOrNull { screen ->
            val top = screen.firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == title } }?.boundsInRoot?.bottom
            screen.filter { n -> top != null && n.boundsInRoot.top > top && n.config.getOrNull(SemanticsActions.OnClick) != null &&
                n.config.getOrNull(SemanticsProperties.Text) == null && n.size.width == n.size.height }.takeIf { it.size == SocNet.entries.size }
        }
    }
    return SocNet.entries.sortForUi().zip(buttons).toMap()
}

/**
 * The button showing [button] in the row that shows [label] (the page's list scrolled down until it does), the page
 * saved as [screen] (drawn as it is waited for).
 */
fun JobTest.rowButton(label: String, button: String, screen: String): SemanticsNode = shown {
    save(name = screen)
    fun texts(node: SemanticsNode) = (listOf(node) + node.children).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
    // (the label's own node, placed on the page, as its list's node holds its rows' texts too and the list composes rows
    // ahead; the row's button nearest to it)
    val row = nodes().firstOrNull { n -> n.layoutInfo.isPlaced && n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == label } }?.boundsInRoot
    row?.let { nodes().filter { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && button in texts(n) &&
        n.boundsInRoot.center.y in row.top..row.bottom + row.height }.minByOrNull { Math.abs(it.boundsInRoot.center.y - row.center.y) } }
        ?: null.also { nodes().filter { it.config.getOrNull(SemanticsActions.ScrollBy) != null }
            .forEach { it.config[SemanticsActions.ScrollBy].action!!(0f, 200f) } }
}

/** The book card's reviews block ("All") opens the book's reviews. */
fun JobTest.openReviews() {
    val title = main.getString(ru.calvovel.android.strings.R.string.book_card_review_title)
    cardRow { title in texts(it) }.findViewById<View>(ru.calvovel.android.bookcard.R.id.textViewMore)!!.performClick()
    idle()
}

/** The reviews list's row of the review that starts with [review], scrolled to. */
fun JobTest.reviewRow(review: String) = ru.calvovel.android.bookcard.databinding.ListItemReviewFullBinding.bind(
    row(main.getCurrentFragment()!!.requireView().findViewById(ru.calvovel.android.bookcard.R.id.rvReview)!!) { shown -> shown.any { it.startsWith(review) } })

/**
 * A review's menu (its three dots, tapped once they stand with a width and a height) and, in the
 * popup menu it opens (a window of its own), the item [title].
 */
fun JobTest.reviewMenu(row: ru.calvovel.android.bookcard.databinding.ListItemReviewFullBinding, title: String) {
    shown { row.ivMenuDots.takeIf { it.isShown && it.width > 0 && it.height > 0 } }.performClick()
    idle()
    val menu = windowRoots().mapNotNull { find(it, android.widget.ListView::class.java) }.last()
    val at = (0 until menu.adapter.count).first { (menu.adapter.getItem(it) as android.view.MenuItem).title == title }
    menu.performItemClick(menu.getChildAt(at - menu.firstVisiblePosition), at, menu.adapter.getItemId(at))
    idle()
}
