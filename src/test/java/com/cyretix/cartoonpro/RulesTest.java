/*
 * Checks, with assertions run under Robolectric, four rules of the app: how the JSON parser treats
 * a bad entry in a list, which tag each chapter row shows, how a page image is scaled to the
 * screen, and when an order check reports a refusal. Each test builds its own input: inline JSON,
 * chapters with set flags, PNG files written to temp files, or order numbers. The order test also
 * depends on StubServer's set of paid orders, which it changes through markPaid.
 */
package com.cyretix.cartoonpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cyretix.cartoonpro.chapter.Book;
import com.cyretix.cartoonpro.chapter.Chapter;
import com.cyretix.cartoonpro.comics.OrderApi;
import com.cyretix.cartoonpro.util.BitmapScaler;
import com.cyretix.cartoonpro.util.JsonParser;
import com.cyretix.cartoonpro.stub.StubServer;
import com.cyretix.cartoonpro.ui.adapter.ChapterAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.imageio.ImageIO;

public class RulesTest extends AppTestCase {

    /**
     * The value field is always "v", so any difference between the labels asserted below can come
     * only from the name.
     */
    private static final String STATUS = "\"status\": {\"name\": \"%s\", \"value\": \"v\"}";

    @Test
    public void parserKeepsEntriesBeforeABadOneAndLabelsByStatusName() {
        // A bare 7 sits between the second and third books, and the test expects parsing to stop
        // there: the two earlier books are kept and the third is dropped.
        List<Book> books = JsonParser.parseBooks("{\"content\": {\"list\": ["
                + "{\"id\": 1, \"name\": \"a\", " + String.format(STATUS, "finish") + "},"
                + "{\"id\": 2, \"name\": \"b\", " + String.format(STATUS, "serial") + "}, 7,"
                + "{\"id\": 3, \"name\": \"c\", " + String.format(STATUS, "finish") + "}]}}");
        assertEquals(2, books.size());
        // A book named finish gets the green label and one named serial gets the red one; the
        // second book has no type field and is expected to read 0.
        assertEquals(R.drawable.tag_green_label_round_left, books.get(0).getLabelRes());
        assertEquals(R.drawable.tag_red_label_round_left, books.get(1).getLabelRes());
        assertEquals(0, books.get(1).getType());
        // Input that is not JSON is expected to give a category whose book list is null, not
        // empty.
        assertNull(JsonParser.parseBookCategory("cxb", "t", "not json").getBooks());

        // The same stop applies to chapters, so chapter 6 after the 7 is lost. The kept chapter is
        // expected to be downloaded although the JSON has no such field, and not selected.
        List<Chapter> chapters = JsonParser.parseChapters(true, "{\"content\": [{\"id\": 5, \"type\": 1, \"freeFlag\": true}, 7, {\"id\": 6}]}");
        assertEquals(1, chapters.size());
        assertEquals(Arrays.asList(5, 1, true, true, false), Arrays.asList(chapters.get(0).getId(), chapters.get(0).getType(),
                chapters.get(0).isFreeFlag(), chapters.get(0).isDownloaded(), chapters.get(0).isSelected()));

        // Only the first entry is expected to yield an image, so neither the 7 nor the empty
        // object after it counts.
        assertEquals(1, JsonParser.parseImages(0, "{\"content\": {\"imageList\": [{\"url\": \"u\", \"width\": 720, \"height\": 5000}, 7, {}]}}").size());
    }

    @Test
    public void chapterTagsForDownloadedFreeVipAndLockedChapters() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        List<Chapter> chapters = new ArrayList<>();
        // Each triple gives downloaded, freeFlag and selected, in that order.
        for (boolean[] state : new boolean[][]{{true, true, false}, {false, true, true}, {false, false, true}, {false, false, false}}) {
            Chapter chapter = new Chapter();
            chapter.setDownloaded(state[0]);
            chapter.setFreeFlag(state[1]);
            chapter.setSelected(state[2]);
            chapters.add(chapter);
        }
        // A RecyclerView with no layout manager lays out no children, so no rows would exist to
        // inspect.
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new ChapterAdapter(R.layout.item_cartoon_directory_view, chapters));
        // The expected tags are 限免 on the free background for a downloaded free chapter, no tag
        // for a free selected one, VIP on the free background for a selected chapter that is not
        // free, and 收费 on the not-free background when no flag is set.
        assertTag(row(list, 0), "限免", R.drawable.tag_free_bg);
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.notFreeTv).getVisibility());
        assertTag(row(list, 2), "VIP", R.drawable.tag_free_bg);
        assertTag(row(list, 3), "收费", R.drawable.tag_not_free_bg);
    }

    private static void assertTag(View row, String text, int background) {
        android.widget.TextView tag = row.findViewById(R.id.notFreeTv);
        assertEquals(View.VISIBLE, tag.getVisibility());
        assertEquals(text, tag.getText().toString());
        // Robolectric's shadow records the resource id that the drawable was built from, so
        // resource ids are compared rather than drawable objects.
        assertEquals(background, shadowOf(tag.getBackground()).getCreatedFromResId());
    }

    @Test
    public void scaleFitsTheImageWidthToTheScreen() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        int screen = activity.getWindowManager().getDefaultDisplay().getWidth();
        int screenHeight = activity.getWindowManager().getDefaultDisplay().getHeight();
        // Worked numbers: twice the screen width gives 0.5, half the width gives 2 even at three
        // screens tall, and exactly the screen width gives 1, so the scale is screen width divided
        // by image width, whatever the height.
        assertEquals(0.5f, BitmapScaler.getScale(activity, png(screen * 2, 100)), 0.001f);
        assertEquals(2f, BitmapScaler.getScale(activity, png(screen / 2, screenHeight * 3)), 0.001f);
        assertEquals(1f, BitmapScaler.getScale(activity, png(screen, 100)), 0.001f);
        // An empty path, which names no image file, is expected to give 2 as well.
        assertEquals(2f, BitmapScaler.getScale(activity, ""), 0.001f);
    }

    /**
     * Writes a black RGB PNG of the given size to a temp file that is deleted when the JVM exits,
     * and returns its path; the scaler tests depend only on its dimensions.
     */
    private static String png(int width, int height) throws Exception {
        File file = File.createTempFile("page", ".png");
        file.deleteOnExit();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return file.getAbsolutePath();
    }

    @Test
    public void checkOrderRefusesAnUnpaidOrAnotherOrder() throws Exception {
        // A one-element array lets the lambdas, which may capture only effectively final locals,
        // record which callback ran; null means neither has run yet.
        final String[] result = {null};
        // StubServer answers orderStatus 0 for any order that markPaid has not named, so the
        // refused callback is expected.
        OrderApi.getInstance().checkOrder("CP-unpaid", () -> result[0] = "paid", () -> result[0] = "refused");
        waitFor(() -> result[0] != null);
        assertEquals("refused", result[0]);

        // the server answers for order CP-other, not the one asked about
        StubServer.markPaid("CP-other");
        // Cleared so the wait below cannot pass on the previous answer.
        result[0] = null;
        // If this number reaches the query string unencoded, StubServer splits it on & and the
        // later orderNo overwrites the first in its map. A refusal is still expected, so a paid
        // answer for another order must not count.
        OrderApi.getInstance().checkOrder("CP-asked&orderNo=CP-other", () -> result[0] = "paid", () -> result[0] = "refused");
        waitFor(() -> result[0] != null);
        assertEquals("refused", result[0]);
    }
}
