/*
 * Drives chapter practice end to end through the inherited UI helpers: open the chapter list from
 * the course card, expand a chapter, open a section, answer its three questions, hand in, then
 * check the result screen's counts and the student's wrongBook rows. The second test leaves a
 * round half done, reopens the same section to check the resumed position, hands in from the
 * answer sheet, and goes on into the details screen's answer sheet. The shared openSection helper
 * needs the list on screen and returns the practice screen that its tap starts.
 */
package com.talririo.bg.practice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.talririo.bg.R;
import com.talririo.bg.ui.chapter_exercise.ChapterExerciseActivity;
import com.talririo.bg.ui.chapter_exercise.ChapterExerciseListActivity;
import com.talririo.bg.ui.question_details.QuestionDetailsActivity;
import com.talririo.bg.ui.question_result.QuestionResultActivity;

import org.junit.Test;

/** S15 the chapter-practice list, S16 practising a section and handing it in, S25 reviewing the answers. */
public class ChapterPracticeTest extends PracticeTest {

    /**
     * The chapter row is tapped only when its section row is not yet listed, so the helper works
     * whether the list opens with that chapter expanded or collapsed, as it must again on
     * reopening in the second test.
     */
    private ChapterExerciseActivity openSection(ChapterExerciseListActivity list) {
        waitFor("the chapters", () -> row(list, "第一章 函数") != null);
        if (row(list, "第一节 函数的概念") == null) {
            row(list, "第一章 函数").performClick();
        }
        row(list, "第一节 函数的概念").performClick();
        return follow(ChapterExerciseActivity.class);
    }

    @Test
    public void s15s16PractisesASectionAndHandsItIn() {
        // Entry 0 of the course card's practice entries opens the chapter list.
        ChapterExerciseListActivity list = openPractice(0, ChapterExerciseListActivity.class);
        waitFor("the chapters", () -> row(list, "第二章 极限与连续") != null);
        // The heading counts the chapters, so two chapters give 共2章.
        assertEquals("章节选择（共2章）", textOf(list, R.id.tv_chapter_selection));
        row(list, "第二章 极限与连续").performClick();
        row(list, "第二节 函数的连续性").performClick();
        // The second chapter's second section has no exercises, so tapping it shows a toast and
        // the list stays open for openSection.
        waitForToast("该章节没有练习题");
        ChapterExerciseActivity practice = openSection(list);
        pick(practice, 0, R.id.ll_a);                       // right: goes on by itself
        // On the multiple-choice page, choosing A, C and D does not move on, so the next button is
        // pressed.
        pick(practice, 1, R.id.ll_a, R.id.ll_c, R.id.ll_d);
        click(practice, R.id.rl_next);
        // The subjective answer goes into page 2's text field through the focus-aware write
        // helper.
        write(practice, 2, "任意 x1 < x2 有 f(x1) < f(x2)");
        click(practice, R.id.rl_next);                      // answered but not rated: the stars
        // Gives the rating stars time to appear before star 4 is tapped.
        run(300);
        find(practice, R.id.iv_star_4).performClick();
        // Next on the last page hands the round in and opens the result screen.
        click(practice, R.id.rl_next);
        QuestionResultActivity result = follow(QuestionResultActivity.class);
        // All three count as right: the single choice, the multiple choice and the subjective
        // answer rated with four stars.
        assertEquals("3", textOf(result, R.id.tv_total_questions));
        assertEquals("3", textOf(result, R.id.tv_correct_number));
        assertEquals("0", textOf(result, R.id.tv_wrong_number));
        // With no wrong answer, none of the section's exercises 5001 to 5003 lands in the
        // student's wrong book.
        assertFalse(holds("wrongBook", "5001") || holds("wrongBook", "5002") || holds("wrongBook", "5003"));
        click(result, R.id.tv_test_again);                  // 再练一次: a fresh round
        ChapterExerciseActivity again = follow(ChapterExerciseActivity.class);
        page(again, 0, R.id.ll_a);
        // Showing the answer in the new round reports 您未作答, so the fresh round keeps none of the
        // previous answers.
        click(again, R.id.ll_look_answer);
        assertEquals("您未作答", textOf(again, R.id.tv_is_right));
    }

    @Test
    public void s16s25SavesOnLeavingResumesAndScoresWrongAnswers() {
        ChapterExerciseListActivity list = openPractice(0, ChapterExerciseListActivity.class);
        ChapterExerciseActivity practice = openSection(list);
        pick(practice, 0, R.id.ll_b);                       // wrong: the answer shows
        assertEquals("回答错误！", textOf(practice, R.id.tv_is_right));
        click(practice, R.id.rl_next);
        // The multiple-choice answer is left without pressing next, so the round is saved at
        // question 2.
        pick(practice, 1, R.id.ll_a, R.id.ll_c);
        click(practice, R.id.iv_back);                      // saves, then closes
        // The list is used only after the practice screen finishes, which comes after the save.
        waitFor("the save", practice::isFinishing);
        click(list, R.id.iv_back);                          // the list again from the course card
        cardEntry(R.id.recycler_view_practice, 0);
        ChapterExerciseActivity resumed = openSection(follow(ChapterExerciseListActivity.class));
        // The prompt names question 2, the page where the round was left.
        waitFor("the saved position", () -> "已为您定位到上次练习的第2题".equals(textOf(resumed, R.id.tv_prompt)));
        click(resumed, R.id.ll_answer_sheet);
        // Handing in from the answer sheet counts the third, unanswered question as well.
        find(resumed, R.id.tv_finish_up_job).performClick();   // 交卷 with the last one unanswered
        QuestionResultActivity result = follow(QuestionResultActivity.class);
        assertEquals("0", textOf(result, R.id.tv_correct_number));
        // The wrong pick, the partial multiple choice and the unanswered question make 3 wrong and
        // 0 right.
        assertEquals("3", textOf(result, R.id.tv_wrong_number));
        // Only the answered wrong questions, 5001 and 5002, are written to the wrong book; the
        // unanswered 5003 is not.
        assertTrue(holds("wrongBook", "5001") && holds("wrongBook", "5002") && !holds("wrongBook", "5003"));
        click(result, R.id.tv_view_resolution);
        QuestionDetailsActivity details = follow(QuestionDetailsActivity.class);
        waitFor("the first question's accuracy, 8 right in 10", () -> "80".equals(textOf(details, R.id.tv_do_right)));
        click(details, R.id.ll_answer_sheet);
        // Unlike the result screen's 3 wrong, the details sheet splits these into 2 wrong and 1
        // not done.
        assertEquals("错误(2)", textOf(details, R.id.tv_wrong_amount));
        assertEquals("未做(1)", textOf(details, R.id.tv_not_done_amount));
        // Climbs the parents of a known view in the sheet until one contains the recycler_view,
        // because the sheet itself is found only this way.
        View sheet = find(details, R.id.tv_wrong_amount);
        while (sheet.findViewById(R.id.recycler_view) == null) {
            sheet = (View) sheet.getParent();
        }
        RecyclerView byType = sheet.findViewById(R.id.recycler_view);     // exerSortType 1: a grid per type
        ((RecyclerView) byType.getChildAt(2).findViewById(R.id.recycler_view)).getChildAt(0).performClick();
        // Tapping the first cell of the third type's grid moves the pager to item 2, the
        // subjective question.
        waitFor("the subjective question", () -> ((ViewPager2) details.findViewById(R.id.view_pager)).getCurrentItem() == 2);
    }
}
