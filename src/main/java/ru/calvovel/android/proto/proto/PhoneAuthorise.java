package ru.calvovel.android.proto.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class PhoneAuthorise extends
    GeneratedMessageLite<PhoneAuthorise, PhoneAuthorise.Builder> implements
    PhoneAuthoriseOrBuilder {
  private PhoneAuthorise() {
    formatted_ = "";
    nationalNumber_ = "";
    country_ = "";
  }
  public static final int FORMATTED_FIELD_NUMBER = 1;
  private String formatted_;
  @Override
  public String getFormatted() {
    return formatted_;
  }
  @Override
  public ByteString
      getFormattedBytes() {
    return ByteString.copyFromUtf8(formatted_);
  }
  private void setFormatted(
      String value) {
    value.getClass();
  
    formatted_ = value;
  }
  private void clearFormatted() {
    
    formatted_ = getDefaultInstance().getFormatted();
  }
  private void setFormattedBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    formatted_ = value.toStringUtf8();
  }

  public static final int COUNTRY_CODE_FIELD_NUMBER = 2;
  private int countryCode_;
  @Override
  public int getCountryCode() {
    return countryCode_;
  }
  private void setCountryCode(int value) {
    
    countryCode_ = value;
  }
  private void clearCountryCode() {
    
    countryCode_ = 0;
  }

  public static final int NATIONAL_NUMBER_FIELD_NUMBER = 3;
  private String nationalNumber_;
  @Override
  public String getNationalNumber() {
    return nationalNumber_;
  }
  @Override
  public ByteString
      getNationalNumberBytes() {
    return ByteString.copyFromUtf8(nationalNumber_);
  }
  private void setNationalNumber(
      String value) {
    value.getClass();
  
    nationalNumber_ = value;
  }
  private void clearNationalNumber() {
    
    nationalNumber_ = getDefaultInstance().getNationalNumber();
  }
  private void setNationalNumberBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    nationalNumber_ = value.toStringUtf8();
  }

  public static final int COUNTRY_FIELD_NUMBER = 4;
  private String country_;
  @Override
  public String getCountry() {
    return country_;
  }
  @Override
  public ByteString
      getCountryBytes() {
    return ByteString.copyFromUtf8(country_);
  }
  private void setCountry(
      String value) {
    value.getClass();
  
    country_ = value;
  }
  private void clearCountry() {
    
    country_ = getDefaultInstance().getCountry();
  }
  private void setCountryBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    country_ = value.toStringUtf8();
  }

  public static final int TIMESTAMP_FIELD_NUMBER = 5;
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

  public static PhoneAuthorise parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static PhoneAuthorise parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PhoneAuthorise parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static PhoneAuthorise parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PhoneAuthorise parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static PhoneAuthorise parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PhoneAuthorise parseFrom(InputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static PhoneAuthorise parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static PhoneAuthorise parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static PhoneAuthorise parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static PhoneAuthorise parseFrom(CodedInputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static PhoneAuthorise parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(PhoneAuthorise prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  @Override
  public final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new PhoneAuthorise();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "formatted_",
            "countryCode_",
            "nationalNumber_",
            "country_",
            "timestamp_",
          };
          String info =
              "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208\u0002\u0004" +
              "\u0003\u0208\u0004\u0208\u0005\u0002";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<PhoneAuthorise> parser = PARSER;
        if (parser == null) {
          synchronized (PhoneAuthorise.class) {
            parser = PARSER;
            if (parser == null) {
              parser = 
                  new DefaultInstanceBasedParser<PhoneAuthorise>(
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


  private static final PhoneAuthorise DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new PhoneAuthorise();
    registerDefaultInstance(PhoneAuthorise.class, DEFAULT_INSTANCE);
  }

  public static PhoneAuthorise getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<PhoneAuthorise> PARSER;

  public static com.google.protobuf.Parser<PhoneAuthorise> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        PhoneAuthorise, Builder> implements
      PhoneAuthoriseOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    @Override
    public String getFormatted() {
      return instance.getFormatted();
    }
    @Override
    public ByteString
        getFormattedBytes() {
      return instance.getFormattedBytes();
    }

    public Builder setFormatted(
        String value) {
      copyOnWrite();
      instance.setFormatted(value);
      return this;
    }

    public Builder clearFormatted() {
      copyOnWrite();
      instance.clearFormatted();
      return this;
    }

    public Builder setFormattedBytes(
        ByteString value) {
      copyOnWrite();
      instance.setFormattedBytes(value);
      return this;
    }


    @Override
    public int getCountryCode() {
      return instance.getCountryCode();
    }
    public Builder setCountryCode(int value) {
      copyOnWrite();
      instance.setCountryCode(value);
      return this;
    }
    public Builder clearCountryCode() {
      copyOnWrite();
      instance.clearCountryCode();
      return this;
    }


    @Override
    public String getNationalNumber() {
      return instance.getNationalNumber();
    }
    @Override
    public ByteString
        getNationalNumberBytes() {
      return instance.getNationalNumberBytes();
    }

    public Builder setNationalNumber(
        String value) {
      copyOnWrite();
      instance.setNationalNumber(value);
      return this;
    }

    public Builder clearNationalNumber() {
      copyOnWrite();
      instance.clearNationalNumber();
      return this;
    }

    public Builder setNationalNumberBytes(
        ByteString value) {
      copyOnWrite();
      instance.setNationalNumberBytes(value);
      return this;
    }


    @Override
    public String getCountry() {
      return instance.getCountry();
    }
    @Override
    public ByteString
        getCountryBytes() {
      return instance.getCountryBytes();
    }

    public Builder setCountry(
        String value) {
      copyOnWrite();
      instance.setCountry(value);
      return this;
    }

    public Builder clearCountry() {
      copyOnWrite();
      instance.clearCountry();
      return this;
    }

    public Builder setCountryBytes(
        ByteString value) {
      copyOnWrite();
      instance.setCountryBytes(value);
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
  public static PhoneAuthorise defaultInstance() {
    return DEFAULT_INSTANCE;
  }
  public static void clearCountry2(PhoneAuthorise object) {
    object.clearCountry();
  }
  public static void clearCountryCode2(PhoneAuthorise object) {
    object.clearCountryCode();
  }
  public static void clearFormatted2(PhoneAuthorise object) {
    object.clearFormatted();
  }
  public static void clearNationalNumber2(PhoneAuthorise object) {
    object.clearNationalNumber();
  }
  public static void clearTimestamp2(PhoneAuthorise object) {
    object.clearTimestamp();
  }
  public static void setCountry2(
      PhoneAuthorise object, String value) {
    object.setCountry(value);
  }
  public static void setCountryBytes2(
      PhoneAuthorise object, ByteString value) {
    object.setCountryBytes(value);
  }
  public static void setCountryCode2(
      PhoneAuthorise object, int value) {
    object.setCountryCode(value);
  }
  public static void setFormatted2(
      PhoneAuthorise object, String value) {
    object.setFormatted(value);
  }
  public static void setFormattedBytes2(
      PhoneAuthorise object, ByteString value) {
    object.setFormattedBytes(value);
  }
  public static void setNationalNumber2(
      PhoneAuthorise object, String value) {
    object.setNationalNumber(value);
  }
  public static void setNationalNumberBytes2(
      PhoneAuthorise object, ByteString value) {
    object.setNationalNumberBytes(value);
  }
  public static void setTimestamp2(
      PhoneAuthorise object, long value) {
    object.setTimestamp(value);
  }
}
