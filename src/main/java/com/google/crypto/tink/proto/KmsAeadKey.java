package com.google.crypto.tink.proto;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.CodedInputStream;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class KmsAeadKey extends GeneratedMessageLite<KmsAeadKey, KmsAeadKey.Builder> implements KmsAeadKeyOrBuilder {
   public static final int VERSION_FIELD_NUMBER = 1;
   private int version_;
   public static final int PARAMS_FIELD_NUMBER = 2;
   private KmsAeadKeyFormat params_;
   private static final KmsAeadKey DEFAULT_INSTANCE;
   private static volatile Parser<KmsAeadKey> PARSER;

   public int getVersion() {
      return this.version_;
   }

   private void setVersion(int value) {
      this.version_ = value;
   }

   private void clearVersion() {
      this.version_ = 0;
   }

   public boolean hasParams() {
      return this.params_ != null;
   }

   public KmsAeadKeyFormat getParams() {
      return this.params_ == null ? KmsAeadKeyFormat.getDefaultInstance() : this.params_;
   }

   private void setParams(KmsAeadKeyFormat value) {
      value.getClass();
      this.params_ = value;
   }

   private void mergeParams(KmsAeadKeyFormat value) {
      value.getClass();
      if (this.params_ != null && this.params_ != KmsAeadKeyFormat.getDefaultInstance()) {
         this.params_ = KmsAeadKeyFormat.newBuilder(this.params_).mergeFrom(value).buildPartial();
      } else {
         this.params_ = value;
      }

   }

   private void clearParams() {
      this.params_ = null;
   }

   @Override
   public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
         case NEW_MUTABLE_INSTANCE:
            return new KmsAeadKey();
         case NEW_BUILDER:
            return new Builder();
         case BUILD_MESSAGE_INFO: {
            // field names are looked up reflectively by the message info
            Object[] objects = {"version_", "params_"};
            return newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\u000b\u0002\t", objects);
         }
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case GET_PARSER: {
            Parser<KmsAeadKey> parser = PARSER;
            if (parser == null) {
               synchronized (KmsAeadKey.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                     PARSER = parser;
                  }
               }
            }
            return parser;
         }
         case GET_MEMOIZED_IS_INITIALIZED:
            return (byte) 1;
         case SET_MEMOIZED_IS_INITIALIZED:
            return null;
         default:
            throw new UnsupportedOperationException();
      }
   }

   public static KmsAeadKey parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
   }

   public static KmsAeadKey parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static KmsAeadKey parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
   }

   public static KmsAeadKey parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static KmsAeadKey parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
   }

   public static KmsAeadKey parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static KmsAeadKey parseFrom(InputStream input) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
   }

   public static KmsAeadKey parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static KmsAeadKey parseDelimitedFrom(InputStream input) throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static KmsAeadKey parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static KmsAeadKey parseFrom(CodedInputStream input) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
   }

   public static KmsAeadKey parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static Builder newBuilder() {
      return (Builder)DEFAULT_INSTANCE.createBuilder();
   }

   public static Builder newBuilder(KmsAeadKey prototype) {
      return (Builder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static KmsAeadKey getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Parser<KmsAeadKey> parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   public static void setVersionOf(KmsAeadKey key, int value) {
      key.setVersion(value);
   }

   public static void clearVersionOf(KmsAeadKey key) {
      key.clearVersion();
   }

   public static void setParamsOf(KmsAeadKey key, KmsAeadKeyFormat value) {
      key.setParams(value);
   }

   public static void mergeParamsOf(KmsAeadKey key, KmsAeadKeyFormat value) {
      key.mergeParams(value);
   }

   public static void clearParamsOf(KmsAeadKey key) {
      key.clearParams();
   }

   public static KmsAeadKey builderPrototype() {
      return DEFAULT_INSTANCE;
   }

   static {
      KmsAeadKey defaultInstance = new KmsAeadKey();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(KmsAeadKey.class, defaultInstance);
   }

   public static final class Builder extends GeneratedMessageLite.Builder<KmsAeadKey, Builder> implements KmsAeadKeyOrBuilder {
      public Builder() {
         super(KmsAeadKey.builderPrototype());
      }

      public int getVersion() {
         return this.instance.getVersion();
      }

      public Builder setVersion(int value) {
         this.copyOnWrite();
         KmsAeadKey.setVersionOf(this.instance, value);
         return this;
      }

      public Builder clearVersion() {
         this.copyOnWrite();
         KmsAeadKey.clearVersionOf(this.instance);
         return this;
      }

      public boolean hasParams() {
         return this.instance.hasParams();
      }

      public KmsAeadKeyFormat getParams() {
         return this.instance.getParams();
      }

      public Builder setParams(KmsAeadKeyFormat value) {
         this.copyOnWrite();
         KmsAeadKey.setParamsOf(this.instance, value);
         return this;
      }

      public Builder setParams(KmsAeadKeyFormat.Builder builderForValue) {
         this.copyOnWrite();
         KmsAeadKey.setParamsOf(this.instance, builderForValue.build());
         return this;
      }

      public Builder mergeParams(KmsAeadKeyFormat value) {
         this.copyOnWrite();
         KmsAeadKey.mergeParamsOf(this.instance, value);
         return this;
      }

      public Builder clearParams() {
         this.copyOnWrite();
         KmsAeadKey.clearParamsOf(this.instance);
         return this;
      }
   }
}
