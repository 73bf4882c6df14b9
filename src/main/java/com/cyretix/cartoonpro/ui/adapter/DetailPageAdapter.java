/*
 * Shows each page image of a chapter and picks the view from the decoded height. A first Glide
 * load decodes a bitmap at the page's stated size only to measure it. Pages 4096 pixels or taller
 * are then downloaded as a file and handed to the subsampling view with a scale from BitmapScaler.
 * Other pages are reloaded into the plain ImageView. The row's tag holds the page it is bound to,
 * and each callback checks it, so a late result for a reused row is ignored.
 */
package com.cyretix.cartoonpro.ui.adapter;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.cyretix.cartoonpro.R;
import com.cyretix.cartoonpro.chapter.PageImage;
import com.cyretix.cartoonpro.util.BitmapScaler;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.File;
import java.util.List;

public class DetailPageAdapter extends BaseQuickAdapter<PageImage, BaseViewHolder> {

    public DetailPageAdapter(int layoutResId, List<PageImage> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder holder, PageImage item) {
        // The row keeps the page it shows now, so a load that finishes after the row was reused for
        // another page is dropped.
        holder.itemView.setTag(item);
        // These options size the decode to the page's own width and height, fitted inside them.
        // The same options are reused for the plain ImageView load.
        RequestOptions requestOptions = new RequestOptions()
                .override(item.getWidth(), item.getHeight())
                .fitCenter()
                .placeholder(R.drawable.tag_gray_box_round)
                .error(R.drawable.tag_gray_box_round);

        // This bitmap goes into a SimpleTarget and is never displayed. It only supplies the
        // dimensions that choose between the two views.
        Glide.with(holder.itemView)
                .asBitmap()
                .load(item.getUrl())
                .apply(requestOptions)
                .into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                        // The check compares object identity, so the load is dropped once convert
                        // has bound a different PageImage to this row.
                        if (holder.itemView.getTag() != item) {
                            return;
                        }
                        // The height is that of the bitmap decoded under requestOptions, not a
                        // value read from the file's header.
                        int height = bitmap.getHeight();
                        int width = bitmap.getWidth();
                        // very tall pages are shown in the subsampling view
                        if (height >= 4096) {
                            holder.setVisible(R.id.detailIv, false);
                            holder.setVisible(R.id.subDetailIv, true);
                            // downloadOnly yields the image as a local File, and submit runs it
                            // without a view target. The listener is therefore the only place the
                            // result is used.
                            Glide.with(holder.itemView)
                                    .downloadOnly()
                                    .load(item.getUrl())
                                    .listener(new RequestListener<File>() {
                                        @Override
                                        public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                                            // Returning false leaves failure handling to Glide,
                                            // and the subsampling view stays empty.
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                                            if (holder.itemView.getTag() != item) {
                                                return false;
                                            }
                                            // The view opens at the computed scale, centered on
                                            // the source point (0,0), with orientation 0.
                                            float scale = BitmapScaler.getScale(mContext, resource.getAbsolutePath());
                                            SubsamplingScaleImageView iv = holder.getView(R.id.subDetailIv);
                                            iv.setImage(ImageSource.uri(resource.getAbsolutePath()), new ImageViewState(scale, new PointF(0, 0), 0));
                                            return false;
                                        }
                                    }).submit();
                        } else {
                            // Both visibilities are set on every bind because a reused row may
                            // have shown the other view last time.
                            holder.setVisible(R.id.detailIv, true);
                            holder.setVisible(R.id.subDetailIv, false);
                            Glide.with(holder.itemView)
                                    .load(item.getUrl())
                                    .apply(requestOptions)
                                    .into((ImageView) holder.getView(R.id.detailIv));
                        }
                    }
                });
    }
}
