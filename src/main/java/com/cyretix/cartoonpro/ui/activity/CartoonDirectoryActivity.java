/*
 * Chapter directory for one book. The book arrives as a JSON string from the list screen and is
 * decoded with Gson. It fills a header view with the book's details and loads its chapters into
 * the repository, with a pull-to-refresh that reloads them. Tapping a chapter opens the reader
 * when it is free, selected or downloaded. Any other chapter opens the pay flow: pay dialog, then
 * a blocking order dialog while OrderApi creates an order, then payCallback saves the order and
 * opens CheckOrderActivity with a payment URL.
 */
package com.cyretix.cartoonpro.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cyretix.cartoonpro.R;
import com.cyretix.cartoonpro.comics.OrderApi;
import com.cyretix.cartoonpro.dialog.PayDialog;
import com.cyretix.cartoonpro.comics.CartoonRepository;
import com.cyretix.cartoonpro.listener.OnFinishedListener;
import com.cyretix.cartoonpro.util.ApiUrls;
import com.cyretix.cartoonpro.chapter.Book;
import com.cyretix.cartoonpro.chapter.Chapter;
import com.cyretix.cartoonpro.ui.BaseActivity;
import com.cyretix.cartoonpro.ui.adapter.ChapterAdapter;
import com.google.gson.Gson;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.android.tu.loadingdialog.LoadingDailog;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_cartoon_directory)
public class CartoonDirectoryActivity extends BaseActivity {
    @ViewInject(R.id.directorySwipeLayout)
    private SwipeRefreshLayout refreshLayout;

    @ViewInject(R.id.directoryCountTv)
    private TextView countView;

    @ViewInject(R.id.descriptionTv)
    private TextView descriptionView;

    @ViewInject(R.id.directoryRv)
    private RecyclerView directoryList;

    /**
     * This and the header fields below live in the header layout and are injected in bindHeader,
     * not in onCreate.
     */
    @ViewInject(R.id.extensionIv)
    private ImageView extensionImage;

    @ViewInject(R.id.labelTv)
    private TextView labelView;

    @ViewInject(R.id.keywordsTv)
    private TextView keywordsView;

    @ViewInject(R.id.authorTv)
    private TextView authorView;

    @ViewInject(R.id.categoryTv)
    private TextView categoryView;

    @ViewInject(R.id.scoreTv)
    private TextView scoreView;

    @ViewInject(R.id.readCountTv)
    private TextView readCountView;

    private ChapterAdapter adapter;
    private Book cartoon;
    /**
     * Id of the week's free book from the intent, -1 when absent; it decides the free flag passed
     * to loadChapters.
     */
    private int freeBookId;
    private LoadingDailog orderDialog;
    /**
     * Amount and item chosen in the pay dialog, kept for payCallback, which runs after the order
     * is created.
     */
    private int payAmount = 0;
    private long payItemId = 0;

    /**
     * Run by OrderApi.createOrder once it finishes; it relies on createOrder having set
     * orderDialog before the request starts.
     */
    private OnFinishedListener payCallback = new OnFinishedListener() {
        @Override
        public void onFinished() {
            orderDialog.dismiss();
            String no = OrderApi.getInstance().getOrderNo();
            // An empty order number means no order was created; the dialog is dismissed and
            // nothing else happens.
            if (!TextUtils.isEmpty(no)) {
                // The payment URL carries the new order number, the chosen amount and the
                // repository's device id.
                String url = "http://pay.cartoon-api.example/api/payment/alipay?orderNo=" + no + "&amount="
                        + payAmount + "&itemName=vip&userId=" + CartoonRepository.getInstance().getDeviceId();

                OrderApi.getInstance().saveOrder(no, url, payAmount, payItemId, "");

                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                openActivity(CheckOrderActivity.class, bundle);
            }
        }
    };

    private void showPayDialog() {
        PayDialog dialog = new PayDialog(this);
        dialog.setCancelable(true);
        dialog.setConfirmListener(new PayDialog.OnPayListener() {
            @Override
            public void onPay(PayDialog dialog, int amount, long itemId) {
                dialog.dismiss();
                payAmount = amount;
                payItemId = itemId;
                CartoonDirectoryActivity.this.createOrder();
            }
        }).setCancelListener(new PayDialog.OnPayListener() {
            @Override
            public void onPay(PayDialog dialog, int amount, long itemId) {
                dialog.dismiss();
            }
        }).show();
    }

    private void bindDirectory() {
        // Replaces the whole list each time, so a refresh never duplicates chapters.
        List<Chapter> chapters = CartoonRepository.getInstance().getChapters();

        // The header count comes from the dir_count format string filled with the chapter total.
        countView.setText(String.format(getString(R.string.dir_count), chapters.size()));
        adapter.setNewData(chapters);
        adapter.setEnableLoadMore(false);
        refreshLayout.setRefreshing(false);
    }

    private void loadDirectory() {
        // Chapters are cleared first so a refresh binds only freshly loaded data; a failed load
        // leaves the list already on screen.
        CartoonRepository.getInstance().clearChapters();
        CartoonRepository.getInstance().loadChapters(cartoon,
                ApiUrls.getDirectoryUrl(cartoon.getId()), freeBookId == cartoon.getId(),
                new OnFinishedListener() {
                    @Override
                    public void onFinished() {
                        bindDirectory();
                    }
                }, new OnFinishedListener() {
                    @Override
                    public void onFinished() {
                        adapter.setEnableLoadMore(false);
                        refreshLayout.setRefreshing(false);
                    }
                });
    }

    private void createOrder() {
        // Not cancelable and not dismissed by outside taps, so the user waits until payCallback
        // dismisses it.
        orderDialog = new LoadingDailog.Builder(this)
                .setMessage(getString(R.string.loading_order))
                .setCancelable(false)
                .setCancelOutside(false)
                .create();
        orderDialog.show();

        OrderApi.getInstance().createOrder(payCallback);
    }

    private void bindHeader(Book cartoon) {
        // Inflated against the list's parent for layout params but not attached; the adapter adds
        // it as a header.
        View headView = getLayoutInflater()
                .inflate(R.layout.head_cartoon_directory_view, (ViewGroup) directoryList.getParent(), false);
        // Fills the header's @ViewInject fields from headView; they stay null until this runs, so
        // it must precede the setText calls.
        x.view().inject(this, headView);

        adapter.addHeaderView(headView);

        RequestOptions options = new RequestOptions()
                .override(Integer.MIN_VALUE)
                .placeholder(R.drawable.tag_gray_box_round)
                .error(R.drawable.tag_gray_box_round);

        Glide.with(this).load(cartoon.getCoverUrl()).apply(options).into(extensionImage);
        labelView.setText(cartoon.getStatusValue());
        labelView.setBackgroundResource(cartoon.getLabelRes());
        keywordsView.setText(cartoon.getKeywords());
        authorView.setText(cartoon.getAuthor());
        categoryView.setText(cartoon.getCategory());
        scoreView.setText(cartoon.getScore());
        readCountView.setText(cartoon.getReadCount());
        descriptionView.setText(cartoon.getDescription());
    }

    private void initList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        List<Chapter> list = new ArrayList<>();
        adapter = new ChapterAdapter(R.layout.item_cartoon_directory_view, list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Chapter chapter = (Chapter) adapter.getItem(position);
                if (null == chapter) {
                    return;
                }

                // Any one of the three flags unlocks the chapter; title and sequence are the
                // extras CartoonDetailActivity reads.
                if (chapter.isFreeFlag() || chapter.isSelected() || chapter.isDownloaded()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", chapter.getTitle());
                    bundle.putInt("sequence", chapter.getSequence());
                    openActivity(CartoonDetailActivity.class, bundle);
                } else {
                    showPayDialog();
                }
            }
        });
        directoryList.setLayoutManager(layoutManager);
        directoryList.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadDirectory();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceBundle) {
        super.onCreate(savedInstanceBundle);

        enableHomeButton();
        setTitle(getIntent().getStringExtra("title"));
        String str = getIntent().getStringExtra("cartoon");
        freeBookId = getIntent().getIntExtra("weekFreeBookId", -1);

        // The JSON is the Book that CartoonListActivity serialized under "cartoon".
        cartoon = (new Gson()).fromJson(str, Book.class);
        // A missing or unparsable book, or one with an empty name, closes the screen.
        if (null == cartoon || "".equals(cartoon.getName())) {
            finish();
            return;
        }
        // The adapter must exist before bindHeader adds the header view to it.
        initList();

        bindHeader(cartoon);
        // The spinner is shown by hand because the first load is not started by a pull gesture.
        refreshLayout.setRefreshing(true);
        loadDirectory();
    }
}
