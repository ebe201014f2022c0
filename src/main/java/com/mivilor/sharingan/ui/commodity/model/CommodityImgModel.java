package com.mivilor.sharingan.ui.commodity.model;

import com.mivilor.sharingan.ui.commodity.contract.CommdityImgContract;

/**
 * 商品详情图文
 */
public class CommodityImgModel extends CommdityImgContract.Model {
}
