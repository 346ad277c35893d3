/*
 * Home screen fragment: it shows two four-column grids of function shortcuts, a news list, a top
 * image banner and a scrolling bulletin. The last three are filled from an ad query sent through
 * the HomePresent presenter. The menus are rebuilt from locally stored user data on initData, on
 * every resume and on every visibility change. Ad content is fetched on first load and on
 * pull-to-refresh. Some menu taps first require a login and a card lookup; the public handlers
 * queryAdScuess, getCardInfoSuccess and queryScuess take the lookup results and then open the
 * chosen function or show a dialog.
 */
package com.velroria.tcsmk.base.home.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.components.SimpleImmersionProxy;
import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.cardmanage.bean.CardInfoResp;
import com.velroria.tcsmk.base.cardmanage.ui.ApplyCardActivity;
import com.velroria.tcsmk.base.cardmanage.ui.BlindCardActivity;
import com.velroria.tcsmk.base.home.adapter.HomeMenuAdapter;
import com.velroria.tcsmk.base.home.adapter.MySimpleBulletinAdapter;
import com.velroria.tcsmk.base.home.adapter.NewsAdapter;
import com.velroria.tcsmk.base.home.bean.HomeAdResp;
import com.velroria.tcsmk.base.home.bean.HomeBean;
import com.velroria.tcsmk.base.home.bean.UserMessageResp;
import com.velroria.tcsmk.base.home.model.HomePresent;
import com.velroria.tcsmk.base.user.bean.Userbean;
import com.velroria.tcsmk.base.user.model.AuthReq;
import com.velroria.tcsmk.module.base.XFragment;
import com.velroria.tcsmk.utils.Android11ToastUtils;
import com.velroria.tcsmk.utils.FunctionJumpUtils;
import com.velroria.tcsmk.utils.GlideImageLoader;
import com.velroria.tcsmk.utils.SharePerfUtils;
import com.velroria.tcsmk.widget.AuthDialog;
import com.velroria.tcsmk.widget.CommonDialog;
import com.velroria.tcsmk.widget.selectcard.CardMessResp;
import com.blankj.utilcode.util.ActivityUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import me.bakumon.library.view.BulletinView;

/**
 * 首页fragment
 */

public class HomeFragment extends XFragment<HomePresent> {
    @BindView(R.id.banner_top)
    Banner bannerTop;     //顶部banner
    @BindView(R.id.iv_message_icon)
    ImageView ivMessageIcon;   //消息图标
    @BindView(R.id.rl_message)
    RelativeLayout rlMessage; //消息栏布局
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.bulletin_view)
    BulletinView bulletinView;//自定义轮播布局
    @BindView(R.id.rv_meun)
    RecyclerView rvMeun;
    /**
     * Stored user profile, reread on every initData1; its gczz_type decides whether the
     * school-card entry appears in the middle menu.
     */
    private UserMessageResp.DataBean mDataBean;
    Context mcontext;
    /**
     * Top-menu items, replaced with a fresh list by each initData1 call; the click listener reads
     * this field at tap time, so positions match what the adapter currently shows.
     */
    List<HomeBean> TopMeun;
    /**
     * Middle-menu items, rebuilt like TopMeun; getCardInfoSuccess indexes this list by the tapped
     * position.
     */
    List<HomeBean> middleMeun;
    HomeMenuAdapter topMeunAdapter;
    HomeMenuAdapter middleMeunAdapter;
    /**
     * Bulletin text lines, rebuilt from scratch by each showMessage call.
     */
    List<String> data;
    @BindView(R.id.rv_news)
    RecyclerView rvNews;
    NewsAdapter newsAdapter;
    /**
     * Starts empty so the news adapter has a list before any ad result arrives.
     */
    List<HomeAdResp.DataBean.ResListBean> list=new ArrayList<>();
    @BindView(R.id.more_news)
    TextView moreNews;
    @BindView(R.id.top_meun)
    RecyclerView topMeun;
    /**
     * Creates the fragment with an empty argument bundle; no arguments are read anywhere in this
     * class.
     */
    public static HomeFragment newInstance() {
        Bundle args = new Bundle();

        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Order matters: the two menu init methods create the adapters that initData1 fills through
     * setNewData, so running initData1 first would hit null adapters. getData then starts the ad
     * query.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        //初始化一级菜单
        initTopMeun();
        //初始化中间菜单
        initmiddleMeun();
        data = new ArrayList<>();
        //初始化新闻布局
        initNews();

        initData1();

        getData();

        //刷新监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData();
                // Ends the refresh animation after 1000 ms whatever happens to the query, because
                // this call does not wait for getData's result.
                refreshlayout.finishRefresh(1000);
            }
        });
        //滚动消息点击
        bulletinView.setOnBulletinItemClickListener(new BulletinView.OnBulletinItemClickListener() {
            @Override
            public void onBulletinItemClick(int position) {
                // Every bulletin item opens the message list; the tapped position is not used.
                ActivityUtils.startActivity(MessageActivity.class);
            }
        });

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Immersion bar handling is switched off for this fragment, so the init hook below is empty
     * and no proxy is supplied.
     */
    @Override
    public boolean getImmersionBarEnabled() {
        return false;
    }


    @Override
    public void getInitImmersionBar() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public SimpleImmersionProxy getmSimpleImmersionProxy() {
        return null;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs on both hide and show, so the middle menu follows any change in the stored profile,
        // for example gczz_type gaining a non-"0" value.
        initData1();

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("TAG", "onResume: " );
        initData1();
    }

    /**
     * 获取首页所有信息
     */
    private void getData(){
        // A logged-out user still gets ads: the query is sent with an empty login name instead of
        // being skipped.
        Userbean userBean = SharePerfUtils.getUserBean(mcontext);
        if (userBean!=null){
            getP().queryAd(userBean.getLogin_name());
        }else {
            getP().queryAd("");
        }

    }

    @Override
    public HomePresent newP() {
        return new HomePresent();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for building layout managers, adapters and intents elsewhere in this class.
        this.mcontext = context;
    }


    /**
     * 初始化数据
     */
    private void initData1() {
        mDataBean = SharePerfUtils.getUserInforBean(context);
        // Both lists are recreated on every call, so repeated resumes never add duplicate menu
        // items.
        TopMeun = new ArrayList<>();
        middleMeun = new ArrayList<>();
        HomeBean homeBean = new HomeBean();
        homeBean.setFunc_code("bus_code");
        homeBean.setFunc_name("乘车码");
        homeBean.setImg_url(R.drawable.sy_ccm);
        homeBean.setVilidate("2");
        TopMeun.add(homeBean);
        HomeBean homeBean1 = new HomeBean();
        homeBean1.setFunc_code("code_charge");
        homeBean1.setFunc_name("扫码乘车充值");
        homeBean1.setImg_url(R.drawable.sy_smcc);
        homeBean1.setVilidate("2");
        TopMeun.add(homeBean1);
        HomeBean homeBean2 = new HomeBean();
        homeBean2.setFunc_code("charge_budeng");
        homeBean2.setFunc_name("补登充值");
        homeBean2.setImg_url(R.drawable.sy_bdcz);
        homeBean2.setVilidate("2");
        TopMeun.add(homeBean2);
        HomeBean homeBean3 = new HomeBean();
        homeBean3.setFunc_code("card_manage");
        homeBean3.setFunc_name("卡包");
        homeBean3.setImg_url(R.drawable.sy_kb);
        homeBean3.setVilidate("2");
        TopMeun.add(homeBean3);


        // The top menu always holds these four items in this order; the top click handler and
        // queryScuess rely on these positions.
        topMeunAdapter.setNewData(TopMeun);


        HomeBean homeBean4 = new HomeBean();
        homeBean4.setFunc_code("apply");
        homeBean4.setFunc_name("娄城卡申请");
        homeBean4.setImg_url(R.drawable.sy_smksl);
        homeBean4.setVilidate("2");
        HomeBean homeBean5 = new HomeBean();
        homeBean5.setFunc_code("card_sq");
        homeBean5.setFunc_name("市民卡申请");
        homeBean5.setImg_url(R.drawable.smk_apply);
        homeBean5.setVilidate("3");
        HomeBean homeBean6 = new HomeBean();
        homeBean6.setFunc_code("card_service");
        homeBean6.setFunc_name("卡服务");
        homeBean6.setImg_url(R.drawable.sy_kfw);
        homeBean6.setVilidate("2");
        HomeBean homeBean7 = new HomeBean();
        homeBean7.setFunc_code("blind_card");
        homeBean7.setFunc_name("市民卡绑定");
        homeBean7.setVilidate("3");
        homeBean7.setImg_url(R.drawable.sy_skm);
        // Middle menu order is four fixed entries, then the optional school card at index 4, then
        // digital money last, so it ends at index 4 or 5.
        middleMeun.add(homeBean4);
        middleMeun.add(homeBean5);
        middleMeun.add(homeBean6);
        middleMeun.add(homeBean7);
        // The school card appears only when the profile exists and gczz_type is neither empty nor
        // "0". For example, a missing profile or gczz_type "0" gives 5 items, while gczz_type "1"
        // gives 6.
        if (mDataBean!=null&&!TextUtils.isEmpty(mDataBean.getGczz_type())&&!TextUtils.equals("0",mDataBean.getGczz_type())){
            HomeBean homeBean8 = new HomeBean();
            homeBean8.setFunc_code("school_card");
            homeBean8.setFunc_name("校园卡服务");
            homeBean8.setVilidate("1");
            homeBean8.setImg_url(R.drawable.xyk);
            middleMeun.add(homeBean8);
        }
        HomeBean homeBean9 = new HomeBean();
        homeBean9.setFunc_code("digital_money");
        homeBean9.setFunc_name("数字人民币");
        homeBean9.setVilidate("3");
        homeBean9.setImg_url(R.drawable.sy_rmb);
        middleMeun.add(homeBean9);
        middleMeunAdapter.setNewData(middleMeun);
    }

    /**
     * 初始化一级菜单
     */
    private void initTopMeun()
    {
        // TopMeun is still null when this adapter is built; initData1 supplies the real list
        // afterwards through setNewData.
        topMeun.setLayoutManager(new GridLayoutManager(mcontext, 4));
        topMeunAdapter = new HomeMenuAdapter(mcontext, TopMeun, 1);
        topMeunAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only scan-to-ride top-up needs a login and a card query first; every other top
                // item goes straight to FunctionJumpUtils.
                if (TopMeun.get(position).getFunc_code().equals("code_charge")){
                    Userbean userBean = SharePerfUtils.getUserBean(context);
                    if (userBean==null){
                        showLoginDialog();
                    }else{
                        // The query receives the position and function code, and queryScuess takes
                        // the same two values, which lets it locate the tapped TopMeun item.
                        getP().queryCard(userBean,position,TopMeun.get(position).getFunc_code());
                    }
                }
                else{
                    new FunctionJumpUtils(context).judgeContion(TopMeun.get(position));
                }

            }
        });
        topMeun.setAdapter(topMeunAdapter);

    }


    /**
     * 初始化中间菜单
     */
    private void initmiddleMeun() {
        rvMeun.setLayoutManager(new GridLayoutManager(mcontext, 4));
        middleMeunAdapter = new HomeMenuAdapter(mcontext, middleMeun, 2);
        middleMeunAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The school card checks the user's card through getCardInfo, and card binding
                // goes through queryCard. Both need a login, and any other entry opens directly.
                if (middleMeun.get(position).getFunc_code().equals("school_card")){
                    Userbean userBean = SharePerfUtils.getUserBean(context);
                    if (userBean==null){
                        showLoginDialog();
                    }else{
                        AuthReq authReq = new AuthReq();
                        authReq.setLogin_name(userBean.getLogin_name());
                        getP().getCardInfo(authReq,position);
                    }
                }
                else if (middleMeun.get(position).getFunc_code().equals("blind_card")){
                    Userbean userBean = SharePerfUtils.getUserBean(context);
                    if (userBean==null){
                        showLoginDialog();
                    }else{
                        getP().queryCard(userBean,position,middleMeun.get(position).getFunc_code());
                    }
                }
                else{
                    new FunctionJumpUtils(context).judgeContion(middleMeun.get(position));
                }

            }
        });

        rvMeun.setAdapter(middleMeunAdapter);
    }

    /**
     * 初始化新闻布局
     */
    private void initNews(){
        // A vertical list; rows are replaced when queryAdScuess delivers a non-empty res_list.
        rvNews.setLayoutManager(new LinearLayoutManager(mcontext));
        newsAdapter=new NewsAdapter(list,mcontext);
        rvNews.setAdapter(newsAdapter);
    }

    /**
     * 显示竖向轮播图
     */

    public void showMessage(List<HomeAdResp.DataBean.MiddleListBean> list) {
        // Rebuilt on each call; when the incoming list is null or empty, the bulletin keeps its
        // previous adapter and text.
        data = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                data.add(list.get(i).getContent());
            }
            bulletinView.setAdapter(new MySimpleBulletinAdapter(context, data));
        }
    }

    /**
     * 显示顶部轮播图
     */
    public void showBanner(List<HomeAdResp.DataBean.BannerListBean> bean)
    {
        // Image URLs are collected in bean order, so the click position indexes bean directly.
        List<String> imagelist = new ArrayList<>();
        for (int i=0;i<bean.size();i++){
            imagelist.add(bean.get(i).getThumb_url());
        }
        // Autoplay advances every 1500 ms with a depth-page animation.
        bannerTop.setImageLoader(new GlideImageLoader())
                .setBannerStyle(1).setBannerAnimation(Transformer.DepthPage)
                .isAutoPlay(true).setDelayTime(1500)
                .setIndicatorGravity(6);
        bannerTop.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

                Userbean userBean=SharePerfUtils.getUserBean(context);
                // Only banners with a non-null, non-empty ad_url open the web view; the others
                // ignore taps.
                if (bean.get(position).getAd_url()!=null&&!bean.get(position).getAd_url().equals("")){
                    Intent intent=new Intent(mcontext,NewWebViewActivity.class);
                    intent.putExtra("url",bean.get(position).getAd_url());
                    startActivity(intent);
                }

            }
        });
        bannerTop.setImages(imagelist).start();
    }


    /**
     * Each section is updated only when its list is non-empty, so an empty list keeps the old
     * content. For example, an empty res_list leaves the news from the previous load on screen.
     */
    public void queryAdScuess(HomeAdResp resp)
    {
        if (resp.getData().getBanner_list().size()>0){
            showBanner(resp.getData().getBanner_list());
        }
        if (resp.getData().getRes_list().size()>0){
            newsAdapter.setNewData(resp.getData().getRes_list());
        }
        if (resp.getData().getMiddle_list().size()>0){
            showMessage(resp.getData().getMiddle_list());
        }
    }




    @OnClick(R.id.more_news)
    public void onViewClicked() {
        // The "more news" link opens the full news list.
        Intent intent=new Intent(mcontext, NewsActivity.class);
        startActivity(intent);
    }
    public void getCardInfoSuccess(CardInfoResp resp,int position)
    {
        // position indexes middleMeun, matching the middle-menu tap that started getCardInfo. A
        // non-empty card_no opens the school-card function; otherwise a toast reports no card or a
        // lost card.
        if ( !TextUtils.isEmpty(resp.getData().getCard_no())){
            new FunctionJumpUtils(context).judgeContion(middleMeun.get(position));
        }else{
            showToast("没有卡或卡已挂失");
        }
    }

    /**
     * 权限判断
     */
    public void queryScuess(CardMessResp resp,int position,String funccode)
    {
        // Branches on the function code that started the query. For school_card, a list of exactly
        // one card of type "250" shows the no-card dialog. For blind_card, an unverified profile
        // (verify "0") gets the real-name dialog. Other codes, such as code_charge from the top
        // menu, open the TopMeun item at position.
        if (funccode.equals("school_card")){
            if (resp.getData().getList().size() == 1 && TextUtils.equals("250", resp.getData().getList().get(0).getCard_type())) {
                showCardDialog();
            }else {
                new FunctionJumpUtils(context).judgeContion(TopMeun.get(position));
            }
        }else if (funccode.equals("blind_card")){
            UserMessageResp.DataBean userInforBean = SharePerfUtils.getUserInforBean(context);
            if(userInforBean!=null&&userInforBean.getVerify().equals("0")){
                showAuthenticationDialog();
            }else{
                // Returns at the first card of type "200", so BlindCardActivity starts only when
                // none is found; for example, types ["250","200"] stop at the second entry with
                // the toast.
                for (int i = 0; i < resp.getData().getList().size();i++){
                    if (TextUtils.equals("200", resp.getData().getList().get(i).getCard_type())) {
                        Android11ToastUtils.show("您已绑定实体卡，请勿重复绑定");
                        return;
                    }
                }
                ActivityUtils.startActivity(BlindCardActivity.class);
            }
        }else {
            new FunctionJumpUtils(context).judgeContion(TopMeun.get(position));
        }


    }

    /**
     * 展示实名认证弹窗
     */
    public void showAuthenticationDialog(){
        AuthDialog dialog=new AuthDialog(context);
        dialog.setSumbitClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit only dismisses the dialog; confirming triggers nothing else.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 无可用卡
     */


    public void showCardDialog(){
        // The positive button leads to card application and the negative button to card binding;
        // each dismisses the dialog before starting its activity.
        CommonDialog dialog=new CommonDialog(context,"无可用卡","您未绑定市民卡或未申请娄城卡\n" +
                "请绑定市民卡或申请娄城卡");
        dialog.setPositiveText("申请卡");
        dialog.setPositiveColor(R.color.theme_color);
        dialog.setNegativeText("绑定市民卡");
        dialog.setNegativeColor(R.color.theme_color);
        dialog.setSumbitClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(context, ApplyCardActivity.class);
                context.startActivity(intent);
            }
        });
        dialog.setNegativeClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                UserMessageResp.DataBean userInforBean = SharePerfUtils.getUserInforBean(context);
                Intent intent = new Intent(context, BlindCardActivity.class);
                context.startActivity(intent);
            }
        });
        dialog.show();
    }

}
