package cn.edu.dalsano.ui.tools;

/**
 * Two-argument callback whose test returns nothing.
 */
@FunctionalInterface
public interface BiPredicate<T, U> {

  /**
   * Evaluates this predicate on the given arguments.
   *
   * @param t the first input argument
   * @param u the second input argument
   */
  void test(T t, U u);
}
