/*
 * Supplies one page of articles by calling apiService.getPageList with this list's action name and
 * the page number converted to a string.
 */
package com.mivilor.sharingan.ui.discovery.model;

import com.mivilor.sharingan.ui.discovery.contract.ArticleContract;
import com.norrerix.yijia.baselib.bean.CommonBean;

import rx.Observable;

public class ArticleModel extends ArticleContract.Model {

    @Override
    public Observable<CommonBean> getArticle(int page) {
        return apiService.getPageList("hjsg_find_article", String.valueOf(page), "15");
    }
}
