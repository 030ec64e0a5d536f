/*
 * A callback that receives a single value of type T.
 */
package cn.edu.dalsano.ui.tools;

@FunctionalInterface
public interface Consume<T> {

  void accept(T message);

}
