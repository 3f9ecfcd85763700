package org.koin.generated.DefaultKy

/**
 * Пустая реализация [Function0]: возвращает Unit без побочных эффектов.
 * Синглтон.
 */
object ActionHolder : Function0<Unit>
{
    /**
     * Does nothing; usable wherever a no-op callback is required.
     */
    override fun invoke() {}

}
