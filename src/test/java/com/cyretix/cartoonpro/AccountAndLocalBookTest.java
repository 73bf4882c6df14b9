/*
 * Checks the account state that OrderApi and CartoonRepository keep, and the bundled local book.
 * The device id is made on first use and then read back; VIP status follows the terms of confirmed
 * orders; saved orders come back newest first. The last two tests open the local book through the
 * newest list. They read its chapter tags, load its pages synchronously, and show that a chapter
 * with no pages falls to the empty view even for a VIP.
 */
package com.cyretix.cartoonpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.cyretix.cartoonpro.chapter.Chapter;
import com.cyretix.cartoonpro.chapter.OrderInfo;
import com.cyretix.cartoonpro.comics.CartoonRepository;
import com.cyretix.cartoonpro.comics.OrderApi;
import com.cyretix.cartoonpro.util.ApiUrls;
import com.cyretix.cartoonpro.util.PreferenceUtils;
import com.cyretix.cartoonpro.ui.activity.CartoonDetailActivity;
import com.cyretix.cartoonpro.ui.activity.CartoonDirectoryActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

public class AccountAndLocalBookTest extends AppTestCase {

    @Test
    public void deviceIdIsMadeOnceAndKept() {
        String id = CartoonRepository.getInstance().getDeviceId();
        // 36 characters fits the hyphenated text form of a UUID. The second call returns the same
        // string because it is read back from the "uuid" preference.
        assertEquals(36, id.length());
        assertEquals(id, CartoonRepository.getInstance().getDeviceId());
        assertEquals(id, PreferenceUtils.getString(CartoonApp.getInstance(), "uuid"));
        // a kept id is used as it is, not made again
        PreferenceUtils.putString(CartoonApp.getInstance(), "uuid", "kept-id");
        assertEquals("kept-id", CartoonRepository.getInstance().getDeviceId());
    }

    @Test
    public void vipRunsOutExceptForever() {
        OrderApi orders = OrderApi.getInstance();
        assertFalse(orders.isVip());
        // Terms are in seconds: 2,592,000 is 30 days, 31,104,000 is twelve 30-day months, and -1
        // is forever. Each pass saves and confirms one order, with the term as the failure
        // message.
        for (long time : new long[]{30 * 24 * 60 * 60, 12 * 30 * 24 * 60 * 60, -1}) {
            orders.saveOrder("CP" + time, "", 1, time, "");
            orders.confirmOrder("CP" + time);
            assertTrue(String.valueOf(time), orders.isVip());
        }
        assertEquals("-1", PreferenceUtils.getString(CartoonApp.getInstance(), "a1"));
        // Unlike -1, a term of -60 leaves isVip false.
        orders.saveVipExpire(-60);
        assertFalse(orders.isVip());
    }

    @Test
    public void ordersAreSavedNewestFirstAndConfirmedOne() {
        OrderApi orders = OrderApi.getInstance();
        orders.saveOrder("CP1", "http://pay/1", 2980, 2592000, "");
        orders.saveOrder("CP2", "http://pay/2", 8980, -1, "");
        orders.confirmOrder("CP1");
        List<OrderInfo> saved = orders.getOrders();
        assertEquals(2, saved.size());
        OrderInfo newest = saved.get(0);
        // The add time is written -1L because list equality compares boxed values, and an Integer
        // -1 never equals a Long -1.
        assertEquals(Arrays.asList("CP2", "http://pay/2", 8980, -1L, false),
                Arrays.asList(newest.getOrderNo(), newest.getCheckOrderUrl(), newest.getAmount(), newest.getAddTime(), newest.isOrderStatus()));
        assertTrue(newest.getOrderTime().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        // CP2 was saved last and so comes first; CP1, now at index 1, is the only confirmed order.
        assertTrue(saved.get(1).isOrderStatus());
    }

    @Test
    public void localBookReadsItsDirectoryAndPagesFromTheProvider() throws Exception {
        // Row 0 of the newest list is the local book. Its 61 rows are a header plus 60 chapters.
        CartoonDirectoryActivity directory = openDirectory(0, 61);
        RecyclerView chapters = directory.findViewById(R.id.directoryRv);
        assertEquals("共60话", ((TextView) directory.findViewById(R.id.directoryCountTv)).getText().toString());
        // Rows 1 to 3 are free and untagged; from row 4 to the last chapter at row 60, each
        // chapter is tagged 收费.
        assertEquals(Arrays.asList("第3話"), texts(row(chapters, 3)));
        assertEquals(Arrays.asList("第4話", "收费"), texts(row(chapters, 4)));
        assertEquals(Arrays.asList("最終話", "收费"), texts(row(chapters, 60)));

        Chapter first = CartoonRepository.getInstance().getChapters().get(0);
        assertEquals(1, first.getSequence());
        final boolean[] loaded = {false};
        // The flag is an array so the lambda can set it.
        CartoonRepository.getInstance().loadBanners(first, ApiUrls.getChapterUrl(first.getBookId(), first.getId()), () -> loaded[0] = true, null);
        // loaded at once, before any answer from a server could arrive
        assertTrue(loaded[0]);
        assertEquals(28, CartoonRepository.getInstance().getBanners().size());
    }

    @Test
    public void vipOpensALocalChapterWithoutPagesToTheEmptyView() throws Exception {
        OrderApi.getInstance().saveVipExpire(30 * 24 * 60 * 60);
        CartoonDirectoryActivity directory = openDirectory(0, 61);
        // Row 4 is the first charged chapter; the 30-day VIP term lets the tap open it instead of
        // the pay dialog.
        click((RecyclerView) directory.findViewById(R.id.directoryRv), 4);
        CartoonDetailActivity detail = launch(CartoonDetailActivity.class, started(directory));
        final RecyclerView pages = detail.findViewById(R.id.detailRv);
        waitFor(() -> pages.findViewHolderForAdapterPosition(0) != null);
        assertEquals(Arrays.asList("加载失败"), texts(pages.findViewHolderForAdapterPosition(0).itemView));
    }
}
