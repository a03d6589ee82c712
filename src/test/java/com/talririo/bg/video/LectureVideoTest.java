package com.talririo.bg.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.blankj.utilcode.util.SPStaticUtils;
import com.google.gson.JsonObject;
import com.talririo.bg.R;
import com.talririo.bg.ui.speak_video.SpeakVideoActivity;

import org.junit.Test;

/** S05 lecture videos by chapter, S06 a favourite lecture video. */
public class LectureVideoTest extends VideoTest {

    private JsonObject umc() {
        return backend.find("userCourses", "umcId", "3001");
    }

    private boolean finished(String catId) {
        return umc().has("finishedCatIds") && umc().getAsJsonArray("finishedCatIds").toString().contains("\"" + catId + "\"");
    }

    private int plays(String catId) {
        return umc().has("pptPlayTimes") && umc().getAsJsonObject("pptPlayTimes").has(catId) ? umc().getAsJsonObject("pptPlayTimes").get(catId).getAsInt() : 0;
    }

    private SpeakVideoActivity lectures(String first) {
        SpeakVideoActivity speak = videoEntry(0, SpeakVideoActivity.class);
        waitFor("the lecture " + first, () -> textOf(speak, R.id.tv_cat_name).equals(first) && plays(catIdOf(first)) > 0);
        idle();
        return speak;
    }

    private String catIdOf(String name) {
        return backend.find("chapters", "catName", name).get("catId").getAsString();
    }

    @Test
    public void s05_watchesTheLecturesOfAChapterAndResumes() {
        umc().remove("finishedCatIds");
        courseTab();
        SpeakVideoActivity speak = lectures("函数的定义");
        assertEquals("第一章 函数/ 第一节 函数的概念/ 函数的定义", textOf(speak, R.id.tv_path));
        assertNotNull(text(speak, "第二章 极限与连续"));
        tapRow(speak, "第一节 函数的概念");
        assertNotNull(text(speak, "函数的性质"));
        assertEquals(View.VISIBLE, speak.findViewById(R.id.ll_navigation).getVisibility());
        click(speak, R.id.ll_notes);
        assertEquals(View.VISIBLE, speak.findViewById(R.id.rl_notes).getVisibility());
        // watched to the end: marked finished, and the next lecture of the section plays
        play(61);
        waitFor("the next lecture", () -> textOf(speak, R.id.tv_cat_name).equals("函数的性质") && plays("4004") == 1);
        assertTrue(finished("4003"));
        assertEquals("v4004_a", SPStaticUtils.getString("speakVideoVid3001"));
        // leaving keeps the lecture on the server; the next visit (another device) resumes it
        screen.pause();
        waitFor("the cache", () -> umc().has("cache") && umc().getAsJsonObject("cache").toString().contains("v4004_a"));
        SPStaticUtils.remove("speakVideoVid3001");
        SPStaticUtils.remove("speakVideoName3001");
        SpeakVideoActivity again = lectures("函数的性质");
        assertEquals("第一章 函数/ 第一节 函数的概念/ 函数的性质", textOf(again, R.id.tv_path));
    }

    @Test
    public void s05_aLectureCountsAsWatchedOnlyAfterTheAgencysShare() {
        backend.data.getAsJsonObject("agency").addProperty("videoRate", 0.8);
        umc().remove("finishedCatIds");
        courseTab();
        SpeakVideoActivity speak = lectures("函数的定义");
        tapRow(speak, "第一节 函数的概念");
        play(40);                                   // 40 s of 60: below 80 %
        tapRow(speak, "函数的性质");
        waitFor("the second lecture", () -> plays("4004") == 1);
        play(50);                                   // 50 s of 60: enough
        tapRow(speak, "函数的定义");
        waitFor("the flag", () -> finished("4004"));
        assertFalse(finished("4003"));
    }

    @Test
    public void s05_classesWithoutVideosSaySo() {
        backend.find("chapters", "catId", "4003").addProperty("pvideoID", "");
        backend.find("ppts", "pptId", "6001").addProperty("pvideoID", "");
        courseTab();
        SpeakVideoActivity speak = videoEntry(0, SpeakVideoActivity.class);
        assertEquals("该课件暂无视频！", dialogTitle());
        confirm();
        tapRow(speak, "第一节 函数的概念");
        tapRow(speak, "函数的定义");
        assertEquals("测试账号无法观看该视频", latestToast());
        // a class whose chapters hold no lecture: the screen closes after the dialog
        backend.table("chapters").remove(backend.find("chapters", "catId", "4003"));
        backend.table("chapters").remove(backend.find("chapters", "catId", "4004"));
        backend.table("chapters").remove(backend.find("chapters", "catId", "4006"));
        backend.table("chapters").remove(backend.find("chapters", "catId", "4009"));
        backend.table("chapters").remove(backend.find("chapters", "catId", "4010"));
        backend.table("chapters").remove(backend.find("chapters", "catId", "4012"));
        SpeakVideoActivity none = videoEntry(0, SpeakVideoActivity.class);
        assertEquals("当前班型没有视频！", dialogTitle());
        confirm();
        assertTrue(none.isFinishing());
    }

    @Test
    public void s06_favouritesALectureVideo() {
        int favourites = backend.table("favoriteVideos").size();
        courseTab();
        SpeakVideoActivity speak = lectures("函数的定义");
        assertEquals("收藏", textOf(speak, R.id.tv_collection));
        click(speak, R.id.ll_collection_video);
        waitForToast("收藏成功");
        assertEquals("取消收藏", textOf(speak, R.id.tv_collection));
        JsonObject row = backend.find("favoriteVideos", "pptId", "6001");
        assertEquals("3001", row.get("umcId").getAsString());
        click(speak, R.id.ll_collection_video);
        waitForToast("取消收藏成功");
        assertEquals("收藏", textOf(speak, R.id.tv_collection));
        assertEquals(favourites, backend.table("favoriteVideos").size());
    }
}
