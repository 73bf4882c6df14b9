/*
 * Reader screen for one chapter's pages. It reads the chapter sequence from the intent and looks
 * that chapter up in the repository's chapter list. It then loads the chapter's page images into
 * the repository and binds them to a vertical list. After a load it shows the first page at once,
 * and the full list arrives through handler message 1 one second later. Message 0 hides the action
 * bar three seconds after load or after the last tap. Taps toggle the action bar and restart that
 * timer, and pause and resume cancel and re-queue the pending messages.
 */
package com.cyretix.cartoonpro.ui.activity;

import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cyretix.cartoonpro.R;
import com.cyretix.cartoonpro.util.ApiUrls;
import com.cyretix.cartoonpro.listener.OnFinishedListener;
import com.cyretix.cartoonpro.comics.CartoonRepository;
import com.cyretix.cartoonpro.chapter.Chapter;
import com.cyretix.cartoonpro.chapter.PageImage;
import com.cyretix.cartoonpro.ui.BaseActivity;
import com.cyretix.cartoonpro.ui.adapter.DetailPageAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_cartoon_detail)
public class CartoonDetailActivity extends BaseActivity {
    @ViewInject(R.id.detailRv)
    private RecyclerView detailList;

    private DetailPageAdapter adapter;
    private int sequence;
    // the message that shows all pages is due and not yet handled
    private boolean pagesPending;

    /**
     * Success path of loadBanners: shows the first page right away and defers the full list to
     * message 1.
     */
    private void bindChapters() {
        List<PageImage> pages = CartoonRepository.getInstance().getBanners();
        // No pages loaded: the spinner is removed and the empty view, disabled in initList, is
        // allowed to show.
        if (pages.isEmpty()) {
            hideLoading();
            adapter.isUseEmpty(true);
            return;
        }
        adapter.addData(pages.get(0));
        adapter.setEnableLoadMore(false);

        // Set before the messages are queued so onResume can re-queue message 1 if a pause cancels
        // it before it runs.
        pagesPending = true;
        // Message 0 hides the action bar in 3 s; message 1 swaps in all pages after 1 s, so the
        // first page appears before the rest.
        sendDelayedMessage(0, 3000);
        sendDelayedMessage(1, 1000);
    }

    private void loadDetail() {
        Chapter chapter = findChapter(sequence);
        // The sequence does not match any chapter in the repository's current chapter list, so
        // there is nothing to show.
        if (null == chapter) {
            finish();
            return;
        }

        showLoading(R.string.dialog_loading_content);
        // Old pages are cleared first so bindChapters only sees pages loaded for this chapter.
        CartoonRepository.getInstance().clearBanners();
        CartoonRepository.getInstance().loadBanners(chapter, ApiUrls.getChapterUrl(chapter.getBookId(), chapter.getId()),
                new OnFinishedListener() {
                    @Override
                    public void onFinished() {
                        bindChapters();
                    }
                }, new OnFinishedListener() {
                    @Override
                    public void onFinished() {
                        hideLoading();
                        if (null != adapter) {
                            adapter.isUseEmpty(true);
                        }
                    }
                });
    }

    /**
     * Linear search by sequence number; returns the first match, or null for an empty list or no
     * match.
     */
    private Chapter findChapter(int sequence) {
        List<Chapter> list = CartoonRepository.getInstance().getChapters();
        for (Chapter chapter : list) {
            if (sequence == chapter.getSequence()) {
                return chapter;
            }
        }

        return null;
    }

    private void initList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        List<PageImage> pages = new ArrayList<>();
        adapter = new DetailPageAdapter(R.layout.item_cartoon_detail_view, pages);
        // The empty view stays hidden while loading, so an empty list does not look like a failed
        // load.
        adapter.isUseEmpty(false);
        detailList.setLayoutManager(layoutManager);
        detailList.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                toggleActionBar();

                // Each tap restarts the 3 s timer, so the bar hides 3 s after the last tap.
                cancelMessages(0);
                sendDelayedMessage(0, 3000);
            }
        });

        adapter.setEmptyView(R.layout.empty_detail_view, detailList);
    }


    @Override
    protected void onCreate(Bundle savedInstanceBundle) {
        super.onCreate(savedInstanceBundle);

        enableHomeButton();

        setTitle(getIntent().getStringExtra("title"));
        // -1 is the default when the caller passed no sequence; such a launch closes the screen at
        // once.
        sequence = getIntent().getIntExtra("sequence", -1);
        if (-1 == sequence) {
            finish();
            return;
        }
        initList();
        loadDetail();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Both timers stop while paused; only message 1 is re-queued on resume, guarded by
        // pagesPending.
        cancelMessages(0);
        cancelMessages(1);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The bar is always shown on return; the 3 s hide timer cancelled in onPause is not
        // restarted here.
        showActionBar();
        if (pagesPending) {
            cancelMessages(1);
            // Restarts the full 1 s wait, e.g. a pause at 0.8 s and a resume put the pages 1 s
            // after resume.
            sendDelayedMessage(1, 1000);
        }
    }

    @Override
    protected void onMessage(Message msg) {
        super.onMessage(msg);

        switch (msg.what) {
            case 0:
                hideActionBar();
                break;
            case 1:
                // Cleared first so a later resume does not queue the page swap again.
                pagesPending = false;
                hideLoading();
                adapter.setNewData(CartoonRepository.getInstance().getBanners());
                adapter.setEnableLoadMore(false);
                break;
            default:
                break;
        }
    }
}
