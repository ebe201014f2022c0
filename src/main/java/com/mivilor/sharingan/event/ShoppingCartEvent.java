/*
 * Carries an integer item-type code and an edit flag in public fields. The one-argument
 * constructor leaves isEdit false, so only the two-argument form sets it.
 */
package com.mivilor.sharingan.event;

public class ShoppingCartEvent {

    public int type;//根据type去判断操作的item类型
    public boolean isEdit;//判断是需要编辑，完成还是选择操作

    public ShoppingCartEvent(int type) {
        this.type = type;
    }

    public ShoppingCartEvent(boolean isEdit, int type) {
        this.isEdit = isEdit;
        this.type = type;
    }
}
