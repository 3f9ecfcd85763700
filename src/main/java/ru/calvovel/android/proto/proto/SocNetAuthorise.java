package ru.calvovel.android.proto.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class SocNetAuthorise extends
    GeneratedMessageLite<SocNetAuthorise, SocNetAuthorise.Builder> implements
    SocNetAuthoriseOrBuilder {
  private SocNetAuthorise() {
    socNet_ = "";
  }
  public static final int SOC_NET_FIELD_NUMBER = 1;
  private String socNet_;
  @Override
  public String getSocNet() {
    return socNet_;
  }
  @Override
  public ByteString
      getSocNetBytes() {
    return ByteString.copyFromUtf8(socNet_);
  }
  private void setSocNet(
      String value) {
    value.getClass();
  
    socNet_ = value;
  }
  private void clearSocNet() {
    
    socNet_ = getDefaultInstance().getSocNet();
  }
  private void setSocNetBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    socNet_ = value.toStringUtf8();
  }

  public static final int TIMESTAMP_FIELD_NUMBER = 2;
  private long timestamp_;
  @Override
  public long getTimestamp() {
    return timestamp_;
  }
  private void setTimestamp(long value) {
    
    timestamp_ = value;
  }
  private void clearTimestamp() {
    
    timestamp_ = 0L;
  }

  public static SocNetAuthorise parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static SocNetAuthorise parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SocNetAuthorise parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static SocNetAuthorise parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SocNetAuthorise parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static SocNetAuthorise parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static SocNetAuthorise parseFrom(InputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static SocNetAuthorise parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static SocNetAuthorise parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static SocNetAuthorise parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static SocNetAuthorise parseFrom(CodedInputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static SocNetAuthorise parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(SocNetAuthorise prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  @Override
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new SocNetAuthorise();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "socNet_",
            "timestamp_",
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0002";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<SocNetAuthorise> parser = PARSER;
        if (parser == null) {
          synchronized (SocNetAuthorise.class) {
            parser = PARSER;
            if (parser == null) {
              parser = 
                  new DefaultInstanceBasedParser<SocNetAuthorise>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final SocNetAuthorise DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new SocNetAuthorise();
    registerDefaultInstance(SocNetAuthorise.class, DEFAULT_INSTANCE);
  }

  public static SocNetAuthorise getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<SocNetAuthorise> PARSER;

  public static com.google.protobuf.Parser<SocNetAuthorise> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        SocNetAuthorise, Builder> implements
      SocNetAuthoriseOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    @Override
    public String getSocNet() {
      return instance.getSocNet();
    }
    @Override
    public ByteString
        getSocNetBytes() {
      return instance.getSocNetBytes();
    }

    public Builder setSocNet(
        String value) {
      copyOnWrite();
      instance.setSocNet(value);
      return this;
    }

    public Builder clearSocNet() {
      copyOnWrite();
      instance.clearSocNet();
      return this;
    }

    public Builder setSocNetBytes(
        ByteString value) {
      copyOnWrite();
      instance.setSocNetBytes(value);
      return this;
    }


    @Override
    public long getTimestamp() {
      return instance.getTimestamp();
    }
    public Builder setTimestamp(long value) {
      copyOnWrite();
      instance.setTimestamp(value);
      return this;
    }
    public Builder clearTimestamp() {
      copyOnWrite();
      instance.clearTimestamp();
      return this;
    }

  }
  public static SocNetAuthorise defaultInstance() {
    return DEFAULT_INSTANCE;
  }
  public static void clearSocNet2(
      SocNetAuthorise object) {
    object.clearSocNet();
  }
  public static void clearTimestamp3(
      SocNetAuthorise object) {
    object.clearTimestamp();
  }
  public static void setSocNet2(
      SocNetAuthorise object, String value) {
    object.setSocNet(value);
  }
  public static void setSocNetBytes2(
      SocNetAuthorise object, ByteString value) {
    object.setSocNetBytes(value);
  }
  public static void setTimestamp3(
      SocNetAuthorise object, long value) {
    object.setTimestamp(value);
  }
}
