/*
 * Defines a protobuf-lite message class that declares no instance fields and funnels all work
 * through one shared default instance. The static initializer creates and registers that instance.
 * Every static parse overload and newBuilder delegates to GeneratedMessageLite with the default
 * instance as prototype. The runtime then calls back into dynamicMethod to obtain new instances,
 * builders, message info and the lazily created parser. Builder starts from the same default
 * instance through n().
 */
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

public final class ChaCha20Poly1305KeyFormat extends
        GeneratedMessageLite<ChaCha20Poly1305KeyFormat, ChaCha20Poly1305KeyFormat.Builder> implements
        ChaCha20Poly1305KeyFormatOrBuilder {

    /**
     * Never returns null once class initialization finishes, because the static block assigns
     * DEFAULT_INSTANCE before any caller can reach this method.
     */
    public static ChaCha20Poly1305KeyFormat getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Default instance accessor used by the builder.
    public static ChaCha20Poly1305KeyFormat n() {
        return DEFAULT_INSTANCE;
    }

    public static com.google.crypto.tink.proto.ChaCha20Poly1305KeyFormat parseFrom(
            java.nio.ByteBuffer data)
            throws InvalidProtocolBufferException {
        // Malformed input raises InvalidProtocolBufferException rather than returning a partial
        // message; the same holds for each parseFrom overload below.
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static com.google.crypto.tink.proto.ChaCha20Poly1305KeyFormat parseFrom(
            java.nio.ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static com.google.crypto.tink.proto.ChaCha20Poly1305KeyFormat parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static com.google.crypto.tink.proto.ChaCha20Poly1305KeyFormat parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static com.google.crypto.tink.proto.ChaCha20Poly1305KeyFormat parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static com.google.crypto.tink.proto.ChaCha20Poly1305KeyFormat parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static com.google.crypto.tink.proto.ChaCha20Poly1305KeyFormat parseFrom(
            InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static com.google.crypto.tink.proto.ChaCha20Poly1305KeyFormat parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static com.google.crypto.tink.proto.ChaCha20Poly1305KeyFormat parseDelimitedFrom(
            InputStream input)
            throws IOException {
        // Reads a varint length prefix and then exactly that many bytes, so several messages can
        // share one stream; returns null when the stream is already at end of file.
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static com.google.crypto.tink.proto.ChaCha20Poly1305KeyFormat parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static com.google.crypto.tink.proto.ChaCha20Poly1305KeyFormat parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static com.google.crypto.tink.proto.ChaCha20Poly1305KeyFormat parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        // createBuilder reaches dynamicMethod with NEW_BUILDER, which always returns a Builder, so
        // this cast cannot fail.
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(
            com.google.crypto.tink.proto.ChaCha20Poly1305KeyFormat prototype) {
        // The prototype's contents are merged into a fresh builder, so later builder changes leave
        // the prototype untouched.
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<ChaCha20Poly1305KeyFormat> parser() {
        // getParserForType goes through the GET_PARSER case, so every caller receives the same
        // lazily created parser.
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        // The GeneratedMessageLite runtime calls this method for every reflective need instead of
        // using Java reflection; each case answers one kind of request.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ChaCha20Poly1305KeyFormat();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                // No field-name array is passed, which matches a class that holds no fields for
                // the runtime to bind.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\0", null);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: the volatile PARSER lets the unlocked read see a fully
                // built parser, and the lock ensures only one is created.
                if (PARSER == null) {
                    synchronized (ChaCha20Poly1305KeyFormat.class) {
                        if (PARSER == null) {
                            PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                // A constant 1 reports every instance as initialized, so build() never fails an
                // initialization check.
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                // Nothing is cached, since the answer above is fixed.
                return null;
            }
        }
        // Any MethodToInvoke value not handled above ends here.
        throw new UnsupportedOperationException();
    }

    private static final com.google.crypto.tink.proto.ChaCha20Poly1305KeyFormat DEFAULT_INSTANCE;

    static {
        // DEFAULT_INSTANCE must be assigned before registration, because the runtime may call back
        // into dynamicMethod, which returns that field.
        ChaCha20Poly1305KeyFormat defaultInstance = new ChaCha20Poly1305KeyFormat();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ChaCha20Poly1305KeyFormat.class,
                defaultInstance);
    }

    /**
     * It has no initializer, so class initialization never resets a parser set through GET_PARSER;
     * it stays null until first requested.
     */
    private static volatile Parser<ChaCha20Poly1305KeyFormat> PARSER;

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    com.google.crypto.tink.proto.ChaCha20Poly1305KeyFormat, Builder> implements
            ChaCha20Poly1305KeyFormatOrBuilder {
        public Builder() {
            // The base Builder keeps this default instance until the first copy-on-write, so
            // building without changes yields an empty message.
            super(ChaCha20Poly1305KeyFormat.n());
        }
    }
}
