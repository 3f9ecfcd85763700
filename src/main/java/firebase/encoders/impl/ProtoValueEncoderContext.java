/*
 * Forwards exactly one scalar value to the wrapped a_2 writer. Each add overload calls
 * ensureSingleValue, then passes the value with the current currentField and inline settings to
 * the matching writer method, and returns this. The fields are public and set from outside;
 * nothing here resets them between values.
 */
package firebase.encoders.impl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.proto.a_2;

import java.io.IOException;

public final class ProtoValueEncoderContext implements ValueEncoderContext {

  public final a_2 protoEncoder;
  public FieldDescriptor currentField;
  /**
   * The first add sets this to true. Every later add on the same instance throws EncodingException
   * until outside code sets it back to false.
   */
  public boolean valueEncoded = false;
  public boolean inline = false;

  public ProtoValueEncoderContext(a_2 protoEncoder) {
    this.protoEncoder = protoEncoder;
  }

  public final void ensureSingleValue() {
    if (valueEncoded) {
      throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
    }

    valueEncoded = true;
  }

  @NonNull
  @Override
  public ValueEncoderContext add(@Nullable String value) throws IOException {
    ensureSingleValue();
    protoEncoder.e(currentField, value, inline);

    return this;
  }

  @NonNull
  @Override
  public ValueEncoderContext add(float value) throws IOException {
    ensureSingleValue();
    protoEncoder.b(currentField, value, inline);

    return this;
  }

  @NonNull
  @Override
  public ValueEncoderContext add(double value) throws IOException {
    ensureSingleValue();
    protoEncoder.a(this.currentField, value, inline);

    return this;
  }

  @NonNull
  @Override
  public ValueEncoderContext add(int value) throws IOException {
    ensureSingleValue();
    protoEncoder.c(this.currentField, value, inline);

    return this;
  }

  @NonNull
  @Override
  public ValueEncoderContext add(long value) throws IOException {
    ensureSingleValue();
    protoEncoder.d(this.currentField, value, inline);

    return this;
  }

  @NonNull
  @Override
  public ValueEncoderContext add(boolean value) throws IOException {
    ensureSingleValue();
    // A boolean goes through the int path as 1 or 0, so add(true) writes exactly what add(1)
    // would.
    protoEncoder.c(this.currentField, value ? 1 : 0, inline);

    return this;
  }

  @NonNull
  @Override
  public ValueEncoderContext add(@NonNull byte[] value) throws IOException {
    ensureSingleValue();
    protoEncoder.e(this.currentField, value, inline);

    return this;
  }
}
