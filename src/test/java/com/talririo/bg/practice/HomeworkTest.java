package com.talririo.bg.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talririo.bg.R;
import com.talririo.bg.ui.homework.HomeworkActivity;
import com.talririo.bg.ui.mock_test.MockTestHistoryActivity;
import com.talririo.bg.ui.mock_test.MockTestListActivity;
import com.talririo.bg.ui.question_details.QuestionDetailsActivity;
import com.talririo.bg.ui.question_result.QuestionResultActivity;
import com.talririo.bg.ui.speak_video.SpeakVideoActivity;

import org.junit.Test;

import backend.Backend;

/** S07 a lecture's homework, S26 favorites while practising, S24 the result screen's rules. */
public class HomeworkTest extends PracticeTest {

    /** The lecture screen from the course tab (student 1001 in course 2001), its first lecture 函数的定义 loaded. */
    private SpeakVideoActivity lecture() {
        courseTab("student");
        cardEntry(R.id.recycler_view_video, 0);
        SpeakVideoActivity lecture = follow(SpeakVideoActivity.class);
        waitFor("the lecture", () -> textOf(lecture, R.id.tv_cat_name).equals("函数的定义") && !textOf(lecture, R.id.tv_play_times).isEmpty());
        return lecture;
    }

    /** The lecture screen's homework button. */
    private Activity homework(SpeakVideoActivity lecture) {
        click(lecture, R.id.ll_homework);
        return follow(HomeworkActivity.class);
    }

    @Test
    public void s07s26HomeworkWithFavoritesEndsInTheCountedResult() {
        Activity homework = homework(lecture());
        pick(homework, 0, R.id.ll_a);                      // right: goes on by itself
        page(homework, 1, R.id.ll_a);
        click(homework, R.id.ll_collection_practice);
        waitForToast("收藏成功");
        assertTrue(holds("favoriteExercises", "5002"));
        click(homework, R.id.ll_collection_practice);
        waitForToast("取消收藏");
        assertFalse(holds("favoriteExercises", "5002"));
        pick(homework, 1, R.id.ll_a, R.id.ll_c);            // part of ACD: wrong
        click(homework, R.id.rl_next);
        QuestionResultActivity result = follow(QuestionResultActivity.class);
        assertEquals("1", textOf(result, R.id.tv_correct_number));
        assertEquals("1", textOf(result, R.id.tv_wrong_number));
        assertEquals(View.GONE, result.findViewById(R.id.tv_test_again).getVisibility());
        click(result, R.id.tv_view_resolution);
        click(follow(QuestionDetailsActivity.class), R.id.ll_collection_practice);
        waitForToast("收藏成功");
        assertTrue(holds("favoriteExercises", "5001"));
    }

    @Test
    public void emptyHomeworkAndTheResultScreensRules() {
        SpeakVideoActivity lecture = lecture();
        for (String exerId : new String[]{"5001", "5002"}) {     // taken off the lecture after its screen counted them
            backend.find("questions", "exerId", exerId).addProperty("pptCatId", "");
        }
        Activity empty = homework(lecture);
        assertEquals("该章节没有练习题", confirm());
        assertTrue(empty.isFinishing());
        // a past attempt at 试卷（二） (scored by the teacher, rated, with a remark) from the mock exams' history, its paper
        // with one more question, unanswered: a subjective answer is right with more than half its marks; a part
        // answer and an unanswered one are wrong
        backend.find("papers", "simId", "7002").getAsJsonArray("exercises").add(Backend.obj("exerId", "5008", "score", 10));
        click(lecture, R.id.iv_back);
        cardEntry(R.id.recycler_view_practice, 1);
        click(follow(MockTestListActivity.class), R.id.iv_subtitle);
        MockTestHistoryActivity history = follow(MockTestHistoryActivity.class);
        RecyclerView attempts = history.findViewById(R.id.recycler_view);
        waitFor("the attempts", () -> attempts.getAdapter().getItemCount() == 2);
        row(attempts, 0).performClick();
        QuestionResultActivity rated = follow(QuestionResultActivity.class);
        assertEquals("2", textOf(rated, R.id.tv_correct_number));
        assertEquals("2", textOf(rated, R.id.tv_wrong_number));
        click(rated, R.id.tv_look_remark);
        assertEquals("论述较完整，注意定义中“任意”二字。", textOf(rated, R.id.tv_remark));
        // scored by the teacher, not rated yet: the waiting panel instead of the counts and analysis
        backend.find("examRecords", "srId", "7102").addProperty("isRated", 0);
        click(rated, R.id.iv_back);
        refresh(history.getWindow().getDecorView());
        row(attempts, 0).performClick();
        QuestionResultActivity waiting = follow(QuestionResultActivity.class);
        assertEquals(View.VISIBLE, waiting.findViewById(R.id.ll_teacher_score).getVisibility());
        assertEquals(View.GONE, waiting.findViewById(R.id.ll_result).getVisibility());
        assertEquals(View.GONE, waiting.findViewById(R.id.tv_view_resolution).getVisibility());
    }
}
