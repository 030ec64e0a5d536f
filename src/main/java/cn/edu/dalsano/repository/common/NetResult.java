package cn.edu.dalsano.repository.common;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 接口返回实体 {"code":0,"msg":"","data":...}
 */
public class NetResult {
    private int code;
    private String msg;
    private JsonElement data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * A string or number comes back as its text, an object or array as its JSON text, and a
     * missing or null data as null.
     */
    public String getData() {
        if (data == null || data.isJsonNull()) return null;
        return data.isJsonPrimitive() ? data.getAsString() : data.toString();
    }

    /**
     * Null when data is missing or null.
     */
    public <T> T getObj(Type type) {
        if (data == null || data.isJsonNull()) return null;
        return GsonUtils.getGson().fromJson(data, type);
    }

    /**
     * Takes the element type. Never null: a missing or null data gives an empty list.
     */
    public <T> List<T> getList(Type elementType) {
        List<T> list = getObj(GsonUtils.getListType(elementType));
        return list == null ? new ArrayList<>() : list;
    }
}
