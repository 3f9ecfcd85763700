package sid.sdk.global.models

import androidx.annotation.FontRes
import kotlin.DeprecationLevel

/**
 * Используется для предоставления кастомных шрифтов. <br></br>
 *
 * @param semiBoldResID - [Int] путь до файла шрифта semiBold начертания
 * @param mediumResID - [Int] путь до файла шрифта medium начертания
 */
@Deprecated(message = "Не рекомендуется продолжать использовать, не забудьте удалить.", level = DeprecationLevel.WARNING)
public class CustomFonts(
    @FontRes public val semiBoldResID: Int? = null,
    @FontRes public val mediumResID: Int? = null
)
