// Stand-in for Luban (top.zibin.luban): CompressionPredicate.
package top.zibin.luban;

/** False for a path that is to be passed on uncompressed. */
public interface CompressionPredicate {
    boolean apply(String path);
}
