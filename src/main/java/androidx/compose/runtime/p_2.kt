package androidx.compose.runtime

import android.app.ApplicationExitInfo
import android.content.Context
import android.content.pm.PackageInfo
import android.graphics.BlendMode
import com.google.crypto.tink.Parameters
import com.google.crypto.tink.internal.ParametersSerializer
import com.google.crypto.tink.internal.ProtoParametersSerialization
import com.google.crypto.tink.internal.Serialization
import com.google.crypto.tink.jwt.JwtHmacParameters
import com.google.crypto.tink.proto.JwtHmacKeyFormat
import com.google.crypto.tink.proto.KeyTemplate
import com.google.crypto.tink.proto.OutputPrefixType
import com.google.crypto.tink.proto.SlhDsaKeyFormat
import com.google.crypto.tink.signature.SlhDsaParameters
import com.google.crypto.tink.signature.internal.SlhDsaProtoSerialization
import io.sentry.Scope
import io.sentry.Session
import io.sentry.android.core.util.AndroidLazyEvaluator
import java.security.GeneralSecurityException
import kotlin.jvm.internal.Intrinsics
import kotlin.reflect.KClass
import org.koin.core.parameter.ParametersHolder

// Several unrelated callbacks merged into one class; [kind] selects the parameters serializer branch.
class p_2(@JvmField val kind: Int) :
    Scope.IWithSession,
    AndroidLazyEvaluator.AndroidEvaluator<PackageInfo>,
    ParametersSerializer.ParametersSerializationFunction<Parameters, Serialization> {

    /**
     * Session changes are ignored; this callback has no effect.
     */
    override fun accept(session: Session?) {
    }

    override fun evaluate(context: Context): PackageInfo? {
        return try {
            // Flags 0 request no optional package data. Any Throwable, including an unknown
            // package name, yields null rather than propagating.
            context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (_: Throwable) {
            null
        }
    }

    /**
     * Kind 6 expects JwtHmacParameters and every other kind expects SlhDsaParameters; a mismatched
     * input fails with ClassCastException.
     */
    override fun serializeParameters(parametersObject: Parameters): Serialization = when (kind) {
        6 -> {
            val parameters = parametersObject as JwtHmacParameters
            val outputPrefixType: OutputPrefixType
            // IGNORED means no kid is written, so the key gets a RAW (unprefixed) output type.
            // Every other strategy maps to TINK.
            if (parameters.kidStrategy == JwtHmacParameters.KidStrategy.IGNORED) {
                outputPrefixType = OutputPrefixType.RAW
            } else {
                outputPrefixType = OutputPrefixType.TINK
            }
            val keyTemplate = KeyTemplate.newBuilder()
                .setTypeUrl(
                    "type.googleapis.com/google.crypto.tink.JwtHmacKey")
            // A CUSTOM kid has no representation in the key template, so it is rejected with
            // GeneralSecurityException before the template is built.
            if (parameters.kidStrategy == JwtHmacParameters.KidStrategy.CUSTOM) {
                throw GeneralSecurityException("Unable to serialize Parameters object with KidStrategy CUSTOM")
            }
            ProtoParametersSerialization.create(
                keyTemplate
                    .setValue(
                        JwtHmacKeyFormat.newBuilder()
                            .setVersion(0)
                            .setAlgorithm(com.google.crypto.tink.jwt.c_2.b(parameters.getAlgorithm()))
                            .setKeySize((parameters.getKeySizeBytes()))
                            .build()
                            .toByteString())
                    .setOutputPrefixType(outputPrefixType)
                    .build())
        }
        else -> {
            // The output prefix type is derived from the variant, not fixed as in the JWT branch.
            val params = parametersObject as SlhDsaParameters
            ProtoParametersSerialization.create(
                KeyTemplate.newBuilder()
                    .setTypeUrl("type.googleapis.com/google.crypto.tink.SlhDsaPrivateKey")
                    .setValue(
                        SlhDsaKeyFormat.newBuilder()
                            .setParams(SlhDsaProtoSerialization.b(params))
                            .setVersion(0)
                            .build()
                            .toByteString())
                    .setOutputPrefixType(
                        SlhDsaProtoSerialization.g.toProtoEnum(params.getVariant()))
                    .build())
        }
    }

    companion object {
        @JvmStatic
        fun resolveKClass(
            scope: org.koin.core.scope.Scope?,
            scopeParamName: String?,
            args: ParametersHolder?,
            argsParamName: String?,
            c: Class<*>
        ): KClass<*> {
            // Throws, naming scopeParamName or argsParamName, when scope or args is null. The
            // class is converted only after both checks pass.
            Intrinsics.checkNotNullParameter(scope, scopeParamName)
            Intrinsics.checkNotNullParameter(args, argsParamName)
            return c.kotlin
        }

        /**
         * A null input passes through as null, and any other type throws ClassCastException.
         */
        @JvmStatic
        fun castToExitInfo(info: Any?): ApplicationExitInfo? = info as ApplicationExitInfo?

        @JvmStatic
        fun dstBlendMode(): BlendMode = BlendMode.DST

        /**
         * The state is appended with no separator, so "bad state" with 3 gives "bad state3".
         */
        @JvmStatic
        fun composeImmediateError(state: Int, message: String): Unit = composeImmediateRuntimeError("$message$state")
    }
}
