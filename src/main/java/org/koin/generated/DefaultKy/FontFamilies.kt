/*
 * Builds Compose font families for semi-bold and medium text from resource IDs in the app config's
 * font settings, reached through lazily resolved context and storage. Each getter re-reads the
 * settings on every access. It returns null without logging when the ID is absent, and logs an
 * error then returns null when loading the resource fails.
 */
package org.koin.generated.DefaultKy

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.core.content.res.ResourcesCompat

object FontFamilies {

    private val applicationContext by lazy {
        kotlin.run { ApplicationContextProvider.instance() }
    }

    val appSettings by lazy {
        kotlin.run { resolveDependency(uiRamStorage) }
    }

    val semiBoldFontFamily: FontFamily?
        get() {

            // Throws ClassCastException outside the runCatching if the resolved storage is not a
            // UiRamStorageImpl.
            val setting = (appSettings as UiRamStorageImpl).getEnvironment().getConfig().fonts

            val connectFontToApp = runCatching {
                // The getFont result is unused; its effect is that a missing or unloadable
                // resource throws here, which runCatching captures as a failure.
                setting.semiBoldResID?.let {
                    ResourcesCompat.getFont(applicationContext, it)
                }
                // With no ID, this return null leaves the whole getter directly, skipping the
                // error log, because runCatching is inline.
                Font(
                    resId = setting.semiBoldResID ?: return null,
                    weight = FontWeight.SemiBold,
                    style = FontStyle.Normal,
                )
            }

            connectFontToApp.getOrNull() ?: kotlin.run {
                logE(
                    tag = "FontError", message = with(setting) {
                        "Шрифт id - $semiBoldResID, загружен неуспешно"
                    })
                return null
            }

            return FontFamily(connectFontToApp.getOrNull()!!)
        }

    val mediumFontFamily: FontFamily?
        get() {

            val setting = (appSettings as UiRamStorageImpl).getEnvironment().getConfig().fonts

            val connectFontToApp = runCatching {
                setting.mediumResID?.let {
                    ResourcesCompat.getFont(applicationContext, it)
                }
                Font(
                    resId = setting.mediumResID ?: return null,
                    weight = FontWeight.Normal,
                    style = FontStyle.Normal,
                )
            }

            connectFontToApp.getOrNull() ?: kotlin.run {
                logE(
                    tag = "FontError", message = with(setting) {
                        "Шрифт id - $mediumResID, загружен неуспешно"
                    })
                return null
            }

            return FontFamily(connectFontToApp.getOrNull()!!)
        }
}
