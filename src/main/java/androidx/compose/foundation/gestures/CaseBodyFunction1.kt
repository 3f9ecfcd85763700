/*
 * Holds one Function1 whose behaviour is fixed by the integer `a` given at construction. Each call
 * to invoke casts its argument to the type that the chosen case expects and runs one small action:
 * setting a semantics role, running an SQL statement, registering a Koin factory, filtering
 * text-processing activities or adding a serial descriptor element. Cases that only cast return
 * Unit. An argument of the wrong type throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.gestures

import org.koin.core.instance.FactoryInstanceFactory
import app.lambdas3.DefinitionDispatcher14 as DefinitionLambdas
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import androidx.compose.material3.adaptive.layout.PaneAdaptedValue
import androidx.compose.runtime.NextFrameEndCallbackQueue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteStatement
import com.vk.id.internal.auth.`AuthActivity$handleStartAuth$1`
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import okio.internal.ResourceFileSystem
import okio.internal.ZipEntry
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import ru.calvovel.android.dravazo.presentation.item.dravazo.DravaZoItem
import ru.calvovel.android.checkout.parts.processing.presentation.viewmodel.PaymentProcessingViewModel
import ru.calvovel.android.network.helper.LTDomainHelper
import ru.calvovel.android.playerx.ui.player.compose.`ComposableSingletons$PlayerLayoutKt`

/**
 * `a` picks the branch for every invoke, so one instance always runs the same case.
 */
class CaseBodyFunction1(@JvmField val a: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (a) {
        0 -> {
            // Only the cast runs, so this case serves as a type check and then returns Unit.
            p1 as Offset
            Unit
        }
        1 -> (p1 as SemanticsPropertyReceiver).run {
            role = Role.RadioButton
        }
        // Returns a Boolean that is true only for the Levitated variant.
        2 -> (p1 as PaneAdaptedValue) is PaneAdaptedValue.Levitated
        // The safe call skips a null callback, and the case returns Unit either way.
        3 -> {
            (p1 as NextFrameEndCallbackQueue.a_2).a?.invoke()
            Unit
        }
        // Returns the Long in the first column of the first result row.
        4 -> (p1 as SupportSQLiteStatement).run { simpleQueryForLong() }
        5 -> (`AuthActivity$handleStartAuth$1`.a(p1 as Throwable))
        6 -> {
            p1 as List<*>
            Unit
        }
        7 -> LineHeightStyle.Mode(p1 as Int)
        8 -> {
            val module = p1 as Module
            // Registers PaymentProcessingViewModel as a factory in the root scope
            val definition = BeanDefinition(
                ScopeRegistry.rootScopeQualifier,
                PaymentProcessingViewModel::class,
                null,
                DefinitionLambdas(7),
                Kind.Factory,
                emptyList(),
            )
            // indexPrimaryType makes the factory resolvable by the view model's type, and
            // Kind.Factory gives a new instance per request. The KoinDefinition built next is not
            // kept, so this case returns Unit.
            val factory = FactoryInstanceFactory(definition).also { module.indexPrimaryType(it) }
            KoinDefinition(module, factory)
            Unit
        }
        9 -> {
            val context = p1 as Context
            val packageManager: PackageManager = context.packageManager
            // Flags of 0 list every activity that accepts PROCESS_TEXT for plain text.
            val resolveInfos: List<ResolveInfo> = packageManager.queryIntentActivities(
                Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"),
                0,
            )
            val supported = ArrayList<ResolveInfo>(resolveInfos.size)
            // With three matches, one from this app, one unexported from another app and one
            // exported but needing an ungranted permission, only the first is kept. Activities
            // from this app skip both checks.
            for (i in 0 until resolveInfos.size) {
                val info = resolveInfos[i]
                // Text processors from other apps must be exported and their permission granted
                if (context.packageName != info.activityInfo.packageName) {
                    val activityInfo: ActivityInfo = info.activityInfo
                    if (!activityInfo.exported) {
                        continue
                    }
                    val permission = activityInfo.permission
                    // A null permission means none is required, so the activity stays.
                    if (permission != null &&
                        context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED
                    ) {
                        continue
                    }
                }
                supported.add(info)
            }
            // May be empty when no activity qualifies.
            supported
        }
        10 -> (p1 as ZipEntry).run { ResourceFileSystem.a_2.a(canonicalPath) }
        11 -> {
            p1 as DravaZoItem
            Unit
        }
        12 -> (p1 as SQLiteConnection).run {
            // Deletes every row of story_elements, and the finally closes the statement even if
            // step throws.
            val statement = prepare("DELETE FROM story_elements")
            try {
                statement.step()
            } finally {
                statement.close()
            }
            Unit
        }
        13 -> {
            val delegate = p1 as LTDomainHelper.Delegate
            // Delegates of other kinds are ignored.
            if (delegate is LTDomainHelper.DomainDelegate) {
                delegate.onDomainChanged()
            }
            Unit
        }
        14 -> `ComposableSingletons$PlayerLayoutKt`.valueForIndex(p1 as Int)
        15 -> {
            p1 as Context
            // The Context is cast but not used, and the result is always an empty list.
            emptyList<Any>()
        }
        else -> (p1 as ClassSerialDescriptorBuilder).run {
            // Reached for any `a` outside 0 to 15, including negative values. Adds one element
            // described by the Byte serializer.
            element("0", Byte.serializer().descriptor)
            Unit
        }
    }
}
