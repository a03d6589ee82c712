package com.talririo.bg.video;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.talririo.bg.R;
import com.talririo.bg.ui.speak_video.SpeakVideoActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShotTest extends VideoTest {
    static void shot(Activity a, String name) throws Exception {
        View v = a.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream("/tmp/shots/" + name + ".png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void speak() throws Exception {
        courseTab();
        SpeakVideoActivity speak = videoEntry(0, SpeakVideoActivity.class);
        waitFor("lecture", () -> textOf(speak, R.id.tv_cat_name).equals("函数的定义"));
        play(3);
        run(500);
        shot(speak, "speak");
    }
}
