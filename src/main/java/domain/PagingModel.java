package domain;

import paging.PagingModel2;

/**
 * The paged list state under the name the video screens use: it is paging.PagingModel2.
 */
public class PagingModel<T> extends PagingModel2<T> {
    public PagingModel(boolean hasMore) {
        super(hasMore);
    }
}
