/*
 * Walks nested fastjson objects along a key path and returns the value at the last key, or null as
 * soon as any step is missing.
 */
package com.jw.iworker.util;

import com.alibaba.fastjson.JSONObject;

/**
 * json解析工具类
 */
public class JSONParseUtils {
    /**
     * Every key but the last must name an object. A missing key, a null object or an empty key
     * list gives null; the last key's value is read with getString. Example: keys ("a","b") on
     * {"a":{"b":1}} give "1", while on {"a":{}} they give null.
     */
    public static String getJsonObjString(JSONObject jsonObject,String ... keys){
        String result = null;
        if(jsonObject!=null&&keys!=null&&keys.length>0){
            JSONObject tempJSONObj = jsonObject;
            for(int i= 0;i<keys.length;i++){
                String key = keys[i];
                if( (i==keys.length-1)&&tempJSONObj.containsKey(key)){
                    result = tempJSONObj.getString(key);
                    return result;
                }else if(tempJSONObj.containsKey(key)){
                    tempJSONObj = tempJSONObj.getJSONObject(key);
                    if(tempJSONObj==null){
                        return result;
                    }
                }else{
                    return result;
                }
            }
        }
return result;
    }

    /**
     * Same walk as getJsonObjString, but the last key's value is read as a JSONObject instead of a
     * string.
     */
    public static JSONObject getJsonObj(JSONObject jsonObject,String ... keys){
        JSONObject result = null;
        if(jsonObject!=null&&keys!=null&&keys.length>0){
            JSONObject tempJSONObj = jsonObject;
            for(int i= 0;i<keys.length;i++){
                String key = keys[i];
                if( (i==keys.length-1)&&tempJSONObj.containsKey(key)){
                    result = tempJSONObj.getJSONObject(key);
                    return result;
                }else if(tempJSONObj.containsKey(key)){
                    tempJSONObj = tempJSONObj.getJSONObject(key);
                    if(tempJSONObj==null){
                        return result;
                    }
                }else{
                    return result;
                }
            }
        }
        return result;
    }
}
