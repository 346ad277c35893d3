/*
 * Response listing pay channels, extending BaseResp with a data object. Each channel has its own
 * int select flag and an optional list of cards, and each card has a number, a type, a type name
 * and its own select flag. CodeChargeActivity writes these flags itself: 2 on the tapped channel
 * and 1 on every other channel.
 */
package com.velroria.tcsmk.base.charge.bean;

import com.velroria.tcsmk.base.BaseResp;

import java.util.List;

/**
 * Pay ways; select 1 marks the chosen way or card.
 */
public class PayWayResp extends BaseResp {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            private String pay_channel;
            /**
             * A primitive int, so it reads 0 when the response omits it, until the activity
             * overwrites it.
             */
            private int select;
            /**
             * The cards usable under this channel; it may be null or empty for channels that do
             * not list cards.
             */
            private List<CardListBean> card_list;

            public String getPay_channel() {
                return pay_channel;
            }

            public void setPay_channel(String pay_channel) {
                this.pay_channel = pay_channel;
            }

            public int getSelect() {
                return select;
            }

            public void setSelect(int select) {
                this.select = select;
            }

            public List<CardListBean> getCard_list() {
                return card_list;
            }

            public void setCard_list(List<CardListBean> card_list) {
                this.card_list = card_list;
            }

            public static class CardListBean {
                private String card_no;
                private String card_type;
                private String card_type_name;
                /**
                 * A separate flag per card, so a card can be marked without touching its channel's
                 * own flag.
                 */
                private int select;

                public String getCard_no() {
                    return card_no;
                }

                public void setCard_no(String card_no) {
                    this.card_no = card_no;
                }

                public String getCard_type() {
                    return card_type;
                }

                public void setCard_type(String card_type) {
                    this.card_type = card_type;
                }

                public String getCard_type_name() {
                    return card_type_name;
                }

                public void setCard_type_name(String card_type_name) {
                    this.card_type_name = card_type_name;
                }

                public int getSelect() {
                    return select;
                }

                public void setSelect(int select) {
                    this.select = select;
                }
            }
        }
    }
}
