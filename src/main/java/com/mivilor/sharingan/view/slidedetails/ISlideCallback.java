package com.mivilor.sharingan.view.slidedetails;

/**
 * Opens or closes the details part. animate chooses an animated or an immediate change.
 */
public interface ISlideCallback {
    /**
     * 关闭详情
     *
     * @param animate 是否使用动画
     */
    void closeDetails(boolean animate);

    /**
     * 打开详情
     *
     * @param animate 是否使用动画
     */
    void openDetails(boolean animate);
}
