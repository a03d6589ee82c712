/*
 * Tests four entries on a course card: the introduction with its exam dates and teacher profile,
 * learning progress, and course materials. Each test starts from the course tab through the
 * CourseTab base's courseTab and card helpers. The app's data comes from the backend.
 * s01_emptyExamDatesToast first empties course 2001's exam list there. s04 grants storage
 * permissions and checks the downloaded files under external storage.
 */
package com.talririo.bg.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.talririo.bg.R;
import com.talririo.bg.ui.course_introduction.CourseIntroductionActivity;
import com.talririo.bg.ui.course_ware_list.CourseWareActivity;
import com.talririo.bg.ui.course_ware_list.CourseWareListActivity;
import com.talririo.bg.ui.learning_progress.LearningProgressActivity;
import com.talririo.bg.ui.teacher.TeacherInfoActivity;

import org.junit.Test;

import java.io.File;

/** S01–S04: the course introduction, a teacher's profile, learning progress and course materials. */
public class CourseResourcesTest extends CourseTab {

    @Test
    public void s01_s02_introductionExamDatesAndTeacher() {
        courseTab("student");
        tap(card().findViewById(R.id.tv_course_code));
        CourseIntroductionActivity intro = follow(CourseIntroductionActivity.class);
        waitFor("the introduction", () -> textOf(intro, R.id.tv_course_no).equals("00020"));
        // The introduction lists two rows. Tapping the first one opens a teacher's profile.
        assertEquals(2, ((RecyclerView) intro.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        click(intro, R.id.tv_examination_time);
        waitFor("the exam dates", () -> find(intro, R.id.tv_exam_date) != null);
        assertEquals("2026-04-11 09:00-11:30", textOf(intro, R.id.tv_exam_date));

        tap(row(intro.findViewById(R.id.recycler_view), R.id.recycler_view, 0));
        TeacherInfoActivity teacher = follow(TeacherInfoActivity.class);
        waitFor("the profile", () -> textOf(teacher, R.id.tv_teacher_name).equals("王老师"));
    }

    @Test
    public void s01_emptyExamDatesToast() {
        // Course 2001's exam list is emptied before the tab loads, so the introduction gets no
        // dates.
        backend.find("courses", "courseId", "2001").add("examList", new JsonArray());
        courseTab("student");
        // The introduction can also be opened from the card's choose-course view.
        tap(card().findViewById(R.id.tv_choose_course));
        CourseIntroductionActivity intro = follow(CourseIntroductionActivity.class);
        waitFor("the introduction", () -> textOf(intro, R.id.tv_course_no).equals("00020"));
        click(intro, R.id.tv_examination_time);
        // The toast appears straight after the click, so no wait is needed.
        assertEquals("亲！暂时没有公布考试时间哟", latestToast());
    }

    @Test
    public void s03_learningProgress() {
        courseTab("student");
        tap(card().findViewById(R.id.ll_learning_progress));
        LearningProgressActivity progress = follow(LearningProgressActivity.class);
        RecyclerView videos = progress.findViewById(R.id.recycler_view_video);
        waitFor("the progress", () -> videos.getAdapter().getItemCount() == 2);
        // Runs a further 200 ms so the rows are bound before their text is read.
        run(200);
        assertEquals("1个", textOf(row(videos, R.id.recycler_view_video, 0), R.id.tv_ppt_finish_num));
        assertEquals(4, ((RecyclerView) progress.findViewById(R.id.recycler_view_question)).getAdapter().getItemCount());
    }

    @Test
    public void s04_downloadsAndOpensCourseMaterials() {
        // Both storage permissions are granted before the materials list opens.
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        courseTab("student");
        tap(card().findViewById(R.id.ll_courseware_download));
        CourseWareListActivity list = follow(CourseWareListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        waitFor("the materials", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 4);
        run(200);
        // Downloads are saved under external storage in the 课件下载 folder, keeping the file's own
        // name.
        File pdf = new File(Environment.getExternalStorageDirectory(), "课件下载/chapter1.pdf");
        // The first tap on a row downloads its file. A second tap on the same row opens it.
        tap(row(rows, R.id.recycler_view, 0).findViewById(R.id.tv_download));
        waitForToast("下载完成");
        assertTrue(pdf.length() > 0);
        tap(row(rows, R.id.recycler_view, 0).findViewById(R.id.tv_download));
        // The PDF opens in CourseWareActivity, with the saved file's path passed in the filePath
        // extra.
        CourseWareActivity viewer = follow(CourseWareActivity.class);
        assertEquals(pdf.getPath(), viewer.getIntent().getStringExtra("filePath"));
        assertEquals("第一章 函数 讲义", textOf(viewer, R.id.tv_center_title));

        tap(row(rows, R.id.recycler_view, 1).findViewById(R.id.tv_download));
        // Here the test waits for the file itself, not a toast, then runs 300 ms before tapping
        // the row again.
        waitFor("the second file", () -> new File(pdf.getParent(), "limits.docx").length() > 0);
        run(300);
        tap(row(rows, R.id.recycler_view, 1).findViewById(R.id.tv_download));
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The docx is opened with an ACTION_VIEW intent whose Uri uses the app's FileProvider
        // authority.
        assertEquals("com.talririo.bg.fileprovider", view.getData().getAuthority());
    }
}
