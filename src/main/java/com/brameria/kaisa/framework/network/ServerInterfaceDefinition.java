/*
 * Maps each server operation the app calls to its endpoint path, plus the HTTP method and retry
 * count to use for it. Every constant is built through the one-argument constructor, so each one
 * currently resolves to POST with one retry. The other two constructors let a constant override
 * the method alone, or both the method and the retry count. Callers read the three values through
 * the getters, and the nested enum supplies the method name as a string.
 */
package com.brameria.kaisa.framework.network;

public enum ServerInterfaceDefinition {
    /**
     * 登陆
     */
    OPT_LOGIN("/common/login.hlt"),
    /**
     * 根据城市查询特定航班列表
     */
    OPT_QUERY_FLIGHTLIST("/ticket/queryFlightList.hlt"),
    /**
     * 审核 驳回/同意
     */
    OPT_UPDATE_ORDER_STATUS("/ticket/audit.hlt"),
    /**
     * 预定机票
     */
    OPT_PLACE_ORDER("/ticket/bookTicketOrder.hlt"),
    /**
     * 根据订单ID获取航班详情
     */
    OPT_GET_ORDER_INFO("/ticket/getOrderInfo.hlt"),
    /**
     * 改签和退票
     */
    OPT_CHANGE_ORDER_STATUS("/ticket/auditOrder.hlt"),
    /**
     * 获得常用乘机人列表
     */
    OPT_GET_PASSENGERS("/common/queryTravelPassenger.hlt"),
    /**
     * 删除常用乘机人
     */
    OPT_DEL_PASSENGERS("/common/deletePsg.hlt"),
    /**
     * 获取企业本部员工列表
     */
    OPT_GET_Employees("/common/queryUser.hlt"),
    /**
     * 获取退改签规则
     */
    OPT_GET_BACK_TO_TULE("/ticket/endorseRule.hlt"),
    /**
     * 获取企业管理列表
     */
    OPT_GET_DEMP("/common/queryOrgData.hlt"),
    /**
     * 获取订单支付签名
     */
    OPT_GET_ORDER_SIGN("/common/appPay.hlt"),
    /**
     * 获取审核人
     */
    OPT_GET_AUDITOR("/common/ajaxgetcheckmen.hlt"),
    /**
     * 获取首页轮播图
     */
    OPT_GET_HOME_IMAGES("/common/queryCarouselPic.hlt"),
    /**
     * 根据订单状态获取钱飞机票订单
     */
    OPT_GET_ORDER("/ticket/queryPlaneTicket.hlt"),
    /**
     * 投保列表
     */
    OPT_GET_INSURANCE("/ticket/returnInsurance.hlt"),
    /**
     * 根据常用乘机人ID获取常用乘机人
     */
    OPT_GET_PASSENGER_BY_ID("/common/getPsgInfo.hlt"),
    /**
     * 保存常用乘机人
     */
    OPT_SAVE_PASSENGER("/common/PsgSaveOrUpdate.hlt"),
    /**
     * 钱飞机票获取城市列表
     */
    OPT_GET_AIRTICKET_CITY("/ticket/dictCity.hlt"),
    /**
     * 酒店获取城市列表
     */
    OPT_GET_HOTEL_CITY("/hotel/returnCity.hlt"),
    /*
     * 酒店 获取酒店列表
     */
    OPT_GET_HOTEL_LIST("/hotel/queryHotel.hlt"),
    /**
     * 酒店 酒店详情，获取房源列表
     */
    OPT_GET_HOTEL_DETAIL("/hotel/queryRoom.hlt"),
    /**
     * 酒店 下单
     */
    OPT_GET_HOTEL_RESERVE("/hotel/submitOrder.hlt"),
    /**
     * 酒店 获取日均价
     */
    OPT_GET_HOTEL_QUERYEVERYDAYPRICE("/hotel/queryEveryDayPrice.hlt"),
    /**
     * 酒店 获取酒店订单列表
     */
    OPT_GET_HOTEL_QUERYHORDERLIST("/hotel/queryHOrderList.hlt"),
    /**
     * 酒店 酒店订单详情
     */
    OPT_GET_HOTEL_QUERYHOTELORDERDETAIL("/hotel/queryHOrderDetail.hlt"),
    /**
     * 酒店 审核订单
     */
    OPT_GET_HOTEL_CHANGEORDERAUDITSTATUS("/hotel/changeOrderAuditStatus.hlt"),
    /**
     * 酒店 三个详细信息
     */
    OPT_GET_HOTEL_QUERYHOTELDETAILS("/hotel/queryHotelDetails.hlt"),
    /**
     * 酒店 其他服务
     */
    OPT_GET_HOTEL_QUERYOTHERSERVICES("/hotel/queryOtherServices.hlt"),
    /*
    * 机票订单获取 机票和酒店产品
    */
    OPT_GET_AIRTICKET_AND_HOTEL_QUERY("/pah/queryPahProduct.hlt"),
    /*
    * 退改票规则
    */
    OPT_ENDORSE_TICKET("/ticket/endorseRule.hlt"),
    /*
    * 改换航班
    */
    OPT_CHANGE_AIRLINE("/pah/pahFlightInfoQuery.hlt"),
    /*
    * 改换酒店
    */
    OPT_CHANGE_HOTEL("/pah/pahHotelQuery.hlt"),
    /*
    * 提交机票酒店订单
    */
    OPT_COMMIT_AIR_ADN_HOTEL_ORDER("/pah/bookPahOrder.hlt"),
    // 忘记密码 - 获取验证码
    OPT_GETCODE_FORGETPWD(""),
    // 忘记密码 - 下一步
    OPT_NEXT(""),
    // 设置新密码
    OPT_SET_PWD(""),
    // 注册
    OPT_REGIST(""),
    // 注册获取验证码
    OPT_GETCODE(""),
    // 版本
    OPT_VERSION(""),
    // 版本更新
    OPT_version("/versionUpdate.do?"),
    /**
     * This semicolon closes the constant list. New constants go above it, and the fields and
     * constructors must stay after it.
     */
    ;

    /**
     * Endpoint path for the operation. Paths are not unique: OPT_GET_BACK_TO_TULE and
     * OPT_ENDORSE_TICKET share one, and several constants hold an empty string. Look an operation
     * up by its constant, not by its path.
     */
    private String opt;
    /**
     * Set by every constructor. The one-argument form fixes it to POST, and the others take it
     * from their argument.
     */
    private RequestMethod requestMethod;
    // 默认
    private int retryNumber = 1;

    /**
     * 使用默认的RequestMethod.POST的一般构造器
     *
     * @param opt
     */
    private ServerInterfaceDefinition(String opt) {
        // Sets the method default before storing the path. The retry count keeps its field
        // initializer of 1.
        this.requestMethod = RequestMethod.POST;
        this.opt = opt;
    }

    /**
     * 指定RequestMethod的、使用默认重试次数的一般构造器
     *
     * @param opt
     * @param requestMethod
     */
    private ServerInterfaceDefinition(String opt, RequestMethod requestMethod) {
        // The retry count is not touched here, so it stays at the field default of 1.
        this.opt = opt;
        this.requestMethod = requestMethod;
    }

    /**
     * 指定RequestMethod和重试次数的一般构造器
     *
     * @param opt
     * @param requestMethod
     * @param retryNumber
     */
    private ServerInterfaceDefinition(String opt, RequestMethod requestMethod, int retryNumber) {
        // The only constructor that replaces the default retry count of 1.
        this.opt = opt;
        this.requestMethod = requestMethod;
        this.retryNumber = retryNumber;
    }

    /**
     * Returns the path exactly as declared, which may be an empty string for some operations.
     */
    public String getOpt() {
        return opt;
    }

    public RequestMethod getRequestMethod() {
        return requestMethod;
    }

    /**
     * Returns 1 for every current constant, because none of them uses the three-argument
     * constructor.
     */
    public int getRetryNumber() {
        return retryNumber;
    }

    /**
     * HTTP verbs paired with their upper-case names. For example, POST yields the string "POST"
     * from getRequestMethodName.
     */
    public enum RequestMethod {
        POST("POST"),
        GET("GET");

        private String requestMethodName;

        /**
         * Stores the name given in the constant list, which here matches the constant's own
         * identifier.
         */
        private RequestMethod(String requestMethodName) {
            this.requestMethodName = requestMethodName;
        }

        public String getRequestMethodName() {
            return requestMethodName;
        }
    }
}
