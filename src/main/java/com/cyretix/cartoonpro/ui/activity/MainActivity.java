/*
 * Builds a home page of ranking groups plus a week-free entry. refreshAll clears the repository's
 * category list and starts a chain in which each loadBookCategory call, whether it succeeds or
 * fails, hands its ranking key to loadListByType. loadListByType then requests the next list, and
 * after the last one loadRanking puts the collected categories into the adapter and stops the
 * spinner. updateWeekFreeVisibility separately reloads the free-limited books and shows the
 * week-free text only when at least one comes back. Tapping a group opens its full ranking list,
 * and tapping the text opens the first free book.
 */
package com.cyretix.cartoonpro.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyretix.cartoonpro.R;
import com.cyretix.cartoonpro.chapter.Book;
import com.cyretix.cartoonpro.chapter.BookCategory;
import com.cyretix.cartoonpro.comics.CartoonRepository;
import com.cyretix.cartoonpro.listener.OnFinishedListener;
import com.cyretix.cartoonpro.util.ApiUrls;
import com.cyretix.cartoonpro.ui.BaseActivity;
import com.cyretix.cartoonpro.ui.adapter.TopicGroupAdapter;
import com.google.gson.Gson;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_main)
public class MainActivity extends BaseActivity {
    @ViewInject(R.id.mainSwipeLayout)
    private SwipeRefreshLayout refreshLayout;

    @ViewInject(R.id.mainRv)
    private RecyclerView recyclerView;

    /**
     * This text is hidden at the start of each refresh and shown only after a load that returns at
     * least one book.
     */
    @ViewInject(R.id.weekFreeTv)
    private TextView weekFreeText;

    private TopicGroupAdapter adapter;

    @Event(R.id.weekFreeTv)
    private void onWeekFreeClick(View v) {
        try {
            // An empty or null favorites list makes get(0) throw, and the catch logs it so the tap
            // does nothing.
            Book weekFreeCartoon = CartoonRepository.getInstance().getFavorites().get(0);
            Bundle bundle = new Bundle();
            bundle.putString("title", weekFreeCartoon.getName());
            // Alongside the JSON book, its id goes under "weekFreeBookId".
            bundle.putInt("weekFreeBookId", weekFreeCartoon.getId());
            bundle.putString("cartoon", new Gson().toJson(weekFreeCartoon));
            openActivity(CartoonDirectoryActivity.class, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateWeekFreeVisibility() {
        weekFreeText.setVisibility(View.GONE);
        // Hiding the text and clearing the list before the request means a failed or empty load
        // leaves the entry hidden.
        CartoonRepository.getInstance().clearFavorites();
            CartoonRepository.getInstance().loadFavorites(ApiUrls.getFreeLimitedBooksUrl(), new OnFinishedListener() {
                @Override
                public void onFinished() {
                    List<Book> favorites = CartoonRepository.getInstance().getFavorites();
                    if (favorites != null && favorites.size() >= 1) {
                        weekFreeText.setVisibility(View.VISIBLE);
                    } else {
                        weekFreeText.setVisibility(View.GONE);
                    }
                }
            }, new OnFinishedListener() {
                @Override
                public void onFinished() {
                    weekFreeText.setVisibility(View.GONE);
                }
            });
    }

    private void loadRanking() {
        try{
            List<BookCategory> cartoons = CartoonRepository.getInstance().getCartoons();
            // A null list becomes an empty one so setNewData always gets a list. Load-more and the
            // spinner are turned off after the try, even if it threw, so the refresh always ends.
            cartoons = cartoons == null ? new ArrayList<BookCategory>() : cartoons;
            adapter.setNewData(cartoons);
        }catch (Exception e){
            e.printStackTrace();
        }
        adapter.setEnableLoadMore(false);
        refreshLayout.setRefreshing(false);

    }

    private void refreshAll() {
        CartoonRepository.getInstance().clearCartoons();
        // Each list asks for 3 books from page 1. The chain starts with "newest", and the
        // week-free load is started right after it without waiting for it.
        fetchRanking(ApiUrls.getNewestBooksSizedUrl(3, 1), "newest", getString(R.string.newest));
        updateWeekFreeVisibility();
    }

    // Lists are fetched one after another: newest, cxb, rqb, wjb, xsb, then shown.
    private void loadListByType(String type) {
        String url;
        String param;
        String title;
        // Here type is the list that just finished, and each case requests the next one; for
        // example, "rqb" finishing requests "wjb", while "xsb" or any other key falls to default
        // and shows the results.
        switch (type) {
            case "newest" :
                url = ApiUrls.getRankingBooksSizedUrl("cxb",3, 1);
                param = "cxb";
                title = getString(R.string.list_cxb);
                break;
            case "cxb" :
                url = ApiUrls.getRankingBooksSizedUrl("rqb",3, 1);
                param = "rqb";
                title = getString(R.string.list_rqb);
                break;
            case "rqb" :
                url = ApiUrls.getRankingBooksSizedUrl("wjb",3, 1);
                param = "wjb";
                title = getString(R.string.list_wjb);
                break;
            case "wjb" :
                url = ApiUrls.getRankingBooksSizedUrl("xsb",3, 1);
                param = "xsb";
                title = getString(R.string.list_xsb);
                break;
            default: {
                loadRanking();
                return;
            }
        }
        fetchRanking(url, param, title);
    }

    private void fetchRanking(String url,final String ranking,final String title) {
        // Both callbacks continue the chain, so one failed list is skipped instead of stopping the
        // refresh and leaving the spinner on.
        CartoonRepository.getInstance().loadBookCategory(url, ranking, title, new OnFinishedListener() {
            @Override
            public void onFinished() {
                loadListByType(ranking);
            }
        }, new OnFinishedListener() {
            @Override
            public void onFinished() {
                loadListByType(ranking);
            }
        });
    }

    private void initRecyclerView() {
        refreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        List<BookCategory> map = new ArrayList<>();
        adapter = new TopicGroupAdapter(R.layout.item_cartoon_list_view, map);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BookCategory cartoon = (BookCategory) adapter.getItem(position);
                if (cartoon == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                // The group's code becomes the title, while its name is passed as the ranking and
                // also used to build the full ranking URL.
                bundle.putString("title",cartoon.getCode());
                bundle.putString("ranking",cartoon.getName());
                bundle.putString("url", ApiUrls.getRankingBooksUrl(cartoon.getName()));
                openActivity(CartoonListActivity.class, bundle);
            }
        });
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                refreshAll();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initRecyclerView();
        // The spinner is shown by hand, since setRefreshing(true) does not call onRefresh;
        // loadRanking stops it at the end of the chain.
        refreshLayout.setRefreshing(true);
        refreshAll();
    }
}
