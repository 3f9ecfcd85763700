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

public final class UserPreferences extends GeneratedMessageLite<UserPreferences
				, UserPreferences.Builder> implements
				UserPreferencesOrBuilder {
	private UserPreferences() {
		userSid_ = "";
		userLogin_ = "";
		userPassword_ = "";
	}
	/**
	 * <pre>
	 * User sid
	 * </pre>
	 *
	 * <code>string user_sid = 1;</code>
	 */
	public static final int USER_SID_FIELD_NUMBER = 1;
	private String userSid_;
	/**
	 * <pre>
	 * User sid
	 * </pre>
	 *
	 * <code>string user_sid = 1;</code>
	 * @return The userSid.
	 */
	@Override
	public String getUserSid() {
		return this.userSid_;
	}
	/**
	 * <pre>
	 * User sid
	 * </pre>
	 *
	 * <code>string user_sid = 1;</code>
	 * @return The bytes for userSid.
	 */
	@Override
	public ByteString
	getUserSidBytes() {
		return ByteString.copyFromUtf8(this.userSid_);
	}
	/**
	 * <pre>
	 * User sid
	 * </pre>
	 *
	 * <code>string user_sid = 1;</code>
	 * @param value The userSid to set.
	 */
	private void setUserSid(
					String value) {
		value.getClass();

		this.userSid_ = value;
	}
	/**
	 * <pre>
	 * User sid
	 * </pre>
	 *
	 * <code>string user_sid = 1;</code>
	 */
	private void clearUserSid() {

		this.userSid_ = getDefaultInstance().getUserSid();
	}
	/**
	 * <pre>
	 * User sid
	 * </pre>
	 *
	 * <code>string user_sid = 1;</code>
	 * @param value The bytes for userSid to set.
	 */
	private void setUserSidBytes(
					ByteString value) {
		checkByteStringIsUtf8(value);
		this.userSid_ = value.toStringUtf8();

	}

	/**
	 * <pre>
	 * User login
	 * </pre>
	 *
	 * <code>string user_login = 2;</code>
	 */
	public static final int USER_LOGIN_FIELD_NUMBER = 2;
	private String userLogin_;
	/**
	 * <pre>
	 * User login
	 * </pre>
	 *
	 * <code>string user_login = 2;</code>
	 * @return The userLogin.
	 */
	@Override
	public String getUserLogin() {
		return this.userLogin_;
	}
	/**
	 * <pre>
	 * User login
	 * </pre>
	 *
	 * <code>string user_login = 2;</code>
	 * @return The bytes for userLogin.
	 */
	@Override
	public ByteString
	getUserLoginBytes() {
		return ByteString.copyFromUtf8(this.userLogin_);
	}
	/**
	 * <pre>
	 * User login
	 * </pre>
	 *
	 * <code>string user_login = 2;</code>
	 * @param value The userLogin to set.
	 */
	private void setUserLogin(
					String value) {
		value.getClass();

		this.userLogin_ = value;
	}
	/**
	 * <pre>
	 * User login
	 * </pre>
	 *
	 * <code>string user_login = 2;</code>
	 */
	private void clearUserLogin() {

		this.userLogin_ = getDefaultInstance().getUserLogin();
	}
	/**
	 * <pre>
	 * User login
	 * </pre>
	 *
	 * <code>string user_login = 2;</code>
	 * @param value The bytes for userLogin to set.
	 */
	private void setUserLoginBytes(
					ByteString value) {
		checkByteStringIsUtf8(value);
		this.userLogin_ = value.toStringUtf8();

	}

	/**
	 * <pre>
	 * User password
	 * </pre>
	 *
	 * <code>string user_password = 3;</code>
	 */
	public static final int USER_PASSWORD_FIELD_NUMBER = 3;
	private String userPassword_;
	/**
	 * <pre>
	 * User password
	 * </pre>
	 *
	 * <code>string user_password = 3;</code>
	 * @return The userPassword.
	 */
	@Override
	public String getUserPassword() {
		return this.userPassword_;
	}
	/**
	 * <pre>
	 * User password
	 * </pre>
	 *
	 * <code>string user_password = 3;</code>
	 * @return The bytes for userPassword.
	 */
	@Override
	public ByteString
	getUserPasswordBytes() {
		return ByteString.copyFromUtf8(this.userPassword_);
	}
	/**
	 * <pre>
	 * User password
	 * </pre>
	 *
	 * <code>string user_password = 3;</code>
	 * @param value The userPassword to set.
	 */
	private void setUserPassword(
					String value) {
		value.getClass();

		this.userPassword_ = value;
	}
	/**
	 * <pre>
	 * User password
	 * </pre>
	 *
	 * <code>string user_password = 3;</code>
	 */
	private void clearUserPassword() {

		this.userPassword_ = getDefaultInstance().getUserPassword();
	}
	/**
	 * <pre>
	 * User password
	 * </pre>
	 *
	 * <code>string user_password = 3;</code>
	 * @param value The bytes for userPassword to set.
	 */
	private void setUserPasswordBytes(
					ByteString value) {
		checkByteStringIsUtf8(value);
		this.userPassword_ = value.toStringUtf8();

	}

	/**
	 * <pre>
	 * User login type
	 * </pre>
	 *
	 * <code>int32 login_type = 4;</code>
	 */
	public static final int LOGIN_TYPE_FIELD_NUMBER = 4;
	private int loginType_;
	/**
	 * <pre>
	 * User login type
	 * </pre>
	 *
	 * <code>int32 login_type = 4;</code>
	 * @return The loginType.
	 */
	@Override
	public int getLoginType() {
		return this.loginType_;
	}
	/**
	 * <pre>
	 * User login type
	 * </pre>
	 *
	 * <code>int32 login_type = 4;</code>
	 * @param value The loginType to set.
	 */
	private void setLoginType(int value) {

		this.loginType_ = value;
	}
	/**
	 * <pre>
	 * User login type
	 * </pre>
	 *
	 * <code>int32 login_type = 4;</code>
	 */
	private void clearLoginType() {

		this.loginType_ = 0;
	}

	public static UserPreferences parseFrom(
					ByteBuffer data)
					throws InvalidProtocolBufferException {
		return parseFrom(DEFAULT_INSTANCE, data);
	}
	public static UserPreferences parseFrom(
					ByteBuffer data,
					ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
		return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
	}
	public static UserPreferences parseFrom(ByteString data)
					throws InvalidProtocolBufferException {
		return parseFrom(DEFAULT_INSTANCE, data);
	}
	public static UserPreferences parseFrom(
					ByteString data,
					ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
		return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
	}
	public static UserPreferences parseFrom(byte[] data)
					throws InvalidProtocolBufferException {
		return parseFrom(DEFAULT_INSTANCE, data);
	}
	public static UserPreferences parseFrom(
					byte[] data,
					ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
		return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
	}
	public static UserPreferences parseFrom(InputStream input)
					throws IOException {
		return parseFrom(DEFAULT_INSTANCE, input);
	}
	public static UserPreferences parseFrom(
					InputStream input,
					ExtensionRegistryLite extensionRegistry)
					throws IOException {
		return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}
	public static UserPreferences parseDelimitedFrom(InputStream input)
					throws IOException {
		return parseDelimitedFrom(DEFAULT_INSTANCE, input);
	}
	public static UserPreferences parseDelimitedFrom(
					InputStream input,
					ExtensionRegistryLite extensionRegistry)
					throws IOException {
		return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}
	public static UserPreferences parseFrom(
					CodedInputStream input)
					throws IOException {
		return parseFrom(DEFAULT_INSTANCE, input);
	}
	public static UserPreferences parseFrom(
					CodedInputStream input,
					ExtensionRegistryLite extensionRegistry)
					throws IOException {
		return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
	}

	public static UserPreferences.Builder newBuilder() {
		return (UserPreferences.Builder) DEFAULT_INSTANCE.createBuilder();
	}
	public static UserPreferences.Builder newBuilder(UserPreferences prototype) {
		return (UserPreferences.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
	}

	public static final class Builder extends
					GeneratedMessageLite.Builder<
									UserPreferences, UserPreferences.Builder> implements
					UserPreferencesOrBuilder {
		// Construct using ru.calvovel.android.proto.proto.UserPreferences.newBuilder()
		private Builder() {
			super(DEFAULT_INSTANCE);
		}


		/**
		 * <pre>
		 * User sid
		 * </pre>
		 *
		 * <code>string user_sid = 1;</code>
		 * @return The userSid.
		 */
		@Override
		public String getUserSid() {
			return instance.getUserSid();
		}
		/**
		 * <pre>
		 * User sid
		 * </pre>
		 *
		 * <code>string user_sid = 1;</code>
		 * @return The bytes for userSid.
		 */
		@Override
		public ByteString
		getUserSidBytes() {
			return instance.getUserSidBytes();
		}
		/**
		 * <pre>
		 * User sid
		 * </pre>
		 *
		 * <code>string user_sid = 1;</code>
		 * @param value The userSid to set.
		 * @return This builder for chaining.
		 */
		public Builder setUserSid(
						String value) {
			copyOnWrite();
			instance.setUserSid(value);
			return this;
		}
		/**
		 * <pre>
		 * User sid
		 * </pre>
		 *
		 * <code>string user_sid = 1;</code>
		 * @return This builder for chaining.
		 */
		public Builder clearUserSid() {
			copyOnWrite();
			instance.clearUserSid();
			return this;
		}
		/**
		 * <pre>
		 * User sid
		 * </pre>
		 *
		 * <code>string user_sid = 1;</code>
		 * @param value The bytes for userSid to set.
		 * @return This builder for chaining.
		 */
		public Builder setUserSidBytes(
						ByteString value) {
			copyOnWrite();
			instance.setUserSidBytes(value);
			return this;
		}

		/**
		 * <pre>
		 * User login
		 * </pre>
		 *
		 * <code>string user_login = 2;</code>
		 * @return The userLogin.
		 */
		@Override
		public String getUserLogin() {
			return instance.getUserLogin();
		}
		/**
		 * <pre>
		 * User login
		 * </pre>
		 *
		 * <code>string user_login = 2;</code>
		 * @return The bytes for userLogin.
		 */
		@Override
		public ByteString
		getUserLoginBytes() {
			return instance.getUserLoginBytes();
		}
		/**
		 * <pre>
		 * User login
		 * </pre>
		 *
		 * <code>string user_login = 2;</code>
		 * @param value The userLogin to set.
		 * @return This builder for chaining.
		 */
		public Builder setUserLogin(
						String value) {
			copyOnWrite();
			instance.setUserLogin(value);
			return this;
		}
		/**
		 * <pre>
		 * User login
		 * </pre>
		 *
		 * <code>string user_login = 2;</code>
		 * @return This builder for chaining.
		 */
		public Builder clearUserLogin() {
			copyOnWrite();
			instance.clearUserLogin();
			return this;
		}
		/**
		 * <pre>
		 * User login
		 * </pre>
		 *
		 * <code>string user_login = 2;</code>
		 * @param value The bytes for userLogin to set.
		 * @return This builder for chaining.
		 */
		public Builder setUserLoginBytes(
						ByteString value) {
			copyOnWrite();
			instance.setUserLoginBytes(value);
			return this;
		}

		/**
		 * <pre>
		 * User password
		 * </pre>
		 *
		 * <code>string user_password = 3;</code>
		 * @return The userPassword.
		 */
		@Override
		public String getUserPassword() {
			return instance.getUserPassword();
		}
		/**
		 * <pre>
		 * User password
		 * </pre>
		 *
		 * <code>string user_password = 3;</code>
		 * @return The bytes for userPassword.
		 */
		@Override
		public ByteString
		getUserPasswordBytes() {
			return instance.getUserPasswordBytes();
		}
		/**
		 * <pre>
		 * User password
		 * </pre>
		 *
		 * <code>string user_password = 3;</code>
		 * @param value The userPassword to set.
		 * @return This builder for chaining.
		 */
		public Builder setUserPassword(
						String value) {
			copyOnWrite();
			instance.setUserPassword(value);
			return this;
		}
		/**
		 * <pre>
		 * User password
		 * </pre>
		 *
		 * <code>string user_password = 3;</code>
		 * @return This builder for chaining.
		 */
		public Builder clearUserPassword() {
			copyOnWrite();
			instance.clearUserPassword();
			return this;
		}
		/**
		 * <pre>
		 * User password
		 * </pre>
		 *
		 * <code>string user_password = 3;</code>
		 * @param value The bytes for userPassword to set.
		 * @return This builder for chaining.
		 */
		public Builder setUserPasswordBytes(
						ByteString value) {
			copyOnWrite();
			instance.setUserPasswordBytes(value);
			return this;
		}

		/**
		 * <pre>
		 * User login type
		 * </pre>
		 *
		 * <code>int32 login_type = 4;</code>
		 * @return The loginType.
		 */
		@Override
		public int getLoginType() {
			return instance.getLoginType();
		}
		/**
		 * <pre>
		 * User login type
		 * </pre>
		 *
		 * <code>int32 login_type = 4;</code>
		 * @param value The loginType to set.
		 * @return This builder for chaining.
		 */
		public Builder setLoginType(int value) {
			copyOnWrite();
			instance.setLoginType(value);
			return this;
		}
		/**
		 * <pre>
		 * User login type
		 * </pre>
		 *
		 * <code>int32 login_type = 4;</code>
		 * @return This builder for chaining.
		 */
		public Builder clearLoginType() {
			copyOnWrite();
			instance.clearLoginType();
			return this;
		}
	}
	@Override
	@SuppressWarnings({"unchecked", "fallthrough"})
	public final Object dynamicMethod(
					MethodToInvoke method,
					Object arg0, Object arg1) {
		switch (method) {
			case NEW_MUTABLE_INSTANCE: {
				return new UserPreferences();
			}
			case NEW_BUILDER: {
				return new UserPreferences.Builder();
			}
			case BUILD_MESSAGE_INFO: {
				Object[] objects = new Object[] {
								"userSid_",
								"userLogin_",
								"userPassword_",
								"loginType_",
				};
				String info =
								"\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208" +
												"\u0002\u0208\u0003\u0208\u0004\u0004";
				return newMessageInfo(DEFAULT_INSTANCE, info, objects);
			}
			case GET_DEFAULT_INSTANCE: {
				return DEFAULT_INSTANCE;
			}
			case GET_PARSER: {
				Parser<UserPreferences> parser = PARSER;
				if (parser == null) {
					synchronized (UserPreferences.class) {
						parser = PARSER;
						if (parser == null) {
							parser =
											new DefaultInstanceBasedParser<UserPreferences>(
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


	private static final UserPreferences DEFAULT_INSTANCE;
	static {
		UserPreferences defaultInstance = new UserPreferences();
		// New instances are implicitly immutable so no need to make
		// immutable.
		DEFAULT_INSTANCE = defaultInstance;
		GeneratedMessageLite.registerDefaultInstance(
						UserPreferences.class, defaultInstance);
	}

	public static UserPreferences getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	private static volatile Parser<UserPreferences> PARSER;

	public static Parser<UserPreferences> parser() {
		return DEFAULT_INSTANCE.getParserForType();
	}
}
