/*
 * Feeds strings to a bulletin view: each position gets a simple_item view whose tv_content shows
 * the string in text_color3.
 */
package com.velroria.tcsmk.base.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velroria.tcsmk.R;

import java.util.List;

import me.bakumon.library.adapter.BulletinAdapter;

public class MySimpleBulletinAdapter extends BulletinAdapter<String> {

    private Context context;

    public MySimpleBulletinAdapter(Context context, List<String> data) {
        super(context, data);
        this.context=context;
    }

    /**
     * Builds a new view for each call instead of reusing one; pos indexes straight into mData.
     */
    @Override
    public View getView(final int pos) {
        View rootView = getRootView(R.layout.simple_item);
        ImageView mIvImage = rootView.findViewById(R.id.iv_image);
        TextView mTvContent = rootView.findViewById(R.id.tv_content);


        String item = mData.get(pos);
        mTvContent.setTextColor(context.getResources().getColor(R.color.text_color3));

        mTvContent.setText(item);
        return rootView;
    }
}
