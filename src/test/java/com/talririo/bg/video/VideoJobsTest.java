/*
 * Runs the lecture, review-class, explanation, favourite and live-replay scenarios against the
 * in-memory backend. Results are checked through the UI and through the user-course record with
 * umcId 3001, which the app writes to. Several tests change backend JSON before or between steps
 * to force a branch: no video, a watch-share threshold, a removed ppt, or a capped chapter level.
 * lectures() waits for both the lecture name and its play count. playing() advances the simulated
 * clock, then reads the vid from the video view.
 */
package com.talririo.bg.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.easefun.polyv.livecloudclass.scenes.PLVLCCloudClassActivity;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.google.gson.JsonObject;
import com.talririo.bg.R;
import com.talririo.bg.ui.favorites.FavoritesActivity;
import com.talririo.bg.ui.homework.HomeworkActivity;
import com.talririo.bg.ui.play_video_polyv.PlayVideoPolyvActivity;
import com.talririo.bg.ui.polyv.bean.PolyvDownloadInfo;
import com.talririo.bg.ui.polyv.database.PolyvDownloadSQLiteHelper;
import com.talririo.bg.ui.speak_video.SpeakVideoActivity;
import com.talririo.bg.ui.string_video.StringVideoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** S05 lecture videos, S06 a favourite lecture, S08 the review class, S09 the player, S10 explanation videos, S11 caching a replay. */
public class VideoJobsTest extends VideoTest {

    /**
     * Looked up again on every call, so reads see fields the app has just written or the test has
     * just removed.
     */
    private JsonObject umc() {
        return backend.find("userCourses", "umcId", "3001");
    }

    /** The finished lectures and the play counts of student 1001 in course 2001. */
    private String watched() {
        // JsonObject.get gives null for an absent member, and string concatenation turns it into
        // "null". s05 matches on exactly that.
        return umc().get("finishedCatIds") + " " + umc().get("pptPlayTimes");
    }

    private SpeakVideoActivity lectures(String first) {
        SpeakVideoActivity speak = videoEntry(0, SpeakVideoActivity.class);
        // Also waits for the play-count text, so later checks do not race its load.
        waitFor(first, () -> textOf(speak, R.id.tv_cat_name).equals(first) && !textOf(speak, R.id.tv_play_times).isEmpty());
        return speak;
    }

    /** The vid the player shows, once it plays. */
    private String playing(Activity player) {
        play(2);
        PolyvVideoView video = player.findViewById(R.id.polyv_video_view);
        assertTrue(video.isPlaying());
        // The vid is the first line of the text in the video view's first child.
        return ((TextView) video.getChildAt(0)).getText().toString().split("\n")[0];
    }

    @Test
    public void s05_watchesTheLecturesOfAChapterAndResumes() {
        // Starts the course with no finished lectures, so the flag written later is exactly
        // ["4003"].
        umc().remove("finishedCatIds");
        courseTab();
        SpeakVideoActivity speak = lectures("函数的定义");
        assertEquals("第一章 函数/ 第一节 函数的概念/ 函数的定义", textOf(speak, R.id.tv_path));
        assertNotNull(text(speak, "第二章 极限与连续"));
        tapRow(speak, "第一节 函数的概念");
        assertNotNull(text(speak, "函数的性质"));
        click(speak, R.id.ll_notes);
        assertEquals(View.VISIBLE, speak.findViewById(R.id.rl_notes).getVisibility());
        play(61);                                   // watched to the end: finished, the next one plays
        // Example: 4003 ran to its end, so it is finished with one play. 4004 then started, giving
        // it one play as well.
        waitFor("the next lecture", () -> watched().equals("[\"4003\"] {\"4003\":1,\"4004\":1}"));
        assertEquals("函数的性质", textOf(speak, R.id.tv_cat_name));
        screen.pause();                             // leaving keeps it on the server for the next visit
        waitFor("the cache", () -> String.valueOf(umc().get("cache")).contains("v4004_a"));
        // With the locally saved vid and name for 3001 removed, the resume to 函数的性质 must come from
        // the server's cache field.
        SPStaticUtils.remove("speakVideoVid3001");
        SPStaticUtils.remove("speakVideoName3001");
        SpeakVideoActivity again = lectures("函数的性质");
        assertEquals("第一章 函数/ 第一节 函数的概念/ 函数的性质", textOf(again, R.id.tv_path));
        waitFor("the section", () -> row(again, "第一节 函数的概念") != null);
        // Both lectures of the section now count: 2/2.
        assertEquals("2/2", ((TextView) row(again, "第一节 函数的概念").findViewById(R.id.tv_point)).getText().toString());
    }

    @Test
    public void s05_aLectureCountsAsWatchedOnlyAfterTheAgencysShare() {
        // Sets the agency's share to 0.8. A lecture is flagged only after that part of it has
        // played.
        backend.data.getAsJsonObject("agency").addProperty("videoRate", 0.8);
        umc().remove("finishedCatIds");
        courseTab();
        SpeakVideoActivity speak = lectures("函数的定义");
        tapRow(speak, "第一节 函数的概念");
        play(40);                                   // 40 s of 60: below 80 %
        tapRow(speak, "函数的性质");
        // Leaving after 40 of 60 seconds (about 67 %) records a play for each lecture but no
        // finished flag, so the flag list reads null.
        waitFor("the second lecture", () -> watched().equals("null {\"4003\":1,\"4004\":1}"));
        // 50 of 60 seconds is about 83 %, over 0.8, so switching away flags 4004.
        play(50);
        tapRow(speak, "函数的定义");
        waitFor("the flag", () -> watched().startsWith("[\"4004\"]"));
    }

    @Test
    public void s05_classesWithoutVideosSaySo() {
        // Blanks the video id on both chapter 4003 and ppt 6001, so the first lecture has no video
        // at all.
        backend.find("chapters", "catId", "4003").addProperty("pvideoID", "");
        backend.find("ppts", "pptId", "6001").addProperty("pvideoID", "");
        courseTab();
        SpeakVideoActivity speak = videoEntry(0, SpeakVideoActivity.class);
        assertEquals("该课件暂无视频！", dialogTitle());
        confirm();
        tapRow(speak, "第一节 函数的概念");
        tapRow(speak, "函数的定义");
        assertEquals("测试账号无法观看该视频", latestToast());
        // Caps every chapter's level at 2. Reopening the entry then reports no videos for the
        // class type, and the screen finishes after the dialog.
        backend.table("chapters").forEach(c -> c.getAsJsonObject().addProperty("level", Math.min(2, c.getAsJsonObject().get("level").getAsInt())));
        SpeakVideoActivity none = videoEntry(0, SpeakVideoActivity.class);
        assertEquals("当前班型没有视频！", dialogTitle());
        confirm();
        assertTrue(none.isFinishing());
    }

    @Test
    public void s06_favouritesALectureVideo() {
        courseTab();
        SpeakVideoActivity speak = lectures("函数的定义");
        click(speak, R.id.ll_collection_video);
        waitForToast("收藏成功");
        assertEquals("取消收藏", textOf(speak, R.id.tv_collection));
        // The favourite is stored against ppt 6001 and user-course 3001. Cancelling deletes it, so
        // find returns null.
        assertEquals("3001", backend.find("favoriteVideos", "pptId", "6001").get("umcId").getAsString());
        click(speak, R.id.ll_collection_video);
        waitForToast("取消收藏成功");
        assertEquals("收藏", textOf(speak, R.id.tv_collection));
        assertEquals(null, backend.find("favoriteVideos", "pptId", "6001"));
    }

    @Test
    public void s08_watchesTheReviewVideosAndJoinsTheLivesItMayWatch() {
        courseTab();
        StringVideoActivity review = videoEntry(1, StringVideoActivity.class);
        waitFor("the review class", () -> textOf(review, R.id.tv_string_name).equals("串讲一：函数与极限") && text(review, "考前串讲直播") != null);
        // As in s05, 61 seconds plays past the end and moves to the next review video.
        play(61);
        waitFor("the next video", () -> textOf(review, R.id.tv_string_name).equals("串讲二：导数与微分")
                && String.valueOf(umc().get("reviewPlayTimes")).contains("6102"));
        // Only the first review ppt is flagged finished.
        assertEquals("[\"6101\"]", umc().get("finishedReviewPpts").toString());
        click(review, R.id.tv_screening);           // the filter: only the lives
        text(review, "直播").performClick();
        assertEquals(View.GONE, review.findViewById(R.id.recycler_view).getVisibility());
        tapRow(review, "高数精讲");                  // ended, with a replay
        assertEquals("高数精讲", textOf(review, R.id.tv_string_name));
        tapRow(review, "VIP班型答疑");               // for another class type only
        assertEquals("抱歉，此直播只针对开通该班型的学员开放，请联系教务老师了解更多！", dialogTitle());
        confirm();
        run(300);
        assertNotNull(text(review, "QQ：800012345"));
        tapRow(review, "考前串讲直播");              // live now
        // The live screen receives the channel id from the backend's live entry.
        assertEquals("3100001", open(PLVLCCloudClassActivity.class).getIntent().getStringExtra("channelId"));
        waitFor("the visit record", () -> backend.find("liveRecords", "umcId", "3001") != null);
        // Clears the review play counts, so the count checked afterwards comes only from resuming.
        umc().remove("reviewPlayTimes");
        click(review, R.id.iv_back);                // and back in from the course card
        StringVideoActivity resumed = videoEntry(1, StringVideoActivity.class);
        waitFor("the resumed play counted on 串讲二", () -> textOf(resumed, R.id.tv_string_name).equals("串讲二：导数与微分")
                && "{\"6102\":1}".equals(String.valueOf(umc().get("reviewPlayTimes"))));
    }

    @Test
    public void s10_playsTheExplanationVideoOfAQuestion() {
        courseTab();
        SpeakVideoActivity speak = lectures("函数的定义");
        click(speak, R.id.ll_homework);
        HomeworkActivity homework = open(HomeworkActivity.class);
        waitFor("the questions", () -> text(homework, "函数 y = 1/x 的定义域是（ ）") != null);
        click(homework, R.id.ll_subtitle);
        PlayVideoPolyvActivity player = open(PlayVideoPolyvActivity.class);
        // An explanation video plays as type exercise, with the lecture's vid v4003_a.
        assertEquals("exercise v4003_a", player.getIntent().getStringExtra("playType") + " " + playing(player));
        // A blank video id on ppt 6001 gives the no-video toast.
        backend.find("ppts", "pptId", "6001").addProperty("pvideoID", "");
        click(homework, R.id.ll_subtitle);
        waitForToast("没有对应的视频课件");
        // Resetting the toasts keeps the next wait from matching the toast that is already shown.
        ShadowToast.reset();
        // Removing ppt 6001 entirely gives the same toast as a blank id.
        backend.table("ppts").remove(backend.find("ppts", "pptId", "6001"));
        click(homework, R.id.ll_subtitle);
        waitForToast("没有对应的视频课件");
    }

    @Test
    public void s09_playsAFavouriteVideo() {
        courseTab();
        click(main, R.id.ll_favorites);
        tapRow(open(FavoritesActivity.class), "数列极限的定义");
        PlayVideoPolyvActivity player = open(PlayVideoPolyvActivity.class);
        assertEquals("favorites v4009_a", player.getIntent().getStringExtra("playType") + " " + playing(player));
    }

    @Test
    public void s11_cachesALiveReplayOnce() {
        signIn("student", "123456");
        tapRow(main, "高数精讲");
        PlayVideoPolyvActivity player = open(PlayVideoPolyvActivity.class);
        assertEquals("live r8002", player.getIntent().getStringExtra("playType") + " " + playing(player));
        // The first tap adds the replay. The second, same quality, must find the task already
        // there.
        for (String toast : new String[]{"已成功添加到缓存中", "下载任务已经存在"}) {
            click(player, R.id.tv_cache_live);
            waitFor("the bit rates", () -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);     // 高清
            waitForToast(toast);
        }
        PolyvDownloadInfo row = PolyvDownloadSQLiteHelper.getInstance(app).getAll().getLast();
        // Example: vid r8002, title 高数精讲, bitrate 2, course id 0. The table size is 1 because the
        // second tap added nothing.
        assertEquals("r8002 高数精讲 2 0 1", row.getVid() + " " + row.getTitle() + " " + row.getBitrate() + " " + row.getCourseId()
                + " " + PolyvDownloadSQLiteHelper.getInstance(app).getAll().size());
    }
}
