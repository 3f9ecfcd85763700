package ru.calvovel.android.core.navigator;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

/*
 * Навигация по фрагментам/табам
 */
public interface BaseNavigation {

    /**
     * Перейти на фрагмент
     *
     * @param fragment            открываемый фрагмент
     */
    default void pushFragment(@NonNull Fragment fragment) {
        // The default push hides the current fragment, adds the new one to the back stack and
        // animates it.
        pushFragment(fragment, true, true, true);
    }

    /**
     * Перейти на фрагмент без скрытия предыдущего фрагмента
     *
     * @param fragment открываемый фрагмент
     */
    default void pushFragmentWithoutHidePrevious(@NonNull Fragment fragment) {
        pushFragmentWithoutHidePrevious(fragment, true);
    }

    /**
     * Перейти на фрагмент без скрытия предыдущего фрагмента
     *
     * @param fragment       открываемый фрагмент
     * @param putToBackstack добавить фрагмент в BackStack,
     *                       если false - переход на новый фрагмент
     *                       не возможно отменить кнопкой Back
     */
    default void pushFragmentWithoutHidePrevious(@NonNull Fragment fragment, boolean putToBackstack) {
        // The same flag is passed for both the back stack and the animation, so a fragment that is
        // not added to the back stack is also opened without animation.
        pushFragment(fragment, false, putToBackstack, putToBackstack);
    }


    /**
     * Перейти на фрагмент
     *
     * @param fragment            открываемый фрагмент
     * @param needHide            активный фрагмент скрывается
     * @param putToBackstack      добавить фрагмент в BackStack,
     *                            если false - переход на новый фрагмент
     *                            не возможно отменить кнопкой Back
     * @param isNeedAnimationLoad флаг на необходимость анимации открытия
     *                            фрагмента
     */
    void pushFragment(@NonNull Fragment fragment, boolean needHide, boolean putToBackstack, boolean isNeedAnimationLoad);

    /**
     * Заменить фрагмент
     *
     * @param fragment открываемый фрагмент
     */
    void replaceFragment(Fragment fragment);

    /**
     * Открытие диалога
     *
     * @param dialogFragment диалоговое окно
     */
    void pushDialogFragment(DialogFragment dialogFragment);

    /**
     * Переход на таб
     *
     * @param tabIndex номер таба
     */
    void openTab(int tabIndex);

    /**
     * Открыть фрагмент на весь экран
     *
     * @param fragment открываемый фрагмент
     */
    void openFullScreen(Fragment fragment);

    /**
     * Получить активный фрагмент
     *
     * @return фрагмента
     */
    @Nullable
    Fragment getCurrentFragment();

    /**
     * Проверка на наличие фрагмента
     *
     * @param fragment класс наличие которого проверяется
     * @return true - фрагмент найден
     */
    boolean exist(Class<? extends Fragment> fragment);

    /**
     * Возвращет контекст
     *
     * @return контекст
     */
    Context getContext();

    /**
     * Метод слушателя
     *
     * @param listener слушатель
     */
    void setTransactionListener(NavigationTransactionListener listener);

    /**
     * Проверка на видимость
     *
     * @return true - видимая
     */
    boolean isVisible();
}
