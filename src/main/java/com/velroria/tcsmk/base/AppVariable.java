package com.velroria.tcsmk.base;

/**
 * Keys, constants and the settings that say where the backend is.
 */
public class AppVariable {
    /** Setting: the backend's base URL. */
    public static String BASE_URL = "http://127.0.0.1:8080/";
    /** Setting: the backend's RSA public key (Base64 X.509) that RsaUtils.encrypt uses. */
    public static String RSA_PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCYLJNKCkFJi3Ixv3Ka2WTDfI/YvaJQw/Yv3yMSoBsgja2MD+MJwZXA0EiT/iWY1pqKA6X99ITBWIjbc1BOyffOcb4Ejw2+xYBfSS/Dy9iRIjA8/riOkwrk8VGO2CLDSHfo0UV2ris5LQcdGMQwG7I/OHqiP2hwHc26ok4xaTjvNQIDAQAB";

    public static final String USER_BEAN = "user_bean";
    public static final String USER_INFOR_BEAN = "user_infor_bean";

    /** type extra of the face check: report loss of the school card / of the citizen card */
    public static final String REPORT_LOSS_CARD = "report_loss_card";
    public static final String REPORT_LOSS_ACARD = "report_loss_acard";

    /** sign key of EncryptionBeanUtils */
    public static String sing_key = "tcsmk-sign-key";
    /** key of the secure keyboard's PIN cipher */
    public static String key_pwd = "tcsmk-keyboard-key";
    /** key of UnionSecurityWidget's RSA envelope */
    public static String key = RSA_PUBLIC_KEY;

    public static class PushMessage {
        public static String WX_ID = "YOUR_WECHAT_APP_ID";
    }
}
