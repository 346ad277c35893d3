/*
 * Sets up the secure PIN keyboard and encrypts text with the keyboard library's RSA envelope.
 * ShowKeyboard gives a keyboard bound to the given view a PIN cipher built from the three static
 * constants and AppVariable.key_pwd, so typed PINs are encrypted by that cipher. UnionEncrypt
 * wraps plain text with AppVariable.key and returns both envelope parts as one string.
 */
package com.velroria.tcsmk.utils;

import android.app.Activity;
import android.view.View;

import cn.keyou.custom.huarui.UnionSecurityWidget;
import cn.keyou.keyboard.security.UnionCommonPINCrypto;
import cn.keyou.keyboard.view.UnionKeyboardListener;
import cn.keyou.keyboard.view.UnionSecurityKeyboard;

import com.velroria.tcsmk.base.AppVariable;

import java.util.Map;

public class UnionEncrypUtils {

    static int algorithmType = 102;//密码加密算法 102-白盒
    static int fillMode = 301;
    static int pinTypeLogin = 202;//201-为定长输入，202-为可变输入

    public static UnionSecurityKeyboard ShowKeyboard(Activity activity, UnionKeyboardListener listener,
                                                     Object editView) {
        //控件式键盘
        UnionSecurityKeyboard fullKeyboard = new UnionSecurityKeyboard(activity, 6, true, 6, listener, true);
        //软键盘输入的密码，加密后的密文(PINBlock)
        UnionCommonPINCrypto crypto = new UnionCommonPINCrypto(algorithmType, AppVariable.key_pwd, pinTypeLogin, fillMode);
        fullKeyboard.setCrypto(crypto);
        //设置键盘输入震动
        fullKeyboard.setVibrator(true);
        //设置标题
        fullKeyboard.setTitle("太仓市民卡安全键盘");
        // editView is typed Object but cast to View here, so passing anything else throws
        // ClassCastException.
        fullKeyboard.bindEditView((View) editView);
        return fullKeyboard;
    }

    public static String UnionEncrypt(String plainText) {
        @SuppressWarnings("rawtypes") Map eMap = UnionSecurityWidget.getRSAEnvelope(plainText, AppVariable.key);
        // The two entries of the envelope map are joined with an underscore, key cipher first and
        // message cipher second.
        return (String) eMap.get("KeyCipher") + "_" + (String) eMap.get("MessageCipher");
    }
}
