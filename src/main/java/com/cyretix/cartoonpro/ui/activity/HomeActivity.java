/*
 * Shows the newest books as a paged list with pull-to-refresh and load-more. refreshList resets
 * paging and the repository's episode list, then loadCartoons requests page 1, and load-more
 * raises page and requests the next one. Each success reads the repository's whole episode list,
 * compares its size with lastCount to detect the end, and replaces the adapter data. On resume, a
 * saved order number sends the user to the order records.
 */
package com.cyretix.cartoonpro.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.cyretix.cartoonpro.R;
import com.cyretix.cartoonpro.chapter.Book;
import com.cyretix.cartoonpro.comics.CartoonRepository;
import com.cyretix.cartoonpro.comics.OrderApi;
import com.cyretix.cartoonpro.listener.OnFinishedListener;
import com.cyretix.cartoonpro.util.ApiUrls;
import com.cyretix.cartoonpro.ui.BaseActivity;
import com.cyretix.cartoonpro.ui.adapter.ComicAdapter;
import com.google.gson.Gson;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_home)
public class HomeActivity extends BaseActivity {
    @ViewInject(R.id.homeSwipeLayout)
    private SwipeRefreshLayout refreshLayout;

    @ViewInject(R.id.homeRv)
    private RecyclerView recyclerView;

    private ComicAdapter adapter;
    /**
     * Holds the page last requested, starting at 1. It is raised before each load-more request and
     * lowered again when that request fails.
     */
    private int page = 1;
    private boolean hasMore = true;
    /**
     * Holds the size of the repository list after the previous successful load, and is reset to 0
     * on refresh.
     */
    private int lastCount = 0;

    private void loadCartoons() {
        CartoonRepository.getInstance().loadEpisodes(ApiUrls.getNewestBooksUrl(page),  new OnFinishedListener() {
            @Override
            public void onFinished() {
                onCartoonsLoaded();
            }
        }, new OnFinishedListener() {
            @Override
            public void onFinished() {
                // the failed page is asked for again next time
                page--;
                // Load-more stays off after a failure until a later success calls
                // setEnableLoadMore(hasMore), for example after a pull to refresh.
                adapter.setEnableLoadMore(false);
                refreshLayout.setRefreshing(false);
            }
        });
    }

    private void loadNextPage() {
        if (!hasMore) {
            // Once the end is reached, further load-more requests only disable it again and repeat
            // the toast, without sending a request.
            adapter.setEnableLoadMore(false);
            showToast("持续更新中，敬请期待");
            return;
        }
        page++;
        loadCartoons();
    }

    private void refreshList() {
        page = 1;
        hasMore = true;
        lastCount = 0;
        // Paging state and the repository list are both reset before page 1 is requested, so the
        // comparison in onCartoonsLoaded starts from 0.
        CartoonRepository.getInstance().resetEpisodes();
        loadCartoons();
    }

    private void onCartoonsLoaded() {
        List<Book> triples = CartoonRepository.getInstance().getEpisodes();
        // No new items since the last page means the end was reached.
        if (lastCount==triples.size()) {
            // For example, if lastCount is 20 and the list still holds 20 items after page 3
            // loads, paging ends; an empty first page (0 == 0) ends it too.
            hasMore = false;
            showToast("持续更新中，敬请期待");
        }
        lastCount = triples.size();
        adapter.setNewData(triples);
        adapter.setEnableLoadMore(hasMore);
        refreshLayout.setRefreshing(false);
    }

    private void initRecyclerView() {
        refreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        List<Book> triples = new ArrayList<>();
        adapter = new ComicAdapter(R.layout.item_cartoon_view, triples);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadNextPage();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Book cartoon = (Book) adapter.getItem(position);
                if (cartoon == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("title", cartoon.getName());
                // The detail screen receives the book name as its title and the whole Book
                // serialized by Gson under "cartoon".
                bundle.putString("cartoon", new Gson().toJson(cartoon));
                openActivity(CartoonDirectoryActivity.class, bundle);
            }
        });
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshList();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRecyclerView();
        // The spinner is shown by hand because setRefreshing(true) does not call the refresh
        // listener.
        refreshLayout.setRefreshing(true);
        refreshList();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_order) {
            openActivity(OrderActivity.class);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        String orderNo = OrderApi.getInstance().getOrderNo();
        // OrderActivity blanks the saved order number in its onCreate, so this redirect fires once
        // per pending order.
        if (!TextUtils.isEmpty(orderNo)) {
            openActivity(OrderActivity.class);
        }
    }
}
