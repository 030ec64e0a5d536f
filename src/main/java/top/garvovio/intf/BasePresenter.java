package top.garvovio.intf;

import cn.garvovio.pastry.Pastry;

/**
 * Its @InjectApi fields get their api clients when it is built, so replies reach its own methods.
 */
public class BasePresenter<V extends IBaseView> {
    private final V view;

    public BasePresenter(V view) {
        this.view = view;
        Pastry.inject(this);
    }

    public V getView() {
        return view;
    }
}
