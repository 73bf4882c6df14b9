/*
 * Works out a scale factor that fits an image file to the screen width. It decodes the whole
 * bitmap only to read its size and recycles it before returning. It returns 2 when the path is
 * empty or decoding gives no bitmap, which includes an OutOfMemoryError. The context must be an
 * Activity, because the cast on the window manager line throws ClassCastException for any other
 * context.
 */
package com.cyretix.cartoonpro.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.WindowManager;

/*根据图片与屏幕的尺寸计算图片的缩放比例*/
public class BitmapScaler {
    /*getScale方法中我们要通过BitmapFactory.decodeFile()来得到一个bitmap*/
    public static float getScale(Context context, String path) {
        if (TextUtils.isEmpty(path)) return 2f;
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeFile(path);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }

        // decodeFile returns null when the file is missing or cannot be decoded, and the catch
        // above also leaves bitmap null.
        if (null == bitmap) return 2f;

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        //这时候宽和高度可能比我们手机屏幕的分辨率还大了，因此我们需要执行下面的代码
        //得到我们手机屏幕的分辨率，宽度和高度
        WindowManager windowManager = ((Activity)context).getWindowManager();
        int screen_width = windowManager.getDefaultDisplay().getWidth();
        int screen_height = windowManager.getDefaultDisplay().getHeight();

        float scale = 1f;
        /**
         * 图片宽度大于屏幕宽度，或高度大于屏幕高度，或宽高都小于屏幕宽高：缩放宽度至屏幕宽度，保持图片长宽比不变
         其余情况不缩放
         */
        if(width > screen_width && height > screen_height){
            scale = screen_width*1.0f/width;
        }else if(width < screen_width && height < screen_height){
            scale = screen_width*1.0f/width;
        }else if(width <= screen_width && height > screen_height){
            scale = screen_width*1.0f/width;
        }else if(width > screen_width && height <= screen_height){
            scale = screen_width*1.0f/width;
        }


        bitmap.recycle();
        return scale;
    }

}
