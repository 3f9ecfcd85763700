/*
 * Bundles small callbacks for several libraries in one class. processRegistrar passes a
 * registrar's components through, then returns a finished null task, a parses a Crashlytics thread
 * record from JSON, parseParameters rebuilds Tink AES-CTR-HMAC-AEAD parameters from a proto key
 * template, and get_2 builds a fixed key template or parameter set. Of these, only get_2 reads
 * kind; the static helpers are standalone one-liners with no shared state.
 */
package firebase.components.support;

import app.dispatch.DispatchHelper;

import android.content.pm.ShortcutManager;
import android.graphics.ColorSpace;
import android.util.JsonReader;
import android.view.inputmethod.InsertGesture;

import androidx.activity.MultiInterfaceCallback;
import androidx.compose.ui.graphics.Color;

import com.google.android.gms.internal.measurement.zzlm;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.crypto.tink.KeyTemplate;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.aead.AesCtrHmacAeadParameters;
import com.google.crypto.tink.aead.internal.AesCtrHmacAeadProtoSerialization;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.prf.AesCmacPrfKeyManager;
import com.google.crypto.tink.prf.AesCmacPrfParameters;
import com.google.crypto.tink.proto.AesCtrHmacAeadKeyFormat;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.signature.EcdsaParameters;
import com.google.crypto.tink.signature.PredefinedSignatureParameters;
import com.google.crypto.tink.signature.RsaSsaPssParameters;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform;
import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.List;

public final class MultiFormatAdapter implements ComponentRegistrarProcessor, SuccessContinuation, ParametersParser.ParametersParsingFunction, CrashlyticsReportJsonTransform.a_2, TinkBugException.ThrowingSupplier {
  /**
   * Selects the branch in get_2: 10 gives the AES-CMAC PRF template, and any other value the
   * RSA-SSA-PSS parameters.
   */
  public final int kind;

  public MultiFormatAdapter(int i) {
    this.kind = i;
  }

  /**
   * Adds i2 and i3 to whatever zzlm.zzz returns for i; the sum is plain int arithmetic and can
   * overflow.
   */
  public static int zigzagSum(int i, int i2, int i3) {
    return zzlm.zzz(i) + i2 + i3;
  }

  public static ColorSpace.Named smpteColorSpace() {
    return ColorSpace.Named.SMPTE_C;
  }

  public static Class shortcutManagerClass() {
    return ShortcutManager.class;
  }

  /**
   * Appends the string form of the packed color j, then the suffix str, to sb.
   */
  public static void appendColorString(long j, String str, StringBuilder sb) {
    sb.append(Color.toString_impl(j));
    sb.append(str);
  }

  /**
   * False for null, since instanceof never matches null.
   */
  public static boolean isInsertGesture(Object obj) {
    return obj instanceof InsertGesture;
  }

  /**
   * Reads one JSON object into a thread builder: importance as an int, name as a string, frames
   * through CrashlyticsReportJsonTransform.d with a MultiInterfaceCallback(10) element reader, and
   * any other key skipped so unknown fields do not break parsing.
   */
  public final Object a(JsonReader jsonReader) throws IOException {
    DataEncoder dataEncoder = CrashlyticsReportJsonTransform.a;
    CrashlyticsReport.Session.Event.Application.Execution.Thread.Builder builder = CrashlyticsReport.Session.Event.Application.Execution.Thread.builder();
    jsonReader.beginObject();
    while (jsonReader.hasNext()) {
      String nextName = jsonReader.nextName();
      switch (nextName) {
        case "importance":
          builder.setImportance(jsonReader.nextInt());
          break;
        case "name":
          builder.setName(jsonReader.nextString());
          break;
        case "frames":
          builder.setFrames(CrashlyticsReportJsonTransform.d(jsonReader, new MultiInterfaceCallback(10)));
          break;
        default:
          jsonReader.skipValue();
          break;
      }
    }
    // The object is closed before build, so the reader ends just past this record.
    jsonReader.endObject();
    return builder.build();
  }

  public final Object get_2() throws GeneralSecurityException {
    switch (this.kind) {
      case 10:
        PrimitiveConstructor primitiveConstructor = AesCmacPrfKeyManager.a;
        // A 32-byte AES-CMAC PRF key template.
        return KeyTemplate.createFrom(AesCmacPrfParameters.create(32));
      default:
        EcdsaParameters ecdsaParameters = PredefinedSignatureParameters.ECDSA_P256;
        RsaSsaPssParameters.Builder builder = RsaSsaPssParameters.builder();
        RsaSsaPssParameters.HashType hashType = RsaSsaPssParameters.HashType.SHA512;
        // SHA-512 serves as both signature hash and MGF1 hash, with a 64-byte salt, 4096-bit
        // modulus, exponent F4 and the TINK output variant.
        return builder.setSigHashType(hashType).setMgf1HashType(hashType).setSaltLengthBytes(64).setModulusSizeBits(4096).setPublicExponent(RsaSsaPssParameters.F4).setVariant(RsaSsaPssParameters.Variant.TINK).build();
    }
  }

  public final Parameters parseParameters(Serialization serialization) throws GeneralSecurityException {
    ProtoParametersSerialization protoParametersSerialization = (ProtoParametersSerialization) serialization;
    ParametersSerializer parametersSerializer = AesCtrHmacAeadProtoSerialization.a_5;
    // The serialization must pass check g against the AES-CTR-HMAC-AEAD key type URL; otherwise
    // the IllegalArgumentException message is built by DispatchHelper.appendTypeUrl.
    if (!androidx.privacysandbox.ads.adservices.topics.a_2.g(protoParametersSerialization, "type.googleapis.com/google.crypto.tink.AesCtrHmacAeadKey")) {
      throw new IllegalArgumentException(DispatchHelper.appendTypeUrl(protoParametersSerialization, new StringBuilder("Wrong type URL in call to AesCtrHmacAeadProtoSerialization.parseParameters: ")));
    }
    try {
      AesCtrHmacAeadKeyFormat parseFrom = AesCtrHmacAeadKeyFormat.parseFrom(protoParametersSerialization.getKeyTemplate().getValue(), ExtensionRegistryLite.getEmptyRegistry());
      // Only the HMAC key format's version is checked; any non-zero version is rejected before
      // fields are read.
      if (parseFrom.getHmacKeyFormat().getVersion() != 0) {
        throw new GeneralSecurityException("Only version 0 keys are accepted");
      }
      // AES key size and IV size come from the AES-CTR format; HMAC key size, tag size and hash
      // come from the HMAC format; the variant comes from the template's output prefix type.
      return AesCtrHmacAeadParameters.builder().setAesKeySizeBytes(parseFrom.getAesCtrKeyFormat().getKeySize()).setHmacKeySizeBytes(parseFrom.getHmacKeyFormat().getKeySize()).setIvSizeBytes(parseFrom.getAesCtrKeyFormat().getParams().getIvSize()).setTagSizeBytes(parseFrom.getHmacKeyFormat().getParams().getTagSize()).setHashType(AesCtrHmacAeadProtoSerialization.b(parseFrom.getHmacKeyFormat().getParams().getHash())).setVariant(AesCtrHmacAeadProtoSerialization.d(protoParametersSerialization.getKeyTemplate().getOutputPrefixType())).build();
    } catch (InvalidProtocolBufferException e) {
      // Malformed proto bytes surface as GeneralSecurityException with the protobuf error as
      // cause.
      throw new GeneralSecurityException("Parsing AesCtrHmacAeadParameters failed: ", e);
    }
  }

  @Override
  public final List processRegistrar(ComponentRegistrar componentRegistrar) {
    return componentRegistrar.getComponents();
  }

  /**
   * Uses the fetch response only for the cast, so a non-FetchResponse argument throws
   * ClassCastException; otherwise it always completes with a null result.
   */
  public final Task then(Object obj) {
    ConfigFetchHandler.FetchResponse fetchResponse = (ConfigFetchHandler.FetchResponse) obj;
    return Tasks.forResult(null);
  }
}
