/*
 * Wraps the catalog's read and write calls so that callers pass arguments and two callbacks
 * instead of handling the request machinery. Each public method builds a
 * RequestExecutor.RequestGroup, fills it with one or more CatalitRequest objects whose ids come
 * from _nextRequestId(), attaches a completion handler and hands the group to enqueueRequests.
 * When the executor finishes, the handler checks the group's success flag first, then usually the
 * first request's own flag, and routes either the typed result or an error code and message to the
 * caller. Most book listings pass getAType() and a caller's currency, while a few calls read the
 * type or currency from ConfigurationHolder instead. Two methods put several requests in one group
 * and merge their results into a single value.
 */
package ru.calvovel.catalit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

import ru.calvovel.catalit.models.CatalitAuthor;
import ru.calvovel.catalit.models.CatalitBanner;
import ru.calvovel.catalit.models.CatalitBook;
import ru.calvovel.catalit.models.CatalitBookCollection;
import ru.calvovel.catalit.models.CatalitBookMediaGroup;
import ru.calvovel.catalit.models.CatalitBooksRequestSortOrder;
import ru.calvovel.catalit.models.CatalitBooksResponse;
import ru.calvovel.catalit.models.CatalitDataForUpsale;
import ru.calvovel.catalit.models.CatalitGenre;
import ru.calvovel.catalit.requests.CancelRequestBooksFromLibrary;
import ru.calvovel.catalit.requests.CatalitRequest;
import ru.calvovel.catalit.requests.DownloadRelatedBooksRequest;
import ru.calvovel.catalit.requests.GenresRequest;
import ru.calvovel.catalit.requests.GetAuthorBooksNewRequest;
import ru.calvovel.catalit.requests.GetAuthorBooksPopRequest;
import ru.calvovel.catalit.requests.GetBooksRequest;
import ru.calvovel.catalit.requests.GetCollectionBooksNewRequest;
import ru.calvovel.catalit.requests.GetCollectionBooksPopRequest;
import ru.calvovel.catalit.requests.GetGenreBooksNewRequest;
import ru.calvovel.catalit.requests.GetGenreBooksPopRequest;
import ru.calvovel.catalit.requests.GetHomepageBooksRequest;
import ru.calvovel.catalit.requests.GetInterestingBooksRequest;
import ru.calvovel.catalit.requests.GetLibBooksRequest;
import ru.calvovel.catalit.requests.GetNewestBooksRequest;
import ru.calvovel.catalit.requests.GetPopularBooksRequest;
import ru.calvovel.catalit.requests.GetSequenceBooksNewRequest;
import ru.calvovel.catalit.requests.GetSequenceBooksPopRequest;
import ru.calvovel.catalit.requests.RequestAuthorByArt;
import ru.calvovel.catalit.requests.RequestAutors;
import ru.calvovel.catalit.requests.RequestAvailableCollections;
import ru.calvovel.catalit.requests.RequestBanner;
import ru.calvovel.catalit.requests.RequestBookFromLibrary;
import ru.calvovel.catalit.requests.RequestBookGift;
import ru.calvovel.catalit.requests.RequestFiles;
import ru.calvovel.catalit.requests.RequestMetaSlonogifts;
import ru.calvovel.catalit.requests.RequestSubscriptionBook;
import ru.calvovel.catalit.requests.SearchBooksRequest;
import ru.calvovel.catalit.requests.SearchGlobalRequest;
import ru.calvovel.catalit.requests.SendTokenForPushes;
import ru.calvovel.catalit.requests.SubscribeOnBookRequest;
import ru.calvovel.catalit.requests.VoteReview;

/**
 * Catalog client with no fields of its own: every public method is void and reports its outcome
 * only through the SuccessHandler or ErrorHandler it is given, once the executor has completed the
 * group it enqueued.
 */
class LTCatalitReadDynamicClient extends LTCatalitV2Client {
    /**
     * Both arguments go unchanged to LTCatalitV2Client; this class adds no state, so all request
     * ids, the type value and the queue come from the parent.
     */
    public LTCatalitReadDynamicClient(RequestExecutor requestExecutor, int aType) {
        super(requestExecutor, aType);
    }
    
    /**
     * Fetches the genre list with one READ request and passes the request's result, typed as a
     * List of CatalitGenre, to the success handler.
     */
    public void requestGenres(final LTCatalitClient.SuccessHandler<List<CatalitGenre>> successHandler, final LTCatalitClient.ErrorHandler errorHandler) {
        final RequestExecutor.RequestGroup localRequestGroup = new RequestExecutor.RequestGroup();
        // All groups built in this class use id 0; requests inside a group are told apart by their
        // own ids instead.
        localRequestGroup.id = 0L;
        // READ is the group type for fetches here; the library, push-token and subscription calls
        // further down use RequestType.WRITE instead.
        localRequestGroup.type = RequestType.READ;
        // The single request gets a fresh id, and because it is the only entry, the completion
        // handler later reads it back at index 0.
        localRequestGroup.requests.add(new GenresRequest(_nextRequestId(), null, null));
        // Runs once the executor has finished the group. A failed group reports the group's
        // errorCode and errorMessage; a successful group then consults the request's own success
        // flag and error fields. If the handler that matches the outcome is null, that outcome is
        // dropped and nothing is called.
        localRequestGroup.completeHandler = (new RequestExecutor.RequestGroupCompleteHandler() {
            public void handleComplete() {
                if (localRequestGroup.success) {
                    // A group can succeed while the request inside it fails, so request-level
                    // success is checked separately from the group flag.
                    if (localRequestGroup.requests.get(0).success) {
						if (successHandler != null) {
							// The cast is unchecked; it relies on GenresRequest storing a List of
							// CatalitGenre in its result field.
							successHandler.handleSuccess(((CatalitRequest<List<CatalitGenre>>) localRequestGroup.requests.get(0)).result);
							return;
						}
                    } else if (errorHandler != null) {
						errorHandler.handleError(localRequestGroup.requests.get(0).errorCode, localRequestGroup.requests.get(0).errorMessage);
						return;
					}
                } else if (errorHandler != null) {
                    // Group failure takes precedence: in this branch the request's own error
                    // fields are not looked at, even if they were set.
                    errorHandler.handleError(localRequestGroup.errorCode, localRequestGroup.errorMessage);
					return;
				}
            }
        });
        // The handler is assigned before the group is enqueued, so it is already present whenever
        // the executor completes the group.
        this.enqueueRequests(localRequestGroup);
    }
    
    /**
     * Fetches several books in one round trip: GetBooksRequest receives the whole id list and its
     * result, one CatalitBooksResponse, goes to the success handler as-is, even when it holds
     * fewer books than ids.
     */
    public void downloadSeveralBooks(List<String> idList, String currency, final LTCatalitClient.SuccessHandler<CatalitBooksResponse> successHandler, final LTCatalitClient.ErrorHandler errorHandler) {
        final RequestExecutor.RequestGroup localRequestGroup = new RequestExecutor.RequestGroup();
        localRequestGroup.id = 0L;
        localRequestGroup.type = RequestType.READ;
        // This overload of GetBooksRequest takes a List of ids; downloadOneBook and
        // requestBookAndGetTime use the overload that takes a single String id.
        localRequestGroup.requests.add(new GetBooksRequest(_nextRequestId(), idList, currency, this.getAType(), null, null));
        localRequestGroup.completeHandler = (new RequestExecutor.RequestGroupCompleteHandler() {
            public void handleComplete() {
                if (localRequestGroup.success) {
                    if (localRequestGroup.requests.get(0).success) {
						if (successHandler != null) {
							successHandler.handleSuccess(((CatalitRequest<CatalitBooksResponse>) localRequestGroup.requests.get(0)).result);
							return;
						}
                    } else if (errorHandler != null) {
						errorHandler.handleError(localRequestGroup.requests.get(0).errorCode, localRequestGroup.requests.get(0).errorMessage);
						return;
					}
                } else if (errorHandler != null) {
                    errorHandler.handleError(localRequestGroup.errorCode, localRequestGroup.errorMessage);
					return;
				}
            }
        });
        this.enqueueRequests(localRequestGroup);
    }
    
    /**
     * Requests one page of the interesting-books listing. Offset and limit pass unchanged into the
     * request; for example offset 20 with limit 20 asks for the second page of twenty books.
     */
    public void downloadInterestingBooks(int offset, int limit, String currency, final LTCatalitClient.SuccessHandler<CatalitBooksResponse> successHandler, final LTCatalitClient.ErrorHandler errorHandler) {
        final RequestExecutor.RequestGroup localRequestGroup = new RequestExecutor.RequestGroup();
        localRequestGroup.id = 0L;
        localRequestGroup.type = RequestType.READ;
        // Currency and getAType() go into the request alongside the paging values, the same
        // argument order used by the popular, newest and library listings.
        localRequestGroup.requests.add(new GetInterestingBooksRequest(_nextRequestId(), offset, limit, currency, this.getAType(), null, null));
        localRequestGroup.completeHandler = (new RequestExecutor.RequestGroupCompleteHandler() {
            public void handleComplete() {
                if (localRequestGroup.success) {
                    if (localRequestGroup.requests.get(0).success) {
						if (successHandler != null) {
							successHandler.handleSuccess(((CatalitRequest<CatalitBooksResponse>) localRequestGroup.requests.get(0)).result);
							return;
						}
                    } else if (errorHandler != null) {
						errorHandler.handleError(localRequestGroup.requests.get(0).errorCode, localRequestGroup.requests.get(0).errorMessage);
						return;
					}
                } else if (errorHandler != null) {
                    errorHandler.handleError(localRequestGroup.errorCode, localRequestGroup.errorMessage);
					return;
				}
            }
        });
        this.enqueueRequests(localRequestGroup);
    }
    
    /**
     * Same paging and callback flow as downloadInterestingBooks, with GetPopularBooksRequest in
     * place of the interesting-books request.
     */
    public void downloadPopularBooks(int offset, int limit, String currency, final LTCatalitClient.SuccessHandler<CatalitBooksResponse> successHandler, final LTCatalitClient.ErrorHandler errorHandler) {
        final RequestExecutor.RequestGroup localRequestGroup = new RequestExecutor.RequestGroup();
        localRequestGroup.id = 0L;
        localRequestGroup.type = RequestType.READ;
        localRequestGroup.requests.add(new GetPopularBooksRequest(_nextRequestId(), offset, limit, currency, this.getAType(), null, null));
        localRequestGroup.completeHandler = (new RequestExecutor.RequestGroupCompleteHandler() {
            public void handleComplete() {
                if (localRequestGroup.success) {
                    if (localRequestGroup.requests.get(0).success) {
						if (successHandler != null) {
							successHandler.handleSuccess(((CatalitRequest<CatalitBooksResponse>) localRequestGroup.requests.get(0)).result);
							return;
						}
                    } else if (errorHandler != null) {
						errorHandler.handleError(localRequestGroup.requests.get(0).errorCode, localRequestGroup.requests.get(0).errorMessage);
						return;
					}
                } else if (errorHandler != null) {
                    errorHandler.handleError(localRequestGroup.errorCode, localRequestGroup.errorMessage);
					return;
				}
            }
        });
        this.enqueueRequests(localRequestGroup);
    }
    
    /**
     * Fetches a single book but, unlike downloadSeveralBooks, counts a response without books as a
     * failure, so the success handler only ever sees a response holding at least one book.
     */
    public void downloadOneBook(String id, String currency, final LTCatalitClient.SuccessHandler<CatalitBooksResponse> successHandler, final LTCatalitClient.ErrorHandler errorHandler) {
        final RequestExecutor.RequestGroup localRequestGroup = new RequestExecutor.RequestGroup();
        localRequestGroup.id = 0L;
        localRequestGroup.type = RequestType.READ;
        localRequestGroup.requests.add(new GetBooksRequest(_nextRequestId(), id, currency, this.getAType(), null, null));
        localRequestGroup.completeHandler = (new RequestExecutor.RequestGroupCompleteHandler() {
            public void handleComplete() {
                if (localRequestGroup.success) {
                    if (localRequestGroup.requests.get(0).success) {
						// The result is read once here for the emptiness check, then read again
						// through the typed cast when passed to the success handler.
						CatalitBooksResponse catalitBooksResponse = (CatalitBooksResponse) localRequestGroup.requests.get(0).result;
						// The checks short-circuit in order: the response is tested for null
						// before getBooks() is called, and the list for null before size(). A
						// response with 0 books, or a null list, drops to the error branch.
						if (catalitBooksResponse != null && catalitBooksResponse.getBooks() != null && catalitBooksResponse.getBooks().size() > 0) {
							if (successHandler != null) {
								successHandler.handleSuccess(((CatalitRequest<CatalitBooksResponse>) localRequestGroup.requests.get(0)).result);
							}
						} else if (errorHandler != null) {
							// The error is built here rather than copied from the request, because
							// the request itself succeeded; it reaches the caller through the same
							// error handler as server errors.
							errorHandler.handleError(200011, "No data in response");
						}
                    } else if (errorHandler != null) {
						errorHandler.handleError(localRequestGroup.requests.get(0).errorCode, localRequestGroup.requests.get(0).errorMessage);
						return;
					}
                } else if (errorHandler != null) {
                    errorHandler.handleError(localRequestGroup.errorCode, localRequestGroup.errorMessage);
					return;
				}
            }
        });
        this.enqueueRequests(localRequestGroup);
    }
    
    /**
     * Fetches one book like downloadOneBook but without the empty-list check, and on group success
     * also uses the group's completion time to update the stored server time offset.
     */
    public void requestBookAndGetTime(String id, String currency, final LTCatalitClient.SuccessHandler<CatalitBooksResponse> successHandler, final LTCatalitClient.ErrorHandler errorHandler) {
        final RequestExecutor.RequestGroup localRequestGroup = new RequestExecutor.RequestGroup();
		localRequestGroup.id = 0L;
		localRequestGroup.type = RequestType.READ;
		localRequestGroup.requests.add(new GetBooksRequest(_nextRequestId(), id, currency, this.getAType(), null, null));
		localRequestGroup.completeHandler = (new RequestExecutor.RequestGroupCompleteHandler() {
			public void handleComplete() {
				if (localRequestGroup.success) {
					// Debug log through Timber marking that a time correction is about to run.
					Timber.d("Force time correction for book.");
					// Store the server clock offset only when it drifts by more than 6 seconds
					LTTimeUtils.resetServerTimeDiff();
					// The offset is reset before the comparison, so a drift of 6 seconds or less
					// leaves no offset from an earlier call in place.
					long currentTime = LTTimeUtils.getCurrentTime();
					// Example: a group time of 1,000,010,000 against a local time of 1,000,000,000
					// gives timeDiff 10,000, above the 6,000 limit, so 10,000 is stored; a
					// difference of -4,000 leaves the offset reset.
					long timeDiff = localRequestGroup.time - currentTime;
					// Math.abs lets the server be either ahead or behind, and TimeUnit converts
					// the 6-second limit into 6,000 so it compares with the millisecond
					// difference.
					if (Math.abs(timeDiff) > TimeUnit.SECONDS.toMillis(6L))
						LTTimeUtils.setServerTimeDiff(timeDiff);
					// The clock update above runs whenever the group succeeded, even if this
					// request then reports its own failure below.
					if (localRequestGroup.requests.get(0).success) {
						successHandler.handleSuccess(((CatalitRequest<CatalitBooksResponse>) localRequestGroup.requests.get(0)).result);
						return;
					}
					if (errorHandler != null) {
						errorHandler.handleError(localRequestGroup.requests.get(0).errorCode, localRequestGroup.requests.get(0).errorMessage);
						return;
					}
				} else if (errorHandler != null) {
					errorHandler.handleError(localRequestGroup.errorCode, localRequestGroup.errorMessage);
					return;
				}
			}
		});
		enqueueRequests(localRequestGroup);
    }
    
    /**
     * Looks up authors for a list of art ids in one request; the raw result is cast to a List of
     * CatalitAuthor before reaching the success handler.
     */
    public void getAuthorsByArtId(List<String> artIds, final LTCatalitClient.SuccessHandler<List<CatalitAuthor>> successHandler, final LTCatalitClient.ErrorHandler errorHandler) {
        final RequestExecutor.RequestGroup localRequestGroup = new RequestExecutor.RequestGroup();
		localRequestGroup.id = 0L;
		localRequestGroup.type = RequestType.READ;
		localRequestGroup.requests.add(new RequestAuthorByArt(_nextRequestId(), artIds, null, null));
		localRequestGroup.completeHandler = (new RequestExecutor.RequestGroupCompleteHandler() {
			public void handleComplete() {
				if (localRequestGroup.success) {
					if (localRequestGroup.requests.get(0).success) {
						if (successHandler != null)
							successHandler.handleSuccess((List<CatalitAuthor>) localRequestGroup.requests.get(0).result);
					} else if (errorHandler != null) {
						errorHandler.handleError(localRequestGroup.requests.get(0).errorCode, localRequestGroup.requests.get(0).errorMessage);
						return;
					}
				} else if (errorHandler != null) {
					errorHandler.handleError(localRequestGroup.errorCode, localRequestGroup.errorMessage);
					return;
				}
			}
		});
		enqueueRequests(localRequestGroup);
    }
    
    /**
     * Pages through the newest-books listing with the same offset, limit, currency and type
     * arguments as downloadInterestingBooks.
     */
    public void downloadNewestBooks(int offset, int limit, String currency, final LTCatalitClient.SuccessHandler<CatalitBooksResponse> successHandler, final LTCatalitClient.ErrorHandler errorHandler) {
        final RequestExecutor.RequestGroup localRequestGroup = new RequestExecutor.RequestGroup();
        localRequestGroup.id = 0L;
        localRequestGroup.type = RequestType.READ;
        localRequestGroup.requests.add(new GetNewestBooksRequest(_nextRequestId(), offset, limit, currency, this.getAType(), null, null));
        localRequestGroup.completeHandler = (new RequestExecutor.RequestGroupCompleteHandler() {
            public void handleComplete() {
                if (localRequestGroup.success) {
                    if (localRequestGroup.requests.get(0).success) {
						if (successHandler != null) {
							successHandler.handleSuccess(((CatalitRequest<CatalitBooksResponse>) localRequestGroup.requests.get(0)).result);
							return;
						}
                    } else if (errorHandler != null) {
						errorHandler.handleError(localRequestGroup.requests.get(0).errorCode, localRequestGroup.requests.get(0).errorMessage);
						return;
					}
                } else if (errorHandler != null) {
                    errorHandler.handleError(localRequestGroup.errorCode, localRequestGroup.errorMessage);
					return;
				}
            }
        });
        this.enqueueRequests(localRequestGroup);
    }
    
    /**
     * Pages through the listing served by GetLibBooksRequest, using the same arguments and
     * completion flow as the other paged listings.
     */
    public void downloadLibraryBooks(int offset, int limit, String currency, final LTCatalitClient.SuccessHandler<CatalitBooksResponse> successHandler, final LTCatalitClient.ErrorHandler errorHandler) {
        final RequestExecutor.RequestGroup localRequestGroup = new RequestExecutor.RequestGroup();
        localRequestGroup.id = 0L;
        localRequestGroup.type = RequestType.READ;
        localRequestGroup.requests.add(new GetLibBooksRequest(_nextRequestId(), offset, limit, currency, this.getAType(), null, null));
        localRequestGroup.completeHandler = (new RequestExecutor.RequestGroupCompleteHandler() {
            public void handleComplete() {
                if (localRequestGroup.success) {
                    if (localRequestGroup.requests.get(0).success) {
						if (successHandler != null) {
							successHandler.handleSuccess(((CatalitRequest<CatalitBooksResponse>) localRequestGroup.requests.get(0)).result);
							return;
						}
                    } else if (errorHandler != null) {
						errorHandler.handleError(localRequestGroup.requests.get(0).errorCode, localRequestGroup.requests.get(0).errorMessage);
						return;
					}
                } else if (errorHandler != null) {
                    errorHandler.handleError(localRequestGroup.errorCode, localRequestGroup.errorMessage);
					return;
				}
            }
        });
        this.enqueueRequests(localRequestGroup);
    }
    
    /**
     * Picks the request class from the sort order and then follows the usual single-request
     * completion flow for books in one genre.
     */
    public void downloadGenreBooks(int offset, int limit, String currency, final long genreId, CatalitBooksRequestSortOrder order, final LTCatalitClient.SuccessHandler<CatalitBooksResponse> successHandler, final LTCatalitClient.ErrorHandler errorHandler) {
        final RequestExecutor.RequestGroup localRequestGroup = new RequestExecutor.RequestGroup();
		localRequestGroup.id = 0L;
		localRequestGroup.type = RequestType.READ;
		// Only POP and NEW are handled. Any other constant throws IllegalArgumentException here,
		// synchronously, before anything is enqueued or any handler called; a null order throws
		// NullPointerException from the enum switch itself.
		switch (order) {
			case POP:
				// The request id is taken inside each case, so an unsupported order consumes no
				// id.
				localRequestGroup.requests.add(new GetGenreBooksPopRequest(_nextRequestId(), genreId, offset, limit, currency, getAType(), null, null));
				break;
			case NEW:
				localRequestGroup.requests.add(new GetGenreBooksNewRequest(_nextRequestId(), genreId, offset, limit, currency, getAType(), null, null));
				break;
			default:
				throw new IllegalArgumentException("BooksRequestSortOrder" + order + " not supported");
		}
		localRequestGroup.completeHandler = (new RequestExecutor.RequestGroupCompleteHandler() {
			public void handleComplete() {
				if (localRequestGroup.success) {
					if (localRequestGroup.requests.get(0).success) {
						if (successHandler != null)
							successHandler.handleSuccess(((CatalitRequest<CatalitBooksResponse>) localRequestGroup.requests.get(0)).result);
					} else if (errorHandler != null) {
						errorHandler.handleError(localRequestGroup.requests.get(0).errorCode, localRequestGroup.requests.get(0).errorMessage);
						return;
					}
				} else if (errorHandler != null) {
					errorHandler.handleError(localRequestGroup.errorCode, localRequestGroup.errorMessage);
					return;
				}
			}
		});
		enqueueRequests(localRequestGroup);
    }
    
    /**
     * Same POP and NEW dispatch as downloadGenreBooks, keyed by a String author id rather than a
     * numeric genre id.
     */
    public void downloadAuthorBooks(int offset, int limit, String currency, final String authorId, CatalitBooksRequestSortOrder order, final LTCatalitClient.SuccessHandler<CatalitBooksResponse> successHandler, final LTCatalitClient.ErrorHandler errorHandler) {
        final RequestExecutor.RequestGroup localRequestGroup = new RequestExecutor.RequestGroup();
		localRequestGroup.id = 0L;
		localRequestGroup.type = RequestType.READ;
		// As in downloadGenreBooks, an unsupported order throws here before a group is enqueued,
		// so no callback fires for it.
		switch (order) {
			case POP:
				localRequestGroup.requests.add(new GetAuthorBooksPopRequest(_nextRequestId(), authorId, offset, limit, currency, getAType(), null, null));
				break;
			case NEW:
				localRequestGroup.requests.add(new GetAuthorBooksNewRequest(_nextRequestId(), authorId, offset, limit, currency, getAType(), null, null));
				break;
			default:
				throw new IllegalArgumentException("BooksRequestSortOrder" + order + " not supported");
		}
		localRequestGroup.completeHandler = (new RequestExecutor.RequestGroupCompleteHandler() {
			public void handleComplete() {
				if (localRequestGroup.success) {
					if (localRequestGroup.requests.get(0).success) {
						if (successHandler != null)
							successHandler.handleSuccess(((CatalitRequest<CatalitBooksResponse>) localRequestGroup.requests.get(0)).result);
					} else if (errorHandler != null) {
						errorHandler.handleError(localRequestGroup.requests.get(0).errorCode, localRequestGroup.requests.get(0).errorMessage);
						return;
					}
				} else if (errorHandler != null) {
					errorHandler.handleError(localRequestGroup.errorCode, localRequestGroup.errorMessage);
					return;
				}
			}
		});
		enqueueRequests(localRequestGroup);
    }
    
    /**
     * Same POP and NEW dispatch for books in one sequence, keyed by a long sequence id; the
     * unsupported-order case throws before enqueueing.
     */
    public void downloadSequenceBooks(int offset, int limit, String currency, final long sequenceId, CatalitBooksRequestSortOrder order, final LTCatalitClient.SuccessHandler<CatalitBooksResponse> successHandler, final LTCatalitClient.ErrorHandler errorHandler) {
        final RequestExecutor.RequestGroup localRequestGroup = new RequestExecutor.RequestGroup();
        localRequestGroup.id = 0L;
        localRequestGroup.type = RequestType.READ;
        switch(order) {
			case POP:
				localRequestGroup.requests.add(new GetSequenceBooksPopRequest(_nextRequestId(), sequenceId, offset, limit, currency, getAType(), null, null));
				break;
			case NEW:
				localRequestGroup.requests.add(new GetSequenceBooksNewRequest(_nextRequestId(), sequenceId, offset, limit, currency, getAType(), null, null));
				break;
			default:
				throw new IllegalArgumentException("BooksRequestSortOrder" + order + " not supported");
		}
        localRequestGroup.completeHandler = (new RequestExecutor.RequestGroupCompleteHandler() {
            public void handleComplete() {
                if (localRequestGroup.success) {
                    if (localRequestGroup.requests.get(0).success) {
						if (successHandler != null) {
							successHandler.handleSuccess(((CatalitRequest<CatalitBooksResponse>) localRequestGroup.requests.get(0)).result);
							return;
						}
                    } else if (errorHandler != null) {
						errorHandler.handleError(localRequestGroup.requests.get(0).errorCode, localRequestGroup.requests.get(0).errorMessage);
						return;
					}
                } else if (errorHandler != null) {
                    errorHandler.handleError(localRequestGroup.errorCode, localRequestGroup.errorMessage);
					return;
				}
            }
        });
        this.enqueueRequests(localRequestGroup);
    }
    
    /**
     * Same POP and NEW dispatch for books in one collection, keyed by a long collection id.
     */
    public void downloadCollectionBooks(int offset, int limit, String currency, final long collectionId, CatalitBooksRequestSortOrder order, final LTCatalitClient.SuccessHandler<CatalitBooksResponse> successHandler, final LTCatalitClient.ErrorHandler errorHandler) {
        final RequestExecutor.RequestGroup localRequestGroup = new RequestExecutor.RequestGroup();
        localRequestGroup.id = 0L;
        localRequestGroup.type = RequestType.READ;
        switch(order) {
			case POP:
				localRequestGroup.requests.add(new GetCollectionBooksPopRequest(_nextRequestId(), collectionId, offset, limit, currency, getAType(), null, null));
				break;
			case NEW:
				localRequestGroup.requests.add(new GetCollectionBooksNewRequest(_nextRequestId(), collectionId, offset, limit, currency, getAType(), null, null));
				break;
			default:
				throw new IllegalArgumentException("BooksRequestSortOrder" + order + " not supported");
		}
        localRequestGroup.completeHandler = (new RequestExecutor.RequestGroupCompleteHandler() {
            public void handleComplete() {
                if (localRequestGroup.success) {
                    if (localRequestGroup.requests.get(0).success) {
						if (successHandler != null) {
							successHandler.handleSuccess(((CatalitRequest<CatalitBooksResponse>) localRequestGroup.requests.get(0)).result);
						}
                    } else if (errorHandler != null) {
						errorHandler.handleError(localRequestGroup.requests.get(0).errorCode, localRequestGroup.requests.get(0).errorMessage);
						return;
					}
                } else if (errorHandler != null) {
                    errorHandler.handleError(localRequestGroup.errorCode, localRequestGroup.errorMessage);
					return;
				}
            }
        });
        this.enqueueRequests(localRequestGroup);
    }
    
    /**
     * Sends one vote for review id. The success handler receives the request's success flag, which
     * is always true on that branch, not a payload from the server; the raw handler type accepts
     * the boolean without a type parameter.
     */
    public void voteReview(long id, boolean vote, final LTCatalitClient.SuccessHandler successHandler, final LTCatalitClient.ErrorHandler errorHandler) {
        final RequestExecutor.RequestGroup localRequestGroup = new RequestExecutor.RequestGroup();
        localRequestGroup.id = 0L;
        localRequestGroup.type = RequestType.READ;
        localRequestGroup.requests.add(new VoteReview(_nextRequestId(), id, vote, null, null));
        localRequestGroup.completeHandler = (new RequestExecutor.RequestGroupCompleteHandler() {
            public void handleComplete() {
                if (localRequestGroup.success) {
                    if (localRequestGroup.requests.get(0).success) {
						if (successHandler != null) {
							successHandler.handleSuccess(localRequestGroup.requests.get(0).success);
							return;
						}
                    } else if (errorHandler != null) {
						errorHandler.handleError(localRequestGroup.requests.get(0).errorCode, localRequestGroup.requests.get(0).errorMessage);
						return;
					}
                } else if (errorHandler != null) {
                    errorHandler.handleError(localRequestGroup.errorCode, localRequestGroup.errorMessage);
					return;
				}
            }
        });
        this.enqueueRequests(localRequestGroup);
    }
    
    /**
     * Fetches banners for the placement string and casts the result to a List of CatalitBanner for
     * the success handler.
     */
    public void requestBanners(String bannerPlace, final LTCatalitClient.SuccessHandler<List<CatalitBanner>> successHandler, final LTCatalitClient.ErrorHandler errorHandler) {
        final RequestExecutor.RequestGroup localRequestGroup = new RequestExecutor.RequestGroup();
		localRequestGroup.id = 0L;
		localRequestGroup.type = RequestType.READ;
		localRequestGroup.requests.add(new RequestBanner(_nextRequestId(), bannerPlace, null, null));
		localRequestGroup.completeHandler = (new RequestExecutor.RequestGroupCompleteHandler() {
			public void handleComplete() {
				if (localRequestGroup.success) {
					if (localRequestGroup.requests.get(0).success) {
						if (successHandler != null)
							successHandler.handleSuccess((List<CatalitBanner>) localRequestGroup.requests.get(0).result);
						return;
					} else if (errorHandler != null) {
						errorHandler.handleError(localRequestGroup.requests.get(0).errorCode, localRequestGroup.requests.get(0).errorMessage);
						return;
					}
				} else if (errorHandler != null) {
					errorHandler.handleError(localRequestGroup.errorCode, localRequestGroup.errorMessage);
					return;
				}
			}
		});
		enqueueRequests(localRequestGroup);
    }
    
    /**
     * Like voteReview, reports success as the request's success flag, so the Boolean handed on is
     * always true and the request's result is not read.
     */
    public void getBookAsPresent(long bookId, final LTCatalitClient.SuccessHandler<Boolean> successHandler, final LTCatalitClient.ErrorHandler errorHandler) {
        final RequestExecutor.RequestGroup localRequestGroup = new RequestExecutor.RequestGroup();
		localRequestGroup.id = 0L;
		localRequestGroup.type = RequestType.READ;
		localRequestGroup.requests.add(new RequestBookGift(_nextRequestId(), bookId, null, null));
		localRequestGroup.completeHandler = (new RequestExecutor.RequestGroupCompleteHandler() {
			public void handleComplete() {
				if (localRequestGroup.success) {
					if (localRequestGroup.requests.get(0).success) {
						if (successHandler != null)
							successHandler.handleSuccess(localRequestGroup.requests.get(0).success);
						return;
					} else if (errorHandler != null) {
						errorHandler.handleError(localRequestGroup.requests.get(0).errorCode, localRequestGroup.requests.get(0).errorMessage);
						return;
					}
				} else if (errorHandler != null) {
					errorHandler.handleError(localRequestGroup.errorCode, localRequestGroup.errorMessage);
					return;
				}
			}
		});
		enqueueRequests(localRequestGroup);
    }
    
    /**
     * Fetches the media file groups for a book whose id is passed as a String, returning the list
     * stored in the request's result.
     */
    public void requestMediaFiles(String bookId, final LTCatalitClient.SuccessHandler<List<CatalitBookMediaGroup>> successHandler, final LTCatalitClient.ErrorHandler errorHandler) {
        final RequestExecutor.RequestGroup localRequestGroup = new RequestExecutor.RequestGroup();
        localRequestGroup.id = 0L;
        localRequestGroup.type = RequestType.READ;
        localRequestGroup.requests.add(new RequestFiles(_nextRequestId(), bookId, null, null));
        localRequestGroup.completeHandler = (new RequestExecutor.RequestGroupCompleteHandler() {
            public void handleComplete() {
                if (localRequestGroup.success) {
                    if (localRequestGroup.requests.get(0).success) {
						if (successHandler != null) {
							successHandler.handleSuccess(((CatalitRequest<List<CatalitBookMediaGroup>>) localRequestGroup.requests.get(0)).result);
							return;
						}
                    } else if (errorHandler != null) {
						errorHandler.handleError(localRequestGroup.requests.get(0).errorCode, localRequestGroup.requests.get(0).errorMessage);
						return;
					}
                } else if (errorHandler != null) {
                    errorHandler.handleError(localRequestGroup.errorCode, localRequestGroup.errorMessage);
					return;
				}
            }
        });
        this.enqueueRequests(localRequestGroup);
    }
    
    /**
     * Sent as a WRITE group. The success handler gets the request's result cast to Boolean, so it
     * passes on whatever value the request produced rather than the success flag used by
     * cancelRequestBookFromLib.
     */
    public void requestBookFromLib(long bookId, final LTCatalitClient.SuccessHandler<Boolean> successHandler, final LTCatalitClient.ErrorHandler errorHandler) {
        final RequestExecutor.RequestGroup localRequestGroup = new RequestExecutor.RequestGroup();
        localRequestGroup.id = 0L;
        localRequestGroup.type = RequestType.WRITE;
        localRequestGroup.requests.add(new RequestBookFromLibrary(_nextRequestId(), bookId, null, null));
        localRequestGroup.completeHandler = (new RequestExecutor.RequestGroupCompleteHandler() {
            public void handleComplete() {
                if (localRequestGroup.success) {
                    if (localRequestGroup.requests.get(0).success) {
						if (successHandler != null) {
							successHandler.handleSuccess((Boolean)((CatalitRequest<?>) localRequestGroup.requests.get(0)).result);
							return;
						}
                    } else if (errorHandler != null) {
						errorHandler.handleError(localRequestGroup.requests.get(0).errorCode, localRequestGroup.requests.get(0).errorMessage);
						return;
					}
                } else if (errorHandler != null) {
                    errorHandler.handleError(localRequestGroup.errorCode, localRequestGroup.errorMessage);
					return;
				}
            }
        });
        this.enqueueRequests(localRequestGroup);
    }
    
    /**
     * WRITE group; success is reported as the request's success flag, so the caller receives true
     * and no data from the response.
     */
    public void cancelRequestBookFromLib(long id, final LTCatalitClient.SuccessHandler<Boolean> successHandler, final LTCatalitClient.ErrorHandler errorHandler) {
        final RequestExecutor.RequestGroup localRequestGroup = new RequestExecutor.RequestGroup();
        localRequestGroup.id = 0L;
        localRequestGroup.type = RequestType.WRITE;
        localRequestGroup.requests.add(new CancelRequestBooksFromLibrary(_nextRequestId(), id, null, null));
        localRequestGroup.completeHandler = (new RequestExecutor.RequestGroupCompleteHandler() {
            public void handleComplete() {
                if (localRequestGroup.success) {
                    if (localRequestGroup.requests.get(0).success) {
						if (successHandler != null) {
							successHandler.handleSuccess(localRequestGroup.requests.get(0).success);
							return;
						}
                    } else if (errorHandler != null) {
						errorHandler.handleError(localRequestGroup.requests.get(0).errorCode, localRequestGroup.requests.get(0).errorMessage);
						return;
					}
                } else if (errorHandler != null) {
                    errorHandler.handleError(localRequestGroup.errorCode, localRequestGroup.errorMessage);
					return;
				}
            }
        });
        this.enqueueRequests(localRequestGroup);
    }
    
    /**
     * Sends a user id and token in one WRITE request; the success handler receives the success
     * flag, always true on that branch.
     */
    public void notifyPushUser(String userId, String token, final LTCatalitClient.SuccessHandler<Boolean> successHandler, final LTCatalitClient.ErrorHandler errorHandler) {
        final RequestExecutor.RequestGroup localRequestGroup = new RequestExecutor.RequestGroup();
        localRequestGroup.id = 0L;
        localRequestGroup.type = RequestType.WRITE;
        localRequestGroup.requests.add(new SendTokenForPushes(_nextRequestId(), userId, token, null, null));
        localRequestGroup.completeHandler = (new RequestExecutor.RequestGroupCompleteHandler() {
            public void handleComplete() {
                if (localRequestGroup.success) {
                    if (localRequestGroup.requests.get(0).success) {
						if (successHandler != null) {
							successHandler.handleSuccess(localRequestGroup.requests.get(0).success);
							return;
						}
                    } else if (errorHandler != null) {
						errorHandler.handleError(localRequestGroup.requests.get(0).errorCode, localRequestGroup.requests.get(0).errorMessage);
						return;
					}
                } else if (errorHandler != null) {
                    errorHandler.handleError(localRequestGroup.errorCode, localRequestGroup.errorMessage);
					return;
				}
            }
        });
        this.enqueueRequests(localRequestGroup);
    }
    
    /**
     * Same shape as getAuthorsByArtId but built on RequestAutors and a list of hub ids; the result
     * is cast to a List of CatalitAuthor.
     */
    public void getAutorsByHubId(List<String> hubIds, final LTCatalitClient.SuccessHandler<List<CatalitAuthor>> successHandler, final LTCatalitClient.ErrorHandler errorHandler) {
        final RequestExecutor.RequestGroup localRequestGroup = new RequestExecutor.RequestGroup();
		localRequestGroup.id = 0L;
		localRequestGroup.type = RequestType.READ;
		localRequestGroup.requests.add(new RequestAutors(_nextRequestId(), hubIds, null, null));
		localRequestGroup.completeHandler = (new RequestExecutor.RequestGroupCompleteHandler() {
			public void handleComplete() {
				if (localRequestGroup.success) {
					if (localRequestGroup.requests.get(0).success) {
						if (successHandler != null) {
							successHandler.handleSuccess((List<CatalitAuthor>) localRequestGroup.requests.get(0).result);
						}
					} else if (errorHandler != null) {
						errorHandler.handleError(localRequestGroup.requests.get(0).errorCode, localRequestGroup.requests.get(0).errorMessage);
						return;
					}
				} else if (errorHandler != null) {
					errorHandler.handleError(localRequestGroup.errorCode, localRequestGroup.errorMessage);
					return;
				}
			}
		});
		enqueueRequests(localRequestGroup);
    }
    
    /**
     * Fetches the collections list; getCollectionsItemLeft uses the same request but reduces the
     * list to a single count.
     */
    public void getAvailableCollections(final LTCatalitClient.SuccessHandler<List<CatalitBookCollection>> successHandler, final LTCatalitClient.ErrorHandler errorHandler) {
        final RequestExecutor.RequestGroup localRequestGroup = new RequestExecutor.RequestGroup();
		localRequestGroup.id = 0L;
		localRequestGroup.type = RequestType.READ;
		localRequestGroup.requests.add(new RequestAvailableCollections(_nextRequestId(), null, null));
		localRequestGroup.completeHandler = (new RequestExecutor.RequestGroupCompleteHandler() {
			public void handleComplete() {
				if (localRequestGroup.success) {
					if (localRequestGroup.requests.get(0).success) {
						if (successHandler != null)
							successHandler.handleSuccess((List<CatalitBookCollection>) localRequestGroup.requests.get(0).result);
						return;
					} else if (errorHandler != null) {
						errorHandler.handleError(localRequestGroup.requests.get(0).errorCode, localRequestGroup.requests.get(0).errorMessage);
						return;
					}
				} else if (errorHandler != null) {
					errorHandler.handleError(localRequestGroup.errorCode, localRequestGroup.errorMessage);
					return;
				}
			}
		});
		enqueueRequests(localRequestGroup);
    }
    
    /**
     * Fetches books for many sequences in a single group and returns them keyed by sequence id.
     * Only a failed group reaches the error handler; a request that failed on its own is simply
     * absent from the map.
     */
    public void getAllSequencesBooks(List<Long> sequences, final LTCatalitClient.SuccessHandler<Map<Long, CatalitBooksResponse>> successHandler, final LTCatalitClient.ErrorHandler errorHandler) {
        final RequestExecutor.RequestGroup localRequestGroup = new RequestExecutor.RequestGroup();
		localRequestGroup.id = 0L;
		localRequestGroup.type = RequestType.READ;

		// request id -> sequence id, to match responses back to their sequences
		Map<String, Long> requestToSequence = new HashMap<>();
		// Each sequence gets its own request, always in popular order, offset 0 and limit 100,
		// with the configured currency rather than a caller argument. Example: sequences 5 and 9
		// produce two requests whose ids map to 5 and 9; a repeated sequence id gives two requests
		// mapped to the same key.
		for (Long seq_id : sequences) {
			String requestId = _nextRequestId();
			requestToSequence.put(requestId, seq_id);
			localRequestGroup.requests.add(new GetSequenceBooksPopRequest(requestId, seq_id, 0, 100, ConfigurationHolder.getConfiguration().getCurrency(), getAType(), null, null));
		}

		localRequestGroup.completeHandler = (new RequestExecutor.RequestGroupCompleteHandler() {
			public void handleComplete() {
				// With duplicate sequence ids the later successful request in list order
				// overwrites the earlier entry. An empty sequences list adds no requests, so a
				// successful group yields an empty map.
				if (localRequestGroup.success) {
					Map<Long, CatalitBooksResponse> books = new HashMap<>();
					for (CatalitRequest<?> request : localRequestGroup.requests) {
						if (request.success) {
							// request.id is the id recorded in requestToSequence when the request
							// was built, which is how each response is paired with its sequence.
							books.put(requestToSequence.get(request.id), (CatalitBooksResponse)request.result);
						}
					}
					successHandler.handleSuccess(books);
				} else if (errorHandler != null)
					errorHandler.handleError(localRequestGroup.errorCode, localRequestGroup.errorMessage);
				return;
			}
		});
		enqueueRequests(localRequestGroup);
    }
    
    /**
     * Combines two requests in one group: index 0 fetches up to 100 popular books of the sequence
     * and index 1 asks for at most one related book of bookId. The indices follow the order of the
     * add calls, so reordering them would swap what the handler reads.
     */
    public void getListenUpsaleData(final long sequenceId, final long bookId, String currency, final LTCatalitClient.SuccessHandler<CatalitDataForUpsale> successHandler, final LTCatalitClient.ErrorHandler errorHandler) {
        final RequestExecutor.RequestGroup localRequestGroup = new RequestExecutor.RequestGroup();
		localRequestGroup.id = 0L;
		localRequestGroup.type = RequestType.READ;
		String sequences_books_id = _nextRequestId();
		// This request uses the currency from configuration, while the related-books request below
		// uses the currency argument.
		localRequestGroup.requests.add(new GetSequenceBooksPopRequest(
			sequences_books_id, sequenceId, 0,  100, ConfigurationHolder.getConfiguration().getCurrency(), getAType(), null, null));
		String related_books_id = _nextRequestId();
		// Limit 1 is enough because the handler only checks whether any related book came back.
		localRequestGroup.requests.add(new DownloadRelatedBooksRequest(related_books_id, bookId, 1, currency, null, null));
		localRequestGroup.completeHandler = (new RequestExecutor.RequestGroupCompleteHandler() {
			public void handleComplete() {
				// Per-request success flags are not checked here; a null result is treated as an
				// empty list so one missing response does not stop the callback.
				if (localRequestGroup.success) {
					boolean is_last_book = false;
					List<CatalitBook> sequences_books = localRequestGroup.requests.get(0).result == null ? new ArrayList<>() : ((CatalitBooksResponse)localRequestGroup.requests.get(0).result).getBooks();
					List<CatalitBook> related_books = localRequestGroup.requests.get(1).result == null ? new ArrayList<>() : (List<CatalitBook>) localRequestGroup.requests.get(1).result;
					// is_last_book becomes true exactly when the related request returned at least
					// one book; with 0 related books, or a null list, it stays false.
					if (related_books != null && !related_books.isEmpty()) {
						is_last_book = true;
					}
					// The sequence books go into CatalitDataForUpsale together with the flag
					// computed from the related-books response.
					successHandler.handleSuccess(new CatalitDataForUpsale(is_last_book, sequences_books));
				} else if (errorHandler != null)
					errorHandler.handleError(localRequestGroup.errorCode, localRequestGroup.errorMessage);
				return;
			}
		});
		enqueueRequests(localRequestGroup);
    }
    
    /**
     * Fetches all available collections and reduces them to the items-left count of the one whose
     * id equals collectionId.
     */
    public void getCollectionsItemLeft(final long collectionId, final LTCatalitClient.SuccessHandler<Integer> successHandler, final LTCatalitClient.ErrorHandler errorHandler) {
        final RequestExecutor.RequestGroup localRequestGroup = new RequestExecutor.RequestGroup();
		localRequestGroup.id = 0L;
		localRequestGroup.type = RequestType.READ;
		localRequestGroup.requests.add(new RequestAvailableCollections(_nextRequestId(), null, null));
		localRequestGroup.completeHandler = (new RequestExecutor.RequestGroupCompleteHandler() {
			public void handleComplete() {
				if (localRequestGroup.success) {
					if (localRequestGroup.requests.get(0).success) {
						if (successHandler != null) {
							List<CatalitBookCollection> collections = ((CatalitRequest<List<CatalitBookCollection>>) localRequestGroup.requests.get(0)).result;
							// Linear scan where the first matching id wins; its items-left value
							// is a string passed through Integer.parseInt, so for example "7"
							// yields 7.
							for (CatalitBookCollection col : collections) {
								if (col.getId() == collectionId) {
									successHandler.handleSuccess(Integer.parseInt(col.getItemsLeft()));
									return;
								}
							}

							// No matching collection is reported as 0 items left, through the
							// success handler rather than as an error.
							successHandler.handleSuccess(0);
						}
						// Returns after a successful request whether or not a success handler was
						// given, so the error branch is never reached from here.
						return;
					} else if (errorHandler != null) {
						errorHandler.handleError(localRequestGroup.requests.get(0).errorCode, localRequestGroup.requests.get(0).errorMessage);
						return;
					}
				} else if (errorHandler != null) {
					errorHandler.handleError(localRequestGroup.errorCode, localRequestGroup.errorMessage);
					return;
				}
			}
		});
		enqueueRequests(localRequestGroup);
    }
    
    /**
     * WRITE group; the success handler gets the request's own result cast to Boolean rather than
     * the success flag.
     */
    public void requestSubscriptionBook(String bookId, final LTCatalitClient.SuccessHandler<Boolean> successHandler, final LTCatalitClient.ErrorHandler errorHandler) {
        final RequestExecutor.RequestGroup localRequestGroup = new RequestExecutor.RequestGroup();
		localRequestGroup.id = 0L;
		localRequestGroup.type = RequestType.WRITE;
		localRequestGroup.requests.add(new RequestSubscriptionBook(_nextRequestId(), bookId, null, null));
		localRequestGroup.completeHandler = (new RequestExecutor.RequestGroupCompleteHandler() {
			public void handleComplete() {
				if (localRequestGroup.success) {
					if (localRequestGroup.requests.get(0).success) {
						if (successHandler != null) {
							successHandler.handleSuccess((Boolean) localRequestGroup.requests.get(0).result);
							return;
						}
					} else if (errorHandler != null) {
						errorHandler.handleError(localRequestGroup.requests.get(0).errorCode, localRequestGroup.requests.get(0).errorMessage);
						return;
					}
				} else if (errorHandler != null) {
					errorHandler.handleError(localRequestGroup.errorCode, localRequestGroup.errorMessage);
					return;
				}
			}
		});
		enqueueRequests(localRequestGroup);
    }
    
    /**
     * Sends the given collections in a RequestMetaSlonogifts request and passes on the List of
     * CatalitBookCollection held in that request's result.
     */
    public void updateAvCollectionsFromServer(List<CatalitBookCollection> collections, final LTCatalitClient.SuccessHandler<List<CatalitBookCollection>> successHandler, final LTCatalitClient.ErrorHandler errorHandler) {
        final RequestExecutor.RequestGroup localRequestGroup = new RequestExecutor.RequestGroup();
		localRequestGroup.id = 0L;
		localRequestGroup.type = RequestType.READ;
		localRequestGroup.requests.add(new RequestMetaSlonogifts(this._nextRequestId(), collections, null, null));
		localRequestGroup.completeHandler = (new RequestExecutor.RequestGroupCompleteHandler() {
			public void handleComplete() {
				if (localRequestGroup.success) {
					if (localRequestGroup.requests.get(0).success) {
						if (successHandler != null) {
							successHandler.handleSuccess(((CatalitRequest<List<CatalitBookCollection>>) localRequestGroup.requests.get(0)).result);
							return;
						}
					} else if (errorHandler != null) {
						errorHandler.handleError(localRequestGroup.requests.get(0).errorCode, localRequestGroup.requests.get(0).errorMessage);
						return;
					}
				} else if (errorHandler != null) {
					errorHandler.handleError(localRequestGroup.errorCode, localRequestGroup.errorMessage);
					return;
				}
			}
		});
		enqueueRequests(localRequestGroup);
    }
    
    /**
     * Fetches related books for a numeric book id; limit caps how many are asked for, and
     * getListenUpsaleData uses the same request with a limit of 1.
     */
    public void downloadRelatedBooks(long bookId, int limit, String currency, final LTCatalitClient.SuccessHandler<List<CatalitBook>> successHandler, final LTCatalitClient.ErrorHandler errorHandler) {
        final RequestExecutor.RequestGroup localRequestGroup = new RequestExecutor.RequestGroup();
		localRequestGroup.id = 0L;
		localRequestGroup.type = RequestType.READ;
		localRequestGroup.requests.add(new DownloadRelatedBooksRequest(_nextRequestId(), bookId, limit, currency, null, null));
		localRequestGroup.completeHandler = (new RequestExecutor.RequestGroupCompleteHandler() {
			public void handleComplete() {
				if (localRequestGroup.success) {
					if (localRequestGroup.requests.get(0).success) {
						if (successHandler != null) {
							successHandler.handleSuccess(((CatalitRequest<List<CatalitBook>>) localRequestGroup.requests.get(0)).result);
							return;
						}
					} else if (errorHandler != null) {
						errorHandler.handleError(localRequestGroup.requests.get(0).errorCode, localRequestGroup.requests.get(0).errorMessage);
						return;
					}
				} else if (errorHandler != null) {
					errorHandler.handleError(localRequestGroup.errorCode, localRequestGroup.errorMessage);
					return;
				}
			}
		});
		enqueueRequests(localRequestGroup);
    }
    
    /**
     * WRITE group whose success value comes from the request's Boolean result.
     */
    public void subscribeOnBook(long bookId, final LTCatalitClient.SuccessHandler<Boolean> successHandler, final LTCatalitClient.ErrorHandler errorHandler) {
        final RequestExecutor.RequestGroup localRequestGroup = new RequestExecutor.RequestGroup();
		localRequestGroup.id = 0L;
		localRequestGroup.type = RequestType.WRITE;
		localRequestGroup.requests.add(new SubscribeOnBookRequest(_nextRequestId(), bookId, null, null));
		localRequestGroup.completeHandler = (new RequestExecutor.RequestGroupCompleteHandler() {
			public void handleComplete() {
				if (localRequestGroup.success) {
					if (localRequestGroup.requests.get(0).success) {
						if (successHandler != null) {
							// booleanValue() unboxes the result, so the request must have set a
							// non-null Boolean before reporting success.
							successHandler.handleSuccess(((CatalitRequest<Boolean>) localRequestGroup.requests.get(0)).result.booleanValue());
							return;
						}
					} else if (errorHandler != null) {
						errorHandler.handleError(localRequestGroup.requests.get(0).errorCode, localRequestGroup.requests.get(0).errorMessage);
						return;
					}
				} else if (errorHandler != null) {
					errorHandler.handleError(localRequestGroup.errorCode, localRequestGroup.errorMessage);
					return;
				}
			}
		});
		enqueueRequests(localRequestGroup);
    }
    
    /**
     * Runs a global search and copies whichever result sections the server returned into an
     * LTSearchResponse for the success handler.
     */
    public void search(String searchPhrase, String currency, int searchMode, int offset, int limit, final LTCatalitClient.SuccessHandler<LTSearchResponse> successHandler, final LTCatalitClient.ErrorHandler errorHandler) {
        final RequestExecutor.RequestGroup localRequestGroup = new RequestExecutor.RequestGroup();
		localRequestGroup.id = 0L;
		localRequestGroup.type = RequestType.READ;
		// searchMode, phrase, currency and getAType() go in before offset and limit in this
		// constructor, an order unlike the paged book listings.
		localRequestGroup.requests.add(new SearchGlobalRequest(_nextRequestId(), searchMode, searchPhrase, currency, getAType(), offset, limit, null, null));
		localRequestGroup.completeHandler = (new RequestExecutor.RequestGroupCompleteHandler() {
			public void handleComplete() {
				if (localRequestGroup.success) {
					if (localRequestGroup.requests.get(0).success) {
						// The request's result is a map keyed by section name, and each key is
						// optional.
						Map<String, Object> result = ((CatalitRequest<Map<String, Object>>)localRequestGroup.requests.get(0)).result;
						LTSearchResponse response = new LTSearchResponse();
						// Absent keys leave the matching LTSearchResponse section at its default;
						// a result holding only "arts", for example, fills just the e-books.
						if (result.containsKey("arts"))
							response.setEBooks((ArrayList<LTSearchResponse.BookItem>)result.get("arts"));
						// The ArrayList casts are unchecked; the element types depend on what the
						// search request placed under each key.
						if (result.containsKey("series"))
							response.setSequences((ArrayList)result.get("series"));
						if (result.containsKey("genres"))
							response.setGenres((ArrayList) result.get("genres"));
						if (result.containsKey("tags"))
							response.setTags((ArrayList)result.get("tags"));
						if (result.containsKey("authors"))
							response.setAuthors((ArrayList) result.get("authors"));
						if (result.containsKey("collections"))
							response.setCollections((ArrayList) result.get("collections"));
						if (successHandler != null) {
							successHandler.handleSuccess(response);
							return;
						}
					} else if (errorHandler != null) {
						errorHandler.handleError(localRequestGroup.requests.get(0).errorCode, localRequestGroup.requests.get(0).errorMessage);
						return;
					}
				} else if (errorHandler != null) {
					errorHandler.handleError(localRequestGroup.errorCode, localRequestGroup.errorMessage);
					return;
				}
			}
		});
		enqueueRequests(localRequestGroup);
    }
    
    /**
     * Searches the additional app type taken from configuration instead of getAType(), and returns
     * its hits only as other-app books.
     */
    public void searchLibraryAdditionalBooks(String searchPhrase, String currency, int searchMode, int offset, int limit, final LTCatalitClient.SuccessHandler<LTSearchResponse> successHandler, final LTCatalitClient.ErrorHandler errorHandler) {
        final RequestExecutor.RequestGroup localRequestGroup = new RequestExecutor.RequestGroup();
		localRequestGroup.id = 0L;
		localRequestGroup.type = RequestType.READ;
		// SearchBooksRequest takes the type before the currency, and the currency before offset
		// and limit.
		localRequestGroup.requests.add(new SearchBooksRequest(_nextRequestId(), searchPhrase, ConfigurationHolder.getConfiguration().getAdditionalAType(), currency, offset, limit, null, null));
		localRequestGroup.completeHandler = (new RequestExecutor.RequestGroupCompleteHandler() {
			public void handleComplete() {
				if (localRequestGroup.success) {
					if (localRequestGroup.requests.get(0).success) {
						// The result is the hit list itself, not a section map as in search.
						ArrayList<LTSearchResponse.BookItem> books = ((CatalitRequest<ArrayList<LTSearchResponse.BookItem>>)localRequestGroup.requests.get(0)).result;
						LTSearchResponse response = new LTSearchResponse();
						// A null hit list still reports success, with a response in which no
						// other-app books are set.
						if (books != null) {
							for (int i = 0; i < books.size(); ++i) {
								// Each hit is marked as not belonging to the current app before
								// the list is stored in the response.
								books.get(i).getBook().setIsCurrentAppBook(false);
							}
							response.setOtherAppBooks(books);
						}
						if (successHandler != null) {
							successHandler.handleSuccess(response);
							return;
						}
					} else if (errorHandler != null) {
						errorHandler.handleError(localRequestGroup.requests.get(0).errorCode, localRequestGroup.requests.get(0).errorMessage);
						return;
					}
				} else if (errorHandler != null) {
					errorHandler.handleError(localRequestGroup.errorCode, localRequestGroup.errorMessage);
					return;
				}
			}
		});
		enqueueRequests(localRequestGroup);
    }

	/**
	 * Takes a Currency enum rather than a String and converts it with toString(); the type value
	 * comes from configuration's main AType, not from getAType().
	 */
	public void downloadHomepageBooks(int offset, int limit, LTCatalitClient.Currency currency, final LTCatalitClient.SuccessHandler<CatalitBooksResponse> successHandler, final LTCatalitClient.ErrorHandler errorHandler) {
		final RequestExecutor.RequestGroup localRequestGroup = new RequestExecutor.RequestGroup();
		localRequestGroup.id = 0L;
		// GetHomepageBooksRequest takes the type before the currency, the reverse of the other
		// paged listings.
		localRequestGroup.requests.add(new GetHomepageBooksRequest(_nextRequestId(), offset, limit,
				ConfigurationHolder.getConfiguration().getMainAType(), currency.toString(), null, null));

		// Same two-level check as the other single-request calls: group flag first, then the
		// request's own flag, with a null handler dropping its outcome.
		localRequestGroup.completeHandler = (new RequestExecutor.RequestGroupCompleteHandler() {
			public void handleComplete() {
				if (localRequestGroup.success) {
					if (localRequestGroup.requests.get(0).success) {
						if (successHandler != null) {
							successHandler.handleSuccess(((CatalitRequest<CatalitBooksResponse>) localRequestGroup.requests.get(0)).result);
							return;
						}
					} else if (errorHandler != null) {
						errorHandler.handleError(localRequestGroup.requests.get(0).errorCode, localRequestGroup.requests.get(0).errorMessage);
						return;
					}
				} else if (errorHandler != null) {
					errorHandler.handleError(localRequestGroup.errorCode, localRequestGroup.errorMessage);
					return;
				}
			}
		});

		enqueueRequests(localRequestGroup);
	}

    public void getListenUpsaleData() {}
}
