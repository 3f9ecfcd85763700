package ru.calvovel.android.proto.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class LastAuthoriseTypePreference extends
        GeneratedMessageLite<LastAuthoriseTypePreference, LastAuthoriseTypePreference.Builder> implements
        LastAuthoriseTypePreferenceOrBuilder {
    private static final LastAuthoriseTypePreference DEFAULT_INSTANCE;
    public static final int LOGIN_AUTHORISE_FIELD_NUMBER = 1;
    public static final int NONE_AUTHORISE_FIELD_NUMBER = 4;
    private static volatile Parser<LastAuthoriseTypePreference> PARSER = null;
    public static final int PHONE_AUTHORISE_FIELD_NUMBER = 2;
    public static final int SOC_NET_AUTHORISE_FIELD_NUMBER = 3;
    private int authoriseTypeCase_ = 0;
    private Object authoriseType_;

    public enum AuthoriseTypeCase {
        LOGIN_AUTHORISE(1),
        PHONE_AUTHORISE(2),
        SOC_NET_AUTHORISE(3),
        NONE_AUTHORISE(4),
        AUTHORISETYPE_NOT_SET(0);
        
        private final int value;

        private AuthoriseTypeCase(int value) {
            this.value = value;
        }

        @Deprecated
        public static AuthoriseTypeCase valueOf(int value) {
            return forNumber(value);
        }

        public static AuthoriseTypeCase forNumber(int value) {
            switch (value) {
                case 0:
                    return AUTHORISETYPE_NOT_SET;
                case 1:
                    return LOGIN_AUTHORISE;
                case 2:
                    return PHONE_AUTHORISE;
                case 3:
                    return SOC_NET_AUTHORISE;
                case 4:
                    return NONE_AUTHORISE;
                default:
                    return null;
            }
        }

        public int getNumber() {
            return this.value;
        }
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<LastAuthoriseTypePreference, Builder> implements
            LastAuthoriseTypePreferenceOrBuilder {
        private Builder() {
            super(LastAuthoriseTypePreference.DEFAULT_INSTANCE);
        }

        public AuthoriseTypeCase getAuthoriseTypeCase() {
            return ((LastAuthoriseTypePreference) this.instance).getAuthoriseTypeCase();
        }

        public Builder clearAuthoriseType() {
            copyOnWrite();
            ((LastAuthoriseTypePreference) this.instance).clearAuthoriseType();
            return this;
        }

        public boolean hasLoginAuthorise() {
            return ((LastAuthoriseTypePreference) this.instance).hasLoginAuthorise();
        }

        public LoginAuthorise getLoginAuthorise() {
            return ((LastAuthoriseTypePreference) this.instance).getLoginAuthorise();
        }

        public Builder setLoginAuthorise(LoginAuthorise value) {
            copyOnWrite();
            ((LastAuthoriseTypePreference) this.instance).setLoginAuthorise(value);
            return this;
        }

        public Builder setLoginAuthorise(LoginAuthorise.Builder builderForValue) {
            copyOnWrite();
            ((LastAuthoriseTypePreference) this.instance).setLoginAuthorise(builderForValue.build());
            return this;
        }

        public Builder mergeLoginAuthorise(LoginAuthorise value) {
            copyOnWrite();
            ((LastAuthoriseTypePreference) this.instance).mergeLoginAuthorise(value);
            return this;
        }

        public Builder clearLoginAuthorise() {
            copyOnWrite();
            ((LastAuthoriseTypePreference) this.instance).clearLoginAuthorise();
            return this;
        }

        public boolean hasPhoneAuthorise() {
            return ((LastAuthoriseTypePreference) this.instance).hasPhoneAuthorise();
        }

        public PhoneAuthorise getPhoneAuthorise() {
            return ((LastAuthoriseTypePreference) this.instance).getPhoneAuthorise();
        }

        public Builder setPhoneAuthorise(PhoneAuthorise value) {
            copyOnWrite();
            ((LastAuthoriseTypePreference) this.instance).setPhoneAuthorise(value);
            return this;
        }

        public Builder setPhoneAuthorise(PhoneAuthorise.Builder builderForValue) {
            copyOnWrite();
            ((LastAuthoriseTypePreference) this.instance).setPhoneAuthorise(builderForValue.build());
            return this;
        }

        public Builder mergePhoneAuthorise(PhoneAuthorise value) {
            copyOnWrite();
            ((LastAuthoriseTypePreference) this.instance).mergePhoneAuthorise(value);
            return this;
        }

        public Builder clearPhoneAuthorise() {
            copyOnWrite();
            ((LastAuthoriseTypePreference) this.instance).clearPhoneAuthorise();
            return this;
        }

        public boolean hasSocNetAuthorise() {
            return ((LastAuthoriseTypePreference) this.instance).hasSocNetAuthorise();
        }

        public SocNetAuthorise getSocNetAuthorise() {
            return ((LastAuthoriseTypePreference) this.instance).getSocNetAuthorise();
        }

        public Builder setSocNetAuthorise(SocNetAuthorise value) {
            copyOnWrite();
            ((LastAuthoriseTypePreference) this.instance).setSocNetAuthorise(value);
            return this;
        }

        public Builder setSocNetAuthorise(SocNetAuthorise.Builder builderForValue) {
            copyOnWrite();
            ((LastAuthoriseTypePreference) this.instance).setSocNetAuthorise(builderForValue.build());
            return this;
        }

        public Builder mergeSocNetAuthorise(SocNetAuthorise value) {
            copyOnWrite();
            ((LastAuthoriseTypePreference) this.instance).mergeSocNetAuthorise(value);
            return this;
        }

        public Builder clearSocNetAuthorise() {
            copyOnWrite();
            ((LastAuthoriseTypePreference) this.instance).clearSocNetAuthorise();
            return this;
        }

        public boolean hasNoneAuthorise() {
            return ((LastAuthoriseTypePreference) this.instance).hasNoneAuthorise();
        }

        public NoneAuthorise getNoneAuthorise() {
            return ((LastAuthoriseTypePreference) this.instance).getNoneAuthorise();
        }

        public Builder setNoneAuthorise(NoneAuthorise value) {
            copyOnWrite();
            ((LastAuthoriseTypePreference) this.instance).setNoneAuthorise(value);
            return this;
        }

        public Builder setNoneAuthorise(NoneAuthorise.Builder builderForValue) {
            copyOnWrite();
            ((LastAuthoriseTypePreference) this.instance).setNoneAuthorise(builderForValue.build());
            return this;
        }

        public Builder mergeNoneAuthorise(NoneAuthorise value) {
            copyOnWrite();
            ((LastAuthoriseTypePreference) this.instance).mergeNoneAuthorise(value);
            return this;
        }

        public Builder clearNoneAuthorise() {
            copyOnWrite();
            ((LastAuthoriseTypePreference) this.instance).clearNoneAuthorise();
            return this;
        }
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new LastAuthoriseTypePreference();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0001\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001<\u0000\u0002<\u0000\u0003<\u0000\u0004<\u0000", new Object[]{"authoriseType_", "authoriseTypeCase_", LoginAuthorise.class, PhoneAuthorise.class, SocNetAuthorise.class, NoneAuthorise.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<LastAuthoriseTypePreference> parser = PARSER;
                if (parser == null) {
                    synchronized (LastAuthoriseTypePreference.class) {
                        parser = PARSER;
                        if (parser == null) {
                            Parser defaultInstanceBasedParser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = defaultInstanceBasedParser;
                            parser = defaultInstanceBasedParser;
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

    static {
        LastAuthoriseTypePreference defaultInstance = new LastAuthoriseTypePreference();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(LastAuthoriseTypePreference.class, defaultInstance);
    }

    public static LastAuthoriseTypePreference getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void clearAuthoriseType() {
        this.authoriseTypeCase_ = 0;
        this.authoriseType_ = null;
    }

    private void clearLoginAuthorise() {
        if (this.authoriseTypeCase_ == 1) {
            this.authoriseTypeCase_ = 0;
            this.authoriseType_ = null;
        }
    }

    private void clearPhoneAuthorise() {
        if (this.authoriseTypeCase_ == 2) {
            this.authoriseTypeCase_ = 0;
            this.authoriseType_ = null;
        }
    }

    private void clearSocNetAuthorise() {
        if (this.authoriseTypeCase_ == 3) {
            this.authoriseTypeCase_ = 0;
            this.authoriseType_ = null;
        }
    }

    private void clearNoneAuthorise() {
        if (this.authoriseTypeCase_ == 4) {
            this.authoriseTypeCase_ = 0;
            this.authoriseType_ = null;
        }
    }

    public AuthoriseTypeCase getAuthoriseTypeCase() {
        return AuthoriseTypeCase.forNumber(this.authoriseTypeCase_);
    }

    public boolean hasLoginAuthorise() {
        return this.authoriseTypeCase_ == 1;
    }

    public LoginAuthorise getLoginAuthorise() {
        if (this.authoriseTypeCase_ == 1) {
            return (LoginAuthorise) this.authoriseType_;
        }
        return LoginAuthorise.getDefaultInstance();
    }

    private void setLoginAuthorise(LoginAuthorise value) {
        if (value != null) {
            this.authoriseType_ = value;
            this.authoriseTypeCase_ = 1;
            return;
        }
        throw new NullPointerException();
    }

    private void mergeLoginAuthorise(LoginAuthorise value) {
        if (value == null) {
            throw new NullPointerException();
        } else if (this.authoriseTypeCase_ != 1 || this.authoriseType_ == LoginAuthorise.getDefaultInstance()) {
            this.authoriseType_ = value;
            this.authoriseTypeCase_ = 1;
        } else {
            this.authoriseType_ = ((LoginAuthorise.Builder) LoginAuthorise.newBuilder((LoginAuthorise) this.authoriseType_).mergeFrom(value)).buildPartial();
            this.authoriseTypeCase_ = 1;
        }
    }

    public boolean hasPhoneAuthorise() {
        return this.authoriseTypeCase_ == 2;
    }

    public PhoneAuthorise getPhoneAuthorise() {
        if (this.authoriseTypeCase_ == 2) {
            return (PhoneAuthorise) this.authoriseType_;
        }
        return PhoneAuthorise.getDefaultInstance();
    }

    private void setPhoneAuthorise(PhoneAuthorise value) {
        if (value != null) {
            this.authoriseType_ = value;
            this.authoriseTypeCase_ = 2;
            return;
        }
        throw new NullPointerException();
    }

    private void mergePhoneAuthorise(PhoneAuthorise value) {
        if (value == null) {
            throw new NullPointerException();
        } else if (this.authoriseTypeCase_ != 2 || this.authoriseType_ == PhoneAuthorise.getDefaultInstance()) {
            this.authoriseType_ = value;
            this.authoriseTypeCase_ = 2;
        } else {
            this.authoriseType_ = ((PhoneAuthorise.Builder) PhoneAuthorise.newBuilder((PhoneAuthorise) this.authoriseType_).mergeFrom(value)).buildPartial();
            this.authoriseTypeCase_ = 2;
        }
    }

    public boolean hasSocNetAuthorise() {
        return this.authoriseTypeCase_ == 3;
    }

    public SocNetAuthorise getSocNetAuthorise() {
        if (this.authoriseTypeCase_ == 3) {
            return (SocNetAuthorise) this.authoriseType_;
        }
        return SocNetAuthorise.getDefaultInstance();
    }

    private void setSocNetAuthorise(SocNetAuthorise value) {
        if (value != null) {
            this.authoriseType_ = value;
            this.authoriseTypeCase_ = 3;
            return;
        }
        throw new NullPointerException();
    }

    private void mergeSocNetAuthorise(SocNetAuthorise value) {
        if (value == null) {
            throw new NullPointerException();
        } else if (this.authoriseTypeCase_ != 3 || this.authoriseType_ == SocNetAuthorise.getDefaultInstance()) {
            this.authoriseType_ = value;
            this.authoriseTypeCase_ = 3;
        } else {
            this.authoriseType_ = ((SocNetAuthorise.Builder) SocNetAuthorise.newBuilder((SocNetAuthorise) this.authoriseType_).mergeFrom(value)).buildPartial();
            this.authoriseTypeCase_ = 3;
        }
    }

    public boolean hasNoneAuthorise() {
        return this.authoriseTypeCase_ == 4;
    }

    public NoneAuthorise getNoneAuthorise() {
        if (this.authoriseTypeCase_ == 4) {
            return (NoneAuthorise) this.authoriseType_;
        }
        return NoneAuthorise.getDefaultInstance();
    }

    private void setNoneAuthorise(NoneAuthorise value) {
        if (value != null) {
            this.authoriseType_ = value;
            this.authoriseTypeCase_ = 4;
            return;
        }
        throw new NullPointerException();
    }

    private void mergeNoneAuthorise(NoneAuthorise value) {
        if (value == null) {
            throw new NullPointerException();
        } else if (this.authoriseTypeCase_ != 4 || this.authoriseType_ == NoneAuthorise.getDefaultInstance()) {
            this.authoriseType_ = value;
            this.authoriseTypeCase_ = 4;
        } else {
            this.authoriseType_ = ((NoneAuthorise.Builder) NoneAuthorise.newBuilder((NoneAuthorise) this.authoriseType_).mergeFrom(value)).buildPartial();
            this.authoriseTypeCase_ = 4;
        }
    }

    public static LastAuthoriseTypePreference parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (LastAuthoriseTypePreference) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LastAuthoriseTypePreference parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (LastAuthoriseTypePreference) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LastAuthoriseTypePreference parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (LastAuthoriseTypePreference) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LastAuthoriseTypePreference parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (LastAuthoriseTypePreference) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LastAuthoriseTypePreference parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (LastAuthoriseTypePreference) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LastAuthoriseTypePreference parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (LastAuthoriseTypePreference) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LastAuthoriseTypePreference parseFrom(InputStream input) throws IOException {
        return (LastAuthoriseTypePreference) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LastAuthoriseTypePreference parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (LastAuthoriseTypePreference) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LastAuthoriseTypePreference parseDelimitedFrom(InputStream input) throws IOException {
        return (LastAuthoriseTypePreference) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static LastAuthoriseTypePreference parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (LastAuthoriseTypePreference) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LastAuthoriseTypePreference parseFrom(CodedInputStream input) throws IOException {
        return (LastAuthoriseTypePreference) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LastAuthoriseTypePreference parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (LastAuthoriseTypePreference) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(LastAuthoriseTypePreference prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<LastAuthoriseTypePreference> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
