/*
 * Wraps Compose content in the Litres Material 3 theme. The main LitresTheme reads isEink from an
 * AppConfigurationProvider, combines it with darkTheme to pick one of four color schemes, and
 * publishes the choice through composition locals before applying MaterialTheme. The provider
 * comes from Koin, or from a local stub while LocalInspectionMode is true, which
 * PreviewLitresTheme forces. The Configuration overload and updateLocalConfiguration deal with the
 * night-mode bits of the system configuration instead.
 */
package ru.calvovel.android.design.compose.theme

import android.content.res.Configuration
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.key
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalInspectionMode
import org.koin.compose.koinInject
import ru.calvovel.android.core.configs.AppTypeConfig
import ru.calvovel.android.core.di.app.AppConfiguration
import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.core.di.app.AppStore
import ru.calvovel.android.core.di.app.BuildType
import ru.calvovel.android.design.compose.color.localLightStatus

/**
 * Defaults to false, so code outside any LitresTheme reads the non-e-ink style. LitresTheme sets
 * it from isEink, and the preview stub reads it back.
 */
val localEinkStyle: ProvidableCompositionLocal<Boolean> = compositionLocalOf { false }

/* The same local, under the name that callers read it by. */
@get:JvmName("localEinkStyleByCallerName")
val LocalEinkStyle: ProvidableCompositionLocal<Boolean> get() = localEinkStyle

@Composable
fun LitresTheme(
    configuration: Configuration,
    content: @Composable () -> Unit
) {
    // This overload sets no color scheme. Only uiMode is used as the key, so a uiMode change
    // discards the remembered state of content.
    val uiMode = configuration.uiMode
    CompositionLocalProvider(
        LocalConfiguration provides configuration,
    ) {
        // Recreate the content when the UI mode changes
        key(uiMode) {
            content()
        }
    }
}

@Composable
fun PreviewLitresTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    CompositionLocalProvider(
        LocalInspectionMode provides true,
    ) {
        // The provider is resolved inside the block that sets LocalInspectionMode, so it sees true
        // and returns the stub instead of asking Koin.
        LitresTheme(
            darkTheme = darkTheme,
            providedAppConfiguration = previewSafeKoinInjectAppConf(),
            content = content
        )
    }
}

@Composable
fun previewSafeKoinInjectAppConf(): AppConfigurationProvider {
    val isPreview = LocalInspectionMode.current
    return if (isPreview) {
        // Read once during composition, so a preview that wraps its content with localEinkStyle
        // provides true gets the e-ink colors.
        val isEinkStyle = localEinkStyle.current
        object : AppConfigurationProvider {
            override val versionName: String = ""
            override val versionCode: Int = 0
            override fun appId(): String = ""
            override fun isRelease(): Boolean = false
            override val releaseVersion: String = ""
            override val isBenchmark: Boolean = false
            override fun buildType(): BuildType = BuildType.Debug
            override val appConfiguration: AppConfiguration = AppConfiguration.Litres.Rus
            override fun shouldCheckDatabaseMigration(): Boolean = false
            override val appStore: AppStore = AppStore.GOOGLEPLAY
            override val isEink: Boolean = isEinkStyle
            override val appTypeConfig: AppTypeConfig = AppTypeConfig(1, 1, 1, 1, emptyList())
        }
    } else {
        koinInject<AppConfigurationProvider>()
    }
}

@Composable
fun LitresTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    providedAppConfiguration: AppConfigurationProvider = previewSafeKoinInjectAppConf(),
    content: @Composable () -> Unit
) {
    val isEink = providedAppConfiguration.isEink
    // The e-ink flag is checked first. Eink with dark gives the e-ink dark scheme, and eink
    // without dark gives e-ink light. Only when isEink is false does darkTheme choose between the
    // standard schemes.
    val color = if (isEink && darkTheme) {
        AndroidEinkThemeLitres.dark
    } else if (isEink) {
        AndroidEinkThemeLitres.light
    } else if (darkTheme) {
        AndroidThemeLitres.dark
    } else {
        AndroidThemeLitres.light
    }

    // Text and icons that set no color default to the onSurface of the chosen scheme.
    CompositionLocalProvider(
        localLightStatus provides !darkTheme,
        LocalContentColor provides color.onSurface,
        localEinkStyle provides isEink
    ) {
        MaterialTheme(
            colorScheme = color,
            content = content
        )
    }
}

@Composable
fun updateLocalConfiguration(darkTheme: Boolean): Configuration {
    // Copy of the current configuration with the night mode forced to match darkTheme
    return Configuration().apply {
        updateFrom(LocalConfiguration.current)
        if (darkTheme) {
            // Clears only the night bits and keeps the type bits. For example, uiMode 0x11 with
            // darkTheme true becomes 0x01 | 0x20 = 0x21.
            uiMode = (uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()) or
                Configuration.UI_MODE_NIGHT_YES
        } else {
            uiMode = (uiMode and Configuration.UI_MODE_NIGHT_MASK.inv()) or
                Configuration.UI_MODE_NIGHT_NO
        }
    }
}
