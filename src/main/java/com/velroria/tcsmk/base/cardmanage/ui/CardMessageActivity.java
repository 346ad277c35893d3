/*
 * Shows one card's number, balances, type label and picture, plus a list of its records, for a
 * card type taken from the launching intent. initData reads the extras, settles the type, builds
 * the list adapter over the shared list field and calls queryCard, which sends the stored login
 * name and type to the presenter. queryScuess fills the views from a response and queryFail blanks
 * them, both choosing labels from the type field rather than the response. When the school flag is
 * off and two or more cards were counted, a title-bar button flips the type between "200" and
 * "910", clears the records and queries again.
 */
package com.velroria.tcsmk.base.cardmanage.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.velroria.tcsmk.R;
import com.velroria.tcsmk.base.cardmanage.adapter.CardMessageAdapter;
import com.velroria.tcsmk.base.cardmanage.bean.CardMessageReq;
import com.velroria.tcsmk.base.cardmanage.bean.CardMessageResp;
import com.velroria.tcsmk.base.cardmanage.model.CardMessagePresent;
import com.velroria.tcsmk.base.user.bean.Userbean;
import com.velroria.tcsmk.module.base.XActivity;
import com.velroria.tcsmk.module.net.NetError;
import com.velroria.tcsmk.utils.SharePerfUtils;
import com.velroria.tcsmk.utils.UsualUtils;
import com.velroria.tcsmk.widget.NavigationBar;
import com.velroria.tcsmk.widget.selectcard.CardMessResp;

import java.util.ArrayList;
import java.util.List;

public class CardMessageActivity extends XActivity<CardMessagePresent> {

    @BindView(R.id.titleBar)
    NavigationBar titleBar;
    @BindView(R.id.card_no)
    TextView cardNo;
    @BindView(R.id.banlance)
    TextView banlance;
    @BindView(R.id.banlance1)
    TextView banlance1;
    @BindView(R.id.apply_list)
    RecyclerView applyList;
    @BindView(R.id.top_line)
    LinearLayout topLine;
    @BindView(R.id.relative_wallet)
    RelativeLayout relativeWallet;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.card_name)
    TextView cardName;
    /**
     * When true the type is forced to "250" and no switch button is set up.
     */
    private boolean mSchool;
    private Intent mIntent;
    /**
     * Count passed by the launching screen, 0 when the extra is absent; 2 or more enables the
     * switch button.
     */
    private int mCard_count;

    @Override
    public int getLayoutId() {
        return R.layout.activity_card_message;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        mIntent = getIntent();
        mSchool = mIntent.getBooleanExtra("school", false);
        type = mIntent.getStringExtra("card_type");
        mCard_count = mIntent.getIntExtra("card_count",0);

        // The school flag wins over the count: with school true and a count of 3, type becomes
        // "250" and the title bar keeps no switch button.
        if (mSchool){
            type = "250";
        }else if (mCard_count >=2){
            titleBar.setRightImageView(R.mipmap.qh);
            titleBar.setRightImgClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only "200" and "910" toggle; with any other type, such as "260", the button
                    // changes nothing.
                    if (type.equals("200")) {
                        showToast("您已切换到娄城卡");
                        type = "910";
                        // The old records are cleared before querying the other card, each way, so
                        // they do not show under the new card's header.
                        list.clear();
                        adapter.replaceData(list);
                        queryCard();
                    } else if (type.equals("910")) {
                        type = "200";
                        showToast("您已切换到市民卡");
                        Userbean userbean = SharePerfUtils.getUserBean(CardMessageActivity.this);
                        list.clear();
                        adapter.replaceData(list);
                        queryCard();
                    }
                }
            });
            titleBar.setRightImageViewVisable(true);

        }
        initNews();
        queryCard();
    }
    /**
     * Current card type code, set in initData, flipped by the switch button and read by queryCard
     * and every result callback to choose labels and images.
     */
    String  type;
    /**
     * The stored user must be present, as its login name is read without a check; the result is
     * handled by the callbacks below, not returned here.
     */
    private void queryCard() {
        CardMessageReq cardMessageReq = new CardMessageReq();
        Userbean userbean = SharePerfUtils.getUserBean(this);
        cardMessageReq.setLogin_name(userbean.getLogin_name());
        cardMessageReq.setCard_type(type);
        getP().queryCard(cardMessageReq);
    }

    @Override
    public CardMessagePresent newP() {
        return new CardMessagePresent();
    }

    /**
     * The adapter is given this list at creation; the switch button clears it and passes it to
     * replaceData before each new query.
     */
    List<CardMessageResp.DataBean.InfoListBean> list = new ArrayList<>();
    CardMessageAdapter adapter;

    /**
     * Runs before the first queryCard so the adapter exists when results are handled.
     */
    private void initNews() {
        applyList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CardMessageAdapter(this, list);
        applyList.setAdapter(adapter);
    }

    /**
     * Balances are set only when non-null, so a null value leaves the earlier text in place.
     */
    public void queryScuess(CardMessageResp cardMessageResp) {
        cardNo.setText(cardMessageResp.getData().getCard_no());
        if (cardMessageResp.getData().getBalance() != null){
            banlance.setText(UsualUtils.changeMoney(cardMessageResp.getData().getBalance())+"元");
        }
        if (type.equals("910")){
            cardName.setText("娄城卡");
            // Glide's into sets the image content, so it is cleared here, or the km picture from
            // an earlier "200" result would cover the background set next.
            Glide.with(this).clear(img);
            img.setBackgroundResource(R.drawable.smk);
            relativeWallet.setVisibility(View.GONE);
        }else if (TextUtils.equals("250", type)){
            img.setBackgroundResource(R.drawable.school_card);
            relativeWallet.setVisibility(View.VISIBLE);
            cardName.setText("校园卡");
        } else {
            cardName.setText("市民卡");
            Glide.with(this).load(R.drawable.km).into(img);
            relativeWallet.setVisibility(View.VISIBLE);
        }
        if (cardMessageResp.getData().getWallet_balance() != null){
            banlance1.setText(UsualUtils.changeMoney(cardMessageResp.getData().getWallet_balance())+"元");
        }
        // A null or empty record list leaves the adapter as it was, which after a switch is the
        // cleared list.
        if (cardMessageResp.getData().getInfo_list() != null &&
                cardMessageResp.getData().getInfo_list().size() > 0) {
            adapter.replaceData(cardMessageResp.getData().getInfo_list());
        }
        // Shown again here because queryFail hides it.
        applyList.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Blanks number, name, picture and both balances and hides the record list, so a failed query
     * after a switch does not leave the previous card's data on screen.
     */
    public void queryFail(NetError error) {
        showToast(error.getMessage());
        cardName.setText("");
        Glide.with(this).clear(img);
        img.setBackgroundResource(0);
        cardNo.setText("");
        applyList.setVisibility(View.GONE);
        banlance.setText("");
        banlance1.setText("");
    }

	/**
	 * Takes the card number from the first entry of the returned list, so that list must hold at
	 * least one entry; labels and images again follow type, as in queryScuess.
	 */
	public void queryCardScuess(CardMessResp cardMessResp) {
        cardNo.setText(cardMessResp.getData().getList().get(0).getCard_no());
        if (type.equals("910")){
            cardName.setText("娄城卡");
            img.setBackgroundResource(R.drawable.smk);
            relativeWallet.setVisibility(View.GONE);
        }else if (TextUtils.equals("250", type)){
            img.setBackgroundResource(R.drawable.school_card);
            relativeWallet.setVisibility(View.VISIBLE);
            cardName.setText("校园卡");
        } else {
            cardName.setText("市民卡");
            Glide.with(this).load(R.drawable.km).into(img);
            relativeWallet.setVisibility(View.VISIBLE);
        }
        for (int i = 0; i < cardMessResp.getData().getList().size(); i++) {
            if (type.equals(cardMessResp.getData().getList().get(i).getCard_type())){
                return;
            }
        }
    }
}
