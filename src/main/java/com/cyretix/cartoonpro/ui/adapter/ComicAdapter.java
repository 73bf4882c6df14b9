/*
 * Fills one book card from a Book. It loads the cover at original size into the logo image, then
 * writes the status label, name, description, score, read count and author. The last three are
 * each prefixed with a localized string.
 */
package com.cyretix.cartoonpro.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cyretix.cartoonpro.R;
import com.cyretix.cartoonpro.chapter.Book;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class ComicAdapter extends BaseQuickAdapter<Book, BaseViewHolder> {

    public ComicAdapter(int layoutResId, List<Book> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Book item) {
        RequestOptions requestOptions = new RequestOptions()
                .override(Integer.MIN_VALUE)
                .placeholder(R.drawable.tag_gray_box_round)
                .error(R.drawable.tag_gray_box_round);

        Glide.with(holder.itemView)
                .load(item.getCoverUrl())
                .apply(requestOptions)
                .into((ImageView) holder.getView(R.id.logoIv));

        // getLabelRes must return a drawable resource id, since it becomes the label's background
        // while getStatusValue supplies its text.
        holder.setBackgroundRes(R.id.labelTv, item.getLabelRes());
        holder.setText(R.id.labelTv, item.getStatusValue());
        holder.setText(R.id.nameTv, item.getName());
        holder.setText(R.id.descriptionTv, item.getDescription());
        // Each line joins a string resource with the raw value. For a score of 9.5 the text is the
        // score prefix followed by "9.5", with no separator added here. mContext is the adapter's
        // context, which the base class provides.
        holder.setText(R.id.scoreTv, mContext.getString(R.string.score) + item.getScore());
        holder.setText(R.id.readCountTv, mContext.getString(R.string.readCount) + item.getReadCount());
        holder.setText(R.id.authorTv, mContext.getString(R.string.author) + item.getAuthor());

    }

}
