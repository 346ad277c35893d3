/*
 * Encrypts text with RSA and PKCS#1 padding under a public key given as Base64 X.509 text. The
 * input bytes are cut into chunks of at most 117 bytes, each chunk is encrypted separately, and
 * the ciphertext blocks are concatenated and returned as one Base64 string. encrypt loads its key
 * from AppVariable.RSA_PUBLIC_KEY on every call, not from the KEY constant here.
 */
package com.velroria.tcsmk.utils.encypt;

import com.velroria.tcsmk.base.AppVariable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;

import org.bouncycastle.util.encoders.Base64;

public class RsaUtils {

    public static final String RSA = "RSA";
    public static final String ECB_PKCS1_PADDING = "RSA/ECB/PKCS1Padding";
    
    public static final String KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCJ0fsUGtl8U0seZyJTbLVcEzY2sp16n1kTVu2tZyhxF8QZz6Fl5G7EzhGL4uOIgIO1JFBKeFM7ulB84tog0J3R1Sx4IU4+WFULpOlfhIMYsKXqdemp37f5NOtu0Cugb2HUTrQsLpidm0a9WibW9FCElHGNU3OCGuEakcyFnD+V0wIDAQAB";
    
    
    /**
     * Decoding and key-spec errors are rethrown as plain Exceptions carrying only a message,
     * without the original cause.
     */
    public static PublicKey loadPublicKey(String publicKeyStr) throws Exception {
        try {
            byte[] buffer = Base64.decode(publicKeyStr);
            KeyFactory keyFactory = KeyFactory.getInstance(RSA);
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(buffer);
            return (RSAPublicKey) keyFactory.generatePublic(keySpec);
        } catch (NoSuchAlgorithmException e) {
            throw new Exception("无此算法");
        } catch (InvalidKeySpecException e) {
            throw new Exception("公钥非法");
        } catch (NullPointerException e) {
            throw new Exception("公钥数据为空");
        }
    }

    public static String encrypt(String data) {
        try {
            Cipher cipher = Cipher.getInstance(ECB_PKCS1_PADDING);
            PublicKey publicKey = loadPublicKey(AppVariable.RSA_PUBLIC_KEY);
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            // Uses the platform default charset, so chunk boundaries are byte counts, not
            // character counts.
            byte[] dataBytes = data.getBytes();
            ByteArrayInputStream bais = new ByteArrayInputStream(dataBytes);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // 1024位密钥 PKCS1 填充下每块最多 117 字节
            byte[] buffer = new byte[116 + 1];
            int len;
            // Example: 250 input bytes are read as 117, 117 and 16, giving three ciphertext blocks
            // of the key's modulus length, which is 128 bytes each for a 1024-bit key, so 384
            // bytes before Base64.
            while ((len = bais.read(buffer)) != -1) {
                byte[] newBuf;
                // A full chunk is encrypted from the shared buffer itself; only the shorter final
                // chunk is copied to an exact-length array so no stale bytes are encrypted.
                if (116 + 1 == len) {
                    newBuf = buffer;
                } else {
                    newBuf = new byte[len];
                    for (int i = 0; i < len; i++) {
                        newBuf[i] = buffer[i];
                    }
                }
                // Each doFinal encrypts one chunk independently and resets the cipher for the next
                // chunk.
                byte[] temp = cipher.doFinal(newBuf);
                baos.write(temp);
            }
            byte[] encryptedData = baos.toByteArray();
            return new String(Base64.encode(encryptedData));
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Every failure is printed and then reported as this exception, so the method never
        // returns null.
        throw new IllegalStateException("加密失败");
    }
}
