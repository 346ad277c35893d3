// Stands in for the secure keyboard SDK's UnionSecurityWidget (proprietary, absent): a digital
// envelope of a message: a fresh AES-128 key encrypts the message (AES/ECB/PKCS5Padding) and the RSA
// public key (Base64 X.509) encrypts that key (RSA/ECB/PKCS1Padding); both parts in Base64.
package cn.keyou.custom.huarui;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public class UnionSecurityWidget {

    public static Map<String, String> getRSAEnvelope(String plainText, String publicKey) {
        try {
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            generator.init(128);
            SecretKey aesKey = generator.generateKey();
            Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
            aes.init(Cipher.ENCRYPT_MODE, aesKey);
            PublicKey rsaKey = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.ENCRYPT_MODE, rsaKey);
            Map<String, String> envelope = new HashMap<>();
            envelope.put("KeyCipher", Base64.encodeToString(rsa.doFinal(aesKey.getEncoded()), Base64.NO_WRAP));
            envelope.put("MessageCipher", Base64.encodeToString(
                    aes.doFinal(plainText.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP));
            return envelope;
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }
}
