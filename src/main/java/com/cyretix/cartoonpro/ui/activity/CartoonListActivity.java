/*
 * Paged list of books fetched from a URL passed in the intent. Each page is requested by appending
 * the page number to that URL, and the repository's episode list is rebound after every load. A
 * load that leaves the list size unchanged is taken to mean there are no more pages, and paging
 * stops. Pull-to-refresh resets the page, flags and repository list before loading page 1. Tapping
 * a book serializes it to JSON and opens its chapter directory.
 */
package com.cyretix.cartoonpro.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cyretix.cartoonpro.R;
import com.cyretix.cartoonpro.comics.CartoonRepository;
import com.cyretix.cartoonpro.listener.OnFinishedListener;
import com.cyretix.cartoonpro.chapter.Book;
import com.cyretix.cartoonpro.ui.BaseActivity;
import com.cyretix.cartoonpro.ui.adapter.ComicAdapter;
import com.google.gson.Gson;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_cartoon_list)
public class CartoonListActivity extends BaseActivity {
    @ViewInject(R.id.cartoonListRv)
    private RecyclerView listView;

    @ViewInject(R.id.cartoonListSwipeLayout)
    private SwipeRefreshLayout refreshLayout;

    private ComicAdapter adapter;
    private String url;
    /**
     * Number of the last page requested; it starts at 1 and is reset to 1 by refresh.
     */
    private int page = 1;
    private boolean hasMore = true;
    /**
     * List size after the previous bind; it is compared with the next bind to detect the end of
     * the data.
     */
    private int lastCount = 0;

    private void loadPage() {
        // The page number is appended directly, e.g. a url ending in "page=" with page 3 requests
        // "page=3".
        CartoonRepository.getInstance().loadEpisodes(url + page,
                new OnFinishedListener() {
                    @Override
                    public void onFinished() {
                        bindList();
                    }
                }, new OnFinishedListener() {
                    @Override
                    public void onFinished() {
                        // the failed page is asked for again next time
                        page--;
                        adapter.setEnableLoadMore(false);
                        refreshLayout.setRefreshing(false);
                    }
                });
    }

    private void loadNextPage() {
        // Once paging has stopped, a load-more request only disables load-more and shows the
        // toast.
        if (!hasMore) {
            adapter.setEnableLoadMore(false);
            showToast("持续更新中，敬请期待");
            return;
        }

        page++;
        loadPage();
    }

    private void refresh() {
        page = 1;
        hasMore = true;
        lastCount = 0;
        // The repository list is cleared so page 1 starts from an empty list and lastCount 0 lines
        // up with it.
        CartoonRepository.getInstance().resetEpisodes();
        loadPage();
    }

    private void bindList() {
        List<Book> cartoons = CartoonRepository.getInstance().getEpisodes();
        // The whole repository list is rebound each time, so an unchanged size means the last page
        // added nothing. E.g. 20 books after page 1 and 40 after page 2 keep paging, then 40 after
        // page 3 stops it. A first load with 0 books also stops it, since lastCount starts at 0.
        if (lastCount == cartoons.size()) {
            hasMore = false;
            showToast("持续更新中，敬请期待");
        }

        lastCount = cartoons.size();
        adapter.setNewData(cartoons);
        // Load-more stays on only while new items keep arriving.
        adapter.setEnableLoadMore(hasMore);
        refreshLayout.setRefreshing(false);
    }

    private void initList() {
        refreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        List<Book> episodes = new ArrayList<>();
        adapter = new ComicAdapter(R.layout.item_cartoon_view, episodes);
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
                if (null == cartoon) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("title", cartoon.getName());
                // The book goes as JSON, which CartoonDirectoryActivity decodes with Gson.
                bundle.putString("cartoon", (new Gson()).toJson(cartoon));
                openActivity(CartoonDirectoryActivity.class, bundle);
            }
        });
        listView.setLayoutManager(layoutManager);
        listView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceBundle) {
        super.onCreate(savedInstanceBundle);

        enableHomeButton();

        String title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        setTitle(title);

        initList();

        // The spinner is shown by hand for the first load, which is not started by a pull gesture.
        refreshLayout.setRefreshing(true);
        refresh();
    }
}
