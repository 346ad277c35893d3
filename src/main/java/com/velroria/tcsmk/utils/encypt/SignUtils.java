/*
 * Builds a request signature from a JSON string. "key" gets the field names joined by commas.
 * "sign" is made by concatenating the field values as strings and appending the secret, taking the
 * MD5 hex, uppercasing it, then taking the SHA hex and uppercasing that. Names and values come
 * from the same single pass over jobject.keys(), so their order always matches.
 */
package com.velroria.tcsmk.utils.encypt;

import java.security.MessageDigest;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class SignUtils {
  
    /**
     * model:需要签名的的json字符串</br>
     * key: 签名密钥</br>
     * @throws JSONException
     */
    public static JSONObject getSign(String model, String key) throws JSONException {
       
        JSONObject  jobject =  new JSONObject(model);
        JSONObject keysigns =  new JSONObject();
        
        String keyStr = "";
        String values="";
        String value="";
        Iterator it =  jobject.keys();
        while(it.hasNext()){
            String name = it.next().toString();
            // The last name gets no trailing comma: names a, b, c give "a,b,c".
            if (!it.hasNext()) {
                keyStr = keyStr+name;
            }else
            keyStr = keyStr+name+",";
            value = jobject.getString(name);
            values+=value;
        }
       keysigns.put("key", keyStr);
        try {
            // Example flow: values "x1" and "y2" with secret "k" hash "x1y2k" with MD5, uppercase
            // the 32-character hex, then hash that with SHA and uppercase the result.
            String sign = SHA(encode(values+key).toUpperCase()).toUpperCase();
            keysigns.put("sign", sign);
        } catch (Exception e) {
            e.printStackTrace();
        }
         
        return keysigns;
    }
    
    
    

    /**
     * Returns the MD5 digest of the UTF-8 bytes as 32 lowercase hex characters.
     */
    public static String encode(String str) throws Exception {
       
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(str.getBytes("UTF-8"));
            byte[] bytes = md5.digest();
            StringBuilder result = new StringBuilder(bytes.length * 2);
            for (byte tmp : bytes) {
                // byte 转为无符号 int 后输出两位十六进制
                int i = (tmp & 0xff);
                // Keeps two digits per byte: a byte of 10 becomes "0a", not "a".
                if (i < 16) {
                    // 小于16时补0
                    result.append("0");
                }
                result.append(Integer.toHexString(i));
            }
            return result.toString();
       
    }
    public static String SHA(String inputText) {
        try {
            // The "SHA" algorithm name gives a 20-byte digest, so the result is 40 hex characters.
            MessageDigest md = MessageDigest.getInstance("SHA");
            // The default charset is used here; the input from getSign is uppercase hex, which
            // encodes the same in common charsets.
            md.update(inputText.getBytes());
            byte[] digestbytes = md.digest();
            StringBuffer buf = new StringBuffer();
            for (int i = 0; i < digestbytes.length; i++) {
                String tempString = Integer.toHexString(digestbytes[i] & 0xFF);
                if (tempString.length() < 2) {
                    buf.append(0);
                }
                buf.append(tempString);
            }
            return buf.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returned only after a failure, and getSign then signs with the empty string.
        return "";
    }
 
}
