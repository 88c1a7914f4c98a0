/*
 * Reads only the first event of a form response and fills a FormStreaks from it. Each competitor's
 * result string becomes a list of codes on the home or away side. Each meeting with exactly two
 * teams becomes a HeadToHead oriented to the home team's id. Each video becomes a VideoItem. Last
 * it sets hasVideos and builds the preview's item list. A null response, or one with no events,
 * returns the FormStreaks as newly constructed.
 */
package tip;

import com.dorvolin.footytips.data.tipping.model.FormResponseModel;
import com.dorvolin.footytips.domain.tipping.entity.CompetitorFormEntity;
import com.dorvolin.footytips.domain.tipping.entity.CompetitorResultEntity;
import com.dorvolin.footytips.domain.tipping.entity.EventFormDataEntity;
import com.dorvolin.footytips.domain.tipping.entity.HeadToHeadDataEntity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import g8.HeadToHead;
import g8.ScoreSummary;
import items.PreviewItem;
import model.FormStreaks;
import videos.VideoItem;

/**
 * Turns a match's form as the server sends it into the preview: each team's streak ("WWLD":
 * 1 win, 3 loss, 2 draw, 4 bye), their past meetings (home team first), the videos, and the parts
 * there are to show.
 */
public class TipRepository {
    @Inject
    public TipRepository() {
    }

    /**
     * Characters are upper-cased first, so lower-case results count. Any character other than W,
     * D, L or B is skipped, and a null string gives an empty list. Example: "wxL" gives [1, 3].
     */
    private static List<Integer> streak(String results) {
        List<Integer> streak = new ArrayList<>();
        if (results != null) {
            for (char result : results.toUpperCase(java.util.Locale.ROOT).toCharArray()) {
                int code = "WDLB".indexOf(result);
                if (code >= 0) {
                    // The index in "WDLB" picks the code, so D at index 1 gives 2 and L at index 2
                    // gives 3.
                    streak.add(new int[]{1, 2, 3, 4}[code]);
                }
            }
        }
        return streak;
    }

    /**
     * A null score counts as 0. Result is 1 for a winner, else 2 for a draw, else 3; a losing team
     * with no score gives total 0, result 3.
     */
    private static ScoreSummary score(CompetitorResultEntity team, boolean draw) {
        ScoreSummary score = new ScoreSummary();
        score.total = team.getScore() == null ? 0 : team.getScore();
        score.result = team.isWinner() ? 1 : draw ? 2 : 3;
        return score;
    }

    public FormStreaks map(FormResponseModel answer) {
        FormStreaks preview = new FormStreaks();
        if (answer == null || answer.events == null || answer.events.isEmpty()) {
            return preview;
        }
        EventFormDataEntity event = answer.events.get(0);
        int homeId = 0;
        if (event.getCompetitors() != null) {
            for (CompetitorFormEntity team : event.getCompetitors()) {
                // Any competitor not marked "away" (case ignored), including one with no value,
                // counts as home. If two land on one side, the later streak replaces the earlier.
                if ("away".equalsIgnoreCase(team.getHomeAway())) {
                    preview.awayStreaks = streak(team.getWinStreak());
                } else {
                    homeId = team.getId();
                    preview.homeStreaks = streak(team.getWinStreak());
                }
            }
        }
        if (event.getHeadToHeads() != null) {
            for (HeadToHeadDataEntity meeting : event.getHeadToHeads()) {
                List<CompetitorResultEntity> teams = meeting.getCompetitors();
                // Meetings without exactly two competitors are left out, and so they add no
                // headToHead item.
                if (teams == null || teams.size() != 2) {
                    continue;
                }
                boolean draw = !teams.get(0).isWinner() && !teams.get(1).isWinner();
                // When the first listed team's id differs from the home id, the two are swapped,
                // so the second listed team takes the home score.
                boolean homeFirst = teams.get(0).getId() == homeId;
                HeadToHead item = new HeadToHead();
                item.round = meeting.getRoundTitleShort();
                item.season = meeting.getSeason();
                item.homeScore = score(teams.get(homeFirst ? 0 : 1), draw);
                item.awayScore = score(teams.get(homeFirst ? 1 : 0), draw);
                preview.headToHead.add(item);
            }
        }
        if (event.getVideos() != null) {
            for (EventFormDataEntity.VideoDataEntity video : event.getVideos()) {
                VideoItem item = new VideoItem();
                item.id = video.getVideoId();
                item.title = video.getTitle();
                item.description = video.getDescription();
                item.imageUrl = video.getThumbnail();
                item.imageFallback = video.getPoster();
                preview.videos.add(item);
            }
        }
        preview.hasVideos = !preview.videos.isEmpty();
        // At most one "form" item, then one "headToHead" item per kept meeting: two meetings give
        // form, headToHead, headToHead.
        if (!preview.homeStreaks.isEmpty() || !preview.awayStreaks.isEmpty() || !preview.headToHead.isEmpty()) {
            preview.items.add(new PreviewItem("form"));
        }
        for (int i = 0; i < preview.headToHead.size(); i++) {
            preview.items.add(new PreviewItem("headToHead"));
        }
        return preview;
    }
}
