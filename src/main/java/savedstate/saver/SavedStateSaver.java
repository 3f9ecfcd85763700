/*
 * Works as a saver function that encodes a value into saved state with the stored kotlinx
 * serializer and SavedStateConfiguration; the first argument is ignored.
 */
package savedstate.saver;

import androidx.savedstate.serialization.SavedStateConfiguration;
import androidx.savedstate.serialization.SavedStateEncoderKt;

import kotlin.jvm.functions.Function2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationStrategy;

public final class SavedStateSaver implements Function2 {

    public final KSerializer serializer;

    public final SavedStateConfiguration configuration;

    public SavedStateSaver(KSerializer serializer, SavedStateConfiguration configuration) {
        this.serializer = serializer;
        this.configuration = configuration;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object $this$Saver, Object value) {
        // KSerializer extends SerializationStrategy, so this cast cannot fail.
        return SavedStateEncoderKt.encodeToSavedState((SerializationStrategy) this.serializer, value, this.configuration);
    }
}
