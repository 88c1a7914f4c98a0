package league;

/**
 * How GamesRepository loads the leagues.
 */
public class PagingConfig {
    /** Only the leagues the user has joined. */
    public final boolean joinedOnly;
    /** Ask the server which leagues the user has joined; without it no league is active. */
    public final boolean withParticipation;
    /** The joined leagues first, otherwise in the server's order. */
    public final boolean joinedFirst;
    /** Answer from the leagues kept in the cache when there are some. */
    public final boolean useCache;
    /** After answering from the cache, ask the server too and answer again. */
    public final boolean checkForUpdates;

    public PagingConfig(boolean joinedOnly, boolean withParticipation, boolean joinedFirst, boolean useCache,
                        boolean checkForUpdates) {
        this.joinedOnly = joinedOnly;
        this.withParticipation = withParticipation;
        this.joinedFirst = joinedFirst;
        this.useCache = useCache;
        this.checkForUpdates = checkForUpdates;
    }
}
