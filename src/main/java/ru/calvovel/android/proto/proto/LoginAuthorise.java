package ru.calvovel.android.proto.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class LoginAuthorise extends GeneratedMessageLite<LoginAuthorise, LoginAuthorise.Builder> implements
        LoginAuthoriseOrBuilder {
    private static final LoginAuthorise DEFAULT_INSTANCE;
    public static final int LOGIN_FIELD_NUMBER = 1;
    private static volatile Parser<LoginAuthorise> PARSER = null;
    public static final int TIMESTAMP_FIELD_NUMBER = 2;
    private String login_;
    private long timestamp_;

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<LoginAuthorise, Builder> implements
            LoginAuthoriseOrBuilder {
        private Builder() {
            super(LoginAuthorise.DEFAULT_INSTANCE);
        }

        public String getLogin() {
            return this.instance.getLogin();
        }

        public ByteString getLoginBytes() {
            return this.instance.getLoginBytes();
        }

        public Builder setLogin(String value) {
            copyOnWrite();
            this.instance.setLogin(value);
            return this;
        }

        public Builder clearLogin() {
            copyOnWrite();
            this.instance.clearLogin();
            return this;
        }

        public Builder setLoginBytes(ByteString value) {
            copyOnWrite();
            this.instance.setLoginBytes(value);
            return this;
        }

        public long getTimestamp() {
            return this.instance.getTimestamp();
        }

        public Builder setTimestamp(long value) {
            copyOnWrite();
            this.instance.setTimestamp(value);
            return this;
        }

        public Builder clearTimestamp() {
            copyOnWrite();
            this.instance.clearTimestamp();
            return this;
        }
    }

    private void clearLogin() {
        this.login_ = getDefaultInstance().getLogin();
    }

    private void setLoginBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.login_ = value.toStringUtf8();
    }

    private void setTimestamp(long value) {
        this.timestamp_ = value;
    }

    private void clearTimestamp() {
        this.timestamp_ = 0;
    }

    static {
        DEFAULT_INSTANCE = new LoginAuthorise();
        GeneratedMessageLite.registerDefaultInstance(LoginAuthorise.class, DEFAULT_INSTANCE);
    }

    private LoginAuthorise() {
        this.login_ = "";
    }

    public String getLogin() {
        return this.login_;
    }

    public ByteString getLoginBytes() {
        return ByteString.copyFromUtf8(this.login_);
    }

    private void setLogin(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.login_ = value;
    }

    public long getTimestamp() {
        return this.timestamp_;
    }

    public static LoginAuthorise parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LoginAuthorise parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LoginAuthorise parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LoginAuthorise parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LoginAuthorise parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LoginAuthorise parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LoginAuthorise parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LoginAuthorise parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LoginAuthorise parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static LoginAuthorise parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LoginAuthorise parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LoginAuthorise parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(LoginAuthorise prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new LoginAuthorise();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0002", new Object[]{"login_", "timestamp_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<LoginAuthorise> parser = PARSER;
                if (parser == null) {
                    synchronized (LoginAuthorise.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static LoginAuthorise getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<LoginAuthorise> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
