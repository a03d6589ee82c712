package com.talririo.bg.course;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.talririo.bg.AppTest;
import com.talririo.bg.R;
import com.talririo.bg.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CourseProbeTest extends AppTest {
    @Test
    public void probe() throws Exception {
        MainActivity main = signIn("student", "123456");
        ViewGroup tabs = (ViewGroup) find(main, R.id.customize_tab);
        waitFor("tabs", () -> tabs.getChildCount() > 1);
        tabs.getChildAt(1).performClick();
        waitFor("cards", () -> "2001".equals(SPStaticUtils.getString("courseId")));
        run(1500);
        dump(main.getWindow().getDecorView(), "");
        save(main, "/tmp/course/tab.png");
    }

    void save(android.app.Activity a, String path) throws Exception {
        View root = a.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) { bitmap.compress(Bitmap.CompressFormat.PNG, 100, out); }
    }

    void dump(View v, String indent) {
        String id = ""; try { id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : ""; } catch (Exception e) { }
        System.out.println("PROBE " + indent + v.getClass().getSimpleName() + " " + id + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "") + (v.getVisibility() != View.VISIBLE ? " hidden" : "") + (v.isShown()? "":" notshown"));
        if (v instanceof ViewGroup && indent.length() < 60 && v.isShown()) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + " ");
        }
    }
}
