/*
 * Builds the JSON body for outgoing requests. A bean is flattened into a field map by reflection,
 * or a Map is used as given. Channel, session, time and device fields are then added, values under
 * a fixed list of sensitive keys are replaced with RSA ciphertext, and SignUtils signs the
 * resulting map. Its "key" and "sign" are added before Gson serialises everything. One shared
 * instance is reached through getInstance, and its Gson is used both for the text that is signed
 * and for the final body.
 */
package com.velroria.tcsmk.utils.encypt;

import android.os.Build;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.velroria.tcsmk.base.App;
import com.velroria.tcsmk.base.AppVariable;
import com.velroria.tcsmk.base.user.bean.Userbean;
import com.velroria.tcsmk.utils.Config;
import com.velroria.tcsmk.utils.SharePerfUtils;
import com.velroria.tcsmk.utils.UsualUtils;
import com.velroria.tcsmk.widget.face.utils.Utils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class EncryptionBeanUtils {

    // 实例
    private static final EncryptionBeanUtils singleTonInstance = new EncryptionBeanUtils();
    /**
     * 默认Gson
     */
    protected Gson mGson = new GsonBuilder().setVersion(-1d).create();
    
    //需要加密的要素
    private static String[] securityElements = {"pwd","new_pwd","login_no","mobile","cert_no","card_no","tr_amt","pay_card_no","account_no"};
    /**
     * Private, so the static instance is the only one.
     */
    private EncryptionBeanUtils() {
        
    }
    
    public static EncryptionBeanUtils getInstance() {
        return singleTonInstance;
    }
    
    /**
     * 对象转成json，并添加签名信息
     * @param object
     * @return
     */
    public RequestBody getBody(Object object) {
        // Any failure while encrypting or signing surfaces here as an IllegalStateException
        // instead of a body.
        String jsonStr = beanToString(object);
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonStr);
    }
    
    
    private String beanToString(Object object) {
        Map<String, Object> map = null;
        if (object instanceof Map) {
            // A Map argument is used directly, so the caller's map is modified in place with the
            // added, encrypted and signature fields.
            map = (Map)object;
        }else
        map = objectToMap(object);
        // Null only when objectToMap returned null; in that case the body is the empty string.
        if(map!=null){
            //添加渠道号
            map.put("channel", "02");

            Userbean userbean = SharePerfUtils.getUserBean(App.getInstance());
            // Session and user fields are added only when a logged-in user is stored.
            if (userbean!=null) {
                map.put("ses_id", userbean.getSes_id());
                map.put("user_id", userbean.getLogin_name());
            }
            // The stored time offset is only logged; the "time" field below uses the device clock
            // without it.
            long timediffs = SharePerfUtils.getLong(App.getInstance(), "timediffs");
            Log.e("时间差：", String.valueOf(timediffs));
            Log.e("当前时间：", Utils.timeToDate(String.valueOf(System.currentTimeMillis() + timediffs)));
            //当前时间
            map.put("time", TimeUtils.getNowString());
            map.put("app_ver_no", AppUtils.getAppVersionName());
            map.put("model", android.os.Build.BRAND);
            map.put("term_sys_ver", "Android" + Build.VERSION.RELEASE);
            map.put("term_sys", "2");
            map.put("identity_type", "1");
            map.put("term_id", Config.getAndroidID(App.getInstance()));
            
            JSONObject keySign = new JSONObject();
            if(map!=null){
                Set<String> keys = map.keySet();
                
                try {
                    //构建json对象
                    for (String key : keys) {
                        keySign.put(key, map.get(key));
                    }
                    
                    //对要素进行加密
                    Set<Map.Entry<String, Object>> entries = map.entrySet();
                    // Only existing keys are re-put while iterating, which replaces values without
                    // changing the map's structure, so the iteration stays valid.
                    for (Map.Entry<String, Object> entry : entries) {
                        String key = entry.getKey();
                        String value = "";
                        if (entry.getValue()!=null) {
                            value = entry.getValue().toString();
                        }
                        // The value is read once before this loop. For a sensitive key the
                        // matching pass encrypts it, and every other pass re-puts the already
                        // encrypted value, so it is encrypted once. Example:
                        // {"pwd":"123","note":null} becomes pwd = RSA ciphertext, note = "".
                        for (int i = 0; i < securityElements.length; i++) {
                            if (key.equals(securityElements[i])) {
                                if (!value.equals("") && value != null) {
                                    map.put(key, RsaUtils.encrypt(value));
                                }else{
                                    map.put(key, "");
                                }
                            } else {
                                if (!value.equals("") && value != null) {
                                    map.put(key, map.get(key));
                                }else{
                                    map.put(key, "");
                                }
                            }
                        }
                    }
                    
                    //加签
                    JSONObject sign = SignUtils.getSign(mGson.toJson(map), AppVariable.sing_key);
                    
                    // The signature was computed over the map after encryption and before these
                    // two fields existed, so it covers the ciphertext but not itself.
                    map.put("key", sign.getString("key"));
                    map.put("sign", sign.getString("sign"));
                    
                } catch (JSONException e) {
                    throw new IllegalStateException("请求加签失败", e);
                }catch (Exception e) {
                    // RsaUtils failures arrive here as IllegalStateException and are wrapped again
                    // with this message.
                    throw new IllegalStateException("请求加密失败", e);
                }
                
            }
       
            return mGson.toJson(map);
        }
       
        return "";
    }

    
    /**
     * Reads every field declared on the object's own class, including private and static ones but
     * not inherited ones, into a name-to-value map.
     */
    private Map<String, Object> objectToMap(Object obj){
        Map<String, Object> mObj=new HashMap<String, Object>();
        Field[] msFields=obj.getClass().getDeclaredFields();
        for(Field f:msFields)
        {

            if(f==null){
                return null;
            }
            // Needed so private fields can be read.
            f.setAccessible(true);
            String name = f.getName();
            Object value = null;
            try {
                if (f.get(obj) != null) {
                    if (f.get(obj) instanceof String) {
                        value = f.get(obj).toString();
                    }else{
                        value = f.get(obj);
                    }
                }else{
                    value = "";
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            // Null fields, converted to "" above, and empty strings are left out. Non-string
            // values such as 0 or false are kept, since they never equal "".
            if (!value.equals("")) {
                mObj.put(name, value);
            }
        }
        return mObj;
    }
}
