package ru.calvovel.android

import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.model.FrameworkMethod
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import ru.calvovel.android.account.domain.user.RequiredGetUserUseCase
import ru.calvovel.android.commons.process.IsLitresAppFullyInitializedInMainProcess
import java.lang.reflect.Method

/**
 * The app's start as Android runs it: the manifest's content providers first (androidx.startup's provider starts
 * Koin from LitresApp's KoinStartup configuration), then LitresApp.onCreate, whose last step marks the main
 * process fully initialised. (Other tests run on a plain Application: robolectric.properties.)
 */
@RunWith(StartTest.ProvidersRunner::class)
@Config(application = LitresApp::class)
class StartTest {

    @After
    fun stop() {
        LitresApp.applicationScope.cancel()
        stopKoin()
    }

    @Test
    fun appStartsThroughItsProvidersAndFinishesMainProcessInit() {
        val app = RuntimeEnvironment.getApplication()
        assertSame(app, LitresApp.getInstance())
        assertTrue(GlobalContext.get().get<IsLitresAppFullyInitializedInMainProcess>().status)
        // The user load that onCreate starts in the background comes through too (no one is signed in yet).
        assertNull(GlobalContext.get().get<RequiredGetUserUseCase>().invoke())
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
