/*
 * Amount requester for a shopping-cart purchase. request passes the stored login name, cart ids
 * and cart item ids, plus the points flag, to the presenter's cart query.
 */
package cn.edu.dalsano.ui.member.component.methods;

import cn.edu.dalsano.presenter.order.IOrderContract;

public class ShopCartPayMoneyHandler extends DialogPayMoneyHandler {
    private String loginName,cartIds,cartItemIds;
    public ShopCartPayMoneyHandler(IOrderContract.PayMoneyPresenter presenter,String loginName,String cartIds,String cartItemIds) {
        super(presenter);
        this.loginName=loginName;
        this.cartIds=cartIds;
        this.cartItemIds=cartItemIds;
    }

    @Override
    public void request(int use) {
        getPresenter().getShopCart(loginName,cartIds,cartItemIds,use);
    }
}
