/*
 * Backs the shopping cart screen, where shops and their products form one list of MultiItemEntity
 * rows. Loading the cart, selecting all and deleting each parse the reply as the cart's shop list
 * and rebuild the view in the same way. That means calling initData on each ShoppingCartListBean
 * and handing the beans over, or showing an empty list plus the blank page when no usable data
 * comes back. Toggling a shop or a product sends the new state to the server and changes the
 * passed beans in place only after a succeeded reply, then hands them back to the view for redraw.
 */
package com.mivilor.sharingan.ui.commodity.presenter;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.reflect.TypeToken;
import com.mivilor.sharingan.ui.commodity.bean.ShoppingCartListBean;
import com.mivilor.sharingan.ui.commodity.contract.ShoppingCartContract;
import com.mivilor.sharingan.utils.ResultMsgUtil;
import com.norrerix.yijia.baselib.bean.CommonBean;
import com.norrerix.yijia.baselib.net.retrofit.ApiCallback;
import com.norrerix.yijia.baselib.utils.EmptyUtil;
import com.norrerix.yijia.baselib.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCartPresenter extends ShoppingCartContract.Presenter {


    @Override
    public void getShoppingCartList() {
        view.showLoading(null);
        addSubscription(model.getShoppingCartList(), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                loadList(model);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showCenterSingleMsg(msg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    /**
     * Shared by getShoppingCartList and allChoose. A null, failed or redata-less reply, or one
     * whose list parses to null, clears the view and shows the blank page. A parsed but empty list
     * is passed on without the blank page call.
     */
    private void loadList(CommonBean model) {
        if (model != null && model.isSucceed() && model.getRedata() != null) {
            List<ShoppingCartListBean> shoppingCartListBeanList = model.getListResultBean(new TypeToken<List<ShoppingCartListBean>>() {
            });
            if (shoppingCartListBeanList == null) {
                view.loadShoppingCartList(new ArrayList<MultiItemEntity>());
                view.loadBlankPage();
            } else {
                int size = shoppingCartListBeanList.size();
                for (int i = 0; i < size; i++) {
                    shoppingCartListBeanList.get(i).initData();
                }
                List<MultiItemEntity> multiItemEntities = new ArrayList<>();
                // Copied into a List<MultiItemEntity> because Java generics do not let a
                // List<ShoppingCartListBean> be passed where a List<MultiItemEntity> is expected.
                multiItemEntities.addAll(shoppingCartListBeanList);
                view.loadShoppingCartList(multiItemEntities);

            }
        } else {
            view.loadShoppingCartList(new ArrayList<MultiItemEntity>());
            view.loadBlankPage();
        }
    }

    @Override
    public void checkCommodityOfShop(final ShoppingCartListBean shoppingCartListBean) {
        // The flag sent is the opposite of the shop's current state, so the request toggles it: a
        // checked shop sends 0 and an unchecked one sends 1.
        addSubscription(model.checkCommodityOfShop(shoppingCartListBean.getId(), shoppingCartListBean.isCheck() ? 0 : 1),
                new ApiCallback<CommonBean>() {
                    @Override
                    public void onSuccess(CommonBean model) {
                        if (model.isSucceed()) {
                            List<ShoppingCartListBean.CartProductsBean> cartProductsBeanList = shoppingCartListBean.getCartProducts();
                            // Recomputed from the still-unchanged bean, so it equals the value
                            // that was sent; it must be read before setIscheck flips the shop. The
                            // same value is then copied to every product of the shop so that the
                            // shop row and its product rows stay in step.
                            int checked = shoppingCartListBean.isCheck() ? 0 : 1;
                            shoppingCartListBean.setIscheck(checked);
                            for (ShoppingCartListBean.CartProductsBean cartProductsBean : cartProductsBeanList) {
                                cartProductsBean.setIscheck(checked);
                            }
                            view.loadCheckCommodityOfShopResult(model, shoppingCartListBean);
                        } else {
                            ResultMsgUtil.showMsg(model);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtil.showCenterSingleMsg(msg);
                    }

                    @Override
                    public void onFinish() {
                        view.dismissLoading();
                    }
                });
    }

    @Override
    public void checkCommodity(final ShoppingCartListBean.CartProductsBean cartProductsBean, final String num) {
        // Two kinds of request share this path. With num empty it is a selection toggle that sends
        // the opposite of the current state. With num given it is a quantity change that resends
        // the product's current check value unchanged.
        int check = cartProductsBean.getIscheck();
        if (TextUtils.isEmpty(num)) {
            check = cartProductsBean.isCheck() ? 0 : 1;
        }
        addSubscription(model.checkCommodity(cartProductsBean.getId(), String.valueOf(check), num),
                new ApiCallback<CommonBean>() {
                    @Override
                    public void onSuccess(CommonBean model) {
                        if (model.isSucceed()) {
                            if (!EmptyUtil.isEmpty(num)) {
                                // num is a delta added to cartNum, not a new total: a cartNum of 3
                                // with num "-1" becomes 2. num must parse as an integer here, or
                                // Integer.valueOf throws.
                                int count = Integer.valueOf(num);
                                cartProductsBean.setCartNum(cartProductsBean.getCartNum() + count);
                            } else {
                                // The toggle is applied locally only after the server has accepted
                                // it, flipping the same way as the value that was sent.
                                cartProductsBean.setIscheck(cartProductsBean.isCheck() ? 0 : 1);
                            }

                            view.loadCheckCommodity(model, cartProductsBean);
                        } else {
                            ResultMsgUtil.showMsg(model);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtil.showCenterSingleMsg(msg);
                    }

                    @Override
                    public void onFinish() {
                        view.dismissLoading();
                    }
                });
    }

    @Override
    public void allChoose(int choose) {
        view.showLoading(null);
        // choose is forwarded to the model unchanged, and the reply is rebuilt by loadList like a
        // fresh cart load.
        addSubscription(model.allChoose(choose), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {
                loadList(model);
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showCenterSingleMsg(msg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }

    @Override
    public void delete(List<MultiItemEntity> list) {
        // Collects the ids of every product flagged isDelete across all shop rows, skipping
        // entries that are not ShoppingCartListBean. Ids are joined with commas: products 5 and 9
        // give "5,9,", and the trailing comma is then cut to leave "5,9".
        StringBuilder ids = new StringBuilder();
        for (MultiItemEntity entity : list) {
            if (entity instanceof ShoppingCartListBean) {
                ShoppingCartListBean shoppingCartBean = (ShoppingCartListBean) entity;
                List<ShoppingCartListBean.CartProductsBean> cartProductsBeanList = shoppingCartBean.getCartProducts();
                for (ShoppingCartListBean.CartProductsBean productsBean : cartProductsBeanList) {
                    if (productsBean.isDelete()) {
                        ids.append(productsBean.getId()).append(",");
                    }
                }

            }
        }
        // drop the trailing comma
        if (ids.length() > 0) {
            ids.delete(ids.length() - 1, ids.length());
        }

        // With no product flagged, the request still goes out carrying an empty id string.
        view.showLoading(null);
        addSubscription(model.delete(ids.toString()), new ApiCallback<CommonBean>() {
            @Override
            public void onSuccess(CommonBean model) {

                // The reply is treated as the remaining cart and handled the same way as in
                // loadList.
                if (model != null && model.isSucceed() && model.getRedata() != null) {
                    List<ShoppingCartListBean> shoppingCartListBeanList = model.getListResultBean(new TypeToken<List<ShoppingCartListBean>>() {
                    });
                    if (shoppingCartListBeanList == null) {
                        view.loadShoppingCartList(new ArrayList<MultiItemEntity>());
                        view.loadBlankPage();
                    } else {
                        int size = shoppingCartListBeanList.size();
                        for (int i = 0; i < size; i++) {
                            shoppingCartListBeanList.get(i).initData();
                        }
                        List<MultiItemEntity> multiItemEntities = new ArrayList<>();
                        multiItemEntities.addAll(shoppingCartListBeanList);
                        view.loadShoppingCartList(multiItemEntities);
                    }
                } else {
                    view.loadShoppingCartList(new ArrayList<MultiItemEntity>());
                    view.loadBlankPage();
                }
            }

            @Override
            public void onFailure(String msg) {
                ToastUtil.showCenterSingleMsg(msg);
            }

            @Override
            public void onFinish() {
                view.dismissLoading();
            }
        });
    }
}
