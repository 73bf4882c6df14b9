/*
 * Checks the ranking screen of MainActivity. It fills five groups, each a title with three book
 * names. It loads the first group's covers and empties and refills the repository's list on a
 * pull. Its free-this-week link opens book 107 with every chapter tagged 限免 and open to a tap.
 */
package com.cyretix.cartoonpro;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.cyretix.cartoonpro.comics.CartoonRepository;
import com.cyretix.cartoonpro.ui.activity.CartoonDirectoryActivity;
import com.cyretix.cartoonpro.ui.activity.CartoonDetailActivity;
import com.cyretix.cartoonpro.ui.activity.MainActivity;

import org.junit.Test;

import java.util.Arrays;

public class MainActivityTest extends AppTestCase {

    @Test
    public void showsFiveRankingGroupsAndReloadsThemOnPull() throws Exception {
        MainActivity activity = launch(MainActivity.class, new Intent());
        final RecyclerView list = activity.findViewById(R.id.mainRv);
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        // Each group row shows its title and then the names of its first three books.
        assertEquals(Arrays.asList("最新上架", "星海猎人", "古城疑案", "樱花便利店"), texts(row(list, 0)));
        assertEquals(Arrays.asList("畅销榜", "星海猎人", "古城疑案", "剑来风起"), texts(row(list, 1)));
        assertEquals(Arrays.asList("人气榜", "樱花便利店", "星海猎人", "剑来风起"), texts(row(list, 2)));
        assertEquals(Arrays.asList("完结榜", "樱花便利店", "猫咪侦探社", "深海来信"), texts(row(list, 3)));
        assertEquals(Arrays.asList("新书榜", "机甲少女", "猫咪侦探社", "龙骑学院"), texts(row(list, 4)));
        // Covers are loaded asynchronously, so the test waits until both images of row 0 hold
        // them.
        waitFor(() -> isCover(list, R.id.logoOneIv) && isCover(list, R.id.logoTwoIv));

        SwipeRefreshLayout refresh = activity.findViewById(R.id.mainSwipeLayout);
        pull(refresh);
        // The pull clears the repository's list at once, before the reload answers; it then fills
        // back to 5 groups.
        assertEquals(0, CartoonRepository.getInstance().getCartoons().size());
        waitFor(() -> !refresh.isRefreshing() && CartoonRepository.getInstance().getCartoons().size() == 5);
    }

    @Test
    public void freeThisWeekOpensItsBookWithEveryChapterOpen() throws Exception {
        MainActivity activity = launch(MainActivity.class, new Intent());
        final View weekFree = activity.findViewById(R.id.weekFreeTv);
        // The free-this-week link stays hidden until the screen's data has loaded.
        waitFor(() -> weekFree.getVisibility() == View.VISIBLE);
        weekFree.performClick();
        Intent intent = started(activity);
        assertEquals(CartoonDirectoryActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(107, intent.getIntExtra("weekFreeBookId", 0));
        assertEquals("深海来信", intent.getStringExtra("title"));

        CartoonDirectoryActivity directory = launch(CartoonDirectoryActivity.class, intent);
        final RecyclerView chapters = directory.findViewById(R.id.directoryRv);
        // Seven rows are the directory header plus the book's six chapters.
        waitFor(() -> chapters.getAdapter().getItemCount() == 7);
        for (int position = 1; position <= 6; position++) {
            // Every chapter, including those past row 3 that another book charges for, is tagged
            // 限免.
            assertEquals(Arrays.asList("第" + position + "话", "限免"), texts(row(chapters, position)));
        }
        // The last chapter opens the reader directly, with no pay dialog.
        click(chapters, 6);
        assertEquals(CartoonDetailActivity.class.getName(), started(directory).getComponent().getClassName());
    }

    /**
     * Returns false until row 0 is bound. It is true only for a BitmapDrawable 300 px wide; any
     * other drawable or width gives false.
     */
    private static boolean isCover(RecyclerView list, int id) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        if (holder == null) {
            return false;
        }
        Drawable drawable = ((ImageView) holder.itemView.findViewById(id)).getDrawable();
        return drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap().getWidth() == 300;
    }
}
