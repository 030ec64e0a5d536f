/*
 * Base for amount requesters: it keeps the presenter. Each subclass maps request(use), where use
 * is 1 with points and 0 without, onto one presenter query.
 */
package cn.edu.dalsano.ui.member.component.methods;

import cn.edu.dalsano.presenter.order.IOrderContract;

public abstract class DialogPayMoneyHandler {
    private IOrderContract.PayMoneyPresenter presenter;
    public DialogPayMoneyHandler(IOrderContract.PayMoneyPresenter presenter){
        this.presenter=presenter;
    }
    public IOrderContract.PayMoneyPresenter getPresenter(){
        return presenter;
    }
    public abstract void request(int use);
}
