package com.cyretix.cartoonpro;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The README's Run command: starts the app's launcher activities against the stand-in server, prints
 * what each screen shows and writes a screenshot of each to target/. Not part of the test run.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShowScreens extends AppTestCase {

    @Test
    public void show() throws Exception {
        for (Activity activity : launchFromLauncher()) {
            String name = activity.getClass().getName();
            final boolean main = name.endsWith("MainActivity");
            final RecyclerView list = activity.findViewById(main ? R.id.mainRv : R.id.homeRv);
            // all five groups, or the first page of the newest list, and then the covers
            waitFor(() -> list.getAdapter().getItemCount() >= (main ? 5 : 20));
            for (int i = 0; i < 20; i++) {
                advance(50);
                Thread.sleep(50);
            }
            System.out.println("== " + name.substring(name.lastIndexOf('.') + 1) + ": " + activity.getTitle());
            View weekFree = activity.findViewById(R.id.weekFreeTv);
            if (weekFree != null) {
                System.out.println(texts(weekFree));
            }
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                System.out.println("  " + texts(row(list, i)));
            }
            View root = activity.getWindow().getDecorView();
            Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(picture));
            File file = new File("target/" + name.substring(name.lastIndexOf('.') + 1) + ".png");
            try (OutputStream out = new FileOutputStream(file)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + file.getAbsolutePath());
        }
    }
}
