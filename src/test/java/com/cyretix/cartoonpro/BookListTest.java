/*
 * Drives the two book lists against the StubServer. The ranking list is reached from a group row
 * of MainActivity. The newest list lives in HomeActivity. In both, the local book heads the list
 * in place of the server's copy of book 1361. A page that adds nothing ends paging with a toast,
 * and a refresh does not duplicate rows. A tapped book opens its directory, and HomeActivity's
 * menu and a pending order both open the order records.
 */
package com.cyretix.cartoonpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.cyretix.cartoonpro.chapter.Book;
import com.cyretix.cartoonpro.comics.CartoonRepository;
import com.cyretix.cartoonpro.comics.OrderApi;
import com.cyretix.cartoonpro.ui.activity.CartoonDirectoryActivity;
import com.cyretix.cartoonpro.ui.activity.CartoonListActivity;
import com.cyretix.cartoonpro.ui.activity.HomeActivity;
import com.cyretix.cartoonpro.ui.activity.MainActivity;
import com.cyretix.cartoonpro.ui.activity.OrderActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class BookListTest extends AppTestCase {

    @Test
    public void rankingListEndsPagingRefreshesAndOpensABook() throws Exception {
        MainActivity main = launch(MainActivity.class, new Intent());
        final RecyclerView groups = main.findViewById(R.id.mainRv);
        waitFor(() -> groups.getAdapter().getItemCount() == 5);
        // Group row 1 opens the list titled 畅销榜.
        click(groups, 1);
        Intent intent = started(main);
        assertEquals("畅销榜", intent.getStringExtra("title"));

        CartoonListActivity activity = launch(CartoonListActivity.class, intent);
        final RecyclerView list = activity.findViewById(R.id.cartoonListRv);
        // the local book heads the list and replaces the server's book 1361 (rank 4)
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        assertEquals(Arrays.asList("本地漫画", "星海猎人", "古城疑案", "剑来风起", "机甲少女"), names(list));
        // A bound row's visible texts run status, name, description, rating, reads, author.
        assertEquals(Arrays.asList("已完结", "星海猎人", "少年驾驶旧飞船在星海中追捕赏金目标。", "评分：9.3", "阅读：128万", "作者：林远"),
                texts(row(list, 1)));
        // the end of the list asks for page 2, which adds nothing
        list.scrollToPosition(4);
        // This toast is the sign that page 2 came back empty, so the count stays at 5.
        waitFor(() -> "持续更新中，敬请期待".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5, list.getAdapter().getItemCount());

        SwipeRefreshLayout refresh = activity.findViewById(R.id.cartoonListSwipeLayout);
        pull(refresh);
        waitFor(() -> !refresh.isRefreshing());
        // Reloading replaces the rows rather than adding to them, so the count is still 5.
        assertEquals(5, list.getAdapter().getItemCount());

        click(list, 2);
        Intent open = started(activity);
        assertEquals(CartoonDirectoryActivity.class.getName(), open.getComponent().getClassName());
        // Row 2 is 古城疑案. The directory gets the whole book as JSON under "cartoon", here with id
        // 102.
        assertEquals(102, new Gson().fromJson(open.getStringExtra("cartoon"), Book.class).getId());
    }

    @Test
    public void newestListPagesByTwentyAndOpensOrders() throws Exception {
        HomeActivity activity = launch(HomeActivity.class, new Intent());
        final RecyclerView list = activity.findViewById(R.id.homeRv);
        // page 1: the local book and the server's first 20 less its copy of book 1361
        waitFor(() -> list.getAdapter().getItemCount() == 20);
        assertEquals("本地漫画", names(list).get(0));
        // The local book appears once, so the server's copy was dropped rather than shown beside
        // it.
        assertEquals(1, java.util.Collections.frequency(names(list), "本地漫画"));
        list.scrollToPosition(19);
        // Reaching row 19, the end of page 1, loads page 2, which adds 3 books: 20 + 3 = 23.
        waitFor(() -> list.getAdapter().getItemCount() == 23);
        assertEquals("最后的信使", names(list).get(22));
        list.scrollToPosition(22);
        waitFor(() -> "持续更新中，敬请期待".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(23, list.getAdapter().getItemCount());

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_order));
        assertEquals(OrderActivity.class.getName(), started(activity).getComponent().getClassName());
        // getNextStartedActivity takes the intent off the queue, so null here shows the menu
        // started only one activity.
        assertNull(started(activity));
        // coming back with a pending order opens the order records
        OrderApi.getInstance().saveOrderNo("CP1");
        // onResume sees the saved order number and starts OrderActivity again.
        activity.onResume();
        assertEquals(OrderActivity.class.getName(), started(activity).getComponent().getClassName());
    }

    /**
     * Takes index 1 of each bound row's visible texts, the name; index 0 is the status label.
     */
    private static java.util.List<String> names(RecyclerView list) {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(texts(row(list, i)).get(1));
        }
        return names;
    }
}
