/*
 * Shows the top-up hub for a card in one of two modes, chosen by the "school" intent extra, using
 * the card number and balance passed in by the caller. The non-school mode shows the banner and
 * the quit row and asks the presenter for banner data. getBannerScuess hands the response's ad
 * list to showBanner, which fills the carousel. Clicks on the three rows open an order list or a
 * charge screen, depending on the mode.
 */
package com.velroria.tcsmk.base.charge.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.charge.bean.BannerResp;
import com.velroria.tcsmk.base.charge.model.BuDengPresent;
import com.velroria.tcsmk.base.home.ui.WebviewActivity;
import com.velroria.tcsmk.module.base.XActivity;
import com.velroria.tcsmk.utils.GlideImageLoader;
import com.velroria.tcsmk.widget.NavigationBar;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class BuDengMainActivity extends XActivity<BuDengPresent> {
    @BindView(R.id.titleBar)
    NavigationBar titleBar;
    @BindView(R.id.charge)
    RelativeLayout charge;
    @BindView(R.id.quit)
    RelativeLayout quit;
    @BindView(R.id.budeng_order)
    RelativeLayout budengOrder;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.banner_top)
    Banner bannerTop;
    /**
     * The intent extras are read once in initData and kept for the charge click, which forwards
     * mCardNo, mBalance and school to the next screen.
     */
    private Intent mIntent;
    private String mCardNo, mBalance;
    private boolean school;

    @Override
    public int getLayoutId() {
        return R.layout.activity_budeng_main;
    }

    int type;

    @Override
    public void initData(Bundle savedInstanceState) {
        mIntent = getIntent();
        school = mIntent.getBooleanExtra("school", false);
        mCardNo = mIntent.getStringExtra("cardNo");
        mBalance = mIntent.getStringExtra("balance");
        // Only the non-school mode requests a banner, so showBanner is only expected to run there.
        // The school mode hides both the banner and the quit row.
        if (!school) {
            getP().getBanner("2");
            titleBar.setTitleText("补登充值");
            tvType.setText("补登预充值");
            bannerTop.setVisibility(View.VISIBLE);
            quit.setVisibility(View.VISIBLE);
        } else {
            titleBar.setTitleText("校园补登充值");
            tvType.setText("校园卡补登预充值");
            quit.setVisibility(View.GONE);
            bannerTop.setVisibility(View.GONE);
        }

    }

    @Override
    public BuDengPresent newP() {
        return new BuDengPresent();
    }


    /**
     * The order and quit rows open the same OrderListActivity and differ only in the "type" extra:
     * 2 for budeng_order and 1 for quit.
     */
    @OnClick({R.id.budeng_order, R.id.charge, R.id.quit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.budeng_order:
                Intent orderIntent = new Intent(this, OrderListActivity.class);
                orderIntent.putExtra("type", 2);
                startActivity(orderIntent);
                break;
            // School mode skips card selection and goes straight to BuDengChargeActivity with the
            // one card it received, so size is 1. The other mode opens CardListActivity so a card
            // is chosen first.
            case R.id.charge:
                //预充值
                if (school) {
                    Intent intent = new Intent(context, BuDengChargeActivity.class);
                    intent.putExtra("card_no", mCardNo);
                    intent.putExtra("size", 1);
                    intent.putExtra("balance", mBalance);
                    intent.putExtra("school", school);      //是否是校园卡
                    intent.putExtra("img", R.drawable.school_card);
                    context.startActivity(intent);
                } else {
                    startActivity(new Intent(this, CardListActivity.class));
                }
                break;
            case R.id.quit:
                Intent refundIntent = new Intent(this, OrderListActivity.class);
                refundIntent.putExtra("type", 1);
                startActivity(refundIntent);
                break;
        }
    }

    /**
     * 广告条
     */
    public void showBanner(final List<BannerResp.DataBean.AdListBean> bean) {
        //放图片地址的集合
        List<String> images = new ArrayList<>();
        // Image URLs are collected in list order, so a click position reported by the banner
        // indexes the same entry of bean when reading its ad_url.
        for (int i = 0; i < bean.size(); i++) {
            images.add(bean.get(i).getThumb_url());
        }
        //轮播图
        bannerTop.setImageLoader(new GlideImageLoader())
                .setBannerStyle(1)
                .setBannerAnimation(Transformer.DepthPage)
                .isAutoPlay(true)
                .setDelayTime(1500)
                .setIndicatorGravity(6);
        // The loader, style, transition and the 1500 ms auto-play delay are all set, and the click
        // listener attached, before setImages(...).start(), so the carousel starts with its final
        // configuration.
        bannerTop.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Intent intent = new Intent(BuDengMainActivity.this, WebviewActivity.class);
                intent.putExtra("url", bean.get(position).getAd_url());
                startActivity(intent);
            }
        });
        //设置图片集合
        bannerTop.setImages(images).start();
    }

    /**
     * 获取广告条返回
     */
    public void getBannerScuess(BannerResp resp) {
        // Unwraps data.ad_list from the response and passes it to showBanner.
        showBanner(resp.getData().getAd_list());
    }
}
