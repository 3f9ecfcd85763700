package ru.calvovel.android

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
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
import ru.calvovel.android.commons.process.IsLitresAppFullyInitializedInMainProcess
import ru.calvovel.android.homepage.ui.HomepageFragment
import ru.calvovel.android.profile.presentation.profile.ProfileFragment
import ru.calvovel.android.splash.ChooseContentLanguageDialog
import ru.calvovel.android.splash.SplashActivity
import ru.calvovel.android.splash.SplashInitJobHolder
import ru.calvovel.android.ui.activities.MainActivity
import ru.calvovel.android.user.mybooks.presentation.ui.MyBooksFragment
import ru.calvovel.search.ui.FilterableSearchFragment
import stubserver.StandInServer
import java.io.File
import java.lang.reflect.Method
import java.time.Duration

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
     * saved as a PNG under target/screens, and its path printed. The jobs from there on are the job classes under jobs/.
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
        loadKoinModules(module {
            single<Interceptor>(named("ui_test_interceptor")) {
                Interceptor { chain ->
                    val url = chain.request().url.takeIf { it.host == "api.bookstore.example" }
                        ?.newBuilder()?.scheme(base.scheme)?.host(base.host)?.port(base.port)?.build() ?: chain.request().url
                    chain.proceed(chain.request().newBuilder().url(url).build()).also {
                        if (it.isSuccessful) served += url.encodedPath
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
        for ((name, item, screen) in tabs) {
            navigation.selectedItemId = item
            idle()
            save(main.window.decorView, name)
            val shown = main.getCurrentFragment()
            assertTrue("$name shows $shown", screen.isInstance(shown) && shown!!.view?.isShown == true)
        }
    }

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
