/*
 * Adapts Glide to the banner library's ImageLoader, so each banner slide loads its url model into
 * its ImageView.
 */
package com.velroria.tcsmk.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

}
