/*
 * Resume state for SessionConfigFetcher.refresh. Besides the result and label, it keeps the Mutex
 * and owner saved across a suspension. On resume it re-enters refresh with itself, so that method
 * picks up after its last suspension.
 */
package app.sessions.config;

public final class SessionConfigFetcherContinuation extends vb.c_2 {
    public Object savedOwner;
    public kotlinx.coroutines.sync.Mutex mutex;
    public Object result;
    public int label;
    public final SessionConfigFetcher fetcher;

    public SessionConfigFetcherContinuation(SessionConfigFetcher sessionConfigFetcher, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.fetcher = sessionConfigFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks that the call resumes from this continuation.
        this.label |= 0x80000000;
        return fetcher.refresh(this);
    }
}
