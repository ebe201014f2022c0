/*
 * Declares the app's HTTP endpoints for Retrofit, each returning an RxJava 1 Observable that
 * performs its request when subscribed. Every method except getUrl posts a form-encoded body to
 * the relative path appapi? and emits the reply as a CommonBean. The action field, not the method
 * name, selects the server operation, so callers must pass the matching action string. All other
 * fields are strings too, including page numbers and flags such as ischeck. getUrl instead issues
 * a GET to a URL supplied at call time and emits the reply as a String. ApiServiceFactory supplies
 * the implementation Retrofit generates from these declarations.
 */
package com.mivilor.sharingan.net;

import com.norrerix.yijia.baselib.bean.CommonBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Each field is sent under exactly its annotated name. For example,
 * getMessageList("getMessageList", "1", "1", "20") posts
 * action=getMessageList&classId=1&pageIndex=1&pageSize=20. Retrofit leaves a field out of the body
 * when its value is null. Overloads of login, sendCode, registerOrForgetPwd and getCouponList
 * differ only in which fields they post, such as phone versus account, so the chosen overload
 * decides the body's shape. getAction and getByAction post nothing but action.
 */
public interface ApiService {

    /**
     * 下载地址
     */
    @GET
    Observable<String> getUrl(@Url() String url);

    /**
     * 获取系统消息
     * URL:/appapi?action=getSystemInfo
     * @param action getSystemInfo
     * @param getId 不传表示获取最新一条，传id表示获取固定id消息，支持60内获取
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getSystemInfo(
            @Field("action")String action,
            @Field("getId")String  getId);

    /**
     * 获取消息列表
     * 在系消息，文本消息，图文消息
     * URL:/appapi?action=getMessageList
     * @param action  getMessageList
     * @param classId 1：在系消息，2：音频消息，3：图文消息
     * @param pageIndex 最新消息默认1，历史消息通过传该参数获取，以20条数据分页
     * @param pageSize 20
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getMessageList(
            @Field("action")String action,
            @Field("classId")String  classId,
            @Field("pageIndex")String  pageIndex,
            @Field("pageSize")String  pageSize);

    /**
     * 删除消息列表
     * URL:appapi?action=deleteMessage
     * @param action  deleteMessage
     * @param userAccount  用户账号
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> deleteMessage(@Field("action")String action,
                                         @Field("userAccount")String userAccount );




    /**
     * 提交被邀请人转化成功链接
     * URL:/appapi?action=sharpSuccess
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> shareSuccess(@Field("action")String action,
                                        @Field("sharpWay")String sharpWay);

    /**
     * 获取第三方扫描支付的配置信息
     * 改方法只适用于扫码app使用
     * URL:/appapi?action=aliPay
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> aliPay(@Field("action")String getAction,
                                  @Field("pid")String pid);

    /**
     * 获取微信H5支付连接
     * 调起该链接在H5页面内会跳转至该平台对应的应用，支付完成或取消支付，该页面又会返回到H5支付车页面
     * URL:/appapi?action=wxPay
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> wxPay(@Field("action")String getAction,
                                 @Field("pid")String pid,
                                 @Field("ip")String ip);
    /**
     * 提交登录注册
     * URL:/appapi?action=login
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getBanner(@Field("action")String getAction,
                                     @Field("phone")String phone,
                                     @Field("pwd")String pwd,
                                     @Field("code")String code);

    /**
     * 提交登录注册
     * URL:/appapi?action=login
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> login(@Field("action")String getAction,
                                 @Field("account")String account,
                                 @Field("pwd")String pwd,
                                 @Field("come_from")String comeFrom);


    /**
     * 检查存在该用户
     * URL:/appapi?action=isExistsAccount
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> isExistsAccount(@Field("action")String getAction,
                                           @Field("account")String account);



    /**
     * 获取服务器上面的版本号、和地址
 	 * appapi?action=getUpdateInfo&appName=Android
     */

    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getUpdateInfo(@Field("action") String action,
                                         @Field("appName") String appName,
                                         @Field("versionMun") String versionMun);
    /**
     * 提交登录注册
     * URL:/appapi?action=login
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> login(@Field("action")String getAction,
                                 @Field("phone")String phone,
                                 @Field("pwd")String pwd);



    /**
     * 发送验证码
     * URL:/appapi?action=sendCode
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> sendCode(@Field("action") String action,
                                    @Field("account") String account,
                                    @Field("type") String type);
    /**
     * 获取分享列表
     * URL:/appapi?action=getShareList
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getShareList(@Field("action")String action,
                                        @Field("userId")String  userId,
                                        @Field("pageIndex")String  pageIndex,
                                        @Field("pageSize")String  pageSize);

    /**
     * 获取个人修改游币记录
     * URL:/appapi?action=getJifunRecord
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getJifunRecord(@Field("action")String action,
                                          @Field("jifunType")String  jifunType,
                                          @Field("jifunZf")String  jifunZf,
                                          @Field("pageIndex")String  pageIndex,
                                          @Field("pageSize")String  pageSize);

    /**
     * 获取最新签到领奖列表中奖信息
     * URL:/appapi?action=getPrizeRecordList
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getPrizeRecordList(@Field("action")String action,
                                              @Field("pageIndex")String  pageIndex,
                                              @Field("pageSize")String  pageSize);

    /**
     * 获取音频题目
     * URL:/appapi?action=getQuestion
     *
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getQuestion(@Field("action")String getAction,
                                       @Field("userId")String userId,
                                       @Field("time")String time);



    /**
     * 提交答案
     *
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> reply(@Field("action")String getAction,
                                 @Field("userId")String userId,
                                 @Field("answer")String answer);
    /**
     * 获取新套餐列表
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getPageList(@Field("action")String action,
                                       @Field("pageIndex")String pageIndex,
                                       @Field("pageSize")String pageSize);



    /**
     * 获取新闻
     * URL:/appapi?action=getNews
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getAction(@Field("action")String action);

    /**
     * 获取提问列表
     * URL:/appapi?action=getQuestionList
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getQuestionList(@Field("action")String action,
                                           @Field("userAccount")String userAccount,
                                           @Field("pageIndex")String pageIndex,
                                           @Field("pageSize")String pageSize);


    /**
     * 提交视频统计分析
     * URL:/appapi?action=statisticAnalysis
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> submitStatisticAnalysis(@Field("action")String action,
                                                   @Field("school")String school,
                                                   @Field("grade")String grade,
                                                   @Field("class")String clazz);


    /**
     * userId、id、tag、backAuidoUrl
     * 提交答案
     * URL:/appapi?action=submitAnswer
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> submitAnswer(@Field("action")String getAction,
                                        @Field("ansIds")String  ansIds);
    /**
     * 提交认证信息
     * 提交学校信息
     * URL:/appapi?action=submitCertification
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> submitCertification(@Field("action")String action,
                                               @Field("school")String  school,
                                               @Field("grade")String  grade,
                                               @Field("class")String  clazz,
                                               @Field("birth")String  birth,
                                               @Field("name")String  name);
    /**
     * 获取验证码
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> sendCode(@Field("action")String getAction,
                                    @Field("phone")String phone);

    /**
     * 获取错题报告
     * URL:/appapi?action=getPaperList
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getPaperList(@Field("action") String action,
                                        @Field("key") String key,
                                        @Field("orderBy") String orderBy,
                                        @Field("pageIndex") String pageIndex,
                                        @Field("pageSize") String pageSize);


    /**
     * 注册或修改密码
     * URL:/appapi?action=registerOrForgetPwd
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> registerOrForgetPwd(@Field("action")String getAction,
                                               @Field("phone")String phone,
                                               @Field("pwd")String pwd,
                                               @Field("code")String code);

    /**
     * 注册或修改密码（带来源和邀请人）
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> registerOrForgetPwd(@Field("action")String getAction,
                                               @Field("account")String account,
                                               @Field("code")String code,
                                               @Field("pwd")String pwd,
                                               @Field("come_from")String comeFrom,
                                               @Field("invite_userid")String inviteUserId);

    /**
     * 代付订单
     * URL:/appapi?action=payOrder
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> payOrder(@Field("action")String getAction,
                                    @Field("oid")String oid);

    /**
     * 扫码登录PC端
     * URL:/appapi?action=codeLogin
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> codeLogin(@Field("action")String getAction,
                                     @Field("uid")String uid,
                                     @Field("code")String code);

    /**
     * 获取个人修改基本信息
     * URL:/appapi?action=getPersonInfo
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getByAction(@Field("action")String getAction);

    /**
     * 修改密码
     * URL:/appapi?action=modificationPassword
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> modificationPassword(@Field("action")String getAction,
                                                @Field("opwd")String opwd,
                                                @Field("pwd")String pwd);

    /**
     * 修改昵称
     * URL:/appapi?action=modificationNick
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> modificationNick(@Field("action")String getAction,
                                            @Field("nick")String nick);

    /**
     * 重置密码
     * URL:/appapi?action=updatePassword
     */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> updatePassword(@Field("action")String getAction,
                                          @Field("account")String account,
                                          @Field("code")String code,
                                          @Field("pwd")String pwd);


    /**
     *
     * URL:/appapi?   action=YijiaChatList
     *   添加聊天
     * */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> addChatList(@Field("action") String getAction,
                                       @Field("doctorId") String doctorId,
                                       @Field("question") String question);

    /**
     *
     * URL:/appapi?   action=YijiaChatQuestionList
     *   获取会话列表
     * */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getChatList(@Field("action") String getAction,
                                       @Field("doctorId") String doctorId,
                                       @Field("pageIndex") String pageIndex,
                                       @Field("pageSize") String pageSize);

    /**
     *
     * URL:/appapi?   action=YijiaChatAnswerList
     *   获取消息推送
     * */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getChatReply(@Field("action") String getAction,
                                        @Field("doctorId") String doctorId,
                                        @Field("time") String time);

    /**
     *
     * URL:/appapi?   action=getShoppingCartList
     *  获取购物车列表
     * */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getShoppingCartList(@Field("action") String getAction);

    /**
     *
     * URL:/appapi?   action=deleteShoppCart
     *  删除购物车中的产品
     * */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> deleteShoppCart(@Field("action") String getAction,
                                            @Field("pid") String pid);

    /**
     *
     * URL:/appapi?   action=chooseAllShoppCart
     *  全选购物车  是否选中，1是，0否
     * */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> chooseAllShoppCart(@Field("action") String getAction,
                                           @Field("check") String ischeck);

    /**
     *
     * URL:/appapi?   action=updateShoppingCart
     *  更新购物车信息   是否选中，1是，0否
     * */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> updateShoppingCart(@Field("action") String getAction,
                                              @Field("pid") String pid,
                                              @Field("num") String num,
                                              @Field("ischeck") String ischeck);

    /**
     *
     * URL:/appapi?   action=updateShoppingCartOfShop
     *  修改店铺下所有产品是否选中   是否选中，1是，0否
     * */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> updateShoppingCartOfShop(@Field("action") String getAction,
                                                  @Field("shopId") String shopId,
                                                  @Field("ischeck") String ischeck);

    /**
     *
     * URL:/appapi?   action=getProductList
     *  获取不同层次的产品获取不同层次的产品
     * */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getProductList(@Field("action") String getAction,
                                                    @Field("shopId") String shopId,
                                                    @Field("categoryId") String categoryId,
                                                    @Field("brandId") String brandId,
                                                    @Field("pageIndex") String pageIndex,
                                                    @Field("pageSize") String pageSize);

    /**
     *
     * URL:/appapi?   action=getCouponList
     *  获取我的卡券列表
     * */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getCouponList(@Field("action") String getAction,
                                         @Field("pageIndex") String pageIndex,
                                         @Field("pageSize") String pageSize);

    /**
     *
     * URL:/appapi?   action=getCouponList
     *  获取我的卡券列表
     * */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getCouponList(@Field("action") String getAction,
                                         @Field("ispay") String ispay,
                                         @Field("pageIndex") String pageIndex,
                                         @Field("pageSize") String pageSize);

    /**
     *
     *  卡券购买/取消
     * */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> payOrCancelCoupon(@Field("action") String getAction,
                                         @Field("id") String id);

    /**
     *
     * URL:/appapi?   action=payCoupon
     *  卡券购买下订单
     * */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> payCoupon(@Field("action") String getAction,
                                             @Field("id") String id);

    /**
     *
     * URL:/appapi?  action=cancelOrder
     *  取消订单
     * */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> cancelOrder(@Field("action") String getAction,
                                              @Field("id") String id);

    /**
     *
     * URL:/appapi?  action=confirmReceive
     *  确认收货
     * */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> confirmReceive(@Field("action") String getAction,
                                       @Field("id") String id);

    /**
     *
     * URL:/appapi?  action=getOrderList
     *  获取订单列表
     * */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getOrderList(@Field("action") String getAction,
                                            @Field("pageIndex") String pageIndex,
                                            @Field("pageSize") String pageSize,
                                            @Field("shopId") String shopId,
                                            @Field("orderStatus") String orderStatus,
                                            @Field("payType") String payType,
                                            @Field("payStatus") String payStatus);

    /**
     *
     * URL:/appapi?  action=commitOrder
     *  提交订单
     * */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> commitOrder(@Field("action") String getAction,
                                        @Field("aid") String aid,
                                        @Field("gid") String gid,
                                        @Field("num") String num,
                                        @Field("userNote") String userNote,
                                        @Field("couponId") String couponId,
                                        @Field("invoiceType") String invoiceType,
                                        @Field("invoiceName") String invoiceName,
                                        @Field("invoiceDetail") String invoiceDetail);

    /**
     *
     * URL:/appapi?  action=getOrderInfo
     *  订单详情
     * */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getOrderInfo(@Field("action") String getAction,
                                        @Field("city") String city,
                                        @Field("pid") String pid,
                                        @Field("num") String num);


    /**
     *
     *  添加地址
     * */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> addAddress(@Field("action") String getAction,
                                      @Field("shipTo") String shipTo,
                                      @Field("province") String province,
                                      @Field("city") String city,
                                      @Field("area") String area,
                                      @Field("addr") String addr,
                                      @Field("phone") String phone,
                                      @Field("def") String def);

    /**
     *
     * URL:/appapi?  action=updateAddress
     *  更新地址
     * */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> updateAddress(@Field("action") String getAction,
                                      @Field("id") String id,
                                      @Field("shipTo") String shipTo,
                                      @Field("province") String province,
                                      @Field("city") String city,
                                      @Field("area") String area,
                                      @Field("addr") String addr,
                                      @Field("phone") String phone,
                                      @Field("def") String def);

    /**
     *
     * URL:/appapi?  action=setDefaultAddress
     *  设置默认地址
     * */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> setDefaultAddress(@Field("action") String getAction,
                                         @Field("id") String id);

    /**
     *
     * URL:/appapi?  action=deleteAddress
     *  删除地址
     * */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> deleteAddress(@Field("action") String getAction,
                                             @Field("id") String id);

    /**
     *
     * URL:/appapi?  action=getLogisticsInfo
     *  获取物流信息
     * */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getLogisticsInfo(@Field("action") String getAction,
                                         @Field("expNo") String expNo,
                                         @Field("expName") String expName);

    /**
     *
     * URL:/appapi?  action=updateHead
     *  修改头像
     * */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> updateHead(@Field("action") String getAction,
                                            @Field("headImg") String headImg);

    /**
     *
     * URL:/appapi?  action=getCommodityDetail
     *  获取产品详情
     * */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getCommodityDetail(@Field("action") String getAction,
                                             @Field("pid") String pid);

    /**
     *
     * URL:/appapi?  action=commitCartOrder
     *  提交购物车订单
     * */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> commitCartOrder(@Field("action") String getAction,
                                                      @Field("aid") String aid,
                                                      @Field("gids") String gids,
                                                      @Field("userNote") String userNote,
                                                      @Field("couponIds") String couponIds,
                                               @Field("invoiceType") String invoiceType,
                                               @Field("invoiceName") String invoiceName,
                                               @Field("invoiceDetail") String invoiceDetail);

    /**
     * URL:/appapi?  action=integralPay
     *  积分兑换
     * */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> integralPay(@Field("action") String getAction,
                                               @Field("pid") String pid);
    /**
     * URL:/appapi?  action=addCollect
     *  添加收藏
     * */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> addCollect(@Field("action") String getAction,
                                      @Field("id") String id,
                                      @Field("favoritesType") String favoritesType,
                                      @Field("tag") String tag);

    /**
     * URL:/appapi?  action=getCollectList
     *  查询我的收藏
     * */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getCollectList(@Field("action") String getAction,
                                          @Field("pageIndex") String pageIndex,
                                          @Field("pageSize") String pageSize);

    /**
     * URL:/appapi?  action=deleteCollect
     *  删除收藏
     * */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> deleteCollect(@Field("action") String getAction,
                                          @Field("id") String id);

    /**
     *  获取学校下的年级
     * */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getGrade(@Field("action") String getAction,
                                    @Field("school") String school);

    /**
     *  获取年级下的班级
     * */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getGradeClass(@Field("action") String getAction,
                                         @Field("school") String school,
                                         @Field("grade") String grade);

    /**
     *  获取订单详情
     * */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getOrderDetail(@Field("action") String getAction,
                                          @Field("id") String id);

    /**
     *  获取重新支付信息
     * */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> getRepayInfo(@Field("action") String getAction,
                                        @Field("pid") String pid);

    /**
     *  提交医生预约
     * */
    @FormUrlEncoded
    @POST("appapi?")
    Observable<CommonBean> submitReservationDoctors(@Field("action") String getAction,
                                                    @Field("type") String type,
                                                    @Field("describe") String describe);
}
