/*
 * Holds the string constants for server requests: one base upload address and many action names,
 * each written as a lowercase, underscore-separated identifier. The class has no methods or state.
 * Each field is a public static final String set from a literal, so the compiler copies the value
 * into every class that reads it, and an edited value takes effect only where the reading classes
 * are recompiled. Several values differ only in their last segment or a numeric suffix.
 */
package com.mivilor.sharingan.net;

public class ApiConstant {

    /**
     * This is a full base address with scheme, host and port, unlike every other constant here,
     * which is a bare action name. It ends in a slash, so a relative path can be appended
     * directly.
     */
    public static final String ACTION_UPLOAD_URL = "http://api.upload-host.example:52/";

    /**
     * 可用/立减券列表
     */
    public static final String ACTION_GET_AVAILABLE = "ylzw_coupon_list";

    /**
     * 微信支付
     */
    public static final String ACTION_WX_PAY = "hjsg_order_wx_pay";

    /**
     * 支付方式切换
     */
    public static final String ACTION_PAY_WAY = "hjsg_order_payType";

    /**
     * 支付宝支付
     */
    public static final String ACTION_ALI_PAY = "hjsg_order_zfb_pay";

    /**
     * 积分支付
     */
    public static final String ACTION_INTRGRAL_PAY = "hjsg_order_jifen_pay";

    /**
     * 商品添加到收藏夹
     */
    public static final String ACTION_ADD_COLLECT_LIST = "hjsg_favorites_add";

    /**
     * 推送快递信息
     */
    public static final String ACTION_KD_MSG = "other_get_kd_msg";

    /**
     * 给医生发送信息
     */
    public static final String ACTION_SEND_MESSAGE = "hjsg_interact_send_msg";

    /**
     * 获取聊天列表信息
     */
    public static final String ACTION_GET_REPLY = "hjsg_interact_get_msgs";

    /**
     * Uses the same interact prefix as ACTION_SEND_MESSAGE and ACTION_GET_REPLY. Its value ends in
     * msgs_list, while ACTION_GET_REPLY's value ends in get_msgs.
     */
    public static final String ACTION_CHAT_LEAVE_LIST = "hjsg_interact_msgs_list";

    /**
     * 获取专栏列表数据
     */
    public static final String ACTION_GET_ARTICLE_LIST = "hjsg_find_article";

    /**
     * 获取图集列表数据
     */
    public static final String ACTION_GET_PICTURE_LIST = "hjsg_find_pic";

    /**
     * 获取视频列表数据
     */
    public static final String ACTION_GET_VIDEO_LIST = "hjsg_find_video";

    /**
     * 获取版本信息
     */
    public static final String ACTION_GET_VERSION_INFO = "hjsg_version_update";

    /**
     * 删除商品到收藏夹
     */
    public static final String ACTION_DELETE_COLLECT_LIST = "hjsg_favorites_delete_1";

    /**
     * 获取商品列表数据
     */
    public static final String ACTION_GET_PRODUCT_LIST = "hjsg_goods_list";

    /**
     * 获取学校下的年级列表数据
     */
    public static final String ACTION_GET_GRADE = "hjsg_statistics_grade"; //含学校
    /**
     * Shares the statistics prefix with ACTION_GET_GRADE, ACTION_GET_GRADE_CLASS and
     * ACTION_SUBMIT_STATISTIC further down.
     */
    public static final String ACTION_GET_SCHOOL = "hjsg_statistics_school"; //获取学校列表

    /**
     * Its value differs from the school and grade statistics actions only in the final segment.
     */
    public static final String ACTION_GET_GRADE_CLASS = "hjsg_statistics_class";

    /**
     * 获取视力档案列表数据
     */
    public static final String ACTION_HOME_GET_EYESIGHT = "hjsg_my_user_myopia_info";
    /**
     * These four doctor-chat actions share one prefix with ACTION_REPLY below. They are separate
     * from the interact chat actions above, which use a different prefix.
     */
    public static final String ACTION_HJSG_DOCTOR_CHAT_DELETE = "hjsg_doctor_chat_delete";
    public static final String ACTION_HJSG_DOCTOR_CHAT_GET_MSGS = "hjsg_doctor_chat_get_msgs";
    public static final String ACTION_HJSG_DOCTOR_CHAT_LIST = "hjsg_doctor_chat_list";
    public static final String ACTION_HJSG_DOCTOR_CHAT_SHOW = "hjsg_doctor_chat_show";
    /**
     * 修改用户头像
     */
    public static final String ACTION_UPDATE_HEAD = "hjsg_my_update_headpic";

    /**
     * 获取积分规则说明
     */
    public static final String ACTION_JIFUN_LIST = "hjsg_product_jifunList";
    /**
     * 获取积分记录列表
     */
    public static final String ACTION_JIFUN_RECORD_LIST = "hjsg_jifun_list";
    /**
     * 获取收藏内容列表
     */
    public static final String ACTION_GET_COLLECT_LIST = "hjsg_favorites_list_1";
    /**
     * 获取用户基本信息
     */
    public static final String ACTION_USERS_BASICINFO = "hjsg_my_user_basics_info";

    /**
     * 首页-->获取专栏图集视屏圈
     */
    public static final String ACTION_HOME_GET_BANNER = "hjsg_index_banners";


    /**
     * Shares the coupon_buy stem with the four ACTION_REST_COUPON_BUY constants near the end,
     * while ACTION_GET_AVAILABLE uses an unrelated prefix.
     */
    public static final String ACTION_GET_COUPON_BUY_LIST = "hjsg_coupon_buy_list";
    /**
     * 获取地址列表
     */
    public static final String ACTION_ADDRESS_LIST = "hjsg_address_list";
    /**
     * 添加地址
     */
    public static final String ACTION_ADDRESS_ADD = "hjsg_address_add";
    /**
     * 获取默认地址
     */
    public static final String ACTION_ADDRESS_GET_DEFAULT = "hjsg_address_getDefault";
    /**
     * 设置默认地址
     */
    public static final String ACTION_ADDRESS_SET_DEFAULT = "hjsg_address_setDefault";

    /**
     * 获取支持积分购物商户的用户信息
     */
    public static final String ACTION_GET_JIFUN_SELLER = "hjsg_user_jifunSeller";
    /**
     * 判断问卷是否提交
     */
    public static final String ACTION_REQUIRED = "hjsg_vote_is_required";
    /**
     * 获取问卷列表
     */
    public static final String ACTION_QUESTIONNAIRE = "hjsg_vote_questions";
    /**
     * Its value is ACTION_SUBMIT_ANSWER's value plus a list suffix, so a one-word slip selects a
     * different action.
     */
    public static final String ACTION_HJSG_VOTE_ANSWER_LIST = "hjsg_vote_answer_list";
    /**
     * 提交问卷列表
     */
    public static final String ACTION_SUBMIT_ANSWER = "hjsg_vote_answer";
    /**
     * 修改地址
     */
    public static final String ACTION_ADDRESS_UPDATE = "hjsg_address_update";
    /**
     * 删除地址
     */
    public static final String ACTION_ADDRESS_DELETE = "hjsg_address_delete";

    /**
     * Despite the name, the value belongs to the doctor chat group above, not to the interact
     * prefix used by ACTION_GET_REPLY.
     */
    public static final String ACTION_REPLY = "hjsg_doctor_chat_reply";
    /**
     * 修改账号密码
     */
    public static final String ACTION_MODIFICATION_PASSWORD = "hjsg_my_update_pwd";
    /**
     * 修改昵称
     */
    public static final String ACTION_MODIFICATION_NICK = "hjsg_my_update_nick";
    /**
     * 获取系统消息列表
     */
    public static final String ACTION_HJSG_MESSAGE_LIST = "hjsg_message_list";
    /**
     * 获取历史消息列表
     */
    public static final String ACTION_HJSG_MESSAGE_LIST2 = "hjsg_message_list2";

    /**
     * ACTION 获取协同医师列表
     */
    public static final String ACTION_HJSG_INTERACT_DOCTOR = "hjsg_interact_doctor";
    /**
     * These two are further members of the interact prefix, alongside the doctor, send and message
     * actions.
     */
    public static final String ACTION_HJSG_INTERACT_DEFAULT = "hjsg_interact_default";
    public static final String ACTION_HJSG_INTERACT_ARTICLE = "hjsg_interact_article";

    /**
     * 登录注册
     */
    public static final String ACTION_HJSG_MY_USER_LOGIN = "hjsg_my_user_login";
    /**
     * Registration shares the my_user stem with login, while this code-sending action uses its own
     * sms segment.
     */
    public static final String ACTION_HJSG_SMS_SEND_CODE = "hjsg_sms_send_code";
    public static final String ACTION_HJSG_MY_USER_REG = "hjsg_my_user_reg";
    public static final String ACTION_HJSG_FORGET_PWD = "hjsg_my_forget_pwd";
    /**
     * The name says reservation, but the value uses the find prefix shared with the article,
     * picture and video list actions.
     */
    public static final String ACTION_SUBMIT_RESERVATION_DOCTORS = "hjsg_find_cure";

    //获取商品的详细信息
    public static final String PRODUCT_SHOW = "hjsg_goods_show";

    public static final String ACTION_SUBMIT_STATISTIC = "hjsg_statistics_result";

    //系统消息
    public static final String ACTION_SYSTEM_INFO = "hjsg_info_show";


    /**
     * 购物车列表
     */
    public static final String ACTION_GOODS_CARTLIST = "hjsg_goods_cartList";
    /**
     * 全选/反选购物车
     */
    public static final String ACTION_ALL_CHOOSE_SHOPPCART = "hjsg_goods_cartCheckAll";
    /**
     * 选择/取消选择单商品
     */
    public static final String ACTION_UPDATE_SHOPPCART = "hjsg_goods_cartEdit";
    /**
     * 选择/取消选择一家店铺
     */
    public static final String ACTION_UPDATE_SHOPPCART_OF_SHOP = "hjsg_goods_cartCheckByShow";
    /****************订单功能-------------------------------------------------------------*/
    /**
     * 订单详情
     */
    public static final String ACTION_ORDER_SHOW = "hjsg_order_show";
    /**
     * 立即购买之后等待支付
     */
    public static final String ACTION_ORDER_PAYSHOW = "hjsg_order_payShow";

    /**
     * These share the order prefix with the show, payment and add actions, including the WeChat,
     * Alipay and points payment actions near the top.
     */
    public static final String ACTION_ORDER_LIST = "hjsg_order_list";
    public static final String ACTION_ORDER_CANCEL = "hjsg_order_cancel";
    public static final String ACTION_ORDER_FINISH = "hjsg_order_finish";
    /**
     * 重新支付订单
     */
    public static final String ACTION_ORDER_PAY_AGAIN = "hjsg_order_payAgain";

    /**
     * 用户删除购物车数据
     */
    public static final String ACTION_DELETE_SHOPPCART = "hjsg_goods_cartDel";
    /**
     * 获取立即购买的信息
     */
    public static final String ACTION_GET_ORDER_INFO = "hjsg_goods_orderGoods";
    /**
     * 提交立即购买的商品信息
     */
    public static final String ACTION_COMMIT_ORDER = "hjsg_order_addNow";
    /**
     * 提交购物车购买的商品信息
     */
    public static final String ACTION_COMMIT_CART_ORDER = "hjsg_order_addCart";
    /**
     * 治疗小贴士
     */
    public static final String ACTION_CURE_TIPS = "hjsg_news_zlzn";

    /**
     * 诊断标准
     */
    public static final String ACTION_CURE_STANDARD = "hjsg_news_zdbz";

    /**
     * These four differ from ACTION_GET_COUPON_BUY_LIST only in the final segment, and mylist and
     * list are distinct actions.
     */
    public static final String ACTION_REST_COUPON_BUY_MYLIST = "hjsg_coupon_buy_mylist";
    public static final String ACTION_REST_COUPON_BUY_SHOW = "hjsg_coupon_buy_show";
    public static final String ACTION_REST_COUPON_BUY_CANCEL = "hjsg_coupon_buy_cancel";
    public static final String ACTION_REST_COUPON_BUY_REPAY = "hjsg_coupon_buy_repay";

    /**
     * 提交用户认证
     */
    public static final String ACTION_SUBMIT_CERTIFICATION = "hjsg_my_real_auth";


}
