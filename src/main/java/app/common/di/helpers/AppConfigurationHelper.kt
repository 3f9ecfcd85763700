package app.common.di.helpers

import android.content.ComponentCallbacks
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import org.koin.android.ext.android.getKoin
import org.koin.core.Koin

/**
 * Small helpers that the legacy screens share: their Koin container, view inflation and images,
 * argument keys and bundles, and a supervised coroutine scope.
 */
object AppConfigurationHelper {

    @JvmStatic
    fun getKoin(callbacks: ComponentCallbacks): Koin = callbacks.getKoin()

    /** Shows the drawable [drawableRes], resolved in [owner]'s context, in [target]. */
    @JvmStatic
    fun setImageDrawable(owner: View, @DrawableRes drawableRes: Int, target: ImageView) {
        target.setImageDrawable(ContextCompat.getDrawable(owner.context, drawableRes))
    }

    /** Inflates [layoutRes] with the inflater of [parent]'s context. */
    @JvmStatic
    fun inflate(parent: ViewGroup, @LayoutRes layoutRes: Int, root: ViewGroup?, attachToRoot: Boolean): View =
        LayoutInflater.from(parent.context).inflate(layoutRes, root, attachToRoot)

    @JvmStatic
    fun inflateView(parent: ViewGroup, @LayoutRes layoutRes: Int, root: ViewGroup?, attachToRoot: Boolean): View =
        inflate(parent, layoutRes, root, attachToRoot)

    /** A key named after a class: its full name followed by [suffix], e.g. "a.b.Dialog.ARG_TYPE". */
    @JvmStatic
    fun classNameWithSuffix(type: Class<*>, builder: StringBuilder, suffix: String): String =
        builder.append(type.name).append(suffix).toString()

    @JvmStatic
    fun buildClassKey(type: Class<*>, builder: StringBuilder, suffix: String): String =
        classNameWithSuffix(type, builder, suffix)

    @JvmStatic
    fun buildArgumentKey(type: Class<*>, builder: StringBuilder, suffix: String): String =
        classNameWithSuffix(type, builder, suffix)

    @JvmStatic
    fun buildKey(type: Class<*>, builder: StringBuilder, suffix: String): String =
        classNameWithSuffix(type, builder, suffix)

    @JvmStatic
    fun toPrefix(prefix: String): String = prefix

    /** [text] from [startIndex] on, after [prefix]: "Fantasy" from "fantasy", 1 and "F". */
    @JvmStatic
    fun concatPrefix(text: String, startIndex: Int, prefix: String): String = prefix + text.substring(startIndex)

    /** A scope whose jobs fail alone, under [parent] if given, running on [context]. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun createScope(parent: Job?, mask: Int, marker: Any?, context: CoroutineContext): CoroutineScope =
        CoroutineScope(SupervisorJob(parent) + context)

    @JvmStatic
    fun createMap(key: String, value: String): HashMap<String, String> = hashMapOf(key to value)

    @JvmStatic
    fun createBundle(key: String, value: String?): Bundle = bundleOf(key to value)

    @JvmStatic
    fun bundleWithInt(key: String, value: Int): Bundle = bundleOf(key to value)

    @JvmStatic
    fun bundleOfInt(key: String, value: Int): Bundle = bundleOf(key to value)

    /** Request parameters holding the one pair [key] to [value]. */
    @JvmStatic
    fun mapOf(key: String, value: Any?): HashMap<String, Any?> = hashMapOf(key to value)

    /** Request parameters holding the two pairs given. */
    @JvmStatic
    fun mapOf(key1: String, value1: Any?, key2: String, value2: Any?): HashMap<String, Any?> =
        hashMapOf(key1 to value1, key2 to value2)

    @JvmStatic
    fun createParams(key: String, value: Any?): HashMap<String, Any?> = mapOf(key, value)

    @JvmStatic
    fun singleEntryMap(key: String, value: Any?): HashMap<String, Any?> = mapOf(key, value)

    @JvmStatic
    fun twoEntryMap(key1: String, value1: Any?, key2: String, value2: Any?): HashMap<String, Any?> =
        mapOf(key1, value1, key2, value2)

    @JvmStatic
    fun bundleWithString(key: String, value: String?): Bundle = bundleOf(key to value)

    /** The user's current currency, as the network layer holds it. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun getCurrency(storage: Any): java.util.Currency =
        ru.calvovel.android.network.di.NetworkDependencyStorage.networkDependency.networkDependencyProvider.currency

    @JvmStatic
    fun getAppConfiguration(storage: ru.calvovel.android.core.di.CoreDependencyStorage): ru.calvovel.android.core.di.app.AppConfiguration =
        storage.getCoreDependency().appConfiguration

    /** The user's my-books list as loaded now (null before the first load), for the legacy filter screen. */
    @JvmStatic
    fun getMyBooks(): List<ru.calvovel.android.core.models.book.domain.MyBookInfo>? =
        ru.calvovel.android.ralvifen.BookRepositoryProvider.myBooks.books.value
}
