/*
 * A JSONObject whose get and getString return an empty string instead of throwing when a key is
 * missing or holds JSON null. The constructors only pass their arguments through to JSONObject.
 */
package com.example.android_oa.Utils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class MYJSONObject extends JSONObject {

    public MYJSONObject() {
        super();
    }

    public MYJSONObject(Map copyFrom) {
        super(copyFrom);
    }

    public MYJSONObject(JSONTokener readFrom) throws JSONException {
        super(readFrom);
    }

    public MYJSONObject(String json) throws JSONException {
        super(json);
    }

    public MYJSONObject(JSONObject copyFrom, String[] names) throws JSONException {
        super(copyFrom, names);
    }

    /**
     * 复写 JSONObject 的getString()方法，判断是否为null
     */
    @Override
    public String getString(String key) throws JSONException {
        // isNull is true both for a missing key and for an explicit null; for example, {"a":null}
        // gives "" for "a" and also for "b".
        if (!isNull(key)) {
            return super.getString(key);
        }else{
            return "";
        }


    }

    @Override
    public Object get(String key) throws JSONException {
        // Callers get a String "" here rather than null or an exception, so type checks on the
        // result see a String.
        if (!isNull(key)) {
            return super.get(key);
        }else{
            return "";
        }


    }

}
