/*
 * Fixes the base model's service type to ApiService, adding no behaviour of its own.
 */
package com.mivilor.sharingan.base;

import com.mivilor.sharingan.net.ApiService;
import com.norrerix.yijia.baselib.base.BaseModel;

public class AppBaseModel extends BaseModel<ApiService> {

}
