package ru.calvovel.android.proto.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Read-only view shared by the message and its builder. Foundation and downloadBook are repeated
 * string fields, so their lists keep insertion order and may hold duplicates; an index outside
 * zero to count minus one is out of range. The Bytes forms return the UTF-8 encoding of the same
 * element.
 */
public interface  SslStorePreferencesOrBuilder extends
				MessageLiteOrBuilder {

	/**
	 * @return A list containing the foundation.
	 */
	List<String> getFoundationList();
	/**
	 * @return The count of foundation.
	 */
	int getFoundationCount();
	/**
	 * @param index The index of the element to return.
	 * @return The foundation at the given index.
	 */
	String getFoundation(int index);
	/**
	 * @param index The index of the value to return.
	 * @return The bytes of the foundation at the given index.
	 */
	ByteString getFoundationBytes(int index);

	/**
	 * @return The isEnabled.
	 */
	boolean getIsEnabled();

	/**
	 * @return A list containing the downloadBook.
	 */
	List<String> getDownloadBookList();
	/**
	 * @return The count of downloadBook.
	 */
	int getDownloadBookCount();
	/**
	 * @param index The index of the element to return.
	 * @return The downloadBook at the given index.
	 */
	String getDownloadBook(int index);
	/**
	 * @param index The index of the value to return.
	 * @return The bytes of the downloadBook at the given index.
	 */
	ByteString getDownloadBookBytes(int index);
}
