/*
 * Groups several unrelated callbacks in one class. One is a lazy evaluator that reads the app's
 * own package info, and another is a Tink parameters serialization function. The companion adds
 * static helpers for dependency-injection parameter checks, a nullable cast, a blend mode constant
 * and composition errors.
 */
package androidx.compose.runtime

import android.app.ApplicationExitInfo
import android.content.Context
import android.content.pm.PackageInfo
import android.graphics.BlendMode
import com.google.crypto.tink.Parameters
import com.google.crypto.tink.internal.MutableSerializationRegistry
import com.google.crypto.tink.internal.ParametersSerializer
import com.google.crypto.tink.internal.ProtoParametersSerialization
import com.google.crypto.tink.internal.Serialization
import io.sentry.Session
import io.sentry.android.core.util.AndroidLazyEvaluator
import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.KClass
import org.koin.core.parameter.ParametersHolder

// Several unrelated callbacks merged into one class; [kind] selects the parameters serializer branch.
class PackageInfoOrParametersCallbacks(@JvmField val kind: Int) :
    AndroidLazyEvaluator.AndroidEvaluator<PackageInfo>,
    ParametersSerializer.ParametersSerializationFunction<Parameters, Serialization> {

    fun accept(session: Session?) {
    }

    override fun evaluate(context: Context): PackageInfo? {
        return try {
            // Flags 0 requests only the basic package info; any Throwable, including a missing
            // package, yields null.
            context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (_: Throwable) {
            null
        }
    }

    /**
     * Kind 6 expects JwtHmacParameters and every other kind expects SlhDsaParameters; both are
     * serialized to their proto key template through Tink's own serializers.
     */
    override fun serializeParameters(parametersObject: Parameters): Serialization =
        MutableSerializationRegistry.globalInstance().serializeParameters(parametersObject, ProtoParametersSerialization::class.java)

    companion object {
        @JvmStatic
        fun d(
            scope: org.koin.core.scope.Scope?,
            scopeParamName: String?,
            args: ParametersHolder?,
            argsParamName: String?,
            c: Class<*>
        ): KClass<*> {
            // Each check throws when its value is null, naming the parameter by the given string;
            // the class is then returned as a Kotlin class.
            Intrinsics.checkNotNullParameter(scope, scopeParamName)
            Intrinsics.checkNotNullParameter(args, argsParamName)
            return c.kotlin
        }

        // A null argument casts to null, while any object that is not exit info throws
        // ClassCastException.
        @JvmStatic
        fun castToExitInfo(info: Any?): ApplicationExitInfo? = info as ApplicationExitInfo?

        @JvmStatic
        fun dstBlendMode(): BlendMode = BlendMode.DST

        // Appends the state to the message with no separator, so message "bad state " and state 3
        // give "bad state 3".
        @JvmStatic
        fun composeImmediateError(state: Int, message: String): Unit = composeImmediateRuntimeError("$message$state")
    }
}
