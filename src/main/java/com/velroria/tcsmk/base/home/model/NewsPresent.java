/*
 * Builds one page request from a page number, sends it through the common API and hands the
 * response to the view's queryScuess. On failure it shows the error message.
 */
package com.velroria.tcsmk.base.home.model;

import com.velroria.tcsmk.base.home.bean.NewsReq;
import com.velroria.tcsmk.base.home.bean.NewsResp;
import com.velroria.tcsmk.base.home.ui.NewsActivity;
import com.velroria.tcsmk.module.base.XPresent;
import com.velroria.tcsmk.module.net.ApiSubcriber;
import com.velroria.tcsmk.module.net.NetError;
import com.velroria.tcsmk.net.Api;

public class NewsPresent extends XPresent<NewsActivity> {
        /**
         * Only the page number varies between calls, and every request asks for a page size of 10.
         * pageNo is turned into text, so 3 becomes "3", and no check stops a zero or negative page
         * number from being sent.
         */
        public void queryNews(int pageNo){
            NewsReq newsReq = new NewsReq();
            newsReq.setEnd_date("");
            newsReq.setStart_date("");
            newsReq.setKind_id("1");
            newsReq.setPage_size("10");
            newsReq.setPage_no(pageNo+"");
            Api.format(Api.getCommonApi().queryNews(newsReq).compose(getV().bindToLifecycle())).subscribe(new ApiSubcriber<NewsResp>() {
                @Override
                public void onNext(NewsResp newsResp) {
                    getV().queryScuess(newsResp);
                }

                @Override
                protected void onFail(NetError error) {
                    getV().showToast(error.getMessage());
                }
            });
        }
}
