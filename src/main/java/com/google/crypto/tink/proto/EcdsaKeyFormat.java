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

public final class EcdsaKeyFormat extends
        GeneratedMessageLite<EcdsaKeyFormat, EcdsaKeyFormat.Builder> implements
        EcdsaKeyFormatOrBuilder {
    public static final int PARAMS_FIELD_NUMBER = 2;

    @java.lang.Override
    public boolean hasParams() {
        return params_ != null;
    }

    @java.lang.Override
    public com.google.crypto.tink.proto.EcdsaParams getParams() {
        return params_ == null ? com.google.crypto.tink.proto.EcdsaParams.getDefaultInstance()
                : params_;
    }

    // Sets the params field of the given message.
    public static void o(EcdsaKeyFormat format, com.google.crypto.tink.proto.EcdsaParams value) {
        value.getClass();
        format.params_ = value;
    }

    // Merges the given params into the params field of the given message.
    @SuppressWarnings("ReferenceEquality")
    public static void p(EcdsaKeyFormat format, com.google.crypto.tink.proto.EcdsaParams value) {
        value.getClass();
        if (format.params_ != null &&
                format.params_ != com.google.crypto.tink.proto.EcdsaParams.getDefaultInstance()) {
            format.params_ =
                    com.google.crypto.tink.proto.EcdsaParams.newBuilder(format.params_).mergeFrom(value)
                            .buildPartial();
        } else {
            format.params_ = value;
        }
    }

    // Clears the params field of the given message.
    public static void q(EcdsaKeyFormat format) {
        format.params_ = null;
    }

    public static final int VERSION_FIELD_NUMBER = 3;
    private int version_;

    @java.lang.Override
    public int getVersion() {
        return version_;
    }

    // Sets the version field of the given message.
    public static void r(EcdsaKeyFormat format, int value) {
        format.version_ = value;
    }

    // Clears the version field of the given message.
    public static void s(EcdsaKeyFormat format) {
        format.version_ = 0;
    }

    public static EcdsaKeyFormat getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Default instance accessor used by the builder.
    public static EcdsaKeyFormat n() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<EcdsaKeyFormat> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static com.google.crypto.tink.proto.EcdsaKeyFormat parseFrom(
            java.nio.ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static com.google.crypto.tink.proto.EcdsaKeyFormat parseFrom(
            java.nio.ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static com.google.crypto.tink.proto.EcdsaKeyFormat parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static com.google.crypto.tink.proto.EcdsaKeyFormat parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static com.google.crypto.tink.proto.EcdsaKeyFormat parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static com.google.crypto.tink.proto.EcdsaKeyFormat parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static com.google.crypto.tink.proto.EcdsaKeyFormat parseFrom(
            InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static com.google.crypto.tink.proto.EcdsaKeyFormat parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static com.google.crypto.tink.proto.EcdsaKeyFormat parseDelimitedFrom(
            InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static com.google.crypto.tink.proto.EcdsaKeyFormat parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static com.google.crypto.tink.proto.EcdsaKeyFormat parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static com.google.crypto.tink.proto.EcdsaKeyFormat parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(com.google.crypto.tink.proto.EcdsaKeyFormat prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @java.lang.Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new EcdsaKeyFormat();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"params_", "version_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                        "\0\u0002\0\0\u0002\u0003\u0002\0\0\0\u0002\t\u0003\u000b", objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                if (PARSER == null) {
                    synchronized (EcdsaKeyFormat.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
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

    private static final com.google.crypto.tink.proto.EcdsaKeyFormat DEFAULT_INSTANCE;

    static {
        EcdsaKeyFormat defaultInstance = new EcdsaKeyFormat();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(EcdsaKeyFormat.class, defaultInstance);
    }

    private com.google.crypto.tink.proto.EcdsaParams params_;

    private static volatile Parser<EcdsaKeyFormat> PARSER;

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    com.google.crypto.tink.proto.EcdsaKeyFormat, Builder> implements
            EcdsaKeyFormatOrBuilder {
        public Builder() {
            super(EcdsaKeyFormat.n());
        }

        @java.lang.Override
        public boolean hasParams() {
            return instance.hasParams();
        }

        @java.lang.Override
        public com.google.crypto.tink.proto.EcdsaParams getParams() {
            return instance.getParams();
        }

        public Builder setParams(com.google.crypto.tink.proto.EcdsaParams value) {
            copyOnWrite();
            EcdsaKeyFormat.o(instance, value);
            return this;
        }

        public Builder setParams(com.google.crypto.tink.proto.EcdsaParams.Builder builderForValue) {
            copyOnWrite();
            EcdsaKeyFormat.o(instance, builderForValue.build());
            return this;
        }

        public Builder mergeParams(com.google.crypto.tink.proto.EcdsaParams value) {
            copyOnWrite();
            EcdsaKeyFormat.p(instance, value);
            return this;
        }

        public Builder clearParams() {
            copyOnWrite();
            EcdsaKeyFormat.q(instance);
            return this;
        }

        @java.lang.Override
        public int getVersion() {
            return instance.getVersion();
        }

        public Builder setVersion(int value) {
            copyOnWrite();
            EcdsaKeyFormat.r(instance, value);
            return this;
        }

        public Builder clearVersion() {
            copyOnWrite();
            EcdsaKeyFormat.s(instance);
            return this;
        }
    }
}
