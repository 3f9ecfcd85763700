/*
 * Encodes one map entry by passing its key to ctx.add with a_2.g, then its value with a_2.h.
 */
package firebase.encoders.impl;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.a_2;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements ObjectEncoder<Map.Entry<Object, Object>> {
  @Override
  public void encode(Map.Entry<Object, Object> value, ObjectEncoderContext ctx) throws IOException {
    ctx.add(a_2.g, value.getKey());
    ctx.add(a_2.h, value.getValue());
  }
}
