/*
 * Declares the app's HTTP contract with its backend as a Retrofit service interface. Every
 * endpoint except the file download is a POST whose single request bean becomes the body, and
 * whose reply is parsed into a response bean. Those calls return RxJava 1 Observables, so nothing
 * is sent until a subscriber attaches. The streaming download returns a raw Call instead. Several
 * endpoints share request or response types (BaseReq, HomeAdReq, Userbean, AuthReq, AC10Req,
 * BaseResp), and two server paths, AC/AC06 and A/A002, are each bound to two methods that differ
 * only in body type.
 */
package com.velroria.tcsmk.net;

import com.velroria.tcsmk.base.BaseResp;
import com.velroria.tcsmk.base.cardmanage.bean.AC05Req;
import com.velroria.tcsmk.base.cardmanage.bean.AC05Resp;
import com.velroria.tcsmk.base.cardmanage.bean.AC06Req;
import com.velroria.tcsmk.base.cardmanage.bean.AC07Resp;
import com.velroria.tcsmk.base.cardmanage.bean.AC09Resp;
import com.velroria.tcsmk.base.cardmanage.bean.AC10Req;
import com.velroria.tcsmk.base.cardmanage.bean.AC15REq;
import com.velroria.tcsmk.base.cardmanage.bean.AC16Resp;
import com.velroria.tcsmk.base.cardmanage.bean.ApplyCardReq;
import com.velroria.tcsmk.base.cardmanage.bean.ApplyCardResp;
import com.velroria.tcsmk.base.cardmanage.bean.BlindCardReq;
import com.velroria.tcsmk.base.cardmanage.bean.C010Resp;
import com.velroria.tcsmk.base.cardmanage.bean.CancelCardReq;
import com.velroria.tcsmk.base.cardmanage.bean.CardDealRecoderReq;
import com.velroria.tcsmk.base.cardmanage.bean.CardDealRecoderResp;
import com.velroria.tcsmk.base.cardmanage.bean.CardInfoResp;
import com.velroria.tcsmk.base.cardmanage.bean.CardMessageReq;
import com.velroria.tcsmk.base.cardmanage.bean.CardMessageResp;
import com.velroria.tcsmk.base.cardmanage.bean.DAY01Resp;
import com.velroria.tcsmk.base.cardmanage.bean.DY01Req;
import com.velroria.tcsmk.base.cardmanage.bean.DY02Req;
import com.velroria.tcsmk.base.cardmanage.bean.DY05Req;
import com.velroria.tcsmk.base.cardmanage.bean.DY06Req;
import com.velroria.tcsmk.base.cardmanage.bean.DY07Resp;
import com.velroria.tcsmk.base.cardmanage.bean.DY09Req;
import com.velroria.tcsmk.base.cardmanage.bean.DY09Resp;
import com.velroria.tcsmk.base.cardmanage.bean.DY11Req;
import com.velroria.tcsmk.base.cardmanage.bean.DY11Resp;
import com.velroria.tcsmk.base.cardmanage.bean.PayMentCodeResp;
import com.velroria.tcsmk.base.cardmanage.bean.PaymentCodeReq;
import com.velroria.tcsmk.base.cardmanage.bean.ReportLossAcardReq;
import com.velroria.tcsmk.base.cardmanage.bean.ReportLossCardReq;
import com.velroria.tcsmk.base.cardmanage.bean.SlPayReq;
import com.velroria.tcsmk.base.charge.bean.A012Req;
import com.velroria.tcsmk.base.charge.bean.A012Resp;
import com.velroria.tcsmk.base.charge.bean.A013Req;
import com.velroria.tcsmk.base.charge.bean.A013Resp;
import com.velroria.tcsmk.base.charge.bean.BannerReq;
import com.velroria.tcsmk.base.charge.bean.BannerResp;
import com.velroria.tcsmk.base.charge.bean.BudengListReq;
import com.velroria.tcsmk.base.charge.bean.BudengListResp;
import com.velroria.tcsmk.base.charge.bean.CancelOrderReq;
import com.velroria.tcsmk.base.charge.bean.ChangeCardReq;
import com.velroria.tcsmk.base.charge.bean.ChargeCardResp;
import com.velroria.tcsmk.base.charge.bean.ChargeOrderReq;
import com.velroria.tcsmk.base.charge.bean.ChargeOrderResp;
import com.velroria.tcsmk.base.charge.bean.CloseOrderReq;
import com.velroria.tcsmk.base.charge.bean.CodeReq;
import com.velroria.tcsmk.base.charge.bean.CodeResp;
import com.velroria.tcsmk.base.charge.bean.NoPayOrderReq;
import com.velroria.tcsmk.base.charge.bean.NoPayOrderResp;
import com.velroria.tcsmk.base.charge.bean.OrderDetailReq;
import com.velroria.tcsmk.base.charge.bean.OrderDetailResp;
import com.velroria.tcsmk.base.charge.bean.PayWayReq;
import com.velroria.tcsmk.base.charge.bean.PayWayResp;
import com.velroria.tcsmk.base.home.bean.A010Resp;
import com.velroria.tcsmk.base.home.bean.A011Resp;
import com.velroria.tcsmk.base.home.bean.DY04Resp;
import com.velroria.tcsmk.base.home.bean.DownApkResp;
import com.velroria.tcsmk.base.home.bean.HomeAdReq;
import com.velroria.tcsmk.base.home.bean.HomeAdResp;
import com.velroria.tcsmk.base.home.bean.MessageReq;
import com.velroria.tcsmk.base.home.bean.MessageResp;
import com.velroria.tcsmk.base.home.bean.NewsReq;
import com.velroria.tcsmk.base.home.bean.NewsResp;
import com.velroria.tcsmk.base.home.bean.OP05Resp;
import com.velroria.tcsmk.base.home.bean.ServicePotReq;
import com.velroria.tcsmk.base.home.bean.ServicePotResp;
import com.velroria.tcsmk.base.home.bean.UserMessageResp;
import com.velroria.tcsmk.base.user.bean.AC07Req;
import com.velroria.tcsmk.base.user.bean.ChangePhoneReq;
import com.velroria.tcsmk.base.user.bean.ChangePwdReq;
import com.velroria.tcsmk.base.user.bean.HeadImgReq;
import com.velroria.tcsmk.base.user.bean.LoginReq;
import com.velroria.tcsmk.base.user.bean.RegisterReq;
import com.velroria.tcsmk.base.user.bean.RegisterResp;
import com.velroria.tcsmk.base.user.bean.SmsReq;
import com.velroria.tcsmk.base.user.bean.Userbean;
import com.velroria.tcsmk.base.user.model.AuthReq;
import com.velroria.tcsmk.base.user.model.ChangeNickReq;
import com.velroria.tcsmk.base.user.model.HeadImageResp;
import com.velroria.tcsmk.base.user.model.VerifyMessageReq;
import com.velroria.tcsmk.utils.pay.PayOrderReq;
import com.velroria.tcsmk.utils.pay.PayOrderResp;
import com.velroria.tcsmk.widget.selectcard.CardMessResp;
import com.velroria.tcsmk.widget.selectcard.ChangePayTurnReq;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

public interface CommonApi {

    //ç‰ˆæœ¬å‡çº§
    @POST("U/U001")
    Observable<DownApkResp> downApk(@Body BaseReq req);

    //ç³»ç»Ÿé€šçŸ¥
    @POST("OP/OP05")
    Observable<OP05Resp> queryNotice(@Body BaseReq req);

    //ä¸‹è½½æ–‡ä»¶
    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String url);

    //å‘é€éªŒè¯ç 
    @POST("SMS/SMS1")
    Observable<BaseResp> authCode(@Body SmsReq req);

    //æ³¨å†Œ
    @POST("U/U002")
    Observable<RegisterResp> register(@Body RegisterReq req);

    //å¯†ç ç™»å½•
    @POST("U/U022")
    Observable<RegisterResp> pwdLogin(@Body LoginReq req);

    //èº«ä»½è®¤è¯
    @POST("U/U014")
    Observable<BaseResp> auth(@Body AuthReq req);

    //æ ¡å›­å¡è®¤è¯
    @POST("ST/ST08")
    Observable<BaseResp> schoolAuth(@Body AuthReq req);

    //è·å–å¤´åƒ
    @POST("U/U015")
    Observable<HeadImageResp> upImage(@Body HeadImgReq req);

    //ä¸ªäººé¡µä¿å­˜ä¿¡æ¯
    @POST("U/U004")
    Observable<UserMessageResp> queryMessage(@Body HomeAdReq req);

    // Home page advertisements
    @POST("OP/OP04")
    Observable<HomeAdResp> queryAd(@Body HomeAdReq req);

    //é¡µé¢åˆ‡æ¢å¡å¹¿å‘Š
    @POST("DY/DY05")
    Observable<BaseResp> getDy05(@Body DY05Req req);

    //é¡µé¢åˆ‡æ¢å¡å¹¿å‘Šæ‚¬æµ®çª—
    @POST("DY/DY07")
    Observable<DY07Resp> getDy07(@Body HomeAdReq req);

    //é¡µé¢åˆ‡æ¢æ‚¬æµ®çª—
    @POST("DY/DY06")
    Observable<BaseResp> getDy06(@Body DY06Req req);

    //æŸ¥è¯¢æ˜¯å¦æ˜¾ç¤ºå¹¿å‘Šï¼Œå¼¹çª—ï¼Œæ‚¬æµ®çª—
    @POST("DY/DY01")
    Observable<DAY01Resp> getDy01(@Body DY01Req req);

    /**
     * Posts a DY02Req to DY/DY02. The reply is read into the shared BaseResp type, so only that
     * type's fields are available to the caller, whatever else the server returns.
     */
    @POST("DY/DY02")
    Observable<BaseResp> getDy02(@Body DY02Req req);

    /**
     * DY/DY03 takes the same HomeAdReq body used by queryMessage, queryAd, getDy04, getDy07,
     * getAC09, getAc16 and getAC17. A change to HomeAdReq alters the payload of all these calls at
     * once.
     */
    @POST("DY/DY03")
    Observable<BaseResp> getDy03(@Body HomeAdReq req);

    /**
     * DY/DY04 also posts a HomeAdReq, but its DY04Resp reply type comes from the home bean
     * package. The other DY response types live in the card-manage package.
     */
    @POST("DY/DY04")
    Observable<DY04Resp> getDy04(@Body HomeAdReq req);

    /**
     * DY/DY09 has its own dedicated request and response pair, DY09Req and DY09Resp. Neither is
     * shared with any other method here.
     */
    @POST("DY/DY09")
    Observable<DY09Resp> getDy09(@Body DY09Req req);

    /**
     * DY/DY11 likewise uses a dedicated DY11Req and DY11Resp pair. Changing those types affects
     * only this call.
     */
    @POST("DY/DY11")
    Observable<DY11Resp> getDy11(@Body DY11Req req);

    //æ›´æ–°ä¸ªäººä¿¡æ¯
    @POST("U/U021")
    Observable<BaseResp> changeNick(@Body ChangeNickReq req);

    //ä¿®æ”¹æ‰‹æœºå·
    @POST("U/U020")
    Observable<BaseResp> changePhone(@Body ChangePhoneReq req);
    // Changes or resets the login or payment password.
    @POST("U/U023")
    Observable<BaseResp> changePwd(@Body ChangePwdReq req);
    //æ”¯ä»˜å®è®¤è¯
    @POST("U/U024")
    Observable<BaseResp> verifyMessage(@Body VerifyMessageReq req);

    //ç”³è¯·é€€æ¬¾
    @POST("A/A012")
    Observable<A012Resp> refundApply(@Body A012Req req);

    //é€€æ¬¾åˆ—è¡¨æŸ¥è¯¢
    @POST("A/A013")
    Observable<A013Resp> refundList(@Body A013Req req);

    //ã€æ¯å¡é€šã€‘æ³¨é”€è´¦å·
    @POST("U/U019")
    Observable<BaseResp> accountCancel(@Body Userbean req);

    //ç”³è¯·å‘å¡æŸ¥è¯¢ã€è‡ªéŸ©ã€‘
    @POST("AC/AC11")
    Observable<BaseResp> blindCard(@Body BlindCardReq req);

    //canAC10
    @POST("AC/AC10")
    Observable<BaseResp> canelCard(@Body CancelCardReq req);

    //å·²ç»‘å®šå¡åˆ—è¡¨
    @POST("AC/AC03")
    Observable<ChargeCardResp> queryCard(@Body Userbean req);

    //å·²ç”³è¯·æœªç»‘å®šå¡åˆ—è¡¨
    @POST("AC/AC01")
    Observable<CardMessResp> queryblindCard(@Body Userbean req);

    //ç”³è¯·å‘å¡
    @POST("AC/AC05")
    Observable<AC05Resp> applyCard(@Body AC05Req req);

    //ç”³è¯·ç»Ÿä¸€å¡
    @POST("AC/AC06")
    Observable<ApplyCardResp> applyBusCard(@Body ApplyCardReq req);

    /**
     * Targets the same AC/AC06 path as applyBusCard, with an AC06Req body instead of ApplyCardReq.
     * Both parse the reply as ApplyCardResp. Retrofit binds the two methods independently, so the
     * server receives whichever body shape the chosen method serializes.
     */
    @POST("AC/AC06")
    Observable<ApplyCardResp> getAC06(@Body AC06Req req);

    //æ ¹æ®è®¢å•å·æŸ¥è¯¢ç‰‡è¯­
    @POST("AC/AC07")
    Observable<AC07Resp> upCardImage(@Body AC07Req req);

    //AC09
    @POST("AC/AC19")
    Observable<AC09Resp> getAC09(@Body HomeAdReq req);

    //AC16å¤šé“å·¥åºæŸ¥è¯¢
    @POST("AC/AC16")
    Observable<AC16Resp> getAc16(@Body HomeAdReq req);

    //é»‘/çº¢å¡æ¿€æ´»æŸ¥è¯¢
    @POST("AC/AC17")
    Observable<BaseResp> getAC17(@Body HomeAdReq req);

    //å……å€¼å¡æ¿€æ´»
    @POST("AC/AC15")
    Observable<ApplyCardResp> getAC15(@Body AC15REq req);

    //å…¬äº¤æŒ‚å¤±
    @POST("AC/AC02")
    Observable<BaseResp> reportLossCard(@Body ReportLossCardReq req);

    //å…¬äº¤è§£æŒ‚
    @POST("AC/AC18")
    Observable<BaseResp> reportLossACard(@Body ReportLossAcardReq req);

    //AC14 å…¬äº¤å¡ä¿¡æ¯æŸ¥è¯¢
    @POST("AC/AC14")
    Observable<CardMessageResp> queryCardMessage(@Body CardMessageReq req);

    //AC04å˜æ›´å¡ä¿¡æ¯
    @POST("AC/AC04")
    Observable<BaseResp> changeCardMessage(@Body ChangeCardReq req);

    //AC13ç”Ÿæˆè½¬ä¹˜ç 
    @POST("AC/AC13")
    Observable<CodeResp> getBusCode(@Body CodeReq req);

    //è·å–å·æ”¯ä»˜ç 
    @POST("ST/ST07")
    Observable<PayMentCodeResp> getPaymentCode(@Body PaymentCodeReq req);

    //è½¬ä¹˜å¡æ”¯ä»˜
    @POST("AC/AC12")
    Observable<BaseResp> changePayTurn(@Body ChangePayTurnReq req);

    //æŸ¥è¯¢äº¤æ˜“æµæ°´
    @POST("A/A005")
    Observable<CardDealRecoderResp> queryDealRecoder(@Body CardDealRecoderReq req);

    //è·å–æ ¡å›­å¡æˆ–å…¬äº¤å¡H5
    @POST("ST/ST03")
    Observable<CardInfoResp> getH5Url(@Body AuthReq req);

    //è·å–æ ¡å›­å¡ä½™é¢
    @POST("ST/ST02")
    Observable<CardInfoResp> getCardInfo(@Body AuthReq req);

    //é¦–é¡µbanner
    @POST("OP/OP01")
    Observable<BannerResp> getBanner(@Body BannerReq req);

    //æ°´è´¹ç‰©ä¸šè´¹æŸ¥è¯¢
    @POST("C/C006")
    Observable<ServicePotResp> queryServicePot(@Body ServicePotReq req);

    //ä¸Šä¼ å®æ—¶æ¶ˆæ¯
    @POST("C/C008")
    Observable<MessageResp> queryUserMessage(@Body MessageReq req);

    //æ–°é—»æœåŠ¡
    @POST("OP/OP02")
    Observable<NewsResp> queryNews(@Body NewsReq req);

    /**
     * A/A007 posts a BudengListReq and parses the reply into BudengListResp. The trailing comment
     * is kept as it stands.
     */
    @POST("A/A007")
    Observable<BudengListResp> queryBuDengOrder(@Body BudengListReq req);//ğŸ”—è¡¥ç™»æ¥å£

    /**
     * A/A010 and A011 both post an AC10Req, a type from the card-manage package, but parse
     * different reply types: A010Resp here and A011Resp below.
     */
    @POST("A/A010")
    Observable<A010Resp> queryA010(@Body AC10Req req);//ğŸ”—æå™ªæŸ¥è¯¢

    /**
     * Posts an AC10Req to A/A011. The method name is the capitalised endpoint code itself, so
     * callers invoke it as A011(...).
     */
    @POST("A/A011")
    Observable<A011Resp> A011(@Body AC10Req req);//ğŸ”—æå™ªä¸‹å•


    //è·å–å¯ç”¨çš„æ”¯ä»˜æ–¹å¼ï¼ˆå¤šé€šé“ï¼‰
    //ä¼ busCardNoå°±è¡¨ç¤ºæŸä¸ªå¡å……å€¼
    @POST("A/A001")
    Observable<PayWayResp> getPayWay(@Body PayWayReq req);
    //A002å……å€¼ä¸‹å•

    @POST("A/A002")
    Observable<ChargeOrderResp> chargeOrder(@Body ChargeOrderReq req);

    //A002é¢†å¡ä¿è¯é‡‘ä¸‹å•
    @POST("A/A002")
    Observable<ChargeOrderResp> chargeOrder(@Body SlPayReq req);

    //æ”¯ä»˜æ¥å£
    @POST("A/A003")
    Observable<PayOrderResp> payOrder(@Body PayOrderReq req);

    /**
     * C/C010 posts the same BaseReq body type used by downApk and queryNotice, and parses the
     * reply into C010Resp.
     */
    @POST("C/C010")
    Observable<C010Resp> queryTime(@Body BaseReq req);

    /**
     * A/A006 takes a CloseOrderReq and returns only a BaseResp. It is a separate endpoint from
     * cancelOrder on A/A004, which has its own request type.
     */
    @POST("A/A006")
    Observable<BaseResp> closeOrder(@Body CloseOrderReq req);

    /**
     * A/A004 takes a CancelOrderReq and returns only the shared BaseResp. Callers can therefore
     * read back only the fields BaseResp declares.
     */
    @POST("A/A004")
    Observable<BaseResp> cancelOrder(@Body CancelOrderReq req);

    /**
     * A/A009 posts an OrderDetailReq and parses the reply into OrderDetailResp. Like every
     * Observable method here, it sends nothing until subscribed.
     */
    @POST("A/A009")
    Observable<OrderDetailResp> queryOrderDetail(@Body OrderDetailReq req);

    /**
     * A/A008 posts a NoPayOrderReq and parses the reply into NoPayOrderResp. A non-2xx reply
     * arrives as an error, not as an empty response.
     */
    @POST("A/A008")
    Observable<NoPayOrderResp> queryNoPayOrder(@Body NoPayOrderReq req);
}
