/*
 * Builds and parses HTTP query strings and form bodies. map2Form is the main path: it merges
 * device and channel fields from getCommonParams into the caller's map and fills a missing openid
 * from saved preferences or ModuleUtil. It then has updateSign add gid, os, ts and sign, and joins
 * all entries as key=value pairs. The remaining methods are independent helpers for paths, JSON,
 * GET strings, URL maps and UTF-8 encoding.
 */
package com.lanrenia.unitylibrary.net;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.lanrenia.game.sdk.utils.ChannelUtil;
import com.lanrenia.unitylibrary.utils.DeviceUtil;
import com.lanrenia.unitylibrary.utils.SPUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class URLUtil {

    /**
     * 截取地址path
     *
     * @param url  完整地址
     */
    public static String getPath(String url) {
        String[] sp = url.split("/");
        return sp[sp.length - 1].split("\\?")[0];
    }


    /**
     * 将map转化为json
     */
    public static String map2JSON(Map<String, Object> map) {
        return new JSONObject(map).toString();

    }

    /**
     * 将map转化成url
     *
     * @param mContext 上下文,不为空时添加渠道、设备参数和签名
     * @param p        传入参数
     */
    public static String map2Form(Context mContext, Map<String, Object> p) {
        // A non-null map is modified in place, and putAll lets the common params overwrite caller
        // keys with the same name.
        if (null == p) {
            p = getCommonParams(mContext);
        } else {
            p.putAll(getCommonParams(mContext));
        }
        String openid = (String) p.get("openid");
        // The fallback runs only when a context is present and openid is missing or empty; it
        // tries the saved "openid" preference first, then ModuleUtil.getUMid.
        if(mContext != null && TextUtils.isEmpty(openid)){
            String sOpenId = SPUtil.get(mContext, "openid");
            if(!TextUtils.isEmpty(sOpenId)){
                openid = sOpenId;
            }else {
                openid = ModuleUtil.getUMid(mContext);
            }
            p.put("openid", openid);
        }

        // Signing runs after the openid step so that updateSign can include openid in the signed
        // subset.
        p = updateSign(mContext, p);
        StringBuilder sb = new StringBuilder();
        int index = 0;
        // HashMap iteration order is unspecified, so pair order can differ between calls. Values
        // are formatted as they are, with no URL encoding, and a null value prints as "null".
        for (Map.Entry<String, Object> entry : p.entrySet()) {
            if (index > 0) {
                sb.append("&");
            }
            //将参数和值进行拼接
            sb.append(String.format("%s=%s", entry.getKey(), entry.getValue()));
            index++;
        }
        return sb.toString();
    }

    /**
     * A non-empty "sign" already in the map is kept unchanged. With no sign and no context, the
     * map is returned unsigned. Only gid, os, ts and openid go into the signature.
     */
    private static Map<String, Object> updateSign(Context mContext, Map<String, Object> param) {
        Map<String, Object> result = param;
        String signKey = "YOUR_SIGN_KEY";
        if (result == null) {
            if (null == mContext) {
                return new HashMap<>();
            }
            result = new HashMap<>();
            result.put("gid", "16");
            result.put("os", "android");
            // Seconds since the epoch as a string; for example, 1234567 ms becomes "1234".
            result.put("ts", System.currentTimeMillis() / 1000 + "");
            result.put("sign", Util.getSign(result, signKey));
        } else {
            String sign = (String) result.get("sign");
            if (TextUtils.isEmpty(sign)) {
                if (null == mContext) {
                    return result;
                }
                // The sign is computed over this separate map; putAll then overwrites any gid, os
                // or ts the caller had and adds sign.
                Map<String, Object> p = new HashMap<>();
                p.put("gid", "16");
                p.put("os", "android");
                p.put("ts", System.currentTimeMillis() / 1000 + "");
                String openid = (String) result.get("openid");
                if(!TextUtils.isEmpty(openid))
                    p.put("openid", openid);
                p.put("sign", Util.getSign(p, signKey));
                result.putAll(p);
            }
        }
        return result;
    }

    /**
     * 返回公共参数
     */
    public static Map<String, Object> getCommonParams(Context mContext) {
        // os_version and version are always present; channel, uuid and old_device_id are added
        // only when a context is given.
        Map<String, Object> p = new HashMap<String, Object>();
        p.put("os_version", android.os.Build.VERSION.RELEASE);
        p.put("version", "1.0.2");

        if (null != mContext) {
            p.put("channel", ChannelUtil.getChannel(mContext));
            p.put("uuid", DeviceUtil.getAndroidUniqueID(mContext));
            p.put("old_device_id", DeviceUtil.getOldAndroidUniqueID(mContext));
        }
        return p;
    }


    /**
     * 简单字符串拼接成get url
     * 注意:不可为空
     */
    public static String string2Get(String... params) {
        // Arguments alternate key and value, and their count must be non-zero and even; otherwise
        // a ClassCastException is thrown.
        if (params == null || params.length <= 0 || params.length % 2 != 0)
            throw new ClassCastException("params not complete");
        StringBuffer buffer = new StringBuffer();
        buffer.append(params[0]);
        for (int i = 1; i < params.length; i++) {
            // Trace for (a,1,b,2): start with "a", then i=1 appends "=1&", i=2 appends "b" and i=3
            // appends "=2", giving "a=1&b=2". Values are not encoded.
            if ((i + 1) % 2 == 0 && i != params.length - 1) {
                buffer.append("=" + params[i] + "&");
            } else if (i == params.length - 1) {
                buffer.append("=" + params[i]);
            } else {
                buffer.append(params[i]);
            }
        }
        return buffer.toString();
    }

    /**
     * 将url拆成Map
     */
    public static Map<String, String> url2Map(String url) {
        if (TextUtils.isEmpty(url) && url.contains("?"))
            throw new ClassCastException("url not complete");
        Map<String, String> map = new HashMap<>();
        try {
            // With no "?", indexOf returns -1 and the whole string is parsed as pairs; values are
            // not decoded.
            url = url.substring(url.indexOf("?") + 1, url.length());
            String[] urls = url.split("&");
            for (String u : urls) {
                // Limit 2 keeps any later "=" in the value, so "k=a=b" maps k to "a=b".
                String[] keyValue = u.split("=", 2);
                // A pair without "=" is skipped; an empty value is kept as "".
                if (keyValue.length > 1)
                    map.put(keyValue[0], keyValue[1]);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;

    }


    /**
     * encode code
     */
    public static String encode(String url) {
        String result = "";
        try {
            result = URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Returns "" only if UTF-8 is reported as unsupported.
        return result;
    }

    /**
     * decode code
     */
    public static String decode(String str) {
        String result = "";
        try {
            result = URLDecoder.decode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }


    public static String map2get(Map<String, Object> map) {
        StringBuffer stringBuffer = new StringBuffer();
        // Returns null for a null or empty map; otherwise the result is "?k1=v1&k2=v2" in
        // HashMap-dependent order.
        if (map == null || map.size() <= 0) {
            return null;
        }
        int i = 0;
        for (String key : map.keySet()) {
            if (i == 0) {
                stringBuffer.append("?" + key);
                // The cast means a non-String value throws ClassCastException, while a null value
                // prints as "null".
                stringBuffer.append("=" + (String) map.get(key));
            } else {
                stringBuffer.append("&" + key);
                stringBuffer.append("=" + (String) map.get(key));
            }
            i++;
        }
        return stringBuffer.toString();
    }
}
