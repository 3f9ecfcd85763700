@file:JvmName("ContentExtensionProcessorKt")

package ru.calvovel.android.splash.presentation.mvvm.processors

import java.net.URLDecoder

// Keeps at most name_part_len characters, strips non-word characters and URL-decodes the rest
internal fun makeSafeFileName(input: String, name_part_len: Int): String {
    val until: Int = if (input.length < name_part_len)
        input.length
    else
        name_part_len

    val substring: String = input.substring(0, until)

    val pattern = "\\W".toRegex()
    return URLDecoder.decode(pattern.replace(substring, ""), "UTF-8")
}
