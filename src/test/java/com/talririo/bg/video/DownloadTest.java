/*
 * Drives the batch-download, downloaded-videos and running-downloads screens through the UI, then
 * checks each result against the Polyv download table. Each test starts with queue(), which ends
 * only when the table holds one row per chosen lecture. downloading() then goes on to the running
 * downloads and keeps the cache screen in a field for later use. play() moves the main looper's
 * clock, which the simulated downloader runs on, while await only runs what is due now. So
 * progress changes only across play() calls, and a stopped download shows the same size before and
 * after one.
 */
package com.talririo.bg.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.talririo.bg.R;
import com.talririo.bg.ui.cache.BatchDownloadActivity;
import com.talririo.bg.ui.cache.CacheActivity;
import com.talririo.bg.ui.cache.CacheDownloadingActivity;
import com.talririo.bg.ui.play_video_polyv.PlayVideoPolyvActivity;
import com.talririo.bg.ui.polyv.bean.PolyvDownloadInfo;
import com.talririo.bg.ui.polyv.database.PolyvDownloadSQLiteHelper;
import com.talririo.bg.ui.speak_video.SpeakVideoActivity;

import org.junit.Test;

import java.io.File;
import java.util.List;

/** S12 batch download, S13 the downloaded videos, S14 the running downloads. */
public class DownloadTest extends VideoTest {

    /**
     * Asks the helper again on every call, so size checks see rows added or deleted since the last
     * call.
     */
    private List<PolyvDownloadInfo> table() {
        return PolyvDownloadSQLiteHelper.getInstance(app).getAll();
    }

    /** Picks the lectures in the lecture screen's batch download and queues them at 高清. */
    private BatchDownloadActivity queue(String... lectures) {
        courseTab();
        SpeakVideoActivity speak = videoEntry(0, SpeakVideoActivity.class);
        // Waits until the lecture screen shows its first lecture before tapping the cache entry.
        waitFor("the lecture", () -> textOf(speak, R.id.tv_cat_name).equals("函数的定义"));
        click(speak, R.id.ll_cache);
        BatchDownloadActivity batch = open(BatchDownloadActivity.class);
        // With nothing selected, download must answer with the empty-selection toast. This is
        // checked before any row is picked.
        click(batch, R.id.tv_download);
        assertEquals("您还没有选择任何一个视频", latestToast());
        for (String lecture : lectures) {
            // Rows can load after the screen opens, so each one is waited for. Clicking its title
            // area toggles it, and idle() lets the click settle before the next.
            waitFor(lecture, () -> row(batch, lecture) != null);
            row(batch, lecture).findViewById(R.id.ll_title).performClick();
            idle();
        }
        click(batch, R.id.tv_download);
        tapRow(batch, "高清");
        // Counts exact equality with the number of lectures, so the table is expected to hold no
        // earlier rows. s12 shows the chosen quality is stored as bitrate 2.
        await("the queued videos", () -> table().size() == lectures.length);
        return batch;
    }

    /**
     * Set by downloading() and read by s13, which needs the cache screen once the downloading
     * screen is on top.
     */
    private CacheActivity cache;

    /** From the Me tab: the downloaded videos (kept in cache), then the running ones. */
    private CacheDownloadingActivity downloading() {
        tab(3);
        click(main, R.id.ll_cache);
        cache = open(CacheActivity.class);
        // s13 shows this entry GONE once nothing runs, so the click waits until it is visible.
        await("the running downloads", () -> cache.findViewById(R.id.ll_downloading).getVisibility() == View.VISIBLE);
        click(cache, R.id.ll_downloading);
        return open(CacheDownloadingActivity.class);
    }

    /** The progress the first row shows, "done M/size M". */
    private static String size(CacheDownloadingActivity running) {
        // find() searches depth-first and returns the first shown match, so this is the top row's
        // tv_size.
        return ((TextView) find(running.getWindow().getDecorView(), v -> v.getId() == R.id.tv_size)).getText().toString();
    }

    @Test
    public void s12_queuesTheChosenLecturesAtTheChosenQuality() {
        BatchDownloadActivity batch = queue("函数的定义", "数列极限的定义");
        assertEquals("2个", textOf(batch, R.id.tv_selected_amount));
        List<PolyvDownloadInfo> rows = table();
        // Example: v4003_a sorts before v4009_a, so row 0 is 函数的定义.
        rows.sort(java.util.Comparator.comparing(PolyvDownloadInfo::getVid));   // queued as each video's information came
        PolyvDownloadInfo first = rows.get(0);
        // Joining the fields into one string makes a failure show every field of the first row at
        // once, plus the second row's vid.
        assertEquals("v4003_a 函数的定义 2 2001 8001 精讲班 v4009_a", first.getVid() + " " + first.getTitle() + " " + first.getBitrate()
                + " " + first.getCourseId() + " " + first.getCstId() + " " + first.getCstName() + " " + rows.get(1).getVid());
    }

    /** Another account on the device queues a video and quality that the first one has queued. */
    @Test
    public void s12_anotherAccountQueuesTheSameVideo() {
        BatchDownloadActivity batch = queue("函数的定义");
        // Another user id queues the same lecture at 高清. The table must still hold one row
        // afterwards, so the pair is not stored twice.
        SPStaticUtils.put("userId", "1002");
        click(batch, R.id.tv_download);
        tapRow(batch, "高清");
        await("the other account's video", () -> table().size() == 1);
        SPStaticUtils.put("userId", "1001");
        assertEquals(1, table().size());
    }

    @Test
    public void s14_stopsCancelsAndFinishesTheRunningDownloads() {
        queue("函数的定义", "函数的性质");
        CacheDownloadingActivity running = downloading();
        click(running, R.id.btn_stop_download);
        waitFor("the rows", () -> row(running, "函数的性质") != null && row(running, "函数的定义") != null);
        // The stop came before this read, so the size must end in M/7M and stay the same through
        // two simulated seconds.
        String stopped = size(running);
        play(2);
        assertTrue(stopped.endsWith("M/7M") && stopped.equals(size(running)));
        // Cancelling one of the two queued rows leaves exactly one in the table.
        row(running, "函数的性质").performLongClick();
        assertEquals("是否取消缓存？", dialogTitle());
        confirm();
        assertEquals(1, table().size());
        click(running, R.id.btn_start_download);
        play(4);
        waitForToast("函数的定义  下载完成");
        // A total of 1 is what these tests read as finished, as s13's wait shows.
        assertEquals(1, table().get(0).getTotal());
        assertNotNull(text(running, "当前没有正在缓存的视频！"));
    }

    /** A download that ends marks its own row finished, not the first row. */
    @Test
    public void s14_aDownloadThatEndsMarksItsOwnRow() throws Exception {
        queue("函数的定义", "函数的性质");
        CacheDownloadingActivity running = downloading();
        click(running, R.id.btn_stop_download);
        // Read right after the stop, in table order.
        PolyvDownloadInfo first = table().get(0), second = table().get(1);
        // Same path pattern as s13's polyvdownload/v4003_a_2.mp4: vid, underscore, bitrate, .mp4.
        File file = new File(app.getFilesDir(), "polyvdownload/" + second.getVid() + "_" + second.getBitrate() + ".mp4");
        file.getParentFile().mkdirs();
        assertTrue(file.createNewFile());              // the second video's file is already whole
        click(running, R.id.btn_start_download);
        // idle() advances no clock, so only the download whose file is already whole can end here.
        idle();
        assertEquals(second.getTitle() + "  下载完成", latestToast());
        // The first row must not be marked finished by the second's end, and its row stays listed.
        assertNotEquals(1, table().get(0).getTotal());
        assertNotNull(row(running, first.getTitle()));
    }

    @Test
    public void s13_playsAndDeletesTheDownloadedVideos() {
        queue("函数的定义", "函数的性质");
        play(5);                                        // both files finish while the screen is closed
        CacheDownloadingActivity running = downloading();
        click(running, R.id.btn_start_download);
        // Both rows reach total 1, the finished mark, before the cache list is checked.
        waitFor("both finished", () -> table().get(0).getTotal() == 1 && table().get(1).getTotal() == 1);
        CacheActivity list = cache;                     // told by the downloading screen
        waitFor("the downloaded videos", () -> text(list, "函数的性质") != null);
        assertEquals(View.GONE, list.findViewById(R.id.ll_downloading).getVisibility());
        tapRow(list, "函数的定义");
        PlayVideoPolyvActivity player = open(PlayVideoPolyvActivity.class);
        // The downloaded copy plays as type cache at bitrate 2.
        assertEquals("cache 2", player.getIntent().getStringExtra("playType") + " " + player.getIntent().getIntExtra("bitrate", 0));
        play(2);
        assertTrue(((PolyvVideoView) player.findViewById(R.id.polyv_video_view)).isPlaying());
        File file = new File(app.getFilesDir(), "polyvdownload/v4003_a_2.mp4");
        assertTrue(file.exists());
        // Deleting one video removes its file as well as its table row.
        row(list, "函数的定义").performLongClick();
        assertEquals("是否删除该缓存视频？", dialogTitle());
        confirm();
        assertFalse(file.exists());
        assertEquals(1, table().size());
        click(list, R.id.tv_subtitle);                   // 清空
        assertEquals("您是否要删除全部缓存记录？", dialogTitle());
        confirm();
        assertEquals(0, table().size());
        assertNotNull(text(list, "暂无已缓存视频"));
    }
}
