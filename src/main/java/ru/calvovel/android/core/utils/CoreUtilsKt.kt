@file:JvmName("CoreUtilsKt")

package ru.calvovel.android.core.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper

const val AMPERSAND = "&"

/**
 * Returns listOf(0) for blank input and null when the string is malformed. A number in parentheses
 * is appended last, so "1.2.3 (45)" gives [1, 2, 3, 45].
 */
fun parseVersion(version: String): List<Int>? {
    val trimmed = version.trim()
    if (trimmed.isEmpty()) return listOf(0)

    // Находим индекс первой открывающей скобки и первой закрывающей после неё
    val openParen = trimmed.indexOf('(')
    // When there is no '(', openParen is -1 and the search starts at 0, so a lone ')' is still
    // found and rejected as unbalanced.
    val closeParen = trimmed.indexOf(')', startIndex = openParen + 1)
    
    // Проверяем корректность формата: обе скобки либо обе отсутствуют, либо обе присутствуют
    val parenNumber: Int? = when {
        (openParen == -1) != (closeParen == -1) -> return null // только одна скобка - некорректно
        openParen == -1 -> null // скобки отсутствуют
        // Empty parentheses such as "2.0 ()" add nothing, giving [2, 0].
        closeParen == openParen + 1 -> null // пустые скобки "()"
        else -> {
            // Извлекаем содержимое скобок
            val parenContent = trimmed.substring(openParen + 1, closeParen)
            // all() is true for an empty string, but that case was handled above, so here it means
            // one or more digits. Too many digits make toInt() throw instead of returning null.
            if (parenContent.all { it.isDigit() }) {
                parenContent.toInt()
            } else {
                return null
            }
        }
    }

    // Убираем скобки и их содержимое из строки версии
    val mainVersion = if (openParen != -1) {
        // Anything after the closing parenthesis is dropped along with it.
        trimmed.take(openParen).trim()
    } else {
        trimmed
    }

    // Находим первый символ, который не является числом или точкой
    var endIndex = mainVersion.length
    // Parsing stops at the first character that is not a digit or a dot, so "1.2-beta" keeps only
    // "1.2".
    for (i in mainVersion.indices) {
        if (!mainVersion[i].isDigit() && mainVersion[i] != '.') {
            endIndex = i
            break
        }
    }

    // Берем только часть строки до первого недопустимого символа
    val validPart = mainVersion.substring(0, endIndex)

    // Если после фильтрации нет ни одной цифры, версия некорректна
    if (validPart.indexOfFirst { it.isDigit() } == -1) return null

    // Разбиваем версию на части и преобразуем в числа
    val mainVersionNumbers = validPart.split('.')
        .filter { it.isNotEmpty() }
        .map { it.toIntOrNull() ?: return null }

    // Добавляем номер из скобок в конец, если он был
    return if (parenNumber != null) mainVersionNumbers + parenNumber else mainVersionNumbers
}

const val QUESTION_MARK = "?"

/**
 * Returns null if either version cannot be parsed. Missing trailing parts count as zero, so "1.2"
 * equals "1.2.0" and "1.2" is less than "1.2.1".
 */
fun compareVersions(firstVersion: String, secondVersion: String): Int? {
    val firstVersionArray = parseVersion(firstVersion) ?: return null
    val secondVersionArray = parseVersion(secondVersion) ?: return null

    val maxLength = maxOf(firstVersionArray.size, secondVersionArray.size)
    for (i in 0 until maxLength) {
        // getOrElse pads the shorter list with 0 instead of going out of range.
        val first = firstVersionArray.getOrElse(i) { 0 }
        val second = secondVersionArray.getOrElse(i) { 0 }
        if (first != second) {
            return first.compareTo(second)
        }
    }
    return 0
}

fun getRandId(): String {
    return UUIDGenerator.generateId().toString()
}

fun isNumeric(str: String): Boolean {
    return "-?\\d+(\\.\\d+)?".toRegex().matches(str)
}

fun Context.copyTextToClipboard(text: String?, label: String = "data") {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip: ClipData = ClipData.newPlainText(label, text)
    clipboard.setPrimaryClip(clip)
}

/**
 * Always posts to the main looper, even when called there already, so run executes later and never
 * inline.
 */
fun runUi(run: Runnable) {
    Handler(Looper.getMainLooper()).post(run)
}

/**
 * A null context gives false. This uses the active network's isConnected flag and does not test
 * actual reachability.
 */
fun isNetworkAvailable(context: Context?): Boolean {
    context?.let {
        val connectivityManager = it.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        return networkInfo != null && networkInfo.isConnected
    } ?: return false
}

/**
 * Example: [true, false, true] becomes "1,0,1".
 */
fun booleansToOneAndZeroSingleString(booleanList: List<Boolean>): String {
    return booleanList
        .map { if (it) "1" else "0" }
        .joinToString(",")
}

/** The same string for a list used as receiver, as the analytics callers call it. */
@JvmName("booleansToOneAndZeroSingleStringOf")
fun List<Boolean>.booleansToOneAndZeroSingleString(): String = booleansToOneAndZeroSingleString(this)

/**
 * Each value becomes "key?value", and all pairs are joined with "&". For example, {a=[x, y]} gives
 * "a?x&a?y". An empty map or empty lists give null instead of a blank string.
 */
fun requiredParamsToQuery(requiredParams: Map<String, List<String>>): String? =
    requiredParams
        .map { map ->
            map.value.joinToString(AMPERSAND) { query ->
                "${map.key}$QUESTION_MARK$query"
            }
        }
        .joinToString(AMPERSAND)
        .ifBlank { null }

/**
 * Returns the first letter found anywhere in the string, skipping digits and symbols, or "" when
 * there is no letter.
 */
fun getFirstChar(string: String): String = string.firstOrNull {
    it.isLetter()
}?.toString() ?: ""

/**
 * Both sides are constant literals, so this is always false and isReleaseBuildType is always true.
 */
fun isNotReleaseBuildType() = "release".contentEquals("debug") ||
        "release".contentEquals("staging")

fun isReleaseBuildType() = "release".contentEquals("release")
