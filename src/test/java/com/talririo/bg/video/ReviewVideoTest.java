package com.talririo.bg.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.google.gson.JsonObject;
import com.easefun.polyv.livecloudclass.scenes.PLVLCCloudClassActivity;
import com.talririo.bg.R;
import com.talririo.bg.ui.string_video.StringVideoActivity;

import org.junit.Test;

/** S08 the review class's videos and lives. */
public class ReviewVideoTest extends VideoTest {

    private JsonObject umc() {
        return backend.find("userCourses", "umcId", "3001");
    }

    private StringVideoActivity review() {
        courseTab();
        StringVideoActivity review = videoEntry(1, StringVideoActivity.class);
        waitFor("the review videos", () -> textOf(review, R.id.tv_string_name).equals("串讲一：函数与极限")
                && text(review, "考前串讲直播") != null);
        return review;
    }

    @Test
    public void s08_watchesTheReviewVideosOneAfterAnother() {
        StringVideoActivity review = review();
        assertNotNull(text(review, "串讲二：导数与微分"));
        assertEquals("观看次数：0", textOf(review, R.id.tv_play_times));
        play(61);
        waitFor("the next video", () -> textOf(review, R.id.tv_string_name).equals("串讲二：导数与微分")
                && umc().has("reviewPlayTimes") && umc().getAsJsonObject("reviewPlayTimes").has("6102"));
        assertEquals("[\"6101\"]", umc().getAsJsonArray("finishedReviewPpts").toString());
        // the filter: only the lives
        click(review, R.id.tv_screening);
        run(300);
        text(review, "直播").performClick();
        run(300);
        assertEquals(View.GONE, review.findViewById(R.id.recycler_view).getVisibility());
        assertEquals(View.VISIBLE, review.findViewById(R.id.recycler_view_live).getVisibility());
    }

    @Test
    public void s08_joinsTheLivesItMayWatch() {
        StringVideoActivity review = review();
        tapRow(review, "高数精讲");                          // ended, with a replay
        assertEquals("高数精讲", textOf(review, R.id.tv_string_name));
        tapRow(review, "VIP班型答疑");                       // for another class type only
        assertEquals("抱歉，此直播只针对开通该班型的学员开放，请联系教务老师了解更多！", dialogTitle());
        confirm();
        run(300);
        assertNotNull(text(review, "800012345"));            // the consultants' QQ list
        tapRow(review, "考前串讲直播");                      // live now
        assertEquals("3100001", open(PLVLCCloudClassActivity.class).getIntent().getStringExtra("channelId"));
        waitFor("the visit record", () -> backend.find("liveRecords", "liveId", "8001") != null);
        assertEquals("3001", backend.find("liveRecords", "liveId", "8001").get("umcId").getAsString());
    }
}
