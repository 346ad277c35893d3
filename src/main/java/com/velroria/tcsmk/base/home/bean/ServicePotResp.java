/*
 * Holds service points under data in two lists with the same element type: near_list for points
 * near the requested position, and list for one page of all points.
 */
package com.velroria.tcsmk.base.home.bean;

import com.velroria.tcsmk.base.BaseResp;

import java.util.List;

/**
 * Service points: the nearby ones and a page of all.
 */
public class ServicePotResp extends BaseResp {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ServicePotDetailBean> near_list;
        /**
         * Both getters return the stored lists themselves, and each returns null if its list was
         * never set.
         */
        private List<ServicePotDetailBean> list;

        public List<ServicePotDetailBean> getNear_list() {
            return near_list;
        }

        public void setNear_list(List<ServicePotDetailBean> near_list) {
            this.near_list = near_list;
        }

        public List<ServicePotDetailBean> getList() {
            return list;
        }

        public void setList(List<ServicePotDetailBean> list) {
            this.list = list;
        }
    }
}
