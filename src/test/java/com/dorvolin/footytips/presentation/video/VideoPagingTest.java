/*
 * Drives VideosViewModel's paging by passing JSON pages straight to VideoFetchCallback and reading
 * the MutableResults that fetchVideos returned. The first page holds 2 of 3 videos, which sets
 * page 1 with more to come. The second page, at offset 2, appends one video and ends the paging.
 */
package com.dorvolin.footytips.presentation.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dorvolin.footytips.data.competition.model.PagingVideosModel;
import com.dorvolin.footytips.presentation.video.model.VideosViewModel;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import callback.VideoFetchCallback;
import domain.MutableResults;
import paging.PagingModel2;
import source.VideoSource;
import usecase.VideoRepository;
import videos.VideoItem;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoPagingTest {

    /**
     * Builds a page response whose count is the number of titles. Every video shares the same
     * thumbnail, poster and 75-second duration.
     */
    private static PagingVideosModel page(int offset, int total, String... titles) {
        StringBuilder videos = new StringBuilder();
        for (String title : titles) {
            // A comma goes before every entry except the first, which keeps the JSON array valid.
            videos.append(videos.length() == 0 ? "" : ",")
                    .append("{\"title\":\"").append(title).append("\",\"thumbnail\":\"t.png\",\"poster\":\"p.png\",\"duration\":75}");
        }
        return new Gson().fromJson("{\"resultsOffset\":" + offset + ",\"resultsCount\":" + titles.length
                + ",\"resultsTotal\":" + total + ",\"videos\":[" + videos + "]}", PagingVideosModel.class);
    }

    @Test
    public void pagesAreAppendedUntilTheTotalIsReached() {
        // Both repository arguments are null. fetchVideos returns the results holder that the
        // callbacks below fill.
        VideosViewModel viewModel = new VideosViewModel(new VideoRepository(null, null), new VideoSource());
        // Empty ids send no request, so the pages below come only from the callbacks.
        MutableResults<VideoItem> results = viewModel.fetchVideos("", "");

        new VideoFetchCallback(viewModel, new VideoSource()).onSuccess(page(0, 3, "First", "Second"));
        PagingModel2<VideoItem> first = results.getCurrent();
        assertEquals(2, first.items.size());
        assertTrue(first.hasMore);
        assertEquals(1, first.page);
        // The poster becomes the item's image fallback.
        assertEquals("p.png", first.items.get(0).imageFallback);
        assertEquals(75, first.items.get(0).durationSeconds);

        new VideoFetchCallback(viewModel, new VideoSource()).onSuccess(page(2, 3, "Third"));
        PagingModel2<VideoItem> second = results.getCurrent();
        assertEquals(3, second.items.size());
        assertEquals(PagingModel2.CHANGE_PAGED, second.changeType);
        // Change position 2 is where the appended video sits, right after the first page's two
        // items.
        assertEquals(2, second.changePosition);
        // Offset 2 plus 1 row reaches the total of 3, so there are no more pages.
        assertFalse(second.hasMore);
        assertEquals("Third", second.items.get(2).title);
    }
}
