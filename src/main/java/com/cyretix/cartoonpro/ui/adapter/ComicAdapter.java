package com.cyretix.cartoonpro.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cyretix.cartoonpro.R;
import com.cyretix.cartoonpro.chapter.Book;
import com.oooooooO.oooooooo.oooooooo.oooooooo.ooooooo0_2;
import com.oooooooO.oooooooo.oooooooo.oooooooo.oooooooo_2;

import java.util.List;

public class ComicAdapter extends oooooooo_2<Book, ooooooo0_2> {

    public ComicAdapter(int layoutResId, List<Book> data) {
        super(layoutResId, data);
    }

    @Override
    protected void oooooooo(ooooooo0_2 holder, Book item) {
        // Same option chain as the other cover lists, with the rounded gray box drawable passed to
        // both calls.
        RequestOptions requestOptions = new RequestOptions()
                .override(Integer.MIN_VALUE)
                .placeholder(R.drawable.tag_gray_box_round)
                .error(R.drawable.tag_gray_box_round);

        Glide.with(holder.itemView)
                .load(item.getCoverUrl())
                .apply(requestOptions)
                .into((ImageView) holder.ooooooo鈼(R.id.logoIv));

        // The label takes its resource from the book and its text from the status value.
        holder.ooooooo0(R.id.labelTv, item.getLabelRes());
        holder.oooooooo(R.id.labelTv, item.getStatusValue());
        holder.oooooooo(R.id.nameTv, item.getName());
        holder.oooooooo(R.id.descriptionTv, item.getDescription());
        // Score, read count and author are appended to their resource prefixes by string
        // concatenation, so a null value shows as "null".
        holder.oooooooo(R.id.scoreTv, oooooooO.getString(R.string.score) + item.getScore());
        holder.oooooooo(R.id.readCountTv, oooooooO.getString(R.string.readCount) + item.getReadCount());
        holder.oooooooo(R.id.authorTv, oooooooO.getString(R.string.author) + item.getAuthor());

    }

}
