/*
 * Builds client calls for the Catalit server. Each call packs one or more request objects into a
 * RequestExecutor.RequestGroup, attaches a completion handler and passes the group to the
 * inherited enqueueRequests. Handlers first check the group-level success flag, then the flag of a
 * chosen request, and read results by list index, so the order in which requests are added fixes
 * where each result sits. Account flows chain groups: registration, login or social-network
 * authorisation yields a sid response that mergeUser and then checkMerge reuse, and these flows
 * read and update the user held by the singleton's account manager. Results reach callers only
 * through SuccessHandler, ErrorHandler or Runnable callbacks.
 */
package ru.calvovel.catalit;

import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.internal.LinkedTreeMap;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

import retrofit.client.Response;

import ru.calvovel.catalit.models.CatalitAudioBookmark;
import ru.calvovel.catalit.models.CatalitAudioBookmarkList;
import ru.calvovel.catalit.models.CatalitAuthor;
import ru.calvovel.catalit.models.CatalitBookSelection;
import ru.calvovel.catalit.models.CatalitBookShelf;
import ru.calvovel.catalit.models.CatalitBookmark;
import ru.calvovel.catalit.models.CatalitBookmarkList;
import ru.calvovel.catalit.models.CatalitBooksResponse;
import ru.calvovel.catalit.models.CatalitCouponInfo;
import ru.calvovel.catalit.models.CatalitFullPublicUser;
import ru.calvovel.catalit.models.CatalitLibrary;
import ru.calvovel.catalit.models.CatalitOffer;
import ru.calvovel.catalit.models.CatalitPushlistMessage;
import ru.calvovel.catalit.models.CatalitReview;
import ru.calvovel.catalit.models.CatalitSberbankOnlineRedirectResponse;
import ru.calvovel.catalit.models.CatalitSidResponse;
import ru.calvovel.catalit.models.CatalitSubscription;
import ru.calvovel.catalit.models.CatalitSubscriptionItems;
import ru.calvovel.catalit.models.CatalitUser;
import ru.calvovel.catalit.models.CatalitUserRelationsInfo;
import ru.calvovel.catalit.requests.ActivateCouponRequest;
import ru.calvovel.catalit.requests.ActivateDiscountRequest;
import ru.calvovel.catalit.requests.ActualizeSidRequest;
import ru.calvovel.catalit.requests.ArtViewEventRequest;
import ru.calvovel.catalit.requests.AttachSocnetRequest;
import ru.calvovel.catalit.requests.AuthoriseUserSocnetRequest;
import ru.calvovel.catalit.requests.BookFromLibraryRequest;
import ru.calvovel.catalit.requests.CatalitRequest;
import ru.calvovel.catalit.requests.ChangeShelfRequest;
import ru.calvovel.catalit.requests.CheckOrderRequest;
import ru.calvovel.catalit.requests.CreateShelfRequest;
import ru.calvovel.catalit.requests.CreateSidRequest;
import ru.calvovel.catalit.requests.CreditCardInitRequest;
import ru.calvovel.catalit.requests.DeleteUserPicRequest;
import ru.calvovel.catalit.requests.DetachSocnetRequest;
import ru.calvovel.catalit.requests.DropAudioBookmarks;
import ru.calvovel.catalit.requests.DropBookmarks;
import ru.calvovel.catalit.requests.DropBooksFromShelfRequest;
import ru.calvovel.catalit.requests.DropShelfRequest;
import ru.calvovel.catalit.requests.GetAuthorInfoRequest;
import ru.calvovel.catalit.requests.GetAuthorInfoRequestDeprecated;
import ru.calvovel.catalit.requests.GetMyBooksIncrementalRequest;
import ru.calvovel.catalit.requests.GetMyBooksRequest;
import ru.calvovel.catalit.requests.GetNewsRequest;
import ru.calvovel.catalit.requests.GetPostponedBooksRequest;
import ru.calvovel.catalit.requests.GetReviewsRequest;
import ru.calvovel.catalit.requests.GetSberOrderId;
import ru.calvovel.catalit.requests.GetSberRedirectUrl;
import ru.calvovel.catalit.requests.GetShelfRequest;
import ru.calvovel.catalit.requests.LibraryStatusRequest;
import ru.calvovel.catalit.requests.MCommerceInitRequest;
import ru.calvovel.catalit.requests.MergeUserRequest;
import ru.calvovel.catalit.requests.OffersRequest;
import ru.calvovel.catalit.requests.OneTimeSidRequest;
import ru.calvovel.catalit.requests.PinAuthRequest;
import ru.calvovel.catalit.requests.PostBookmarks;
import ru.calvovel.catalit.requests.PostRateRequest;
import ru.calvovel.catalit.requests.PostReviewRequest;
import ru.calvovel.catalit.requests.PostponeBooksRequest;
import ru.calvovel.catalit.requests.PublicProfileRequest;
import ru.calvovel.catalit.requests.PublicUserReviewsRequest;
import ru.calvovel.catalit.requests.PurchaseInappRequest;
import ru.calvovel.catalit.requests.PurchaseTheBookRequest;
import ru.calvovel.catalit.requests.PutBooksOnShelfRequest;
import ru.calvovel.catalit.requests.ReadProfileRequest;
import ru.calvovel.catalit.requests.RecoverPasswordRequest;
import ru.calvovel.catalit.requests.ReferalLinkRequest;
import ru.calvovel.catalit.requests.RegisterUserRequest;
import ru.calvovel.catalit.requests.ReplaceAudioBookmarks;
import ru.calvovel.catalit.requests.RequestAudioBookmarks;
import ru.calvovel.catalit.requests.RequestBookmarks;
import ru.calvovel.catalit.requests.RequestLinkedBookId;
import ru.calvovel.catalit.requests.RequestLockAudioBookmarks;
import ru.calvovel.catalit.requests.RequestLockIdForBookmarks;
import ru.calvovel.catalit.requests.SelectionsRequest;
import ru.calvovel.catalit.requests.SetPublicQuoteRequest;
import ru.calvovel.catalit.requests.SetUserRefRequst;
import ru.calvovel.catalit.requests.SpamEventRequest;
import ru.calvovel.catalit.requests.SubscribeOnUserRequest;
import ru.calvovel.catalit.requests.SubscribeStateRequest;
import ru.calvovel.catalit.requests.SubscribeToItemRequest;
import ru.calvovel.catalit.requests.UnpostponeBooksRequest;
import ru.calvovel.catalit.requests.UpdateUserRequest;
import ru.calvovel.catalit.requests.UploadUserPicRequest;
import ru.calvovel.catalit.requests.UserRelationsRequest;
import ru.calvovel.catalit.requests.UserReviewsRequest;

/**
 * Inherits _nextRequestId, enqueueRequests and getAType from LTCatalitV2Client. Every public
 * method here returns void and works asynchronously, so a caller learns the outcome only through
 * the callbacks it passes. The class declares no instance fields, so calls share no state inside
 * this object beyond what the parent and the singleton's account manager hold.
 */
public class MainClient extends LTCatalitV2Client {
    /**
     * Passes the executor and type straight to the parent constructor and sets up nothing else.
     */
    public MainClient(RequestExecutor executor, int type) {
        super(executor, type);
    }

    /**
     * Logs in by pin in two stages. pinAuthSid first exchanges the pin for a sid string. Only
     * after that succeeds is a second group queued to read the profile and the library status. A
     * failure in the first stage goes straight to error, and the second group is never built.
     */
    public void pinAuth(final String pin, final LTCatalitClient.SuccessHandler<CatalitUser> success,
                        final LTCatalitClient.ErrorHandler error) {
        pinAuthSid(pin, new LTCatalitClient.SuccessHandler<String>() {
            @Override
            public void handleSuccess(String result) {
                // A placeholder user that carries only the new sid. Login and password are set to
                // empty strings because a pin login supplies neither.
                final CatalitUser pinUser = new CatalitUser();
                pinUser.setSid(result);
                pinUser.setLogin("");
                pinUser.setPassword("");

                // The placeholder is handed to the account manager before the follow-up group is
                // created and queued, so it is already stored when the profile and library
                // requests are enqueued.
                LTCatalitClient.getInstance().getConfiguration().getAccountManagerInterface().setUserFromPinLogin(pinUser);
                RequestExecutor.RequestGroup requestGroup = new RequestExecutor.RequestGroup();
                requestGroup.id = 2L;
                requestGroup.type = RequestType.WRITE;
                // Index 0 is the profile and index 1 the library status. The handler below reads
                // them by these positions, so swapping the two adds would break the casts.
                requestGroup.requests.add(new ReadProfileRequest(_nextRequestId(), null, null));
                requestGroup.requests.add(new LibraryStatusRequest(_nextRequestId(), null, null));
                requestGroup.completeHandler = () -> {
                    // There are two levels of failure. A false requestGroup.success means the
                    // group as a whole failed, and the group's own code and message are reported.
                    // A true group flag can still hold failed individual requests, which are
                    // checked next.
                    if (requestGroup.success) {
                        if (requestGroup.requests.get(0).success) {
                            if (success != null) {
                                CatalitUser user = ((CatalitUser) requestGroup.requests.get(0).result);
                                // The profile object is completed with the sid from the first
                                // stage and an empty password before it reaches the caller.
                                user.setSid(pinUser.getSid());
                                user.setPassword("");
                                // Libraries are attached only for biblio types 1 and 2, and only
                                // when the library request left a non-null result. Unlike login,
                                // no school or library-man check runs here, so such accounts are
                                // returned through success as usual.
                                if ((user.getBiblioType() == 2 || user.getBiblioType() == 1)
                                        && requestGroup.requests.get(1).result != null) {
                                    user.setLibraries((List<CatalitLibrary>) requestGroup.requests.get(1).result);
                                }
                                success.handleSuccess(user);
                            }
                        } else {
                            if (error != null) {
                                // Worked case: the profile fails with 101018 and the library
                                // status fails with code 7, so the loop skips the first and
                                // reports 7. If the profile alone fails with 101018, no request
                                // qualifies and neither callback fires.
                                for (CatalitRequest r: requestGroup.requests) {
                                    //сообщаем о первой ошибке, кроме 101018
                                    if(!r.success && r.errorCode!=101018) {
                                        error.handleError(r.errorCode, r.errorMessage);
                                        break;
                                    }
                                }
                            }
                        }
                    } else {
                        if (error != null) {
                            error.handleError(requestGroup.errorCode, requestGroup.errorMessage);
                        }
                    }
                };
                enqueueRequests(requestGroup);
            }
        }, error);
    }

    /**
     * Sends a single PinAuthRequest in a group of its own and hands its String result, the sid, to
     * success. Request-level failures report that request's code and message; group-level failures
     * report the group's.
     */
    private void pinAuthSid(String pin, final LTCatalitClient.SuccessHandler<String> success, final LTCatalitClient.ErrorHandler error) {
        RequestExecutor.RequestGroup requestGroup = new RequestExecutor.RequestGroup();
        requestGroup.id = 2L;
        requestGroup.type = RequestType.WRITE;
        requestGroup.requests.add(new PinAuthRequest(_nextRequestId(), pin, null, null));
        requestGroup.completeHandler = () -> {
            if (requestGroup.success) {
                if (requestGroup.requests.get(0).success) {
                    String result = (String) requestGroup.requests.get(0).result;
                    if (success != null) {
                        success.handleSuccess(result);
                    }
                } else {
                    if (error != null) {
                        CatalitRequest r = requestGroup.requests.get(0);
                        error.handleError(r.errorCode, r.errorMessage);
                    }
                }
            } else {
                if (error != null) {
                    error.handleError(requestGroup.errorCode, requestGroup.errorMessage);
                }
            }
        };
        enqueueRequests(requestGroup);
    }

    /**
     * Sends one SetPublicQuoteRequest and passes on its String result. Like most single-request
     * methods below, it has three outcomes. If group and request succeed, success gets the cast
     * result. If the group succeeds but the request fails, error gets the request's code and
     * message. If the group fails, error gets the group's code and message. Null callbacks are
     * skipped.
     */
    public void setPublishQuote(String quote, final LTCatalitClient.SuccessHandler<String> success, final LTCatalitClient.ErrorHandler error) {
        RequestExecutor.RequestGroup requestGroup = new RequestExecutor.RequestGroup();
        requestGroup.id = 2L;
        requestGroup.type = RequestType.WRITE;
        requestGroup.requests.add(new SetPublicQuoteRequest(_nextRequestId(), quote, null, null));
        requestGroup.completeHandler = () -> {
            if (requestGroup.success) {
                if (requestGroup.requests.get(0).success) {
                    String result = (String) requestGroup.requests.get(0).result;
                    if (success != null) {
                        success.handleSuccess(result);
                    }
                } else {
                    if (error != null) {
                        CatalitRequest r = requestGroup.requests.get(0);
                        error.handleError(r.errorCode, r.errorMessage);
                    }
                }
            } else {
                if (error != null) {
                    error.handleError(requestGroup.errorCode, requestGroup.errorMessage);
                }
            }
        };
        enqueueRequests(requestGroup);
    }


    /**
     * Registers a new account and, when the stored user is an auto user, merges that auto user
     * into it. In every other case it falls back to plain registerAccount with no merge.
     */
    public void registerAndMergeAccount(final String email, final String password,
                                        final LTCatalitClient.SuccessHandler<CatalitUser> success,
                                        final LTCatalitClient.ErrorHandler error) {
        CatalitUser currentUser = LTCatalitClient.getInstance().getConfiguration().getAccountManagerInterface().getUser();
        // Worked case: no stored user, or a stored user whose isAutoUser is false, both take the
        // plain path. Only a non-null auto user reaches the merge group below.
        if(currentUser==null||!currentUser.isAutoUser()) {
            Timber.d("logs4support:Current user is null or not autoUser: register new account without merging");
            registerAccount(email, password, success, error);
        } else {
            RequestExecutor.RequestGroup requestGroup = new RequestExecutor.RequestGroup();
            requestGroup.id = 1L;
            requestGroup.type = RequestType.WRITE;
            // Only the registration is sent here. The profile and library reads happen later,
            // inside mergeUser and then checkMerge.
            requestGroup.requests.add(new RegisterUserRequest(_nextRequestId(), email, password, null, null));
            requestGroup.completeHandler = () -> {
                if (requestGroup.success) {
                    if (requestGroup.requests.get(0).success) {
                        // On success the registration yields a CatalitSidResponse. Its sid, city,
                        // country, region and currency are written onto the currentUser object
                        // fetched above before the merge starts.
                        CatalitSidResponse sidResponse = ((CatalitSidResponse) requestGroup.requests.get(0).result);
                        
                        currentUser.setSid(sidResponse.getSid());
                        currentUser.setCity(sidResponse.getCity());
                        currentUser.setCountry(sidResponse.getCountry());
                        currentUser.setRegion(sidResponse.getRegion());
                        currentUser.setCurrency(sidResponse.getCurrency());
                        Timber.d("logs4support:User " + email + " successfully registered. Merging to current user");
                        // The auto user's stored login and password become the old credentials
                        // sent in MergeUserRequest. The freshly registered email and password
                        // become the credentials placed on the merged profile.
                        mergeUser(sidResponse, currentUser.getLogin(), currentUser.getPassword(), email, password, success, error);
                    } else {
                        if (error != null) {
                            CatalitRequest r = requestGroup.requests.get(0);
                            error.handleError(r.errorCode, r.errorMessage);
                        }
                    }
                } else {
                    if (error != null) {
                        error.handleError(requestGroup.errorCode, requestGroup.errorMessage);
                    }
                }
            };
            enqueueRequests(requestGroup);
        }
    }

    /**
     * Registers and reads the profile in one group. Index 0 holds the CatalitSidResponse from
     * registration and index 1 the profile.
     */
    public void registerAccount(final String email, final String password, final LTCatalitClient.SuccessHandler<CatalitUser> success, final LTCatalitClient.ErrorHandler error) {
        RequestExecutor.RequestGroup requestGroup = new RequestExecutor.RequestGroup();
        requestGroup.id = 1L;
        requestGroup.type = RequestType.WRITE;
        requestGroup.requests.add(new RegisterUserRequest(_nextRequestId(), email, password, null, null));
        requestGroup.requests.add(new ReadProfileRequest(_nextRequestId(), null, null));
        requestGroup.completeHandler = () -> {
            if (requestGroup.success) {
            // The outcome is decided by the profile read at index 1. When it succeeds, the code
            // relies on index 0 holding a CatalitSidResponse, whose sid, city, country, region and
            // currency are copied onto the profile one by one.
            if (requestGroup.requests.get(1).success) {
                if (success != null) {
                    CatalitUser user = ((CatalitUser) requestGroup.requests.get(1).result);
                    user.setSid(((CatalitSidResponse)requestGroup.requests.get(0).result).getSid());
                    user.setCity(((CatalitSidResponse)requestGroup.requests.get(0).result).getCity());
                    user.setCountry(((CatalitSidResponse)requestGroup.requests.get(0).result).getCountry());
                    user.setRegion(((CatalitSidResponse)requestGroup.requests.get(0).result).getRegion());
                    user.setCurrency(((CatalitSidResponse)requestGroup.requests.get(0).result).getCurrency());
                    // The caller's email and password are stored on the returned user, unlike
                    // pinAuth and loginOverSocnet, which set an empty password.
                    user.setLogin(email);
                    user.setPassword(password);
                    success.handleSuccess(user);
                }
            } else {
                if (error != null) {
                    // When the profile read fails, registration sits at index 0. If registration
                    // failed too, its error is reported ahead of the profile error unless its code
                    // is 101018.
                    for (CatalitRequest r: requestGroup.requests) {
                        //сообщаем о первой ошибке, кроме 101018
                        if(!r.success && r.errorCode!=101018) {
                            error.handleError(r.errorCode, r.errorMessage);
                            break;
                        }
                    }
                }
            }
        } else {
            if (error != null) {
                error.handleError(requestGroup.errorCode, requestGroup.errorMessage);
            }
        }
    };
    enqueueRequests(requestGroup);
    }


    /**
     * Sends MergeUserRequest with oldEmail and oldPassword, then reads the profile and library
     * status in the same group. sidResponse supplies the sid and geography put on the result, and
     * email and password are the credentials stored on it. Callers pick which account plays which
     * role by the order of the credential arguments.
     */
    public void mergeUser(CatalitSidResponse sidResponse, final String oldEmail, final String oldPassword,
    					  final String email, final String password,
                          final LTCatalitClient.SuccessHandler<CatalitUser> success,
                          final LTCatalitClient.ErrorHandler error) {
        RequestExecutor.RequestGroup requestGroup = new RequestExecutor.RequestGroup();
        requestGroup.id = 5L;
        requestGroup.type = RequestType.WRITE;
        // Index 0 is the merge, 1 the profile and 2 the library status. The handler reads only
        // indexes 1 and 2.
        requestGroup.requests.add(new MergeUserRequest(_nextRequestId(), oldEmail, oldPassword, null, null));
        requestGroup.requests.add(new ReadProfileRequest(_nextRequestId(), null, null));
        requestGroup.requests.add(new LibraryStatusRequest(_nextRequestId(), null, null));
        requestGroup.completeHandler = () -> {
            if (requestGroup.success) {
                // Success is judged by the profile read at index 1. The merge request's own
                // success flag is not consulted on this path.
                if (requestGroup.requests.get(1).success) {
                    // When success is null nothing runs on this path, so checkMerge is not reached
                    // either.
                    if (success != null) {
                        CatalitUser user = ((CatalitUser) requestGroup.requests.get(1).result);
                        user.setSid(sidResponse.getSid());
                        user.setCity(sidResponse.getCity());
                        user.setRegion(sidResponse.getRegion());
                        user.setCountry(sidResponse.getCountry());
                        user.setCurrency(sidResponse.getCurrency());
                        // The profile's own login is kept when present. email fills it only when
                        // it is null or empty according to TextUtils.isEmpty. Example:
                        // loginOverSocnetAndMerge passes an empty email, so a profile with no
                        // login keeps an empty one.
                        if (TextUtils.isEmpty(user.getLogin())) {
                            user.setLogin(email);
                        }
                        // The password is always replaced by the given one, even when that is an
                        // empty string.
                        user.setPassword(password);
                        
                        if (requestGroup.requests.get(2).result != null) {
                            List<CatalitLibrary> libraries = (List<CatalitLibrary>) requestGroup.requests.get(2).result;
                            // A school or library-man library stops the flow here.
                            // checkSchoolAccount has already reported the error, and the return
                            // skips both library attachment and checkMerge.
                            if (checkSchoolAccount(libraries, error)) return;
                            if (user.getBiblioType() == 2
                                    || user.getBiblioType() == 1) {
    						user.setLibraries(libraries);
    					}
                        }
                        // The merged user goes through checkMerge, which reads the profile and
                        // libraries once more before success sees the user.
                        checkMerge(user, success, error);
                    }
                } else {
                    if (error != null) {
                        for (CatalitRequest r: requestGroup.requests) {
                            //сообщаем о первой ошибке, кроме 101018
                            if(!r.success && r.errorCode!=101018) {
                                error.handleError(r.errorCode, r.errorMessage);
                                break;
                            }
                        }
                    }
                }
            } else {
                if (error != null) {
                    error.handleError(requestGroup.errorCode, requestGroup.errorMessage);
                }
            }
        };
        enqueueRequests(requestGroup);
    }
    
    /**
     * Scans libraries in list order and stops at the first entry that is a library-man or school
     * library. It reports 101059 or 200005 respectively and returns true. A list with neither,
     * including an empty one, returns false with no callback.
     */
    private boolean checkSchoolAccount(List<CatalitLibrary> libraries, LTCatalitClient.ErrorHandler error){
    	for(CatalitLibrary l:libraries) {
    		 // Within one entry the library-man test runs before the school test. Example: for [A
    		 // school, B library-man], error gets 200005 from A, since the loop never reaches B.
    		 if(l.isLibraryMan()) {
     			if(error!=null) {
     				error.handleError(101059, null);
     			}
     			return true;
     		}
    		 if(l.isSchool()) {
     			if(error!=null) {
     				error.handleError(200005, null);
     			}
     			return true;
     		}
    	}
    	return false;
    }

    /**
     * Re-reads the profile and library status after a merge. It copies sid, geography, login and
     * password from the given user onto the fresh profile, so those fields survive the re-read.
     */
    private void checkMerge(final CatalitUser user, final LTCatalitClient.SuccessHandler<CatalitUser> success,
                            final LTCatalitClient.ErrorHandler error) {
        RequestExecutor.RequestGroup requestGroup = new RequestExecutor.RequestGroup();
        requestGroup.id = 5L;
        requestGroup.type = RequestType.WRITE;
        // Index 0 is the profile and index 1 the library status, matching the reads in the
        // handler.
        requestGroup.requests.add(new ReadProfileRequest(_nextRequestId(), null, null));
        requestGroup.requests.add(new LibraryStatusRequest(_nextRequestId(), null, null));
        requestGroup.completeHandler = () -> {
            if (requestGroup.success) {
                if (requestGroup.requests.get(0).success) {
                    CatalitUser checkUser = ((CatalitUser) requestGroup.requests.get(0).result);
                    checkUser.setSid(user.getSid());
                    checkUser.setCity(user.getCity());
                    checkUser.setRegion(user.getRegion());
                    checkUser.setCountry(user.getCountry());
                    checkUser.setCurrency(user.getCurrency());
                    checkUser.setLogin(user.getLogin());
                    checkUser.setPassword(user.getPassword());

                    if (requestGroup.requests.get(1).result != null) {
                        List<CatalitLibrary> libraries = (List<CatalitLibrary>) requestGroup.requests.get(1).result;
                        // The same school check as in mergeUser runs again on the fresh library
                        // list, and a hit returns here without calling success.
                        if (checkSchoolAccount(libraries, error)) return;
                        if (checkUser.getBiblioType() == 2
                                || checkUser.getBiblioType() == 1) {
                            checkUser.setLibraries(libraries);
                        }
                    }
                    // success here and error on the failed-profile branch are called without null
                    // checks, so both must be passed. mergeUser only calls this method when its
                    // own success is non-null.
                    success.handleSuccess(checkUser);
                } else {
                    CatalitRequest r = requestGroup.requests.get(0);
                    error.handleError(r.errorCode, r.errorMessage);
                }
            } else {
                if (error != null) {
                    error.handleError(requestGroup.errorCode, requestGroup.errorMessage);
                }
            }
        };
        enqueueRequests(requestGroup);
    }

    /**
     * Registers email and password, then merges in the reverse direction to
     * registerAndMergeAccount. Only a null stored user skips the merge; a stored user of any kind,
     * auto or not, takes the merge path.
     */
    public void registerAndMergeForInappDialog(final String email, final String password,
                                               final LTCatalitClient.SuccessHandler<CatalitUser> success,
                                               final LTCatalitClient.ErrorHandler error) {
        CatalitUser currentUser = LTCatalitClient.getInstance().getConfiguration().getAccountManagerInterface().getUser();
        if (currentUser == null) {
        	Timber.d("logs4support:Current user is null: register new account with given email");
        	registerAccount(email, password, success, error);
        } else {
            RequestExecutor.RequestGroup requestGroup = new RequestExecutor.RequestGroup();
            requestGroup.id = 1L;
            requestGroup.type = RequestType.WRITE;
            requestGroup.requests.add(new RegisterUserRequest(_nextRequestId(), email, password, null, null));
            requestGroup.completeHandler = () -> {
                if (requestGroup.success) {
                    if (requestGroup.requests.get(0).success) {
                        // The sid response is built from the stored user's own sid and geography,
                        // not from the registration result, so mergeUser puts the current user's
                        // sid on the merged profile.
                        CatalitSidResponse response = new CatalitSidResponse(currentUser.getSid(), currentUser.getCity(), currentUser.getCurrency(), currentUser.getCountry(), currentUser.getRegion());
                        Timber.d("logs4support:User " + email + " successfully created. Merge new registered user to old");
                        // The new email and password go into the old-credential slots sent in
                        // MergeUserRequest. The current login and password become the ones stored
                        // on the result.
                        mergeUser(response, email, password, currentUser.getLogin(), currentUser.getPassword() , success, error);
                    } else {
                        if (error != null) {
                            CatalitRequest r = requestGroup.requests.get(0);
                            error.handleError(r.errorCode, r.errorMessage);
                        }
                    }
                } else {
                    if (error != null) {
                        error.handleError(requestGroup.errorCode, requestGroup.errorMessage);
                    }
                }
            };
            enqueueRequests(requestGroup);
        }
    }

    /**
     * Logs in with email and password and then chooses between a merge and a plain login. The
     * choice depends on whether the current user is an auto user and on the new account's biblio
     * type. With no stored user at all, it is a plain login.
     */
    public void loginAndMerge(final String email, final String password, final LTCatalitClient.SuccessHandler<CatalitUser> success,
                              final LTCatalitClient.ErrorHandler error) {
        final CatalitUser currentUser = LTCatalitClient.getInstance().getConfiguration().getAccountManagerInterface().getUser();
        if(currentUser==null) {
        	Timber.d("logs4support:Current user is null or not autoUser. Just login user " + email);
        	login(email, password, success, error);
        } else {
            RequestExecutor.RequestGroup requestGroup = new RequestExecutor.RequestGroup();
            requestGroup.id = 2L;
            requestGroup.type = RequestType.WRITE;
            // The first request renews the current user's sid from its stored login and password.
            // Its inline success handler copies the new sid and geography onto currentUser when
            // that request succeeds.
            requestGroup.requests.add(new CreateSidRequest(_nextRequestId(), currentUser.getLogin(), currentUser.getPassword(), object -> {
    			CatalitSidResponse response = (CatalitSidResponse)object;
    			currentUser.setSid(response.getSid());
    			currentUser.setCity(response.getCity());
                currentUser.setCountry(response.getCountry());
    			currentUser.setCurrency(response.getCurrency());
    			currentUser.setRegion(response.getRegion());
        	}, null));
    		// Index 1 creates a sid for the new credentials and index 2 reads a profile. The
    		// handler treats index 2 as the new account's profile, matchingUser.
    		requestGroup.requests.add(new CreateSidRequest(_nextRequestId(), email, password, null, null));
        	requestGroup.requests.add(new ReadProfileRequest(_nextRequestId(), null, null));
        	requestGroup.completeHandler = () -> {
        		// Index 0 decides the first split. If the current user's sid renewal failed, the
        		// flow drops to the logout-and-login branch further down.
        		if (requestGroup.success && requestGroup.requests.size()>1) {
        			if (requestGroup.requests.get(0).success) {
        				// Both the new sid at index 1 and the profile at index 2 must succeed.
        				// Otherwise the first failed request other than 101018 is reported,
        				// scanning from index 0.
        				if(requestGroup.requests.get(1).success&&requestGroup.requests.get(2).success) {
        					CatalitUser matchingUser = (CatalitUser) requestGroup.requests.get(2).result;
        					CatalitSidResponse response = (CatalitSidResponse) requestGroup.requests.get(1).result;
                			// Four cases follow. Biblio type 1 or 2 with an auto user: check for
                			// books. Type 1 or 2 with a regular user: merge the new account into
                			// the current one. Any other type with a regular user: plain login.
                			// Any other type with an auto user: merge the auto user into the new
                			// account.
                			if(matchingUser.getBiblioType()==2
                					||matchingUser.getBiblioType()==1) {
                				if(currentUser.isAutoUser()) {
                					// user logged so lets fetch bought books of new user
									Timber.d("logs4support:New user " + matchingUser + " has libs and current user is autoUser, checking for bought books");
                					// Asks the singleton for the first page of at most 10 books.
                					// One book is enough to choose a merge. An empty page, a
                					// result without data, or a failed load all lead to a plain
                					// login instead.
                					LTCatalitClient.getInstance().downloadMyBooks(0, 10, null, response1 -> {
										if(response1.containsResult()&&response1.getBooks().size()>0) {
											// there are bought books, merging
											currentUser.setSid(response.getSid());
											currentUser.setCity(matchingUser.getCity());
											currentUser.setCountry(matchingUser.getCountry());
											currentUser.setRegion(matchingUser.getRegion());
											currentUser.setCurrency(matchingUser.getCurrency());
											Timber.d("logs4support:There are books, start merging " + email);
											// The auto user's credentials become the old ones in
											// MergeUserRequest, and the new email and password are
											// the ones stored on the result.
											mergeUser(response, currentUser.getLogin(), currentUser.getPassword(), email, password, success, error);
										} else {
											// no bought books, just logging user
											Timber.d("logs4support:There are no books, just logging user " + email);
											login(email, password, success, error);
										}
                					}, (i, s) -> { Timber.d("logs4support:Error loading bought books, just logging user " + email);
                						login(email, password, success, error);
                					});
               					} else {
               						Timber.d("logs4support:New user " + email + " has libs and " + currentUser.getLogin() + " is not autoUser, merging lib to user");
               						// For a regular current user, the response at index 0 (the
               						// current user's renewed sid) is passed on. The new
               						// credentials go into the old-credential slots, and the
               						// current login and password are stored on the result.
               						mergeUser((CatalitSidResponse) requestGroup.requests.get(0).result, email, password, currentUser.getLogin() , currentUser.getPassword(), success, error);
               					}
        					} else {
        						//new user has no libraries
        						if (!currentUser.isAutoUser()) {
									Timber.d("logs4support:" + currentUser.getLogin() + " is not autoUser, just logging " + email);
									login(email, password, success, error);
               					} else {
                					// Mirrors registerAndMergeAccount: the new account's sid and
                					// geography are written onto the auto user before it is merged
                					// in.
                					currentUser.setSid(response.getSid());
                					currentUser.setCity(response.getCity());
                					currentUser.setCountry(response.getCountry());
                					currentUser.setRegion(response.getRegion());
                					currentUser.setCurrency(response.getCurrency());
                					Timber.d("logs4support:" + currentUser.getLogin() + " is autoUser, merging with " + email);
                					mergeUser(response, currentUser.getLogin(), currentUser.getPassword(), email, password, success, error);
               					}
        					}
        				} else {
        					if (error != null) {
    	    					for (CatalitRequest r: requestGroup.requests) {
    	    						//сообщаем о первой ошибке, кроме 101018
    	    						if(!r.success && r.errorCode!=101018) {
    	    							error.handleError(r.errorCode, r.errorMessage);
    	    							break;
    	    						}
    	    					}
    	    				}
        				}
        			} else {
                        // If the current user's sid could not be renewed, a stored non-auto user
                        // is logged out through the account manager, and an auto user is left in
                        // place. The stored user is fetched again here rather than using
                        // currentUser.
                        if(LTCatalitClient.getInstance().getConfiguration().getAccountManagerInterface().getUser()!=null
                                &&!LTCatalitClient.getInstance().getConfiguration().getAccountManagerInterface().getUser().isAutoUser()) {
                            LTCatalitClient.getInstance().getConfiguration().getAccountManagerInterface().logout();
                        }

	        			// Only the first request's code and message go into the log line; the flow
	        			// then continues with a plain login whatever that code was.
	        			CatalitRequest request = requestGroup.requests.get(0);
						Timber.d("logs4support:Failed to auth user " + currentUser + " with code " + request.errorCode + " and message: "
								+ request.errorMessage + ". So just logging user " + email);
						// Falls back to a plain login with the new credentials. It also records a
						// non-fatal IllegalArgumentException to Crashlytics, so the failed renewal
						// appears in crash reports.
						login(email, password, success, error);
						FirebaseCrashlytics.getInstance().recordException(new IllegalArgumentException("Error updating sid for user"));
        			}
        		} else {
     				if (error != null) {
     					error.handleError(requestGroup.errorCode, requestGroup.errorMessage);
     				}
        		}
        	};
            enqueueRequests(requestGroup);
        }
    }


    /**
     * Creates a sid from email and password and reads the profile and library status in one group.
     * Index 0 is the sid response, 1 the profile and 2 the libraries.
     */
    public void login(final String email, final String password, final LTCatalitClient.SuccessHandler<CatalitUser> success,
                      final LTCatalitClient.ErrorHandler error) {
        RequestExecutor.RequestGroup requestGroup = new RequestExecutor.RequestGroup();
        requestGroup.id = 2L;
        requestGroup.type = RequestType.WRITE;
        requestGroup.requests.add(new CreateSidRequest(_nextRequestId(), email, password, null, null));
        requestGroup.requests.add(new ReadProfileRequest(_nextRequestId(), null, null));
        requestGroup.requests.add(new LibraryStatusRequest(_nextRequestId(), null, null));
        requestGroup.completeHandler = () -> {
            if (requestGroup.success) {
            // The outcome is keyed on the profile at index 1. When it succeeds, index 0 is cast to
            // CatalitSidResponse and its sid and geography are put on the profile, along with the
            // given email and password.
            if (requestGroup.requests.get(1).success) {
                if (success != null) {
                    CatalitUser user = ( (CatalitUser)requestGroup.requests.get(1).result);
                    CatalitSidResponse response = (CatalitSidResponse)requestGroup.requests.get(0).result;
                    user.setSid(response.getSid());
                    user.setCity(response.getCity());
                    user.setCountry(response.getCountry());
                    user.setRegion(response.getRegion());
                    user.setCurrency(response.getCurrency());
                    user.setLogin(email);
                    user.setPassword(password);

                    if (requestGroup.requests.get(2).result != null) {
                        List<CatalitLibrary> libraries = (List<CatalitLibrary>) requestGroup.requests.get(2).result;
                        // A school or library-man account reports 101059 or 200005 and returns
                        // without calling success, so such logins never hand a user to the caller.
                        if (checkSchoolAccount(libraries, error)) return;
                        if (user.getBiblioType() == 2
                                || user.getBiblioType() == 1) {
                            user.setLibraries(libraries);
                        }
                    }
                    
                    success.handleSuccess(user);
                }
            } else {
                if (error != null) {
                    for (CatalitRequest r: requestGroup.requests) {
                        //сообщаем о первой ошибке, кроме 101018
                        if(!r.success && r.errorCode!=101018) {
                            error.handleError(r.errorCode, r.errorMessage);
                            break;
                        }
                    }
                }
            }
        } else {
            if (error != null) {
                error.handleError(requestGroup.errorCode, requestGroup.errorMessage);
            }
        }
    };
    enqueueRequests(requestGroup);
    }

    /**
     * Asks the server for an encoded URL for an id and type. The request comes from
     * _createEncodeUrlRequest rather than a dedicated request class, and success receives the URL
     * string.
     */
    public void encodeUrl(final long id, final String type, final LTCatalitClient.SuccessHandler<String> success, final LTCatalitClient.ErrorHandler error) {
        RequestExecutor.RequestGroup requestGroup = new RequestExecutor.RequestGroup();
        requestGroup.id = 0L;
        requestGroup.type = RequestType.READ;
        requestGroup.requests.add(_createEncodeUrlRequest(id, type, null, null));
        requestGroup.completeHandler = () -> {

			if (requestGroup.success) {
				if (requestGroup.requests.get(0).success) {
					if (success != null) {
						success.handleSuccess((String) requestGroup.requests.get(0).result);
					} else {
						if (error != null) {
							for (CatalitRequest r : requestGroup.requests) {
								//сообщаем о первой ошибке, кроме 101018
								if (!r.success && r.errorCode != 101018) {
									error.handleError(r.errorCode, r.errorMessage);
									break;
								}
							}
						}
					}
				} else {
					if (error != null) {
						error.handleError(requestGroup.requests.get(0).errorCode, requestGroup.requests.get(0).errorMessage);
					}
				}
			} else {
				if (error != null) {
					error.handleError(requestGroup.errorCode, requestGroup.errorMessage);
				}
			}
		};
        enqueueRequests(requestGroup);
    }

    /**
     * Server function name given to CatalitRequest for the encode-url call.
     */
    public static final String FUNCTION_ENCODE_URL = "r_url_encoder";

    /**
     * Builds an anonymous CatalitRequest with id and type as parameters. Its onSuccess override
     * parses the raw response map itself and stores the result the group handler later reads.
     */
    private CatalitRequest _createEncodeUrlRequest(final long id, final String type, final LTCatalitClient.SuccessHandler<Object> success,
                                                   final LTCatalitClient.ErrorHandler error) {
        Map<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("type", type);
        return new CatalitRequest(_nextRequestId(), FUNCTION_ENCODE_URL, params, success, error) {
            @Override
            public void onSuccess(Object ob, Response response) {
                // The raw response is treated as a map. Its "success" entry sets the request's
                // success flag, and a result is extracted only when that flag is true and a "urls"
                // entry exists.
                Map<String, Object> map = (Map<String, Object>) ob;
                this.success = (Boolean) map.get("success");
                if (this.success && map.containsKey("urls")) {
                    // Gson represents untyped JSON objects as LinkedTreeMap, so the urls list is
                    // read as such. Only the first entry's "url" value becomes the result; later
                    // entries are ignored.
                    ArrayList<LinkedTreeMap> urlsResponse = (ArrayList<LinkedTreeMap>) map.get("urls");
                    this.result = urlsResponse.get(0).get("url");
                    if (successHandler != null) {
                        // The per-request handler is null when built from encodeUrl, so the URL
                        // reaches callers through the group's completion handler instead.
                        successHandler.handleSuccess(this.result);
                    }
                } else {
                    // Any other response, including success true without "urls", goes to the
                    // inherited onFailure overload that takes the whole map.
                    onFailure(map);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                super.onFailure(errorCode, errorMessage);
            }
        };
    }

    // Разное

    public void getRefUrl(long userId, final LTCatalitClient.SuccessHandler<String> success, final LTCatalitClient.ErrorHandler error) {
        // Fetches a referral link for userId and passes on its String result. A null success
        // handler leads into the same error loop as encodeUrl, which finds nothing to report for a
        // single successful request.
        RequestExecutor.RequestGroup requestGroup = new RequestExecutor.RequestGroup();
        requestGroup.id = 0L;
        requestGroup.type = RequestType.WRITE;
        requestGroup.requests.add(new ReferalLinkRequest(_nextRequestId(), userId, null, null));
        requestGroup.completeHandler = () -> {
            if (requestGroup.success) {
                if (requestGroup.requests.get(0).success) {
                    if (success != null) {
                        success.handleSuccess((String) requestGroup.requests.get(0).result);
                    } else {
                        if (error != null) {
                            for (CatalitRequest r : requestGroup.requests) {
                                //сообщаем о первой ошибке, кроме 101018
                                if (!r.success && r.errorCode != 101018) {
                                    error.handleError(r.errorCode, r.errorMessage);
                                    break;
                                }
                            }
                        }
                    }
                } else {
                    if (error != null) {
                        error.handleError(requestGroup.requests.get(0).errorCode, requestGroup.requests.get(0).errorMessage);
                    }
                }
            } else {
                if (error != null) {
                    error.handleError(requestGroup.errorCode, requestGroup.errorMessage);
                }
            }
        };
        enqueueRequests(requestGroup);
    }

    /**
     * Mirrors local shelf changes for one book. It adds one drop request per shelf to leave and
     * one put request per shelf to join, all in a single group.
     */
    public void syncBookWithServerShelves(long localId, List<Integer> _localShelvesForAdding,
                                          List<Integer> _localShelvesForDeletion,
                                          Runnable onSuccessRunnable,
                                          final LTCatalitClient.ErrorHandler error) {
        RequestExecutor.RequestGroup requestGroup = new RequestExecutor.RequestGroup();
        requestGroup.id = 0L;
        // Drops are added before puts, so in index order every removal comes before any addition.
        // The group type is not set in this method.
        for (Integer shelfId : _localShelvesForDeletion) {
            requestGroup.requests.add(new DropBooksFromShelfRequest(_nextRequestId(), shelfId, localId, null, null));
        }
        for (Integer shelfId : _localShelvesForAdding) {
            requestGroup.requests.add(new PutBooksOnShelfRequest(_nextRequestId(), shelfId, localId, null, null));
        }
        // Both onSuccessRunnable and error are called without null checks, so callers must pass
        // both.
        requestGroup.completeHandler = () -> {
			if (requestGroup.success) {
				// Reports only the first failed request and stops. Example: removal from shelf 3
				// succeeds and adding to shelf 5 fails, so error gets shelf 5's code and the
				// runnable is not run.
				for (CatalitRequest request : requestGroup.requests) {
					if (!request.success) {
						error.handleError(request.errorCode, request.errorMessage);
						return;
					}
				}
				onSuccessRunnable.run();
			} else {
				error.handleError(requestGroup.errorCode, requestGroup.errorMessage);
			}
		};
        enqueueRequests(requestGroup);
    }


    /**
     * Reads the current profile and library status in a read group with id 4. Libraries are
     * attached for biblio types 1 and 2, after the same school check used by login.
     */
    public void requestUserProfile(final LTCatalitClient.SuccessHandler<CatalitUser> success, final LTCatalitClient.ErrorHandler error) {
        RequestExecutor.RequestGroup requestGroup = new RequestExecutor.RequestGroup();
        requestGroup.id = 4L;
        requestGroup.type = RequestType.READ;
        requestGroup.requests.add(new ReadProfileRequest(_nextRequestId(), null, null));
        requestGroup.requests.add(new LibraryStatusRequest(_nextRequestId(), null, null));
        requestGroup.completeHandler = () -> {
            if (requestGroup.success) {
                // The size guard always holds here, since two requests were added. The decision
                // rests on the profile at index 0.
                if (requestGroup.requests.size()>0&&requestGroup.requests.get(0).success) {
                    if (success != null) {
                        CatalitUser user = ((CatalitUser) requestGroup.requests.get(0).result);

                        if (requestGroup.requests.get(1).result != null) {
                            List<CatalitLibrary> libraries = (List<CatalitLibrary>) requestGroup.requests.get(1).result;
                            // A school or library-man hit reports its code through error and skips
                            // success.
                            if (checkSchoolAccount(libraries, error)) return;
                            if (user.getBiblioType() == 2
                                    || user.getBiblioType() == 1) {
                                user.setLibraries(libraries);
                            }
                        }
                        success.handleSuccess(user);
                    }
                } else {
                    if (error != null) {
						error.handleError(requestGroup.requests.get(0).errorCode, requestGroup.requests.get(0).errorMessage);
					}
                }
            } else {
                if (error != null) {
                    error.handleError(requestGroup.errorCode, requestGroup.errorMessage);
                }
            }
        };
        enqueueRequests(requestGroup);
    }
    
    /**
     * Reads a public profile by userId. If success is null, error is called with 200002 and
     * "Response is null" without its own null check, so error must then be non-null.
     */
    public void requestPublicUserProfile(final String userId, final LTCatalitClient.SuccessHandler<CatalitFullPublicUser> success,final LTCatalitClient.ErrorHandler error) {
        RequestExecutor.RequestGroup requestGroup = new RequestExecutor.RequestGroup();
        requestGroup.id = 4L;
        requestGroup.type = RequestType.READ;
    	requestGroup.requests.add(new PublicProfileRequest(_nextRequestId(), userId, null, null));
        requestGroup.completeHandler = () -> {
            if (requestGroup.success) {
                if (requestGroup.requests.size() > 0 && requestGroup.requests.get(0).success) {
					if (success != null) {
						success.handleSuccess((CatalitFullPublicUser) requestGroup.requests.get(0).result);
					} else {
						error.handleError(200002, "Response is null");
					}
				} else {
					if (error != null) {
						error.handleError(requestGroup.requests.get(0).errorCode, requestGroup.requests.get(0).errorMessage);
					}
				}
            } else {
                if (error != null) {
                    error.handleError(requestGroup.errorCode, requestGroup.errorMessage);
                }
            }
        };
        enqueueRequests(requestGroup);
    }
    
    /**
     * Subscribes to a user identified by hash and id. The Boolean result is unboxed and passed on
     * as a plain value; a null success again routes to error with 200002.
     */
    public void subscribeOnUser(final String userHash, final String userId, final LTCatalitClient.SuccessHandler<Boolean> success, final LTCatalitClient.ErrorHandler error) {
        RequestExecutor.RequestGroup requestGroup = new RequestExecutor.RequestGroup();
        requestGroup.id = 4L;
        requestGroup.type = RequestType.WRITE;
    	requestGroup.requests.add(new SubscribeOnUserRequest(_nextRequestId(), userHash, userId, null, null));
        requestGroup.completeHandler = () -> {
            if (requestGroup.success) {
                if (requestGroup.requests.size() > 0 && requestGroup.requests.get(0).success) {
					if (success != null) {
						Boolean updated = ((Boolean) requestGroup.requests.get(0).result);
						success.handleSuccess(updated.booleanValue());
					} else {
						error.handleError(200002, "Response is null");
					}
				} else {
					if (error != null) {
						error.handleError(requestGroup.requests.get(0).errorCode, requestGroup.requests.get(0).errorMessage);
					}
				}
            } else {
                if (error != null) {
                    error.handleError(requestGroup.errorCode, requestGroup.errorMessage);
                }
            }
        };
        enqueueRequests(requestGroup);
    }
    
    /**
     * Reads relations info for a user hash, with the same null-success handling as
     * requestPublicUserProfile.
     */
    public void requestUserRelations(final String userHash, final LTCatalitClient.SuccessHandler<CatalitUserRelationsInfo> success,final LTCatalitClient.ErrorHandler error) {
        RequestExecutor.RequestGroup requestGroup = new RequestExecutor.RequestGroup();
        requestGroup.id = 4L;
        requestGroup.type = RequestType.READ;
    	requestGroup.requests.add(new UserRelationsRequest(_nextRequestId(), userHash, null, null));
        requestGroup.completeHandler = () -> {
            if (requestGroup.success) {
                if (requestGroup.requests.size() > 0 && requestGroup.requests.get(0).success) {
					if (success != null) {
						success.handleSuccess((CatalitUserRelationsInfo) requestGroup.requests.get(0).result);
					} else {
						error.handleError(200002, "Response is null");
					}
				} else {
					if (error != null) {
						error.handleError(requestGroup.requests.get(0).errorCode, requestGroup.requests.get(0).errorMessage);
					}
				}
            } else {
                if (error != null) {
                    error.handleError(requestGroup.errorCode, requestGroup.errorMessage);
                }
            }
        };
        enqueueRequests(requestGroup);
    }

    /**
     * Sends a referral string for userId. The result is passed on as a Long.
     */
    public void setUserReferral(long userId, String referral, final LTCatalitClient.SuccessHandler<Long> success, final LTCatalitClient.ErrorHandler error) {
        RequestExecutor.RequestGroup requestGroup = new RequestExecutor.RequestGroup();
        requestGroup.id = 0L;
        requestGroup.type = RequestType.WRITE;
        requestGroup.requests.add(new SetUserRefRequst(_nextRequestId(), userId, referral, null, null));
        requestGroup.completeHandler = () -> {
            if (requestGroup.success) {
                if (requestGroup.requests.size() > 0 && requestGroup.requests.get(0).success) {
                    if (success != null) {
                        success.handleSuccess((Long) requestGroup.requests.get(0).result);
                    }
                } else {
                    if (error != null) {
                        error.handleError(requestGroup.requests.get(0).errorCode, requestGroup.requests.get(0).errorMessage);
                    }
                }
            } else {
                if (error != null) {
                    error.handleError(requestGroup.errorCode, requestGroup.errorMessage);
                }
            }
        };
        enqueueRequests(requestGroup);
    }
    
	/**
	 * Sends the given field map as a profile update, then reads the profile back. success
	 * therefore receives the user as the server returns it, not the input map.
	 */
	public void updateUser(Map<String, Object> fields, final LTCatalitClient.SuccessHandler<CatalitUser> success,final LTCatalitClient.ErrorHandler error){
		RequestExecutor.RequestGroup requestGroup = new RequestExecutor.RequestGroup();
		requestGroup.id = 0L;
		requestGroup.type = RequestType.WRITE;
    	requestGroup.requests.add(new UpdateUserRequest(_nextRequestId(), fields, null, null));
        requestGroup.requests.add(new ReadProfileRequest(_nextRequestId(), null, null));
        
        requestGroup.completeHandler = () -> {
            if (requestGroup.success) {
                // The update's own flag is not checked when the profile read succeeds. If the read
                // fails, the first failed request other than 101018 is reported, which is the
                // update whenever the update failed too.
                if (requestGroup.requests.size() > 0&&requestGroup.requests.get(1).success) {
					if (success != null) {
						CatalitUser user = ((CatalitUser) requestGroup.requests.get(1).result);
						success.handleSuccess(user);
					}
				}
            	else {
            		if (error != null) {
    					for (CatalitRequest r: requestGroup.requests) {
    						//сообщаем о первой ошибке, кроме 101018
    						if(!r.success && r.errorCode!=101018) {
    							error.handleError(r.errorCode, r.errorMessage);           		
    							break;
    						}
    					}
    				}
            	}
            } else {
                if (error != null) {
                    error.handleError(requestGroup.errorCode, requestGroup.errorMessage);
                }
            }
        };
        enqueueRequests(requestGroup);
		
	}

    /**
     * Sends the given sid for renewal and passes back the resulting CatalitSidResponse.
     */
    public void actualizeSid(String sid, final LTCatalitClient.SuccessHandler<CatalitSidResponse> success,
                             final LTCatalitClient.ErrorHandler error) {
        RequestExecutor.RequestGroup requestGroup = new RequestExecutor.RequestGroup();
        requestGroup.id = 0L;
        requestGroup.type = RequestType.WRITE;
        requestGroup.requests.add(new ActualizeSidRequest(_nextRequestId(), sid, null, null));

        requestGroup.completeHandler = () -> {
            if (requestGroup.success && requestGroup.requests.size() > 0) {
                if (requestGroup.requests.get(0).success) {
                    if (success != null) {

                        // A String result is treated as an unexpected reply. The text is stored
                        // under the Crashlytics custom key "info", a ClassCastException is
                        // recorded, and error gets 200001 "Error server response" instead of
                        // success. This check runs only when success is non-null.
                        if (requestGroup.requests.get(0).result instanceof String) {
                            FirebaseCrashlytics.getInstance().setCustomKey("info", (String) requestGroup.requests.get(0).result);
                            FirebaseCrashlytics.getInstance().recordException(new ClassCastException("Error casting sid response"));
                            if (error != null) {
                                error.handleError(200001, "Error server response");
                            }
                        } else {
                            success.handleSuccess(((CatalitSidResponse) requestGroup.requests.get(0).result));
                        }

                    }
                } else {
                    if (error != null) {
                        error.handleError(requestGroup.requests.get(0).errorCode, requestGroup.requests.get(0).errorMessage);
                    }
                }
            } else {
                if (error != null) {
                    error.handleError(requestGroup.errorCode, requestGroup.errorMessage);
                }
            }
        };
        enqueueRequests(requestGroup);
    }

    /**
     * Activates a coupon code and passes on the CatalitCouponInfo from the request.
     */
    public void activateCoupon(String couponCode,
                               final LTCatalitClient.SuccessHandler<CatalitCouponInfo> success,
                               final LTCatalitClient.ErrorHandler error) {
        RequestExecutor.RequestGroup requestGroup = new RequestExecutor.RequestGroup();
        requestGroup.id = 0L;
        requestGroup.type = RequestType.WRITE;
        requestGroup.requests.add(new ActivateCouponRequest(_nextRequestId(), couponCode, null, null));

        requestGroup.completeHandler = () -> {
            if (requestGroup.success && requestGroup.requests.size() > 0) {
                if (requestGroup.requests.get(0).success) {
                    if (success != null) {
                        success.handleSuccess(((CatalitCouponInfo) requestGroup.requests.get(0).result));
                    }
                } else {
                    if (error != null) {
                        error.handleError(requestGroup.requests.get(0).errorCode, requestGroup.requests.get(0).errorMessage);
                    }
                }
            } else {
                if (error != null) {
                    error.handleError(requestGroup.errorCode, requestGroup.errorMessage);
                }
            }
        };
        enqueueRequests(requestGroup);
    }

    /**
     * Activates a discount by id, value and kind. The Boolean result is unboxed before it is
     * passed on.
     */
    public void activateDiscount(long discountId, int value, int kindID,
                                 final LTCatalitClient.SuccessHandler<Boolean> success,
                                 final LTCatalitClient.ErrorHandler error) {
        RequestExecutor.RequestGroup requestGroup = new RequestExecutor.RequestGroup();
        requestGroup.id = 0L;
        requestGroup.type = RequestType.WRITE;
        requestGroup.requests.add(new ActivateDiscountRequest(_nextRequestId(), discountId, value, kindID, null, null));

        requestGroup.completeHandler = () -> {


            if (requestGroup.success && requestGroup.requests.size() > 0) {
                if (requestGroup.requests.get(0).success) {
                    if (success != null) {
                        success.handleSuccess(((Boolean) requestGroup.requests.get(0).result).booleanValue());
                    }
                } else {
                    if (error != null) {
                        error.handleError(requestGroup.requests.get(0).errorCode, requestGroup.requests.get(0).errorMessage);
                    }
                }
            } else {
                if (error != null) {
                    error.handleError(requestGroup.errorCode, requestGroup.errorMessage);
                }
            }

        };
        enqueueRequests(requestGroup);
    }

    /**
     * Social-network counterpart of registerAndMergeAccount. Only a non-null auto user is merged;
     * in every other case loginOverSocnet runs instead.
     */
    public void loginOverSocnetAndMerge(final Socnet socnet, String socnetId, String socnetToken,
                                        final LTCatalitClient.SuccessHandler<CatalitUser> success,
                                        final LTCatalitClient.ErrorHandler error) {
        CatalitUser currentUser = LTCatalitClient.getInstance().getConfiguration().getAccountManagerInterface().getUser();

        if (currentUser == null || !currentUser.isAutoUser()) {
            loginOverSocnet(socnet, socnetId, socnetToken, success, error);
        } else {
            RequestExecutor.RequestGroup requestGroup = new RequestExecutor.RequestGroup();
            requestGroup.id = 6L;
            requestGroup.type = RequestType.WRITE;

            requestGroup.requests.add(new AuthoriseUserSocnetRequest(_nextRequestId(),
                    socnet, socnetId, socnetToken, null, null));

            requestGroup.completeHandler = () -> {

                if (requestGroup.success) {
                    if (requestGroup.requests.get(0).success) {
                        // The authorisation yields a CatalitSidResponse whose sid and geography
                        // are written onto the auto user before the merge.
                        CatalitSidResponse response = (CatalitSidResponse) requestGroup.requests.get(0).result;

                        currentUser.setSid(response.getSid());
                        currentUser.setCountry(response.getCountry());
                        currentUser.setRegion(response.getRegion());
                        currentUser.setCity(response.getCity());
                        currentUser.setCurrency(response.getCurrency());

                        // Empty strings are passed as email and password. mergeUser therefore
                        // stores an empty password and, when the profile has no login, an empty
                        // login.
                        mergeUser(response, currentUser.getLogin(), currentUser.getPassword(),
                                "", "", success, error);
                    } else {
                        if (error != null) {
                            CatalitRequest r = requestGroup.requests.get(0);
                            error.handleError(r.errorCode, r.errorMessage);
                        }
                    }
                } else {
                    if (error != null) {
                        error.handleError(requestGroup.errorCode, requestGroup.errorMessage);
                    }
                }
            };

            enqueueRequests(requestGroup);
        }
    }

    /**
     * Authorises through a social network and reads the profile in one group. Index 0 is the sid
     * response and index 1 the profile; success is judged by the profile.
     */
    public void loginOverSocnet(final Socnet socnet, String socnetId, final String socnetToken,
                                final LTCatalitClient.SuccessHandler<CatalitUser> success,
                                final LTCatalitClient.ErrorHandler error) {

        RequestExecutor.RequestGroup requestGroup = new RequestExecutor.RequestGroup();
        requestGroup.id = 6L;
        requestGroup.type = RequestType.WRITE;

        requestGroup.requests.add(new AuthoriseUserSocnetRequest(_nextRequestId(), socnet, socnetId,
                socnetToken, null, null));
        requestGroup.requests.add(new ReadProfileRequest(_nextRequestId(), null, null));

        requestGroup.completeHandler = () -> {
            if (requestGroup.success) {
                if (requestGroup.requests.get(1).success) {

                    if (success != null) {

                        CatalitUser user = (CatalitUser) requestGroup.requests.get(1).result;

                        // A null profile result is replaced by a blank CatalitUser, so the sid and
                        // geography can still be returned.
                        if (user == null) {
                            user = new CatalitUser();
                        }

                        // The password is set to empty since this login has none. The login field
                        // is left as the profile supplied it.
                        user.setPassword("");

                        // Assumes the authorisation at index 0 left a CatalitSidResponse whenever
                        // the profile read succeeded.
                        CatalitSidResponse response = (CatalitSidResponse) requestGroup.requests.get(0).result;
                        user.setSid(response.getSid());
                        user.setCountry(response.getCountry());
                        user.setRegion(response.getRegion());
                        user.setCity(response.getCity());
                        user.setCurrency(response.getCurrency());

                        success.handleSuccess(user);
                    }
                } else {
                    if (error != null) {
                        for (CatalitRequest r : requestGroup.requests) {
                            //сообщаем о первой ошибке, кроме 101018
                            if (!r.success && r.errorCode != 101018) {
                                error.handleError(r.errorCode, r.errorMessage);
                                break;
                            }
                        }
                    }
                }
            } else {
                if (error != null) {
                    error.handleError(requestGroup.errorCode, requestGroup.errorMessage);
                }
            }
        };
        enqueueRequests(requestGroup);
    }

    /**
     * Attaches a social-network account. success receives true rather than the request's result,
     * and a failure reports the first failed request other than 101018.
     */
    public void attachSocnet(final Socnet socnet, final String socnetId, final String socnetToken,
                             final LTCatalitClient.SuccessHandler<Boolean> success,
                             final LTCatalitClient.ErrorHandler error) {

        RequestExecutor.RequestGroup requestGroup = new RequestExecutor.RequestGroup();
        requestGroup.id = 6L;
        requestGroup.type = RequestType.WRITE;
        requestGroup.requests.add(new AttachSocnetRequest(_nextRequestId(), socnet, socnetId,
                socnetToken, null, null));

        requestGroup.completeHandler = () -> {

            if (requestGroup.success) {

                if (requestGroup.requests.get(0).success) {
                    if (success != null) {
                        success.handleSuccess(true);
                    }
                } else {
                    if (error != null) {
                        for (CatalitRequest r : requestGroup.requests) {
                            //сообщаем о первой ошибке, кроме 101018
                            if (!r.success && r.errorCode != 101018) {
                                error.handleError(r.errorCode, r.errorMessage);
                                break;
                            }
                        }
                    }
                }
            } else {
                if (error != null) {
                    error.handleError(requestGroup.errorCode, requestGroup.errorMessage);
                }
            }
        };

        enqueueRequests(requestGroup);
    }

    /**
     * Detaches the given social network. success receives true.
     */
    public void detachSocnet(final Socnet socnet,
                             final LTCatalitClient.SuccessHandler<Boolean> success,
                             final LTCatalitClient.ErrorHandler error) {

        RequestExecutor.RequestGroup requestGroup = new RequestExecutor.RequestGroup();
        requestGroup.id = 6L;
        requestGroup.type = RequestType.WRITE;
        requestGroup.requests.add(new DetachSocnetRequest(_nextRequestId(), socnet, null, null));

        requestGroup.completeHandler = () -> {
            if (requestGroup.success) {
                if (requestGroup.requests.get(0).success) {
                    if (success != null) {
                        success.handleSuccess(true);
                    }
                } else {
                    if (error != null) {
                        error.handleError(requestGroup.requests.get(0).errorCode, requestGroup.requests.get(0).errorMessage);
                    }
                }
            } else {
                if (error != null) {
                    error.handleError(requestGroup.errorCode, requestGroup.errorMessage);
                }
            }
        };
        enqueueRequests(requestGroup);
    }

    /**
     * Sends an in-app purchase with receipt and currency data. There is no error handler: the
     * completion handler passes index 0's result, cast to PurchaseResult, to success without
     * checking group or request flags. success must therefore be non-null.
     */
    public void purchaseInapp(final long bookId, final String currencyId, String currencyTotal,
                              String receipt,
                              final LTCatalitClient.SuccessHandler<LTCatalitClient.PurchaseResult> success) {

        RequestExecutor.RequestGroup requestGroup = new RequestExecutor.RequestGroup();
        requestGroup.id = 7L;
        requestGroup.type = RequestType.WRITE;

        requestGroup.requests.add(new PurchaseInappRequest(_nextRequestId(), bookId, currencyId, currencyTotal,
                receipt, null, null));

        requestGroup.completeHandler = () -> success.handleSuccess((LTCatalitClient.PurchaseResult) requestGroup.requests.get(0).result);
        enqueueRequests(requestGroup);
    }

    /**
     * Purchases a book by id and passes on the request's Boolean result.
     */
    public void purchaseTheBook(long bookId,
                                final LTCatalitClient.SuccessHandler<Boolean> success,
                                final LTCatalitClient.ErrorHandler error) {

        RequestExecutor.RequestGroup requestGroup = new RequestExecutor.RequestGroup();
        requestGroup.id = 7L;
        requestGroup.type = RequestType.WRITE;
        requestGroup.requests.add(new PurchaseTheBookRequest(_nextRequestId(), bookId, null, null));


        requestGroup.completeHandler = () -> {
            if (requestGroup.success) {

                if (requestGroup.requests.get(0).success) {
                    if (success != null) {
                        success.handleSuccess((Boolean) requestGroup.requests.get(0).result);
                    }
                } else {
                    if (error != null) {
                        error.handleError(requestGroup.requests.get(0).errorCode, requestGroup.requests.get(0).errorMessage);
                    }
                }
            } else {
                if (error != null) {
                    error.handleError(requestGroup.errorCode, requestGroup.errorMessage);
                }
            }
        };
        enqueueRequests(requestGroup);
    }

    /**
     * Reads the available offers as a list of CatalitOffer.
     */
    public void requestOffers(final LTCatalitClient.SuccessHandler<List<CatalitOffer>> success,
                              final LTCatalitClient.ErrorHandler error) {
        RequestExecutor.RequestGroup requestGroup = new RequestExecutor.RequestGroup();
        requestGroup.id = 0L;
        requestGroup.type = RequestType.READ;
        requestGroup.requests.add(new OffersRequest(_nextRequestId(), null, null));
        requestGroup.completeHandler = () -> {
            if (requestGroup.success) {
                if (requestGroup.requests.get(0).success) {
                    if (success != null) {
                        success.handleSuccess((List<CatalitOffer>) requestGroup.requests.get(0).result);
                    }
                } else {
                    if (error != null) {
                        error.handleError(requestGroup.requests.get(0).errorCode, requestGroup.requests.get(0).errorMessage);
                    }
                }
            } else {
                if (error != null) {
                    error.handleError(requestGroup.errorCode, requestGroup.errorMessage);
                }
            }
        };
        enqueueRequests(requestGroup);
    }

    /**
     * Postpones all the given book ids in a single request. success receives the request's Boolean
     * result.
     */
    public void postponeBooks(final List<Long> bookList,
                              final LTCatalitClient.SuccessHandler<Boolean> success,
                              final LTCatalitClient.ErrorHandler error) {
        RequestExecutor.RequestGroup requestGroup = new RequestExecutor.RequestGroup();
        requestGroup.id = 0L;
        requestGroup.type = RequestType.WRITE;
        requestGroup.requests.add(new PostponeBooksRequest(_nextRequestId(), bookList, null, null));

        requestGroup.completeHandler = () -> {
            if (requestGroup.success) {
                if (requestGroup.requests.get(0).success) {
                    if (success != null) {
                        success.handleSuccess((Boolean) requestGroup.requests.get(0).result);
                    }
                } else {
                    if (error != null) {
                        error.handleError(requestGroup.requests.get(0).errorCode, requestGroup.requests.get(0).errorMessage);
                    }
                }
            } else {
                if (error != null) {
                    error.handleError(requestGroup.errorCode, requestGroup.errorMessage);
                }
            }
        };
        enqueueRequests(requestGroup);
    }

    /**
     * Reverse of postponeBooks for the listed ids, with the same callbacks.
     */
    public void unpostponeBooks(final List<Long> bookList,
                                final LTCatalitClient.SuccessHandler<Boolean> success,
                                final LTCatalitClient.ErrorHandler error) {
        RequestExecutor.RequestGroup requestGroup = new RequestExecutor.RequestGroup();
        requestGroup.id = 0L;
        requestGroup.type = RequestType.WRITE;
        requestGroup.requests.add(new UnpostponeBooksRequest(_nextRequestId(), bookList, null, null));

        requestGroup.completeHandler = () -> {
            if (requestGroup.success) {
                if (requestGroup.requests.get(0).success) {
                    if (success != null) {
                        success.handleSuccess((Boolean) requestGroup.requests.get(0).result);
                    }
                } else {
                    if (error != null) {
                        error.handleError(requestGroup.requests.get(0).errorCode, requestGroup.requests.get(0).errorMessage);
                    }
                }
            } else {
                if (error != null) {
                    error.handleError(requestGroup.errorCode, requestGroup.errorMessage);
                }
            }
        };
        enqueueRequests(requestGroup);
    }

    /**
     * Posts a review with a title and body for the item artId of the given entity type.
     */
    public void postReview(final String title, final String body,
                           final LTCatalitClient.ReviewEntity type,
                           final long artId,
                           final LTCatalitClient.SuccessHandler<Boolean> success,
                           final LTCatalitClient.ErrorHandler error) {
        RequestExecutor.RequestGroup requestGroup = new RequestExecutor.RequestGroup();
        requestGroup.id = 0L;
        requestGroup.type = RequestType.WRITE;
        requestGroup.requests.add(new PostReviewRequest(_nextRequestId(), title, body, type, artId, null, null));

        requestGroup.completeHandler = () -> {
            if (requestGroup.success) {
                if (requestGroup.requests.get(0).success) {
                    if (success != null) {
                        success.handleSuccess((Boolean) requestGroup.requests.get(0).result);
                    }
                } else {
                    if (error != null) {
                        error.handleError(requestGroup.requests.get(0).errorCode, requestGroup.requests.get(0).errorMessage);
                    }
                }
            } else {
                if (error != null) {
                    error.handleError(requestGroup.errorCode, requestGroup.errorMessage);
                }
            }
        };
        enqueueRequests(requestGroup);
    }

    /**
     * Posts a numeric rating for artId. The value is passed to the request without a range check.
     */
    public void postRate(final int rate, final LTCatalitClient.ReviewEntity type, final long artId,
                         final LTCatalitClient.SuccessHandler<Boolean> success,
                         final LTCatalitClient.ErrorHandler error) {
        RequestExecutor.RequestGroup requestGroup = new RequestExecutor.RequestGroup();
        requestGroup.id = 0L;
        requestGroup.type = RequestType.WRITE;
        requestGroup.requests.add(new PostRateRequest(_nextRequestId(), rate, type, artId, null, null));
        requestGroup.completeHandler = () -> {
            if (requestGroup.success) {
                if (requestGroup.requests.get(0).success) {
                    if (success != null) {
                        success.handleSuccess((Boolean) requestGroup.requests.get(0).result);
                    }
                } else {
                    if (error != null) {
                        error.handleError(requestGroup.requests.get(0).errorCode, requestGroup.requests.get(0).errorMessage);
                    }
                }
            } else {
                if (error != null) {
                    error.handleError(requestGroup.errorCode, requestGroup.errorMessage);
                }
            }
        };
        enqueueRequests(requestGroup);
    }

    /**
     * Requests password recovery for the email and passes on the Boolean result.
     */
    public void recoverPassword(final String email,
                                final LTCatalitClient.SuccessHandler<Boolean> success,
                                final LTCatalitClient.ErrorHandler error) {
        RequestExecutor.RequestGroup requestGroup = new RequestExecutor.RequestGroup();
        requestGroup.id = 0L;

        requestGroup.type = RequestType.WRITE;
        requestGroup.requests.add(new RecoverPasswordRequest(_nextRequestId(), email, null, null));
        requestGroup.completeHandler = () -> {
            if (requestGroup.success) {
                if (requestGroup.requests.get(0).success) {
                    if (success != null) {
                        success.handleSuccess((Boolean) requestGroup.requests.get(0).result);
                    }
                } else {
                    if (error != null) {
                        error.handleError(requestGroup.requests.get(0).errorCode, requestGroup.requests.get(0).errorMessage);
                    }
                }
            } else {
                if (error != null) {
                    error.handleError(requestGroup.errorCode, requestGroup.errorMessage);
                }
            }
        };
        enqueueRequests(requestGroup);
    }

    /**
     * Reads one page of reviews for artId of the given entity, sorted by sortOrder, paging by
     * offset and limit.
     */
    public void requestReviews(final long artId, final LTCatalitClient.ReviewEntity entity,
                               final LTCatalitClient.SortOrder sortOrder, int offset, int limit,
                               final LTCatalitClient.SuccessHandler<List<CatalitReview>> success,
                               final LTCatalitClient.ErrorHandler error) {
        RequestExecutor.RequestGroup requestGroup = new RequestExecutor.RequestGroup();
        requestGroup.id = 0L;
        requestGroup.type = RequestType.READ;
        requestGroup.requests.add(new GetReviewsRequest(_nextRequestId(), artId, entity, sortOrder, offset, limit, null, null));

        requestGroup.completeHandler = () -> {
            if (requestGroup.success) {
                if (requestGroup.requests.get(0).success) {
                    if (success != null) {
                        success.handleSuccess((List<CatalitReview>) requestGroup.requests.get(0).result);
                    }
                } else {
                    if (error != null) {
                        error.handleError(requestGroup.requests.get(0).errorCode, requestGroup.requests.get(0).errorMessage);
                    }
                }
            } else {
                if (error != null) {
                    error.handleError(requestGroup.errorCode, requestGroup.errorMessage);
                }
            }
        };
        enqueueRequests(requestGroup);
    }
    
    /**
     * Reads a page of reviews written by the user with this hash.
     */
    public void requestPublicUserReviews(final String userHash, int offset, int limit,
            final LTCatalitClient.SuccessHandler<List<CatalitReview>> success,
            final LTCatalitClient.ErrorHandler error) {
    	RequestExecutor.RequestGroup requestGroup = new RequestExecutor.RequestGroup();
        requestGroup.id = 0L;
		requestGroup.type = RequestType.READ;
		requestGroup.requests.add(new PublicUserReviewsRequest(_nextRequestId(), userHash, offset, limit, null, null));

		requestGroup.completeHandler = () -> {
			if (requestGroup.success) {
				if (requestGroup.requests.get(0).success) {
					if (success != null) {
						success.handleSuccess((List<CatalitReview>) requestGroup.requests.get(0).result);
					}
				} else {
					if (error != null) {
						error.handleError(requestGroup.requests.get(0).errorCode, requestGroup.requests.get(0).errorMessage);
					}
				}
			} else {
				if (error != null) {
					error.handleError(requestGroup.errorCode, requestGroup.errorMessage);
				}
			}
		};
    	enqueueRequests(requestGroup);
    }

    /**
     * Sends a subscription change for entityId, then reads the subscription state for that entity
     * kind. Index 0 is the change and index 1 the state.
     */
    public void subscribeToItem(final LTCatalitClient.SubscriptionType type,
                                final LTCatalitClient.SubscriptionEntity entity,
                                final String entityId,
                                final LTCatalitClient.SuccessHandler<List<CatalitSubscription>> success,
                                final LTCatalitClient.ErrorHandler error) {
        RequestExecutor.RequestGroup requestGroup = new RequestExecutor.RequestGroup();
        requestGroup.id = 0L;
        requestGroup.type = RequestType.WRITE;
        requestGroup.requests.add(new SubscribeToItemRequest(_nextRequestId(), type, entity, entityId, null, null));
        requestGroup.requests.add(new SubscribeStateRequest(_nextRequestId(), entity, null, null));
        requestGroup.completeHandler = () -> {
            if (requestGroup.success) {
                // Only the change at index 0 decides success. The state read's own flag is not
                // checked, and a null state result yields an empty list.
                if (requestGroup.requests.get(0).success) {
                    if (success != null) {
                        List<CatalitSubscription> result = new ArrayList<>();
                        CatalitSubscriptionItems response = (CatalitSubscriptionItems) requestGroup.requests.get(1).result;
                        if (response != null) {
                            // Picks the list that matches the entity kind: TAG, PERSON or
                            // SEQUENCE. Any other kind leaves the empty list. Example: entity
                            // PERSON gives response.getPerson().
                            switch (entity) {
                                case TAG:
                                    result = response.getTag();
                                    break;
                                case PERSON:
                                    result = response.getPerson();
                                    break;
                                case SEQUENCE:
                                    result = response.getSequence();
                                    break;
                                default:
                                    break;
                            }
                        }
                        success.handleSuccess(result);
                    }
                } else {
                    if (error != null) {
                        error.handleError(requestGroup.requests.get(0).errorCode, requestGroup.requests.get(0).errorMessage);
                    }
                }
            } else {
                if (error != null) {
                    error.handleError(requestGroup.errorCode, requestGroup.errorMessage);
                }
            }
        };
        enqueueRequests(requestGroup);
    }
    
    /**
     * Reads the subscription state on its own and picks the list the same way as subscribeToItem.
     */
    public void requestSubscriptionState(final LTCatalitClient.SubscriptionEntity entity,
                                         final LTCatalitClient.SuccessHandler<List<CatalitSubscription>> success,
                                         final LTCatalitClient.ErrorHandler error) {
        RequestExecutor.RequestGroup requestGroup = new RequestExecutor.RequestGroup();
        requestGroup.id = 0L;
        requestGroup.type = RequestType.READ;
        requestGroup.requests.add(new SubscribeStateRequest(_nextRequestId(), entity, null, null));

        requestGroup.completeHandler = () -> {
            if (requestGroup.success) {
                if (requestGroup.requests.get(0).success) {
                    if (success != null) {
                        List<CatalitSubscription> result = new ArrayList<>();
                        CatalitSubscriptionItems response = (CatalitSubscriptionItems) requestGroup.requests.get(0).result;
                        if (response != null) {
                            switch (entity) {
                                case TAG:
                                    result = response.getTag();
                                    break;
                                case PERSON:
                                    result = response.getPerson();
                                    break;
                                case SEQUENCE:
                                    result = response.getSequence();
                                    break;
                                default:
                                    break;
                            }
                        }
                        success.handleSuccess(result);
                    }
                } else {
                    if (error != null) {
                        error.handleError(requestGroup.requests.get(0).errorCode, requestGroup.requests.get(0).errorMessage);
                    }
                }
            } else {
                if (error != null) {
                    error.handleError(requestGroup.errorCode, requestGroup.errorMessage);
                }
            }
        };
        enqueueRequests(requestGroup);
    }
 

    /**
     * Asks for a book from the library by artId. success receives the Boolean result.
     */
    public void requestBookFromLibrary(final long artId,
                                       final LTCatalitClient.SuccessHandler<Boolean> success, final LTCatalitClient.ErrorHandler error) {
        RequestExecutor.RequestGroup requestGroup = new RequestExecutor.RequestGroup();
        requestGroup.id = 0L;
        requestGroup.type = RequestType.WRITE;
        requestGroup.requests.add(new BookFromLibraryRequest(_nextRequestId(), artId, null, null));

        requestGroup.completeHandler = () -> {
            if (requestGroup.success) {
                if (requestGroup.requests.get(0).success) {
                    if (success != null) {
                        success.handleSuccess((Boolean) requestGroup.requests.get(0).result);
                    }
                } else {
                    if (error != null) {
                        error.handleError(requestGroup.requests.get(0).errorCode, requestGroup.requests.get(0).errorMessage);
                    }
                }
            } else {
                if (error != null) {
                    error.handleError(requestGroup.errorCode, requestGroup.errorMessage);
                }
            }
        };
        enqueueRequests(requestGroup);
    }

    /**
     * Reads a page of postponed books, passing userOrder and the inherited getAType() value to the
     * request.
     */
    public void downloadPostponedBooks(int offset, int limit, String userOrder,
                                final LTCatalitClient.SuccessHandler<CatalitBooksResponse> success, final LTCatalitClient.ErrorHandler error) {
        RequestExecutor.RequestGroup requestGroup = new RequestExecutor.RequestGroup();
        requestGroup.id = 0L;
        requestGroup.type = RequestType.READ;
        requestGroup.requests.add(new GetPostponedBooksRequest(_nextRequestId(), offset, limit, userOrder, getAType(), null, null));
        requestGroup.completeHandler = () -> {
            if (requestGroup.success) {
                if (requestGroup.requests.get(0).success) {
                    if (success != null) {
                        success.handleSuccess((CatalitBooksResponse)requestGroup.requests.get(0).result);
                    }
                } else {
                    if (error != null) {
                        error.handleError(requestGroup.requests.get(0).errorCode, requestGroup.requests.get(0).errorMessage);
                    }
                }
            } else {
                if (error != null) {
                    error.handleError(requestGroup.errorCode, requestGroup.errorMessage);
                }
            }
        };
        enqueueRequests(requestGroup);
    }
    
    /**
     * Reads a page of the user's books by offset and limit, with the getAType() value.
     */
    public void downloadMyBooks(int offset, int limit,
                                final LTCatalitClient.SuccessHandler<CatalitBooksResponse> success, final LTCatalitClient.ErrorHandler error) {
        RequestExecutor.RequestGroup requestGroup = new RequestExecutor.RequestGroup();
        requestGroup.id = 0L;
        requestGroup.type = RequestType.READ;
        requestGroup.requests.add(new GetMyBooksRequest(_nextRequestId(), offset, limit,
            getAType(), null, null));
        requestGroup.completeHandler = () -> {
            if (requestGroup.success) {
                if (requestGroup.requests.get(0).success) {
                    if (success != null) {
                        success.handleSuccess((CatalitBooksResponse)requestGroup.requests.get(0).result);
                    }
                } else {
                    if (error != null) {
                        error.handleError(requestGroup.requests.get(0).errorCode, requestGroup.requests.get(0).errorMessage);
                    }
                }
            } else {
                if (error != null) {
                    error.handleError(requestGroup.errorCode, requestGroup.errorMessage);
                }
            }
        };
        enqueueRequests(requestGroup);
    }

    /**
     * Reads book changes since updatedAt, a string passed to the request as is.
     */
    public void downloadMyBooksIncremental(String updatedAt,
                                           final LTCatalitClient.SuccessHandler<CatalitBooksResponse> success,
                                           final LTCatalitClient.ErrorHandler error) {
        RequestExecutor.RequestGroup requestGroup = new RequestExecutor.RequestGroup();
        requestGroup.id = 0L;
        requestGroup.type = RequestType.READ;
        requestGroup.requests.add(new GetMyBooksIncrementalRequest(_nextRequestId(), updatedAt,
                getAType(), null, null));
        requestGroup.completeHandler = () -> {
            if (requestGroup.success) {
                if (requestGroup.requests.get(0).success) {
                    if (success != null) {
                        success.handleSuccess((CatalitBooksResponse)requestGroup.requests.get(0).result);
                    }
                } else {
                    if (error != null) {
                        error.handleError(requestGroup.requests.get(0).errorCode, requestGroup.requests.get(0).errorMessage);
                    }
                }
            } else {
                if (error != null) {
                    error.handleError(requestGroup.errorCode, requestGroup.errorMessage);
                }
            }
        };
        enqueueRequests(requestGroup);
    }

    /**
     * Creates a shelf with a title and catalitId. success receives the request's Integer result.
     */
    public void createShelf(final String title, final long catalitId,
                            final LTCatalitClient.SuccessHandler<Integer> success, final LTCatalitClient.ErrorHandler error) {
        RequestExecutor.RequestGroup requestGroup = new RequestExecutor.RequestGroup();
        requestGroup.id = 0L;
        requestGroup.type = RequestType.WRITE;
        requestGroup.requests.add(new CreateShelfRequest(_nextRequestId(), title, catalitId, null, null));
        requestGroup.completeHandler = () -> {
            if (requestGroup.success) {
                if (requestGroup.requests.get(0).success) {
                    if (success != null) {
                        success.handleSuccess((Integer)requestGroup.requests.get(0).result);
                    }
                } else {
                    if (error != null) {
                        error.handleError(requestGroup.requests.get(0).errorCode, requestGroup.requests.get(0).errorMessage);
                    }
                }
            } else {
                if (error != null) {
                    error.handleError(requestGroup.errorCode, requestGroup.errorMessage);
                }
            }
        };
        enqueueRequests(requestGroup);
    }
    
    /**
     * Sends a new title for the shelf catalitId. success receives the Boolean result.
     */
    public void changeShelf(final String title, final long catalitId,
            final LTCatalitClient.SuccessHandler<Boolean> success, final LTCatalitClient.ErrorHandler error) {
		RequestExecutor.RequestGroup requestGroup = new RequestExecutor.RequestGroup();
		requestGroup.id = 0L;
		requestGroup.type = RequestType.WRITE;
		requestGroup.requests.add(new ChangeShelfRequest(_nextRequestId(), title, catalitId, null, null));
		requestGroup.completeHandler = () -> {
			if (requestGroup.success) {
				if (requestGroup.requests.get(0).success) {
					if (success != null) {
						success.handleSuccess((Boolean)requestGroup.requests.get(0).result);
					}
				} else {
					if (error != null) {
						error.handleError(requestGroup.requests.get(0).errorCode, requestGroup.requests.get(0).errorMessage);
					}
				}
			} else {
				if (error != null) {
					error.handleError(requestGroup.errorCode, requestGroup.errorMessage);
				}
			}
		};
		enqueueRequests(requestGroup);
	}
    
    /**
     * Drops the shelf catalitId. success is a plain Runnable, since no result is passed on.
     */
    public void deleteShelf(final long catalitId,
            final Runnable success, final LTCatalitClient.ErrorHandler error) {
		RequestExecutor.RequestGroup requestGroup = new RequestExecutor.RequestGroup();
		requestGroup.id = 0L;
		requestGroup.type = RequestType.WRITE;
		requestGroup.requests.add(new DropShelfRequest(_nextRequestId(), catalitId, null, null));
		requestGroup.completeHandler = () -> {
			if (requestGroup.success) {
				if (requestGroup.requests.get(0).success) {
					if (success != null) {
						success.run();
					}
				} else {
					if (error != null) {
						error.handleError(requestGroup.requests.get(0).errorCode, requestGroup.requests.get(0).errorMessage);
					}
				}
			} else {
				if (error != null) {
					error.handleError(requestGroup.errorCode, requestGroup.errorMessage);
				}
			}
		};
		enqueueRequests(requestGroup);
	}

    /** Положить книгу на полку
     * @param bookId id книги
     * @param shelfId id полки на catalit
     * @param success выполняется при успешном запросе
     * @param error выполняется, когда запрос или группа запросов завершились с ошибкой
     */
    public void putBookToShelf(long bookId, long shelfId,
    						   Runnable success, final LTCatalitClient.ErrorHandler error) {
		// The request constructor takes shelfId before bookId, the reverse of this method's
		// parameter order.
		RequestExecutor.RequestGroup requestGroup = new RequestExecutor.RequestGroup();
		requestGroup.id = 0L;
		requestGroup.type = RequestType.WRITE;
		requestGroup.requests.add(new PutBooksOnShelfRequest(_nextRequestId(), shelfId, bookId,null, null));
		requestGroup.completeHandler = () -> {
			if (requestGroup.success) {
				if (requestGroup.requests.get(0).success) {
					if (success != null) {
						success.run();
					}
				} else {
					if (error != null) {
						error.handleError(requestGroup.requests.get(0).errorCode, requestGroup.requests.get(0).errorMessage);
					}
				}
			} else {
				if (error != null) {
					error.handleError(requestGroup.errorCode, requestGroup.errorMessage);
				}
			}
		};
		enqueueRequests(requestGroup);
	}

    /**
     * Reads a page of the current user's own reviews.
     */
    public void requestUserReviews(int offset, int limit,
                                   final LTCatalitClient.SuccessHandler<List<CatalitReview>> success,
                                   final LTCatalitClient.ErrorHandler error) {
        RequestExecutor.RequestGroup requestGroup = new RequestExecutor.RequestGroup();
        requestGroup.id = 0L;
        requestGroup.type = RequestType.READ;
        requestGroup.requests.add(new UserReviewsRequest(_nextRequestId(), offset, limit, null, null));
        requestGroup.completeHandler = () -> {
            if (requestGroup.success) {
                if (requestGroup.requests.get(0).success) {
                    if (success != null) {
                        success.handleSuccess((List<CatalitReview>) requestGroup.requests.get(0).result);
                    }
                } else {
                    if (error != null) {
                        error.handleError(requestGroup.requests.get(0).errorCode, requestGroup.requests.get(0).errorMessage);
                    }
                }
            } else {
                if (error != null) {
                    error.handleError(requestGroup.errorCode, requestGroup.errorMessage);
                }
            }
        };

        enqueueRequests(requestGroup);
    }

    /**
     * Reads the user's shelves as a list of CatalitBookShelf.
     */
    public void requestMyBookShelves(final LTCatalitClient.SuccessHandler<List<CatalitBookShelf>> success,
                                   final LTCatalitClient.ErrorHandler error) {
        RequestExecutor.RequestGroup requestGroup = new RequestExecutor.RequestGroup();
        requestGroup.id = 0L;
        requestGroup.type = RequestType.READ;
        requestGroup.requests.add(new GetShelfRequest(_nextRequestId(), null, null));
        requestGroup.completeHandler = () -> {
            if (requestGroup.success) {
                if (requestGroup.requests.get(0).success) {
                    if (success != null) {
                        success.handleSuccess((List<CatalitBookShelf>) requestGroup.requests.get(0).result);
                    }
                } else {
                    if (error != null) {
                        error.handleError(requestGroup.requests.get(0).errorCode, requestGroup.requests.get(0).errorMessage);
                    }
                }
            } else {
                if (error != null) {
                    error.handleError(requestGroup.errorCode, requestGroup.errorMessage);
                }
            }
        };
        enqueueRequests(requestGroup);
    }
    
    /**
     * Single-id wrapper over requestAuthorsInfo. The id goes into a one-element list, and success
     * gets the first author returned. A null or empty list is reported as 200001 with an empty
     * message. success itself is called without a null check.
     */
    public void requestAuthorInfo(String id, boolean needPhoto,
    							 final LTCatalitClient.SuccessHandler<CatalitAuthor> success,
    							 final LTCatalitClient.ErrorHandler error){
    	List<String> idList  = new ArrayList<>(1);
    	idList.add(id);
    	requestAuthorsInfo(idList, needPhoto, authors -> {
				if (authors != null && !authors.isEmpty()) {
					success.handleSuccess(authors.get(0));
				} else {
					if (error != null) {
						error.handleError(200001, "");
					}
				}
			},
			error);
    }

    /**
     * Fetches authors for all ids in one request, optionally with photos, and passes the list
     * through unchanged.
     */
    public void requestAuthorsInfo(List<String> idList, boolean needPhoto, final LTCatalitClient.SuccessHandler<List<CatalitAuthor>> success,
                                  final LTCatalitClient.ErrorHandler error) {
        RequestExecutor.RequestGroup requestGroup = new RequestExecutor.RequestGroup();
        requestGroup.id = 0L;
        requestGroup.type = RequestType.READ;
        requestGroup.requests.add(new GetAuthorInfoRequest(_nextRequestId(), idList, needPhoto, null, null));
        requestGroup.completeHandler = () -> {
            if (requestGroup.success) {
                if (requestGroup.requests.get(0).success) {
                    if (success != null) {
                        success.handleSuccess((List<CatalitAuthor>) requestGroup.requests.get(0).result);
                    }
                } else {
                    if (error != null) {
                        error.handleError(requestGroup.requests.get(0).errorCode, requestGroup.requests.get(0).errorMessage);
                    }
                }
            } else {
                if (error != null) {
                    error.handleError(requestGroup.errorCode, requestGroup.errorMessage);
                }
            }
        };
        enqueueRequests(requestGroup);
    }
    
    /**
     * Unlike requestAuthorInfo, this passes the whole non-empty list to success. A null or empty
     * list becomes error 200001.
     */
    public void requestAuthorInfoDeprecated(List<String> idList, boolean needPhoto,
                                  final LTCatalitClient.SuccessHandler<List<CatalitAuthor>> success,
                                  final LTCatalitClient.ErrorHandler error) {
        requestAuthorsInfoDeprecated(idList, needPhoto, authors -> {
			if (authors != null && !authors.isEmpty()) {
				success.handleSuccess(authors);
			} else {
				if (error != null) {
					error.handleError(200001, "");
				}
			}
		},
		error);
    }

    /**
     * Same as requestAuthorsInfo, but built on GetAuthorInfoRequestDeprecated.
     */
    public void requestAuthorsInfoDeprecated(List<String> idList, boolean needPhoto, final LTCatalitClient.SuccessHandler<List<CatalitAuthor>> success,
                                  final LTCatalitClient.ErrorHandler error) {
        RequestExecutor.RequestGroup requestGroup = new RequestExecutor.RequestGroup();
        requestGroup.id = 0L;
        requestGroup.type = RequestType.READ;
        requestGroup.requests.add(new GetAuthorInfoRequestDeprecated(_nextRequestId(), idList, needPhoto, null, null));
        requestGroup.completeHandler = () -> {
            if (requestGroup.success) {
                if (requestGroup.requests.get(0).success) {
                    if (success != null) {
                        success.handleSuccess((List<CatalitAuthor>) requestGroup.requests.get(0).result);
                    }
                } else {
                    if (error != null) {
                        error.handleError(requestGroup.requests.get(0).errorCode, requestGroup.requests.get(0).errorMessage);
                    }
                }
            } else {
                if (error != null) {
                    error.handleError(requestGroup.errorCode, requestGroup.errorMessage);
                }
            }
        };
        enqueueRequests(requestGroup);
    }


    /**
     * Starts a mobile-commerce payment for offerId and receiptHash. success receives the String
     * result.
     */
    public void requestMobileCommerceInit(final String offerId,
                                          final String receiptHash,
                                          final LTCatalitClient.SuccessHandler<String> success,
                                          final LTCatalitClient.ErrorHandler error) {
        RequestExecutor.RequestGroup group = new RequestExecutor.RequestGroup();
        group.id = 0L;
        group.type = RequestType.WRITE;
        group.requests.add(new MCommerceInitRequest(_nextRequestId(), offerId, receiptHash, null,
                null));
        group.completeHandler = () -> {
            if (group.success) {
                if (group.requests.get(0).success) {
                    if (success != null) {
                        success.handleSuccess((String) group.requests.get(0).result);
                    }
                } else {
                    if (error != null) {
                        error.handleError(group.requests.get(0).errorCode, group.requests.get(0).errorMessage);
                    }
                }
            } else {
                if (error != null) {
                    error.handleError(group.errorCode, group.errorMessage);
                }
            }
        };
        enqueueRequests(group);
    }

    /**
     * Reads orders for orderId and returns only the one whose id equals orderId.
     */
    public void requestCheckOrder(final String orderId,
                                  final LTCatalitClient.SuccessHandler<CheckOrderRequest.Order> success,
                                  final LTCatalitClient.ErrorHandler error) {
        RequestExecutor.RequestGroup group = new RequestExecutor.RequestGroup();
        group.id = 0L;
        group.type = RequestType.READ;
        group.requests.add(new CheckOrderRequest(_nextRequestId(), orderId, null, null));
        group.completeHandler = () -> {
            if (group.success) {
                if (group.requests.get(0).success) {
                    List<CheckOrderRequest.Order> list =
                            (List<CheckOrderRequest.Order>) group.requests.get(0).result;
                    // TextUtils.equals treats two nulls as equal. Example: orderId "42" with
                    // result ids "17" and "42" returns the second. With no match, error gets
                    // 200001 "no such order". The return after a match prevents that error call.
                    for (CheckOrderRequest.Order order : list) {
                        if (TextUtils.equals(orderId, order.getId())) {
                            if (success != null) {
                                success.handleSuccess(order);
                            }
                            return;
                        }
                    }
                    if (error != null) {
                        error.handleError(200001, "no such order");
                    }
                } else {
                    if (error != null) {
                        error.handleError(group.requests.get(0).errorCode, group.requests.get(0).errorMessage);
                    }
                }
            } else {
                if (error != null) {
                    error.handleError(group.errorCode, group.errorMessage);
                }
            }
        };
        enqueueRequests(group);
    }

    /**
     * Initialises card processing for an order, with an operation and a coupon flag. success
     * receives the CatalitCardProcessingResponse.
     */
    public void requestCreditCardInit(final String orderId,
                                      final CreditCardInitRequest.Operation operation,
                                      final boolean giveCoupon,
                                      final LTCatalitClient.SuccessHandler<CatalitCardProcessingResponse> success,
                                      final LTCatalitClient.ErrorHandler error) {
        RequestExecutor.RequestGroup group = new RequestExecutor.RequestGroup();
        group.id = 0L;
        group.type = RequestType.WRITE;
        group.requests.add(new CreditCardInitRequest(_nextRequestId(), orderId, operation,
                giveCoupon, null, null));
        group.completeHandler = () -> {
            if (group.success) {
                if (group.requests.get(0).success) {
                    if (success != null) {
                        success.handleSuccess((CatalitCardProcessingResponse) group.requests.get(0).result);
                    }
                } else {
                    if (error != null) {
                        error.handleError(group.requests.get(0).errorCode, group.requests.get(0).errorMessage);
                    }
                }
            } else {
                if (error != null) {
                    error.handleError(group.errorCode, group.errorMessage);
                }
            }
        };
        enqueueRequests(group);
    }

	/**
	 * Requests a one-time sid string.
	 */
	public void requestOneTimeSid(final LTCatalitClient.SuccessHandler<String> success, final LTCatalitClient.ErrorHandler error) {
		RequestExecutor.RequestGroup group = new RequestExecutor.RequestGroup();
		group.id = 0L;
		group.type = RequestType.WRITE;
		group.requests.add(new OneTimeSidRequest(_nextRequestId(),null, null));
		group.completeHandler = () -> {
			if (group.success) {
				if (group.requests.get(0).success) {
					if (success != null) {
						success.handleSuccess((String) group.requests.get(0).result);
					}
				} else {
					if (error != null) {
						error.handleError(group.requests.get(0).errorCode, group.requests.get(0).errorMessage);
					}
				}
			} else {
				if (error != null) {
					error.handleError(group.errorCode, group.errorMessage);
				}
			}
		};
		enqueueRequests(group);
	}

	/**
	 * Reads book selections by page size onPage and offset, with the all flag passed through. The
	 * group id is 5, read.
	 */
	public void downloadAllSelections(final int onPage, final int offset, final boolean all,
									  final LTCatalitClient.SuccessHandler<List<CatalitBookSelection>> success,
									  final LTCatalitClient.ErrorHandler error) {
		RequestExecutor.RequestGroup requestGroup = new RequestExecutor.RequestGroup();
		requestGroup.id = 5L;
		requestGroup.type = RequestType.READ;
    	requestGroup.requests.add(new SelectionsRequest(_nextRequestId(), onPage, offset, all, null,
			null));
		requestGroup.completeHandler = () -> {
			if (requestGroup.success) {
				if (requestGroup.requests.get(0).success) {
					if (success != null) {
						success.handleSuccess((List<CatalitBookSelection>)requestGroup.requests.get(0).result);
					}
				} else {
					if (error != null) {
						error.handleError(requestGroup.requests.get(0).errorCode, requestGroup.requests.get(0).errorMessage);
					}
				}
			} else {
				if (error != null) {
					error.handleError(requestGroup.errorCode, requestGroup.errorMessage);
				}
			}
		};
		enqueueRequests(requestGroup);
	}

	/**
	 * Requests an order id for the amount sum. This request constructor takes the amount before
	 * the request id, unlike the others.
	 */
	public void requestOrderIdForSber(double sum, final LTCatalitClient.SuccessHandler<String> success, final LTCatalitClient.ErrorHandler error) {
		RequestExecutor.RequestGroup group = new RequestExecutor.RequestGroup();
		group.id = 0L;
		group.type = RequestType.WRITE;
		group.requests.add(new GetSberOrderId(sum, _nextRequestId(), null, null));
		group.completeHandler = () -> {
			if (group.success) {
				if (group.requests.get(0).success) {
					if (success != null) {
						success.handleSuccess((String) group.requests.get(0).result);
					}
				} else {
					if (error != null) {
						error.handleError(group.requests.get(0).errorCode, group.requests.get(0).errorMessage);
					}
				}
			} else {
				if (error != null) {
					error.handleError(group.errorCode, group.errorMessage);
				}
			}
		};
		enqueueRequests(group);
	}

	/**
	 * Reads the redirect response for the order id.
	 */
	public void requestRedirectUrlForSber(String id, final LTCatalitClient.SuccessHandler<CatalitSberbankOnlineRedirectResponse> success, final LTCatalitClient.ErrorHandler error) {
		RequestExecutor.RequestGroup group = new RequestExecutor.RequestGroup();
		group.id = 0L;
		group.type = RequestType.READ;
		group.requests.add(new GetSberRedirectUrl(_nextRequestId(), id, null, null));
		group.completeHandler = () -> {
			if (group.success) {
				if (group.requests.get(0).success) {
					if (success != null) {
						success.handleSuccess((CatalitSberbankOnlineRedirectResponse)group.requests.get(0).result);
					}
				} else {
					if (error != null) {
						error.handleError(group.requests.get(0).errorCode, group.requests.get(0).errorMessage);
					}
				}
			} else {
				if (error != null) {
					error.handleError(group.errorCode, group.errorMessage);
				}
			}
		};
		enqueueRequests(group);
	}


	/**
	 * Reads text bookmarks for a book newer than lastBookmarksTimestamp. When needLock is true it
	 * also requests a lock id.
	 */
	public void requestBookmarks(long bookId, boolean needLock,
                                 String lastBookmarksTimestamp,
                                 final LTCatalitClient.SuccessHandler<CatalitBookmarkList> success,
                                 final LTCatalitClient.ErrorHandler error){
        RequestExecutor.RequestGroup group = new RequestExecutor.RequestGroup();
		group.id = 0L;
		group.type = RequestType.READ;
		group.requests.add(new RequestBookmarks(_nextRequestId(), bookId, lastBookmarksTimestamp,
                null, null));
		// The lock request is added only when needLock is true, and the handler reads index 1
		// under the same flag, so both checks must change together.
		if(needLock){
		    group.requests.add(new RequestLockIdForBookmarks(_nextRequestId(), bookId, null, null));
        }
		group.completeHandler = () -> {
			if (group.success) {
				// Only the bookmark read at index 0 decides success. The lock request's own flag
				// is not checked before its result is cast to String.
				if (group.requests.get(0).success) {
					if (success != null) {
                        CatalitBookmarkList bookmarks = new CatalitBookmarkList((List
                        		<CatalitBookmark>) group.requests.get(0).result);
                        if(needLock) {
                            bookmarks.setLockId((String) group.requests.get(1).result);
                        }
                        success.handleSuccess(bookmarks);
					}
				} else {
					if (error != null) {
						error.handleError(group.requests.get(0).errorCode, group.requests.get(0).errorMessage);
					}
				}
			} else {
				if (error != null) {
					error.handleError(group.errorCode, group.errorMessage);
				}
			}
		};
		enqueueRequests(group);
    }


    /**
     * Posts bookmarks for bookId together with lockid in a single request.
     */
    public void postBookmarks(long bookId, List<CatalitBookmark> postBookmarks, String lockid,
                              final Runnable success,
                              final LTCatalitClient.ErrorHandler error){
        RequestExecutor.RequestGroup group = new RequestExecutor.RequestGroup();
		group.id = 0L;
		group.type = RequestType.WRITE;
		group.requests.add(new PostBookmarks(_nextRequestId(), bookId, postBookmarks, lockid,
                null, null));
		group.completeHandler = () -> {
			if (group.success) {
				if (group.requests.get(0).success) {
					if (success != null) {
						success.run();
					}
				} else {
					if (error != null) {
						error.handleError(group.requests.get(0).errorCode, group.requests.get(0).errorMessage);
					}
				}
			} else {
				if (error != null) {
					error.handleError(group.errorCode, group.errorMessage);
				}
			}
		};
		enqueueRequests(group);
    }


    /**
     * Drops bookmarks by their id strings; the whole list goes in one request.
     */
    public void dropBookmarks(List<String> bookmarksId,
                              final Runnable success,
                              final LTCatalitClient.ErrorHandler error){
        RequestExecutor.RequestGroup group = new RequestExecutor.RequestGroup();
		group.id = 0L;
		group.type = RequestType.WRITE;
		group.requests.add(new DropBookmarks(_nextRequestId(), bookmarksId, null, null));
		group.completeHandler = () -> {
			if (group.success) {
				if (group.requests.get(0).success) {
					if (success != null) {
						success.run();
					}
				} else {
					if (error != null) {
						error.handleError(group.requests.get(0).errorCode, group.requests.get(0).errorMessage);
					}
				}
			} else {
				if (error != null) {
					error.handleError(group.errorCode, group.errorMessage);
				}
			}
		};
		enqueueRequests(group);
    }

    /**
     * Audio counterpart of requestBookmarks, with the same optional lock request at index 1. This
     * group is typed as a write.
     */
    public void requestAudioBookmarks(long bookId, boolean needLock,
                                      String lastBookmarksTimestamp,
                                      final LTCatalitClient.SuccessHandler<CatalitAudioBookmarkList> success,
                                      final LTCatalitClient.ErrorHandler error){
        RequestExecutor.RequestGroup group = new RequestExecutor.RequestGroup();
        group.id = 0L;
        group.type = RequestType.WRITE;
        group.requests.add(new RequestAudioBookmarks(_nextRequestId(), bookId,
                lastBookmarksTimestamp, null, null));
        if(needLock){
            group.requests.add(new RequestLockAudioBookmarks(_nextRequestId(), bookId, null, null));
        }
        group.completeHandler = () -> {
            if (group.success) {
                if (group.requests.get(0).success) {
                    if (success != null) {
                        CatalitAudioBookmarkList bookmarks = new CatalitAudioBookmarkList((List
                                <CatalitAudioBookmark>) group.requests.get(0).result);
                        if(needLock) {
                            bookmarks.setLockId((String) group.requests.get(1).result);
                        }
                        success.handleSuccess(bookmarks);
                    }
                } else {
                    if (error != null) {
                        error.handleError(group.requests.get(0).errorCode, group.requests.get(0).errorMessage);
                    }
                }
            } else {
                if (error != null) {
                    error.handleError(group.errorCode, group.errorMessage);
                }
            }
        };
        enqueueRequests(group);
    }

    /**
     * Sends audio bookmark replacements and deletions for one book. Each is sent only when its
     * list is non-null and non-empty, and both carry lockId. The group type is not set.
     */
    public void postAudioBookmarks(long bookId, List<CatalitAudioBookmark> bookmarks,
                                   List<String> deleteBookmarks,
                                   String lockId,
                                   final Runnable success,
                                   final LTCatalitClient.ErrorHandler error){
        RequestExecutor.RequestGroup group = new RequestExecutor.RequestGroup();
        group.id = 0L;
        if(bookmarks != null && !bookmarks.isEmpty()) {
            group.requests.add(new ReplaceAudioBookmarks(_nextRequestId(), bookId, bookmarks,
                    lockId, null, null));
        }

        if(deleteBookmarks != null && !deleteBookmarks.isEmpty()) {
            group.requests.add(new DropAudioBookmarks(_nextRequestId(), bookId, deleteBookmarks,
                    lockId, null, null));
        }

        // The handler checks index 0, which is the replace request when there is one and the drop
        // request otherwise. Example: bookmarks empty and deleteBookmarks [x] makes index 0 the
        // drop. With both present, the drop's own flag is not checked.
        group.completeHandler = () -> {
            if (group.success) {
                if (group.requests.get(0).success) {
                    if (success != null) {
                        success.run();
                    }
                } else {
                    if (error != null) {
                        error.handleError(group.requests.get(0).errorCode, group.requests.get(0).errorMessage);
                    }
                }
            } else {
                if (error != null) {
                    error.handleError(group.errorCode, group.errorMessage);
                }
            }
        };
        enqueueRequests(group);
    }

    /**
     * Reads the id of the linked book in the given format. The constructor takes format before
     * bookId.
     */
    public void requestLinkedBookId(long bookId, String format,
                                    final LTCatalitClient.SuccessHandler<String> success,
                                    final LTCatalitClient.ErrorHandler error){
        RequestExecutor.RequestGroup group = new RequestExecutor.RequestGroup();
        group.id = 0L;
        group.type = RequestType.READ;
        group.requests.add(new RequestLinkedBookId(_nextRequestId(), format, bookId, null, null));
		group.completeHandler = () -> {
			if (group.success) {
				if (group.requests.get(0).success) {
					if (success != null) {
						success.handleSuccess((String)group.requests.get(0).result);
					}
				} else {
					if (error != null) {
						error.handleError(group.requests.get(0).errorCode, group.requests.get(0).errorMessage);
					}
				}
			} else {
				if (error != null) {
					error.handleError(group.errorCode, group.errorMessage);
				}
			}
		};
		enqueueRequests(group);
    }

    /**
     * Reads news messages of a given type with the readed flag. No group type is set here, unlike
     * most methods.
     */
    public void requestUserNews(int type, boolean readed,
                                   final LTCatalitClient.SuccessHandler<List<CatalitPushlistMessage>> success,
                                   final LTCatalitClient.ErrorHandler error) {
        RequestExecutor.RequestGroup requestGroup = new RequestExecutor.RequestGroup();
        requestGroup.id = 0L;
        requestGroup.requests.add(new GetNewsRequest(_nextRequestId(), type, readed, null, null));
        requestGroup.completeHandler = () -> {
            if (requestGroup.success) {
                if (requestGroup.requests.get(0).success) {
                    if (success != null) {
                        success.handleSuccess((List<CatalitPushlistMessage>) requestGroup.requests.get(0).result);
                    }
                } else {
                    if (error != null) {
                        error.handleError(requestGroup.requests.get(0).errorCode, requestGroup.requests.get(0).errorMessage);
                    }
                }
            } else {
                if (error != null) {
                    error.handleError(requestGroup.errorCode, requestGroup.errorMessage);
                }
            }
        };

        enqueueRequests(requestGroup);
    }
    
    /**
     * Reports a spam event with free-form params. success receives true.
     */
    public void sendSpamEvent(Map<String, Object> params,
                                final LTCatalitClient.SuccessHandler<Boolean> success,
                                final LTCatalitClient.ErrorHandler error) {
        RequestExecutor.RequestGroup group = new RequestExecutor.RequestGroup();
        group.id = 0L;
        group.type = RequestType.WRITE;
        group.requests.add(new SpamEventRequest(_nextRequestId(), params, null, null));
        group.completeHandler = () -> {
            if (group.success) {
                if (group.requests.get(0).success) {
                    if (success != null) {
                        success.handleSuccess(true);
                    }
                } else {
                    if (error != null) {
                        error.handleError(group.requests.get(0).errorCode, group.requests.get(0).errorMessage);
                    }
                }
            } else {
                // On group failure this reports the first request's code and message, not the
                // group's, and calls error without a null check.
                error.handleError(group.requests.get(0).errorCode, group.requests.get(0).errorMessage);
            }
        };
        enqueueRequests(group);
    }

    /**
     * Art-view event, following the same pattern as sendSpamEvent, including the group-failure
     * branch that reports request 0's code.
     */
    public void sendArtViewEvent(Map<String, Object> params,
                                final LTCatalitClient.SuccessHandler<Boolean> success,
                                final LTCatalitClient.ErrorHandler error) {
        RequestExecutor.RequestGroup group = new RequestExecutor.RequestGroup();
        group.id = 0L;
        group.type = RequestType.WRITE;
        group.requests.add(new ArtViewEventRequest(_nextRequestId(), params, null, null));
        group.completeHandler = () -> {
            if (group.success) {
                if (group.requests.get(0).success) {
                    if (success != null) {
                        success.handleSuccess(true);
                    }
                } else {
                    if (error != null) {
                        error.handleError(group.requests.get(0).errorCode, group.requests.get(0).errorMessage);
                    }
                }
            } else {
                error.handleError(group.requests.get(0).errorCode, group.requests.get(0).errorMessage);
            }
        };
        enqueueRequests(group);
    }

    /**
     * Uploads a user picture from a File. The result is cast to a primitive boolean. success, and
     * error on group failure, are called without null checks.
     */
    public void uploadUserPic(File filePath, final LTCatalitClient.SuccessHandler<Boolean> success,
              final LTCatalitClient.ErrorHandler error){
        RequestExecutor.RequestGroup group = new RequestExecutor.RequestGroup();
        group.id = 0L;
        group.type = RequestType.WRITE;
        group.requests.add(new UploadUserPicRequest(_nextRequestId(), filePath, null, null));
        group.completeHandler = () -> {
            if (group.success) {
                if (group.requests.get(0).success) {
                    success.handleSuccess((boolean) group.requests.get(0).result);
                } else {
                    if (error != null) {
                        error.handleError(group.requests.get(0).errorCode, group.requests.get(0).errorMessage);
                    }
                }
            } else {
                error.handleError(group.requests.get(0).errorCode, group.requests.get(0).errorMessage);
            }
        };
        enqueueRequests(group);
    }

    /**
     * Deletes the user picture. success receives true.
     */
    public void deleteUserPic(final LTCatalitClient.SuccessHandler<Boolean> success,
                                 final LTCatalitClient.ErrorHandler error) {
        RequestExecutor.RequestGroup group = new RequestExecutor.RequestGroup();
        group.id = 0L;
        group.type = RequestType.WRITE;
        group.requests.add(new DeleteUserPicRequest(_nextRequestId(), null, null));
        group.completeHandler = () -> {
            if (group.success) {
                if (group.requests.get(0).success) {
                    if (success != null) {
                        success.handleSuccess(true);
                    }
                } else {
                    if (error != null) {
                        error.handleError(group.requests.get(0).errorCode, group.requests.get(0).errorMessage);
                    }
                }
            } else {
                if (error != null) {
                    error.handleError(group.errorCode, group.errorMessage);
                }
            }
        };
        enqueueRequests(group);
    }
}
