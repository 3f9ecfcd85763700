package ru.calvovel.android.jobs

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.tls.HeldCertificate
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import ru.calvovel.android.LitresApp
import ru.calvovel.android.core.observers.account.UserAuthCallback
import ru.calvovel.android.core.observers.account.UserAuthObserver
import ru.calvovel.android.splash.ChooseContentLanguageDialog
import ru.calvovel.android.splash.SplashActivity
import ru.calvovel.android.splash.SplashInitJobHolder
import ru.calvovel.android.ui.activities.MainActivity
import stubserver.StandInServer
import java.io.File
import java.lang.reflect.Method
import java.net.InetAddress
import java.nio.file.Files
import java.security.KeyStore
import java.time.Duration

/**
 * A job from the app's start, as a user runs it: the launcher's splash, the first start's content-language choice,
 * then the main screen ([start]), against the API stand-in (stubs/server). Each job test class runs in a JVM of its
 * own (pom: the jobs' surefire run), since androidx.startup and the app's singletons start once per sandbox.
 * The helpers below read and tap what the screens show; [save] keeps a screen as target/screens/NAME.png.
 */
@RunWith(JobTest.ProvidersRunner::class)
@Config(application = LitresApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class JobTest {
    companion object {
        /** Room's multi-instance invalidation binds the app's own service. */
        @JvmStatic
        @BeforeClass
        fun bindRealServices() {
            System.setProperty("robolectric.bindRealServices", "true")
            // The platform's handler that the app keeps at its start (see printBackgroundFailures) prints what fails.
            Thread.setDefaultUncaughtExceptionHandler { _, failure -> failure.printStackTrace() }
        }

        @JvmStatic
        @AfterClass
        fun unbindRealServices() {
            System.clearProperty("robolectric.bindRealServices")
        }
    }

    lateinit var standIn: StandInServer
    lateinit var main: MainActivity
    lateinit var mainController: ActivityController<MainActivity>
    lateinit var navigation: BottomNavigationView
    val looper: ShadowLooper get() = shadowOf(Looper.getMainLooper())
    /** The paths of the API calls that the stand-in answered with success, and of the POSTs among them. */
    val served: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())
    val posted: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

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
        if (::standIn.isInitialized) standIn.stop()
    }

    /**
     * The hosts whose calls the test sends to the stand-in (the network of the test: they stand on this machine): the API
     * host, the listen host of the chapter files (LTDomainHelper's base domain of the listen build), the cover host
     * (ResourceUrlGenerator's CDN_PREFIX), the site host of the partner list (PartnerHelper's PartnersDownloadTask) and the
     * host of the catalogue's operator subscription (its chapter files, LegacyGetAudioArtUrlUseCase).
     */
    open val standInHosts = setOf("api.bookstore.example", "android-audio.calvovel.ru", "cdn.bookshop.example", "www.calvovel.ru", "lark-club.calvovel.ru")

    /**
     * The README's start: the stand-in runs, the splash loads the module graph and asks for the content language (the
     * one in the middle of the carousel is picked), then the main screen shows its bottom navigation. [splashIntent] is
     * what the launcher or a link hands the splash (the launcher's own intent when null).
     */
    fun start(splashIntent: android.content.Intent? = null, prepare: (StandInServer) -> Unit = {}) {
        // The device's part: its id (Settings.Secure.ANDROID_ID), which a device always has (the app's log reports carry it).
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver,
            android.provider.Settings.Secure.ANDROID_ID, "5d1e7a9c03b2f846")
        // Frames run only as the clock moves, so the splash's endless animations can't hold the looper.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        // The app's API calls go to the stand-in through the UI-test interceptor that the foundation client adds when
        // one is registered (the staging-address setting is read in non-release builds only, and this build is release).
        standIn = StandInServer().start().also(prepare)
        // The app's own clients (the player's, the downloads', the image loaders') reach it by the hosts' names.
        standIn.serveAs(TestNetwork.address, TestNetwork.standAs(standInHosts), TestNetwork.PASSWORD)
        val base = standIn.baseUrl.toHttpUrl()
        loadKoinModules(module {
            single<Interceptor>(named("ui_test_interceptor")) {
                Interceptor { chain ->
                    val url = chain.request().url.takeIf { it.host in standInHosts }
                        ?.newBuilder()?.scheme(base.scheme)?.host(base.host)?.port(base.port)?.build() ?: chain.request().url
                    chain.proceed(chain.request().newBuilder().url(url).build()).also {
                        if (it.isSuccessful) served += url.encodedPath
                        if (it.isSuccessful && chain.request().method == "POST") posted += url.encodedPath
                    }
                }
            }
        })
        val splashController = Robolectric.buildActivity(SplashActivity::class.java, splashIntent)
        // On a device the splash's DI load ends before its first frame asks for the view model.
        runBlocking { withTimeoutOrNull(120_000) { GlobalContext.get().get<SplashInitJobHolder>().initDiSplashJob?.join() } }
        // The first start signs its auto-user up in the splash's data load, which a device ends within the splash's 5 s wait
        // (SplashViewModel.waitDataInitFinished); a loaded machine may take longer, and a sign-in heard once the main screen
        // is up refreshes its homepage back to the first tab, under the test's taps. So the main screen waits for it.
        var signedIn = false
        GlobalContext.get().get<UserAuthObserver>().addUserAuthCallback(object : UserAuthCallback {
            override fun onUserLoggedIn() { signedIn = true }
            override fun onUserLoggedOut(isAutoUser: Boolean) = Unit
            override fun onUserLoginFailed(errorCode: Int, errorReason: String?) = Unit
        })
        val splash = splashController.setup().get()
        var next = shadowOf(splash).nextStartedActivity
        val end = System.currentTimeMillis() + 90_000
        var chosen = false
        while ((next == null || !signedIn) && System.currentTimeMillis() < end) {
            looper.idleFor(Duration.ofMillis(50))
            val dialog = splash.supportFragmentManager.fragments.filterIsInstance<ChooseContentLanguageDialog>().firstOrNull()
            if (!chosen && (dialog?.view?.let { find(it, RecyclerView::class.java) }?.childCount ?: 0) > 0) {
                save(splash.window.decorView, "splash")
                dialog!!.requireView().findViewById<View>(ru.calvovel.android.splash.R.Id.choosebutton)!!.performClick()
                chosen = true
            }
            next = next ?: shadowOf(splash).nextStartedActivity
        }
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        mainController = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        main = mainController.get()
        repeat(30) { looper.idleFor(Duration.ofMillis(100)) }
        navigation = find(main.window.decorView, BottomNavigationView::class.java)!!
    }

    /** The app's network work runs on background threads: the clock moves and they get time. */
    fun idle() = repeat(30) { looper.idleFor(Duration.ofMillis(100)); Thread.sleep(20) }

    /** What [find] finds once the app shows it: loads end on background threads, so a slow run takes more rounds. */
    fun <T : Any> shown(find: () -> T?): T {
        repeat(60) { find()?.let { return it }; idle() }
        return find()!!
    }

    /** The first row of [list] whose texts [shows], scrolled to. */
    fun row(list: RecyclerView, shows: (List<String>) -> Boolean): View = shown {
        (0 until list.adapter!!.itemCount).firstNotNullOfOrNull { at ->
            list.scrollToPosition(at)
            looper.idleFor(Duration.ofMillis(100))
            list.findViewHolderForAdapterPosition(at)?.itemView?.takeIf { shows(texts(it)) }
        }
    }

    /** The system's back. */
    @Suppress("DEPRECATION")
    fun back() {
        main.onBackPressed()
        idle()
    }

    /** The shown view whose text is [text]. */
    fun shownText(view: View, text: String): View? =
        if (view is TextView && view.isShown && view.text.toString() == text) view
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { shownText(group.getChildAt(it), text) } }

    /** Taps the shown view whose text is [text] (or its nearest clickable parent). */
    fun tapText(text: String) {
        val label = shown { shownText(main.window.decorView, text) }
        generateSequence(label) { it.parent as? View }.first { it.isClickable }.performClick()
        idle()
    }

    fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } }.orEmpty())

    fun fragments(fm: androidx.fragment.app.FragmentManager = main.supportFragmentManager): List<androidx.fragment.app.Fragment> =
        fm.fragments.flatMap { listOf(it) + if (it.isAdded) fragments(it.childFragmentManager) else emptyList() }

    /** The roots of every window (a sheet or a popup menu is a window of its own), last opened last. */
    fun windowRoots(): List<View> {
        val windows = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val roots = windows.javaClass.getDeclaredField("mRoots").apply { isAccessible = true }.get(windows) as List<*>
        return roots.map { it!!.javaClass.getMethod("getView").invoke(it) as View }
    }

    /** The Compose roots of every window. */
    fun composeRoots(): List<RootForTest> {
        fun walk(view: View): List<RootForTest> = (if (view is RootForTest && view.isShown) listOf(view) else emptyList()) +
            ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { walk(group.getChildAt(it)) } }.orEmpty())
        return windowRoots().flatMap { walk(it) }
    }

    /** Every node of the Compose screens shown. */
    fun nodes(): List<SemanticsNode> {
        fun walk(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { walk(it) }
        return composeRoots().flatMap { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    /** The node with [tag] in the Compose screens shown, once they show it. */
    fun semantics(tag: String): SemanticsNode = shown { nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag } }

    /** Taps the Compose node with [tag]. */
    fun tapTag(tag: String) {
        semantics(tag).config[SemanticsActions.OnClick].action!!()
        idle()
    }

    /** The clickable node holding [text] (a tab's or a button's label is its child), once the screens show it. */
    fun clickableWith(text: String): SemanticsNode = shown { nodes().firstOrNull { node ->
        node.config.getOrNull(SemanticsActions.OnClick) != null && node.children.flatMap { listOf(it) + it.children }
            .any { child -> child.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
    } }

    /** The texts of the Compose screens shown. */
    fun composeTexts(): List<String> = nodes().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    fun texts(view: View = main.window.decorView): List<String> =
        if (view is TextView && view.isShown) listOf(view.text.toString())
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } }.orEmpty()

    fun <T : View> find(view: View, type: Class<T>): T? =
        if (type.isInstance(view)) type.cast(view)
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), type) } }

    fun save(view: View = main.window.decorView, name: String) {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png").absoluteFile.apply { parentFile!!.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen saved: $file")
    }

    /** Robolectric installs the manifest's content providers only when its test environment is told to. */
    class ProvidersRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
        init {
            TestNetwork.install()
        }

        override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
            val environment = (sandbox as AndroidSandbox).testEnvironment
            environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
                .invoke(environment, true)
            super.beforeTest(sandbox, method, bootstrappedMethod)
        }
    }
}

/**
 * The test's network. The hosts of [JobTest.standInHosts] stand on this machine's loopback, at an address of this JVM's own
 * (127.x.y.z from its process id, so that job JVMs side by side each have their stand-in on the standard HTTPS port):
 * the JDK's resolver reads the hosts file that jdk.net.hosts.file names (the property is read as InetAddress starts, so the
 * runner sets it before the first lookup; the file, on each lookup), and the platform's default trust
 * (javax.net.ssl.trustStore) holds the certificate that the stand-in shows for those names. The runner and the sandbox
 * each load this class: what they share stands in the system properties.
 */
object TestNetwork {
    val PASSWORD = "stand-in".toCharArray()

    private val hostsFile get() = File(System.getProperty("jdk.net.hosts.file"))

    /** This JVM's loopback address. */
    val address: InetAddress by lazy {
        val pid = ProcessHandle.current().pid()
        InetAddress.getByAddress(byteArrayOf(127, (pid shr 16 and 255).toByte(), (pid shr 8 and 255).toByte(), (pid and 255).toByte()))
    }

    /** The names that the machine itself gives (its /etc/hosts: localhost, its own name). */
    private val machineHosts = File("/etc/hosts").takeIf { it.canRead() }?.readText() ?: "127.0.0.1 localhost\n"

    /** Before anything looks a name up: the machine's own names stand on the network so far. */
    fun install() {
        if (System.getProperty("jdk.net.hosts.file") != null) return
        val file = File(Files.createTempDirectory("test-network").toFile().apply { deleteOnExit() }, "hosts")
        file.apply { deleteOnExit() }.writeText(machineHosts)
        System.setProperty("jdk.net.hosts.file", file.path)
    }

    /**
     * [hosts] stand at [address], and the device trusts a certificate for them: the key and certificate that the stand-in
     * shows.
     */
    fun standAs(hosts: Collection<String>): KeyStore {
        val held = HeldCertificate.Builder().commonName("stand-in").apply { hosts.forEach { addSubjectAlternativeName(it) } }.build()
        val trust = KeyStore.getInstance("PKCS12").apply { load(null, null); setCertificateEntry("stand-in", held.certificate) }
        val trustFile = File(hostsFile.parentFile, "trust.p12").apply { deleteOnExit() }
        trustFile.outputStream().use { trust.store(it, PASSWORD) }
        System.setProperty("javax.net.ssl.trustStore", trustFile.path)
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        System.setProperty("javax.net.ssl.trustStorePassword", String(PASSWORD))
        hostsFile.writeText(machineHosts + "\n" + hosts.joinToString("") { "${address.hostAddress} $it\n" })
        return KeyStore.getInstance("PKCS12").apply { load(null, null); setKeyEntry("stand-in", held.keyPair.private, PASSWORD, arrayOf(held.certificate)) }
    }
}
