/*
 * Checks reading through the second book of the newest list, 星海猎人, whose directory is a header
 * plus 8 chapters. The directory shows the book's details and a green label, and tags chapters
 * from 4 on as 收费 until VIP is bought. A locked chapter opens a PayDialog instead of the reader.
 * In the reader, a page taller than the screen goes to the SubsamplingScaleImageView and others to
 * the plain image view. Taps toggle the action bar, and a failed chapter load shows the empty
 * view.
 */
package com.cyretix.cartoonpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyretix.cartoonpro.chapter.Chapter;
import com.cyretix.cartoonpro.comics.CartoonRepository;
import com.cyretix.cartoonpro.comics.OrderApi;
import com.cyretix.cartoonpro.dialog.PayDialog;
import com.cyretix.cartoonpro.ui.activity.CartoonDetailActivity;
import com.cyretix.cartoonpro.ui.activity.CartoonDirectoryActivity;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

public class ReadingTest extends AppTestCase {

    @Test
    public void directoryShowsHeaderAndChapterTags() throws Exception {
        CartoonDirectoryActivity directory = openDirectory(1, 9);
        RecyclerView chapters = directory.findViewById(R.id.directoryRv);
        // The header's visible texts are status, tags, author, category, rating, reads,
        // description and chapter count.
        assertEquals(Arrays.asList("已完结", "太空 冒险", "林远", "科幻", "9.3", "128万", "少年驾驶旧飞船在星海中追捕赏金目标。", "共8话"),
                texts(chapters.findViewHolderForAdapterPosition(0).itemView));
        TextView label = directory.findViewById(R.id.labelTv);
        // The finished book's label is drawn with the green left-rounded background.
        assertEquals(R.drawable.tag_green_label_round_left, shadowOf(label.getBackground()).getCreatedFromResId());
        assertEquals(Arrays.asList("第3话"), texts(row(chapters, 3)));
        assertEquals(Arrays.asList("第4话", "收费"), texts(row(chapters, 4)));

        SwipeRefreshLayout refresh = directory.findViewById(R.id.directorySwipeLayout);
        pull(refresh);
        waitFor(() -> !refresh.isRefreshing());
        // A pull reloads the directory to the same 9 rows rather than adding another copy.
        assertEquals(9, chapters.getAdapter().getItemCount());
    }

    @Test
    public void chapterShowsItsPagesAndSendsTallOnesToTheSubsamplingView() throws Exception {
        CartoonDirectoryActivity directory = openDirectory(1, 9);
        click((RecyclerView) directory.findViewById(R.id.directoryRv), 2);
        Intent intent = started(directory);
        // Row 2 opens the reader with the chapter's sequence, 2, as the extra.
        assertEquals(2, intent.getIntExtra("sequence", 0));

        CartoonDetailActivity detail = launch(CartoonDetailActivity.class, intent);
        final RecyclerView pages = detail.findViewById(R.id.detailRv);
        waitFor(() -> pages.getAdapter().getItemCount() == 1);
        advance(1000);
        // The list first holds one row; after a second of looper time it holds the chapter's three
        // pages.
        assertEquals(3, pages.getAdapter().getItemCount());
        // page 2 is 4200 px high
        final View tall = row(pages, 1);
        final View shortPage = row(pages, 2);
        // Each page shows exactly one of its two image views, chosen by the page's height once it
        // has loaded.
        waitFor(() -> shown(tall, R.id.subDetailIv) && shown(shortPage, R.id.detailIv));
        assertFalse(shown(tall, R.id.detailIv));
        assertFalse(shown(shortPage, R.id.subDetailIv));

        // a tap shows or hides the action bar, which hides itself after 3 s
        assertTrue(detail.getSupportActionBar().isShowing());
        click(pages, 0);
        advance(500);
        // A tap hides the shown bar once 500 ms of animation time has run.
        assertFalse(detail.getSupportActionBar().isShowing());
        click(pages, 0);
        advance(500);
        assertTrue(detail.getSupportActionBar().isShowing());
        advance(3000);
        // Shown again, the bar hides itself after 3 s with no tap.
        assertFalse(detail.getSupportActionBar().isShowing());

        // a row reused for a short page before the tall page it held has loaded keeps only the short page
        RecyclerView.ViewHolder reused = pages.getAdapter().createViewHolder(pages, 0);
        pages.getAdapter().bindViewHolder(reused, 1);
        // Binding the tall page and then at once the short one leaves the tall page's load still
        // running for this holder.
        pages.getAdapter().bindViewHolder(reused, 2);
        // One second of looper and real time lets that load finish before the checks.
        for (int i = 0; i < 50; i++) {
            advance(20);
            Thread.sleep(20);
        }
        assertTrue(shown(reused.itemView, R.id.detailIv));
        assertFalse(shown(reused.itemView, R.id.subDetailIv));
        // The late tall page is not put into the subsampling view, so it holds no image.
        assertFalse(((SubsamplingScaleImageView) reused.itemView.findViewById(R.id.subDetailIv)).hasImage());
    }

    @Test
    public void failedChapterLoadShowsTheEmptyView() throws Exception {
        Chapter missing = new Chapter();
        missing.setId(999);
        missing.setBookId(101);
        missing.setSequence(99);
        // The reader finds its chapter by the sequence extra among the repository's chapters, so
        // chapter 999 is added with sequence 99; its load fails.
        CartoonRepository.getInstance().getChapters().add(missing);
        CartoonDetailActivity detail = launch(CartoonDetailActivity.class,
                new Intent().putExtra("title", "missing").putExtra("sequence", 99));
        final RecyclerView pages = detail.findViewById(R.id.detailRv);
        waitFor(() -> pages.getAdapter().getItemCount() == 1 && pages.findViewHolderForAdapterPosition(0) != null);
        // The single row is the empty view, whose only visible text is 加载失败.
        assertEquals(Arrays.asList("加载失败"), texts(pages.findViewHolderForAdapterPosition(0).itemView));
    }

    @Test
    public void lockedChapterAsksToPayAndVipOpensIt() throws Exception {
        CartoonDirectoryActivity directory = openDirectory(1, 9);
        RecyclerView chapters = directory.findViewById(R.id.directoryRv);
        click(chapters, 4);
        assertTrue(ShadowDialog.getLatestDialog() instanceof PayDialog);
        // A locked chapter opens only the PayDialog; no activity is started, before or after
        // cancel.
        assertEquals(null, started(directory));
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_button).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, started(directory));

        OrderApi.getInstance().saveVipExpire(30 * 24 * 60 * 60);
        CartoonDirectoryActivity vip = openDirectory(1, 9);
        chapters = vip.findViewById(R.id.directoryRv);
        // With 30 days of VIP the same chapter is tagged VIP and opens the reader.
        assertEquals(Arrays.asList("第4话", "VIP"), texts(row(chapters, 4)));
        click(chapters, 4);
        assertEquals(CartoonDetailActivity.class.getName(), started(vip).getComponent().getClassName());
    }

    /**
     * True only when the view itself is VISIBLE; its parents' visibility is not checked.
     */
    private static boolean shown(View row, int id) {
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }
}
