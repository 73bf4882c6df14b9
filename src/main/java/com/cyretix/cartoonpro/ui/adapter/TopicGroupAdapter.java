package com.cyretix.cartoonpro.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cyretix.cartoonpro.R;
import com.cyretix.cartoonpro.chapter.Book;
import com.cyretix.cartoonpro.chapter.BookCategory;
import com.oooooooO.oooooooo.oooooooo.oooooooo.ooooooo0_2;
import com.oooooooO.oooooooo.oooooooo.oooooooo.oooooooo_2;

import java.util.List;

public class TopicGroupAdapter extends oooooooo_2<BookCategory, ooooooo0_2> {

    public TopicGroupAdapter(int layoutResId, List<BookCategory> data) {
        super(layoutResId, data);
    }

    @Override
    protected void oooooooo(ooooooo0_2 holder, BookCategory item) {
        // The group title is the category code as given.
        holder.oooooooo(R.id.titleTv, item.getCode());

        // Needs at least three books, since indexes 0 to 2 are read unguarded; a shorter list
        // throws IndexOutOfBoundsException.
        List<Book> books = item.getBooks();
        holder.oooooooo(R.id.listOneNameTv, books.get(0).getName());
        holder.oooooooo(R.id.listTwoNameTv, books.get(1).getName());
        holder.oooooooo(R.id.listThreeNameTv, books.get(2).getName());
        // One options object serves both cover loads below; only books 0 and 1 get a cover, while
        // book 2 gets a name only.
        RequestOptions requestOptions = new RequestOptions()
                .override(Integer.MIN_VALUE)
                .placeholder(R.drawable.tag_gray_box_round)
                .error(R.drawable.tag_gray_box_round);

        Glide.with(holder.itemView)
                .load(books.get(0).getCoverUrl())
                .apply(requestOptions)
                .into((ImageView) holder.ooooooo鈼(R.id.logoOneIv));

        Glide.with(holder.itemView)
                .load(books.get(1).getCoverUrl())
                .apply(requestOptions)
                .into((ImageView) holder.ooooooo鈼(R.id.logoTwoIv));
    }

}
