/*
 * Shows a carousel of three guide images with its page indicator hidden. Tapping the last page
 * opens MainActivity and closes the guide. The pages come from a list of image resource ids, and
 * BannerViewHolder turns each one into an ImageView. The carousel starts in onResume and pauses in
 * onPause, so it runs only while the screen is in front.
 */
package com.velroria.tcsmk.base.user.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.home.MainActivity;
import com.velroria.tcsmk.module.base.XActivity;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends XActivity {


    @BindView(R.id.banner_middle)
    MZBannerView bannerMiddle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    /**
     * This screen has no presenter.
     */
    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initBanner();

    }

    List<Integer> list;

    private void initBanner() {
        list = new ArrayList<>();
        list.add(R.mipmap.ydy_1);
        list.add(R.mipmap.ydy_2);
        list.add(R.mipmap.ydy_3);

        bannerMiddle.setIndicatorVisible(false);

        bannerMiddle.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                // Positions are zero-based, so 2 is the third and last image. Taps on pages 0 and
                // 1 do nothing.
                if (position == 2) {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    finish();
                }
            }
        });


        // Each call to the creator returns a new holder, so no ImageView is shared between
        // holders.
        bannerMiddle.setPages(list, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });


    }


    /**
     * 自定义 ViewHolder
     */
    public static class BannerViewHolder implements MZViewHolder<Integer> {
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.item_welcome, null);
            // The ImageView is kept so that onBind on the same holder can set its image.
            mImageView = view.findViewById(R.id.banner_image);
            return view;
        }

        /**
         * data is an image resource id from the list, for example R.mipmap.ydy_1 for the first
         * page.
         */
        @Override
        public void onBind(Context context, int position, Integer data) {

            // 数据绑定
            mImageView.setImageResource(data);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        bannerMiddle.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        bannerMiddle.start();
    }

}
