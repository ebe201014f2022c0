package com.mivilor.sharingan.bean;

import com.norrerix.yijia.baselib.bean.CommonBean;

/**
 * The upload answer: the usual envelope, whose redata is the URL of the stored image.
 */
public class UploadHeadImgResult extends CommonBean {
}
