package com.talririo.bg.practice;

import static org.junit.Assert.assertEquals;

import com.talririo.bg.R;
import com.talririo.bg.ui.chapter_exercise.ChapterExerciseActivity;
import com.talririo.bg.ui.chapter_exercise.ChapterExerciseListActivity;
import com.talririo.bg.ui.question_result.QuestionResultActivity;

import org.junit.Test;

/** S15 the chapter-practice list, S16 practising a section and handing it in. */
public class ChapterPracticeTest extends PracticeTest {

    @Test
    public void s15s16PractisesASectionAndHandsItIn() {
        ChapterExerciseListActivity list = openPractice(0, ChapterExerciseListActivity.class);
        waitFor("the chapters", () -> text(list, "第一章 函数") != null);
        assertEquals("章节选择（共2章）", textOf(list, R.id.tv_chapter_selection));
        row(text(list, "第二章 极限与连续")).performClick();
        row(text(list, "第二节 函数的连续性")).performClick();
        waitForToast("该章节没有练习题");
        row(text(list, "第一章 函数")).performClick();
        row(text(list, "第一节 函数的概念")).performClick();
        ChapterExerciseActivity practice = follow(ChapterExerciseActivity.class);
        pick(practice, 0, R.id.ll_a);                       // right: goes on by itself
        pick(practice, 1, R.id.ll_a, R.id.ll_c, R.id.ll_d);
        click(practice, R.id.rl_next);
        write(practice, 2, "任意 x1 < x2 有 f(x1) < f(x2)");
        click(practice, R.id.rl_next);                     // not rated yet: the stars
        run(300);
        find(practice, R.id.iv_star_4).performClick();
        click(practice, R.id.rl_next);
        QuestionResultActivity result = follow(QuestionResultActivity.class);
        assertEquals("3", textOf(result, R.id.tv_correct_number));
        assertEquals("0", textOf(result, R.id.tv_wrong_number));
    }
}
