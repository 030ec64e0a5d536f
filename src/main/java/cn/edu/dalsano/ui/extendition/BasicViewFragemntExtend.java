/*
 * Empty abstract subclass of BasicView that adds no members of its own.
 */
package cn.edu.dalsano.ui.extendition;

import top.garvovio.ui.BasicView;

public abstract class BasicViewFragemntExtend extends BasicView {
}
