/*
 * Binds one chapter row: it loads the cover, sets the title and sets up a badge from the
 * downloaded, free and selected flags. Each branch sets the badge afresh because rows are reused.
 */
package com.cyretix.cartoonpro.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cyretix.cartoonpro.R;
import com.cyretix.cartoonpro.chapter.Chapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class ChapterAdapter extends BaseQuickAdapter<Chapter, BaseViewHolder> {

    public ChapterAdapter(int layoutResId, List<Chapter> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Chapter item) {

        // Integer.MIN_VALUE is Glide's original-size value, so the cover is loaded at full size
        // rather than sized to the view. The gray rounded box shows while loading and on failure.
        RequestOptions requestOptions = new RequestOptions()
                .override(Integer.MIN_VALUE)
                .placeholder(R.drawable.tag_gray_box_round)
                .error(R.drawable.tag_gray_box_round);

        Glide.with(holder.itemView)
                .load(item.getCoverUrl())
                .apply(requestOptions)
                .into((ImageView) holder.getView(R.id.logoIv));

        holder.setText(R.id.titleTv, item.getTitle());

        // Downloaded is checked first, so a downloaded chapter gets the free-style badge whatever
        // its free or selected flags are.
        if (item.isDownloaded()) {
            holder.setVisible(R.id.notFreeTv, true);
            holder.setBackgroundRes(R.id.notFreeTv, R.drawable.tag_free_bg);

            holder.setText(R.id.notFreeTv, R.string.limited_exemption);
        } else {

            // A free chapter that is not downloaded shows no badge, and returning skips the paid
            // styling below.
            if (item.isFreeFlag()) {
                holder.setVisible(R.id.notFreeTv, false);
                return;
            }

            holder.setVisible(R.id.notFreeTv, !item.isFreeFlag());
            // For a paid chapter, selected uses the free background with the pay text, and
            // unselected uses the not-free background and text.
            holder.setBackgroundRes(R.id.notFreeTv,
                    !item.isSelected() ? R.drawable.tag_not_free_bg : R.drawable.tag_free_bg);
            holder.setText(R.id.notFreeTv, item.isSelected() ? R.string.pay : R.string.notFree);
        }


    }

}
