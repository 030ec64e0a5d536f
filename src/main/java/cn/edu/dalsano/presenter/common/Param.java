/*
 * Builds JSON request bodies from key/value pairs, either as a flat map or nested under an "obj"
 * key.
 */
package cn.edu.dalsano.presenter.common;

import com.blankj.utilcode.util.GsonUtils;

import java.util.HashMap;
import java.util.Map;

public class Param {
    /**
     * A repeated key keeps the last value: pairs a=1 then a=2 give {"obj":{"a":"2"}}.
     */
    public static String obj(KV... kvs) {
        Map<String, String> map = new HashMap<>();
        for (KV kv : kvs) {
            map.put(kv.getK(), kv.getV());
        }
        Map<String, Object> res = new HashMap<>();
        res.put("obj", map);
        return GsonUtils.toJson(res);
    }

    public static String of(KV... kvs) {
        Map<String, String> map = new HashMap<>();
        for (KV kv : kvs) {
            map.put(kv.getK(), kv.getV());
        }
        return GsonUtils.toJson(map);
    }
}
