/*
 * Fallback encoder that fails on every call with an EncodingException naming the value's canonical
 * class name. A null obj instead raises NullPointerException from getClass.
 */
package firebase.encoders.impl;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/** An encoder which always throws if ever used. */
public final class UnsupportedTypeEncoder implements ObjectEncoder<Object> {

  @Override
  public void encode(Object obj, ObjectEncoderContext ctx) {
    throw new EncodingException("Couldn't find encoder for type "
        + obj.getClass().getCanonicalName());
  }
}
