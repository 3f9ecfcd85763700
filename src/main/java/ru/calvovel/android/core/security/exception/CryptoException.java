package ru.calvovel.android.core.security.exception;

/**
 * Ошибка при шифровании
 */
public class CryptoException extends Exception {

    /**
     * Создает новый объект класса CryptoException.
     */
    public CryptoException() {
        // Wraps failures during encryption so that callers catch one checked type.
        super();
    }

    /**
     * Создает новый объект класса CryptoException.
     *
     * @param cause ошибка
     */
    public CryptoException(Throwable cause) {
        super(cause);
    }
}
