/*
 * Declares the operations on the user account: login by email and password, PIN or social network;
 * automatic user creation and registration; relogin and session id refreshing; password recovery;
 * attaching and detaching social networks; and clearing stored users. Almost all actions return
 * void, while a few queries report progress, authorization or the current user. Listeners of type
 * LibAccountManager.Delegate, which report login, logout and login failures, are added and removed
 * through addDelegate and removeDelegate. Several actions come in pairs, such as an overload of
 * loginUsingSocnet without forceNew and numbered variants of recoverPassword and detachSocnet.
 */
package ru.calvovel.catalit.libhelpers;

import ru.calvovel.catalit.Socnet;
import ru.calvovel.catalit.models.CatalitUser;

/**
 * Interface for actions on user account.
 *
 */
public interface AccountActionsInterface {
    boolean loginIsInProgress();

    boolean isActualizeSidInprogress();

    void loginUsingSocnet(Socnet socnet, boolean forceNew);

    void loginUsingSocnet(Socnet socnet);

    void login(String email, String password);

    void registerAutoUser(String name, String email);

    void registerAndMerge(String email, String name, String password);

    void relogin();

    void actualizeSidIfNeed();

    void setUserFromPinLogin(CatalitUser account);

    void updateDbUser(CatalitUser account);

    void recoverPassword(String email);

    void actualizeSid(String action);

    void logout();

    void loginUsingPin(String code);

    boolean isLibraryUser(CatalitUser user);

    boolean isAuthorized();

    CatalitUser getUser();

    void recoverPassword2(String email);

    CatalitUser getUserFromDb();

    void reloginOrCreateAutoUser();

    void createAutoUser();

    void addDelegate(LibAccountManager.Delegate delegate);

    void registerAutoUserFromDialog(String captchaSid, String captchaKeystring, String name);

    void attachSocnet(Socnet socnet, String socnetId, String socnetToken);

    void detachSocnet(Socnet socnet);

    void loginWithLostPassword(String s, String s1, boolean remember);

    void detachSocnet2(Socnet socnet);

    /**
     * Takes the user to keep; deleteAllUsers is the form with no user to keep.
     */
    void deleteAllUsersExcludeThis(CatalitUser user);

    void removeDelegate(LibAccountManager.Delegate delegate);

    void attachSocnet(Socnet randomSocnet);

    void deleteAllUsers();
}
