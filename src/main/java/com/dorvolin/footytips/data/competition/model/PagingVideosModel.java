/*
 * A paged list of videos, returned through TipSubmitBinding as VideoSource items.
 */
package com.dorvolin.footytips.data.competition.model;

import com.dorvolin.footytips.data.model.PagingModel;

import java.util.List;

import entity.VideoSource;
import entity.TipSubmitBinding;

public class PagingVideosModel extends PagingModel implements TipSubmitBinding {

    private List<VideoModel> videos;

    @Override
    public List<VideoSource> getVideos() {
        // The raw cast retypes the stored list without copying it, and null stays null.
        return (List) videos;
    }
}
