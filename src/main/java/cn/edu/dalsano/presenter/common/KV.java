/*
 * Immutable key-value pair for request parameters, created only through of. Both parts are kept
 * exactly as given, nulls included.
 */
package cn.edu.dalsano.presenter.common;

/**
 * 请求参数键值对
 */
public class KV {
    private final String k;
    private final String v;

    private KV(String k, String v) {
        this.k = k;
        this.v = v;
    }

    public static KV of(String k, String v) {
        return new KV(k, v);
    }

    public String getK() {
        return k;
    }

    public String getV() {
        return v;
    }
}
