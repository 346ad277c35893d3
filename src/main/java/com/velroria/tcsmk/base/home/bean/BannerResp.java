/*
 * Paged list response: the outer object holds one data block, which carries the page position, the
 * totals and the list of entries. Each entry bundles what a view needs to show it (title, file and
 * thumbnail addresses, thumbnail size), to order it and to share it. The classes only hold values
 * through plain getters and setters, with no checks or derived fields.
 */
package com.velroria.tcsmk.base.home.bean;

import com.velroria.tcsmk.base.BaseModel;

import java.util.List;

public class BannerResp extends BaseModel {
    /**
     * This is null until setData runs, so a response with no data block must be checked before
     * calling getData().getList().
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The paging fields are ints, so a value that was never set reads as 0, the same as an
         * explicit 0; for example, getTotal_page() returns 0 both for no pages and for a missing
         * field.
         */
        private int curr_page;
        private int total_count;
        private int total_page;
        /**
         * The list reference is stored and returned without a copy, so changes made through the
         * setter's argument or the getter's result show in this object. It is null, not empty,
         * until set.
         */
        private List<ListBean> list;

        public int getCurr_page() {
            return curr_page;
        }

        public void setCurr_page(int curr_page) {
            this.curr_page = curr_page;
        }

        public int getTotal_count() {
            return total_count;
        }

        public void setTotal_count(int total_count) {
            this.total_count = total_count;
        }

        public int getTotal_page() {
            return total_page;
        }

        public void setTotal_page(int total_page) {
            this.total_page = total_page;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }


        /**
         * Holds one entry of the list. Ids and order are ints, while flags, sizes and text are
         * strings that stay null when not set.
         */
        public static class ListBean {

            private int ad_id;
            private String ad_url;
            private int pos_id;
            private String item_name;
            private String title;
            private String cont_type;
            private String file_url;
            /**
             * share_flag and the share_title, share_url, share_intro and share_icon_url fields are
             * independent here. Nothing links them, so any one may be null while the others are
             * set.
             */
            private String share_flag;
            private String share_title;
            private String share_url;
            private String intro;
            private String share_icon_url;
            private String share_intro;
            private String item_type;
            /**
             * This is held as a long with no unit or conversion in this class, so callers must
             * know its scale before formatting it as a time.
             */
            private long rele_time;
            /**
             * The order number is only stored. This class never sorts the list by it, so any
             * ordering by ord_no is up to the caller.
             */
            private int ord_no;
            private String thumb_url;
            /**
             * Flags such as del_flag are plain strings, not booleans, so code reading them
             * compares text and must also cope with null.
             */
            private String del_flag;
            /**
             * The width and height are strings, so a layout using them has to parse them first,
             * for example Integer.parseInt("300") gives 300, and must handle null or non-numeric
             * text.
             */
            private String thumb_width;
            private String thumb_height;

            /**
             * The accessors are declared in a different order from the fields, but each still
             * reads or writes only its own same-named field.
             */
            public int getOrd_no() {
                return ord_no;
            }

            public void setOrd_no(int ord_no) {
                this.ord_no = ord_no;
            }

            public String getFile_url() {
                return file_url;
            }

            public void setFile_url(String file_url) {
                this.file_url = file_url;
            }

            public String getThumb_url() {
                return thumb_url;
            }

            public void setThumb_url(String thumb_url) {
                this.thumb_url = thumb_url;
            }

            public String getDel_flag() {
                return del_flag;
            }

            public void setDel_flag(String del_flag) {
                this.del_flag = del_flag;
            }

            public String getShare_icon_url() {
                return share_icon_url;
            }

            public void setShare_icon_url(String share_icon_url) {
                this.share_icon_url = share_icon_url;
            }

            public String getItem_type() {
                return item_type;
            }

            public void setItem_type(String item_type) {
                this.item_type = item_type;
            }

            public String getThumb_width() {
                return thumb_width;
            }

            public void setThumb_width(String thumb_width) {
                this.thumb_width = thumb_width;
            }

            public String getAd_url() {
                return ad_url;
            }

            public void setAd_url(String ad_url) {
                this.ad_url = ad_url;
            }

            public String getThumb_height() {
                return thumb_height;
            }

            public void setThumb_height(String thumb_height) {
                this.thumb_height = thumb_height;
            }

            public String getItem_name() {
                return item_name;
            }

            public void setItem_name(String item_name) {
                this.item_name = item_name;
            }

            public String getShare_flag() {
                return share_flag;
            }

            public void setShare_flag(String share_flag) {
                this.share_flag = share_flag;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCont_type() {
                return cont_type;
            }

            public void setCont_type(String cont_type) {
                this.cont_type = cont_type;
            }

            public int getAd_id() {
                return ad_id;
            }

            public void setAd_id(int ad_id) {
                this.ad_id = ad_id;
            }

            public String getShare_title() {
                return share_title;
            }

            public void setShare_title(String share_title) {
                this.share_title = share_title;
            }

            public int getPos_id() {
                return pos_id;
            }

            public void setPos_id(int pos_id) {
                this.pos_id = pos_id;
            }

            public String getShare_url() {
                return share_url;
            }

            public void setShare_url(String share_url) {
                this.share_url = share_url;
            }

            public String getIntro() {
                return intro;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public long getRele_time() {
                return rele_time;
            }

            public void setRele_time(long rele_time) {
                this.rele_time = rele_time;
            }

            public String getShare_intro() {
                return share_intro;
            }

            public void setShare_intro(String share_intro) {
                this.share_intro = share_intro;
            }
        }
    }
}
