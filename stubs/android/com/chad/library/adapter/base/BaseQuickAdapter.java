package com.chad.library.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the list adapter library the app was written against (not served): a RecyclerView
 * adapter over one item layout and a data list, with header views, an empty view, item and child
 * clicks, and a load-more call when the last item is bound. Positions handed to callbacks and to
 * getItem are item positions, headers left out.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private static final int ITEM = 0;
    private static final int EMPTY = 1;
    private static final int HEADER = 2;

    /** The list's context, set when the adapter is attached. */
    protected Context mContext;
    private final int layoutResId;
    private List<T> data;
    private final List<View> headers = new ArrayList<>();
    private View emptyView;
    private boolean emptyShown;
    private boolean loadMoreEnabled;
    private boolean loadMoreAsked;
    private RecyclerView recyclerView;
    private OnItemClickListener itemClickListener;
    private OnItemChildClickListener childClickListener;
    private RequestLoadMoreListener loadMoreListener;

    /** Item click. */
    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    /** Click on a child view that the holder registered. */
    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    /** Load more, asked when the last item is shown. */
    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    /** Binds one row. */
    protected abstract void convert(K holder, T item);

    /** Replaces the data. */
    public void setNewData(List<T> newData) {
        data = newData == null ? new ArrayList<T>() : newData;
        loadMoreAsked = false;
        notifyDataSetChanged();
    }

    /** Appends one item. */
    public void addData(T item) {
        data.add(item);
        notifyDataSetChanged();
    }

    /** Load more on or off. */
    public void setEnableLoadMore(boolean enabled) {
        loadMoreEnabled = enabled;
        loadMoreAsked = false;
    }

    /** Whether the empty view shows while there is no data. */
    public void isUseEmpty(boolean shown) {
        emptyShown = shown;
        notifyDataSetChanged();
    }

    /** Sets the empty view. */
    public void setEmptyView(int layoutResId, ViewGroup parent) {
        emptyView = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        notifyDataSetChanged();
    }

    /** Adds a header view above the items. */
    public void addHeaderView(View header) {
        headers.add(header);
        notifyDataSetChanged();
    }

    /** The item at an item position, or null. */
    public T getItem(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        childClickListener = listener;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    void onChildClick(BaseViewHolder holder, View view) {
        if (childClickListener != null) {
            childClickListener.onItemChildClick(this, view, holder.getAdapterPosition() - headers.size());
        }
    }

    private boolean showsEmpty() {
        return emptyShown && emptyView != null && data.isEmpty();
    }

    @Override
    public int getItemCount() {
        return headers.size() + (showsEmpty() ? 1 : data.size());
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            return HEADER + position;
        }
        return showsEmpty() ? EMPTY : ITEM;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        mContext = recyclerView.getContext();
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == ITEM) {
            view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        } else {
            view = viewType == EMPTY ? emptyView : headers.get(viewType - HEADER);
        }
        final K holder = (K) new BaseViewHolder(view, this);
        if (viewType == ITEM) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(BaseQuickAdapter.this, v, holder.getAdapterPosition() - headers.size());
                    }
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (getItemViewType(position) != ITEM) {
            return;
        }
        int itemPosition = position - headers.size();
        convert(holder, data.get(itemPosition));
        if (loadMoreEnabled && !loadMoreAsked && loadMoreListener != null && itemPosition == data.size() - 1) {
            loadMoreAsked = true;
            // asked after this layout pass, since the listener may change the data
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    loadMoreListener.onLoadMoreRequested();
                }
            });
        }
    }
}
