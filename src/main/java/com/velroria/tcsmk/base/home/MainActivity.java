/*
 * Runs the main screen: three tab fragments share mainContainer, and tapping a footer label hides
 * every fragment that exists and shows or first adds the chosen one. At startup it asks the
 * presenter for the user's messages (only when a saved user exists), for an app update and for a
 * notice. The methods that take the response beans store the user info, show a notice dialog or
 * show an update dialog. It registers on EventBus in initData and unregisters in onDestroy, so a
 * RefreshEvent of 0 repeats the message query. A double back press exits.
 */
package com.velroria.tcsmk.base.home;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.home.bean.DownApkResp;
import com.velroria.tcsmk.base.home.bean.HomeAdReq;
import com.velroria.tcsmk.base.home.bean.OP05Resp;
import com.velroria.tcsmk.base.home.bean.UserMessageResp;
import com.velroria.tcsmk.base.home.model.MainPresent;
import com.velroria.tcsmk.base.home.ui.HomeFragment;
import com.velroria.tcsmk.base.home.ui.MineFragment;
import com.velroria.tcsmk.base.home.ui.ServicePotFragment;
import com.velroria.tcsmk.base.user.bean.Userbean;
import com.velroria.tcsmk.event.RefreshEvent;
import com.velroria.tcsmk.module.base.XActivity;
import com.velroria.tcsmk.utils.SharePerfUtils;
import com.velroria.tcsmk.widget.HomeNoticeDialog;
import com.velroria.tcsmk.widget.UpdataDialog;
import com.blankj.utilcode.util.ActivityUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends XActivity<MainPresent> {


    @BindView(R.id.mainContainer)
    FrameLayout mainContainer;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.tv_life)
    TextView tvLife;
    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.ll_foot)
    LinearLayout llFoot;

    /**
     * Both are re-read or rebuilt by every showFragment call; the transaction field only ever
     * holds the most recent one, which is committed before the method returns.
     */
    private FragmentManager mFm;
    private FragmentTransaction mTransaction;
    /**
     * Each stays null until its tab is first shown or a restored copy is found by tag;
     * showFragment reads null as "not yet added" and anything else as "already in the container".
     */
    HomeFragment homeFragment;
    ServicePotFragment serviceFragment;
    MineFragment userFragment;

    /**
     * Set by the first back press; while true, the next back press closes every activity. It falls
     * back to false 2000 ms later, as the toast goes.
     */
    boolean isClick=false;


    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Locks the screen to portrait before any fragment is shown.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The query needs a login name, so it is skipped when no user bean is saved.
        Userbean userbean= SharePerfUtils.getUserBean(MainActivity.this);
        if (userbean!=null) {
            HomeAdReq homeAdReq=new HomeAdReq();
            homeAdReq.setLogin_name(userbean.getLogin_name());
            getP().queryMessage(homeAdReq);
        }

        // Registering here lets userinfo receive RefreshEvents from other screens; onDestroy must
        // unregister, or EventBus keeps a reference to this finished activity.
        EventBus.getDefault().register(this);


        updata();

        getP().queryNotice();

        // Tab fragments that the fragment manager restored after process death are taken up again,
        // so no second copy is added over them.
        mFm = getSupportFragmentManager();
        // These tags must match the ones showFragment passes to add, or a restored fragment would
        // not be found and a new copy would be added.
        homeFragment = (HomeFragment) mFm.findFragmentByTag("home");
        serviceFragment = (ServicePotFragment) mFm.findFragmentByTag("service");
        userFragment = (MineFragment) mFm.findFragmentByTag("user");

        // With restored fragments this hides all three and shows home, so the previous selection
        // is not kept.
        showFragment(0);
        setTabSelector(0);

        SharePerfUtils.getString(MainActivity.this,"parvite_comfire");


    }

    public void updata(){
        getP().downAPk();
    }

    @Override
    public MainPresent newP() {
        return new MainPresent();
    }


    /**
     * Example: the first tap on position 1 while only home exists hides home, then creates the
     * service fragment and adds it with tag "service"; a later tap shows the same instance again.
     * A position outside 0 to 2 leaves every fragment hidden.
     */
    private void showFragment(int postion) {
        mFm = getSupportFragmentManager();
        mTransaction = mFm.beginTransaction();
        hideFragment(mTransaction);
        switch (postion) {
            case 0:

                if (homeFragment == null) {
                    homeFragment = HomeFragment.newInstance();
                    mTransaction.add(R.id.mainContainer, homeFragment, "home");
                } else {
                    mTransaction.show(homeFragment);
                }
                break;
            case 1:
                if (serviceFragment == null) {
                    serviceFragment = ServicePotFragment.newInstance();
                    mTransaction.add(R.id.mainContainer, serviceFragment, "service");
                } else {
                    mTransaction.show(serviceFragment);
                }
                break;

            case 2:

                if (userFragment == null) {
                    userFragment = MineFragment.newInstance();
                    mTransaction.add(R.id.mainContainer, userFragment, "user");
                } else {
                    mTransaction.show(userFragment);
                }
                break;

        }

        // commit schedules the transaction rather than running it at once.
        mTransaction.commit();
    }


    /**
     * Only fragments already created can be hidden; a null one has never been added to the
     * container.
     */
    private void hideFragment(FragmentTransaction mTransaction) {
        if (homeFragment != null) {
            mTransaction.hide(homeFragment);
        }
        if (serviceFragment != null) {
            mTransaction.hide(serviceFragment);
        }
        if (userFragment != null) {
            mTransaction.hide(userFragment);
        }
    }

    /**
     * Exactly one of the three labels is marked selected; an index outside 0 to 2 changes nothing.
     */
    private void setTabSelector(int index) {
        switch (index) {
            case 0:
                tvHome.setSelected(true);
                tvLife.setSelected(false);
                tvUser.setSelected(false);
                break;

            case 1:
                tvHome.setSelected(false);
                tvLife.setSelected(true);
                tvUser.setSelected(false);
                break;

            case 2:

                tvHome.setSelected(false);
                tvLife.setSelected(false);
                tvUser.setSelected(true);
                break;

        }
    }

    public void queryScuess(UserMessageResp userMessageResp){
        SharePerfUtils.setUserInforBean(MainActivity.this,userMessageResp.getData());

    }

    /**
     * "1".equals(...) also covers a null status. Any exception while building or showing the
     * dialog is swallowed, so a failure just means no notice appears.
     */
    public void queryNoticeScuess(OP05Resp op05Resp){
        try {
            if (op05Resp != null && op05Resp.getData() != null && "1".equals(op05Resp.getData().getStatus())) {
                new HomeNoticeDialog(this, op05Resp).show();
            }
        }catch (Exception e){

        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread. Only value 0 is handled: it reruns the message query with the
     * login name stored now, as initData does; other values are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userinfo(RefreshEvent event) {
        switch (event.getRefreshEvent()) {

            case 0:
                Userbean userbean= SharePerfUtils.getUserBean(MainActivity.this);
                if (userbean!=null) {
                    HomeAdReq homeAdReq=new HomeAdReq();
                    homeAdReq.setLogin_name(userbean.getLogin_name());
                    getP().queryMessage(homeAdReq);
                }

                break;
        }
    }

    /**
     * Consumes back presses: the first shows a toast and arms isClick, a second within 2000 ms
     * finishes all activities. Other keys go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down action is acted on, so the key-up of the same press does not count as a
        // second press.
        if(event.getAction()== KeyEvent.ACTION_DOWN){
            switch(keyCode){
                case KeyEvent.KEYCODE_BACK:
                    if (isClick) {
                        ActivityUtils.finishAllActivities();
                    } else {
                        isClick=true;
                        // The reset runs on the view's message queue, the UI thread that also runs
                        // onKeyDown, so the flag needs no locking.
                        mainContainer.postDelayed(() -> isClick = false, 2000);
                        showToast("再按一次退出程序");
                    }
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A reply whose data is null shows nothing.
     */
    public void downApkScuess(DownApkResp downApkResp){
        if (downApkResp.getData() != null) {
            new UpdataDialog(this, downApkResp).show();
        }
    }

    /**
     * tv_life maps to index 1, the service fragment; each branch keeps the shown fragment and the
     * selected label in step.
     */
    @OnClick({R.id.tv_home, R.id.tv_life, R.id.tv_user})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_home:
                showFragment(0);
                setTabSelector(0);
                break;
            case R.id.tv_life:
                showFragment(1);
                setTabSelector(1);
                break;
            case R.id.tv_user:
                showFragment(2);
                setTabSelector(2);
                break;
        }
    }
}
