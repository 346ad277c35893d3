package com.velroria.tcsmk.base.home.ui;

/**
 * 打开"url"传入的网页（广告、校园卡充值页），与WebviewActivity相同
 */
public class NewWebViewActivity extends WebviewActivity {
}
