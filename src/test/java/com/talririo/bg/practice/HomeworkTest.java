package com.talririo.bg.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.talririo.bg.R;
import com.talririo.bg.model.BasePracticeBean;
import com.talririo.bg.model.CatiPartBean;
import com.talririo.bg.ui.homework.HomeworkActivity;
import com.talririo.bg.ui.question_details.QuestionDetailsActivity;
import com.talririo.bg.ui.question_result.QuestionResultActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** S07 a lecture's homework, S26 favorites while practising, S24 the result screen's rules. */
public class HomeworkTest extends PracticeTest {

    /** The lecture screen's homework intent (its getcatipart row), student 1001 in course 2001. */
    private Activity homework(String catId) {
        SPStaticUtils.put("userId", "1001");
        SPStaticUtils.put("umcId", "3001");
        CatiPartBean.ResultsBean lecture = GsonUtils.fromJson("{catId:" + catId + ", catName:函数的定义, exerSortType:1, exerNum:2}", CatiPartBean.ResultsBean.class);
        return start(new Intent(app, HomeworkActivity.class).putExtra("catiPartBean", lecture));
    }

    @Test
    public void s07s26HomeworkWithFavoritesEndsInTheCountedResult() {
        Activity homework = homework("4003");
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
        Activity empty = homework("4012");
        waitFor("the dialog", () -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("该章节没有练习题", ((android.widget.TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertTrue(empty.isFinishing());
        // counted here: a subjective answer is right with more than three stars; unanswered is wrong
        BasePracticeBean answers = GsonUtils.fromJson("{results:[{questionType:1, rightKey:A, userKey:A}, {questionType:3, userKey:x, starCount:4},"
                + " {questionType:3, userKey:y, starCount:3}, {questionType:1, rightKey:B, userKey:''}]}", BasePracticeBean.class);
        Intent history = new Intent(app, QuestionResultActivity.class).putExtra("practiceType", 2).putExtra("basePracticeBean", answers)
                .putExtra("scoringMethod", 1).putExtra("isRated", 1).putExtra("remark", "步骤完整");
        Activity rated = start(history);
        assertEquals("2", textOf(rated, R.id.tv_correct_number));
        assertEquals("2", textOf(rated, R.id.tv_wrong_number));
        click(rated, R.id.tv_look_remark);
        assertEquals("步骤完整", textOf(rated, R.id.tv_remark));
        // scored by the teacher, not rated yet: the waiting panel instead of the counts and analysis
        Activity waiting = start(history.putExtra("scoringMethod", 2).putExtra("isRated", 0));
        assertEquals(View.VISIBLE, waiting.findViewById(R.id.ll_teacher_score).getVisibility());
        assertEquals(View.GONE, waiting.findViewById(R.id.ll_result).getVisibility());
        assertEquals(View.GONE, waiting.findViewById(R.id.tv_view_resolution).getVisibility());
    }
}
