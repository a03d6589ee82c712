/*
 * Covers the review exercise groups: opening the list from practice entry 3 of the course card,
 * checking the overall completion rate and a group's progress, then starting a group with nothing
 * saved and one with a saved round. The saved round asks to resume, is finished and handed in, and
 * a new try restarts at question 1.
 */
package com.talririo.bg.practice;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.talririo.bg.R;
import com.talririo.bg.ui.question_result.QuestionResultActivity;
import com.talririo.bg.ui.string_yati.StringYaTiActivity;
import com.talririo.bg.ui.string_yati.StringYaTiListActivity;

import org.junit.Test;

/** S17 the review exercise groups, S18 practising a group and handing it in. */
public class ReviewPracticeTest extends PracticeTest {

    @Test
    public void s17s18PractisesAReviewGroupAndHandsItIn() {
        // Practice entry 3 of the course card opens the review group list.
        StringYaTiListActivity list = openPractice(3, StringYaTiListActivity.class);
        waitFor("the groups", () -> row(list, "串讲押题（二）") != null);
        // The completion rate and the 1/2 on group two both come from the saved progress in the
        // seeded data.
        assertEquals("25%", textOf(list, R.id.tv_completion_rate));
        assertEquals("1/2", ((TextView) row(list, "串讲押题（二）").findViewById(R.id.tv_point)).getText().toString());
        row(list, "串讲押题（一）").findViewById(R.id.tv_go_question).performClick();   // nothing saved: opens at once
        StringYaTiActivity first = follow(StringYaTiActivity.class);
        // Opening a group stores exerSortType 1 in the shared preferences.
        assertEquals(1, SPStaticUtils.getInt("exerSortType"));
        click(first, R.id.iv_back);
        row(list, "串讲押题（二）").findViewById(R.id.tv_go_question).performClick();   // a saved round: asks first
        // Resuming a saved round first shows this prompt; once it is answered, the practice screen
        // opens.
        assertEquals("您有未完成的串讲习题,是否继续上次练习？", confirm());
        StringYaTiActivity practice = follow(StringYaTiActivity.class);
        pick(practice, 1, R.id.ll_a, R.id.ll_c);            // the saved answer of question 1 counts too
        click(practice, R.id.rl_next);
        QuestionResultActivity result = follow(QuestionResultActivity.class);
        // Two right and none wrong: the saved answer of question 1 and the multiple choice just
        // picked are both counted.
        assertEquals("2", textOf(result, R.id.tv_correct_number));
        assertEquals("0", textOf(result, R.id.tv_wrong_number));
        click(result, R.id.tv_test_again);
        StringYaTiActivity again = follow(StringYaTiActivity.class);
        // The subtitle (1/2) shows that the new try starts again from question 1 rather than from
        // the saved position.
        waitFor("a fresh round from question 1", () -> "(1/2)".equals(textOf(again, R.id.tv_subtitle)));
    }
}
