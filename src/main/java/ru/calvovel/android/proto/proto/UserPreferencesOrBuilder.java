package ru.calvovel.android.proto.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view shared by UserPreferences and its builder. Unset strings read as empty, never
 * null, and an unset loginType reads as zero, so callers cannot tell unset from explicitly empty
 * or zero.
 */
public interface  UserPreferencesOrBuilder extends
				MessageLiteOrBuilder {

	/**
	 * <pre>
	 * User sid
	 * </pre>
	 *
	 * <code>string user_sid = 1;</code>
	 * @return The userSid.
	 */
	String getUserSid();
	/**
	 * <pre>
	 * User sid
	 * </pre>
	 *
	 * <code>string user_sid = 1;</code>
	 * @return The bytes for userSid.
	 */
	ByteString
	getUserSidBytes();

	/**
	 * <pre>
	 * User login
	 * </pre>
	 *
	 * <code>string user_login = 2;</code>
	 * @return The userLogin.
	 */
	String getUserLogin();
	/**
	 * <pre>
	 * User login
	 * </pre>
	 *
	 * <code>string user_login = 2;</code>
	 * @return The bytes for userLogin.
	 */
	ByteString
	getUserLoginBytes();

	/**
	 * <pre>
	 * User password
	 * </pre>
	 *
	 * <code>string user_password = 3;</code>
	 * @return The userPassword.
	 */
	String getUserPassword();
	/**
	 * <pre>
	 * User password
	 * </pre>
	 *
	 * <code>string user_password = 3;</code>
	 * @return The bytes for userPassword.
	 */
	ByteString
	getUserPasswordBytes();

	/**
	 * <pre>
	 * User login type
	 * </pre>
	 *
	 * <code>int32 login_type = 4;</code>
	 * @return The loginType.
	 */
	int getLoginType();
}
