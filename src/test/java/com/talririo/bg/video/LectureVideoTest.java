package com.talririo.bg.video;

import static org.junit.Assert.assertEquals;

import com.blankj.utilcode.util.SPStaticUtils;
import com.talririo.bg.R;
import com.talririo.bg.ui.speak_video.SpeakVideoActivity;

import org.junit.Test;

/** S05 lecture videos by chapter, S06 a favourite lecture video. */
public class LectureVideoTest extends VideoTest {

    @Test
    public void s05_probe() {
        courseTab();
        SpeakVideoActivity speak = videoEntry(0, SpeakVideoActivity.class);
        waitFor("the lecture", () -> textOf(speak, R.id.tv_cat_name).equals("函数的定义"));
        waitFor("played", () -> textOf(speak, R.id.tv_play_times).startsWith("已看"));
        System.out.println("PATH " + textOf(speak, R.id.tv_path) + " | " + textOf(speak, R.id.tv_play_times));
        play(2);
        waitFor("start count", () -> backend.find("userCourses", "umcId", "3001").has("pptPlayTimes"));
        System.out.println("UMC " + backend.find("userCourses", "umcId", "3001"));
        play(61);
        waitFor("auto next", () -> textOf(speak, R.id.tv_cat_name).equals("函数的性质"));
        System.out.println("VID " + SPStaticUtils.getString("speakVideoVid3001"));
        run(500);
        System.out.println("UMC " + backend.find("userCourses", "umcId", "3001"));
    }
}
