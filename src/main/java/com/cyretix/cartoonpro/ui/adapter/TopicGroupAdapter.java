/*
 * Binds a topic group card. It sets the group's code as the title, the names of its first three
 * books, and the covers of the first two books. Rows depend on each category holding at least
 * three books.
 */
package com.cyretix.cartoonpro.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cyretix.cartoonpro.R;
import com.cyretix.cartoonpro.chapter.Book;
import com.cyretix.cartoonpro.chapter.BookCategory;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class TopicGroupAdapter extends BaseQuickAdapter<BookCategory, BaseViewHolder> {

    public TopicGroupAdapter(int layoutResId, List<BookCategory> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, BookCategory item) {
        holder.setText(R.id.titleTv, item.getCode());

        // Indexes 0 to 2 are read directly, so a list with fewer than three books throws
        // IndexOutOfBoundsException.
        List<Book> books = item.getBooks();
        holder.setText(R.id.listOneNameTv, books.get(0).getName());
        holder.setText(R.id.listTwoNameTv, books.get(1).getName());
        holder.setText(R.id.listThreeNameTv, books.get(2).getName());
        // One options object serves both cover loads: original size, with the gray box as
        // placeholder and error image.
        RequestOptions requestOptions = new RequestOptions()
                .override(Integer.MIN_VALUE)
                .placeholder(R.drawable.tag_gray_box_round)
                .error(R.drawable.tag_gray_box_round);

        Glide.with(holder.itemView)
                .load(books.get(0).getCoverUrl())
                .apply(requestOptions)
                .into((ImageView) holder.getView(R.id.logoOneIv));

        // Only two covers are loaded. The third book appears by name alone.
        Glide.with(holder.itemView)
                .load(books.get(1).getCoverUrl())
                .apply(requestOptions)
                .into((ImageView) holder.getView(R.id.logoTwoIv));
    }

}
