/*
 * Shows one service point's name, type, address and phone from a Serializable "bean" extra, and
 * lets the user act on them. The phone row opens the dialer, and both the address and map rows
 * open a map app at the point's coordinates. The bean is kept in a field because the click handler
 * reads it after initData. No presenter is used.
 */
package com.velroria.tcsmk.base.home.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.home.bean.ServicePotDetailBean;
import com.velroria.tcsmk.module.base.XActivity;
import com.velroria.tcsmk.widget.NavigationBar;

/**
 * 服务网点详情：拨打电话、地图查看地址
 */
public class ServicePotDetailActivity extends XActivity {
    @BindView(R.id.titleBar)
    NavigationBar titleBar;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.address_title)
    TextView addressTitle;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.relative_address)
    RelativeLayout relativeAddress;
    @BindView(R.id.phone_titlt)
    TextView phoneTitlt;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.relative_phone)
    RelativeLayout relativePhone;
    @BindView(R.id.relative_map)
    RelativeLayout relativeMap;

    ServicePotDetailBean bean;

    @Override
    public void initData(Bundle savedInstanceState) {
        bean = (ServicePotDetailBean) getIntent().getSerializableExtra("bean");
        name.setText(bean.getBrch_name());
        type.setText(bean.getBrch_type());
        address.setText(bean.getAddress());
        phone.setText(bean.getPhone());
    }

    @OnClick({R.id.relative_address, R.id.relative_phone, R.id.relative_map})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relative_phone:
                // An empty phone makes the tap do nothing. ACTION_DIAL only pre-fills the number,
                // so no call permission is needed.
                if (!TextUtils.isEmpty(bean.getPhone())) {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + bean.getPhone())));
                }
                break;
            case R.id.relative_address:
            case R.id.relative_map:
                // Only latitude is checked, and an empty latitude falls back to 0,0, so the map
                // searches by the query address. For example, latitude 30.1 and longitude 120.2
                // give geo:30.1,120.2?q= followed by the encoded address.
                String latlng = TextUtils.isEmpty(bean.getLatitude()) ? "0,0" : bean.getLatitude() + "," + bean.getLongitude();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + latlng + "?q=" + Uri.encode(bean.getAddress())));
                // resolveActivity checks that some app handles the geo intent, so startActivity is
                // not called when none is installed.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                } else {
                    showToast("未找到地图应用");
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_pot_detail;
    }

    @Override
    public Object newP() {
        return null;
    }
}
