package ru.calvovel.android.network.catalit;

/**
 * Тип запроса
 * READ - запрос на чтение
 * WRITE - запрос на запись
 */
public enum RequestType {
	/**
	 * Read-only request.
	 */
	READ,
	/**
	 * Request that changes data.
	 */
	WRITE
}
