package request;

import league.PagingConfig;

/**
 * A load of the user's competitions. refresh asks the server again even when a list is cached;
 * config.useCache allows answering from the cache at all.
 */
public class LoadCompsRequest {
    public final Boolean refresh;
    public final PagingConfig config;

    public LoadCompsRequest(Boolean refresh, PagingConfig config) {
        this.refresh = refresh;
        this.config = config;
    }
}
