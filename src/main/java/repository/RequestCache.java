package repository;

import app.sync.RevisionCounter;

/** The catalog revision counter (app.sync.RevisionCounter) as the DI graph names it. */
public class RequestCache extends RevisionCounter {
    public RequestCache() {
        super();
    }
}
