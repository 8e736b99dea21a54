/*
 * Holds one air-ticket order record as a serializable bean: private fields, each with a matching
 * getter and setter, and no logic, validation or cross-field checks. OId, checkmenId,
 * checkordermenId, discount, ticketCount, totalPrice and totalServiceFee are ints that read 0
 * until set. The two subscribe dates are DateBean objects, and every other field is a String that
 * reads null until set. Because the class implements Serializable, serializing an instance also
 * writes each non-null DateBean, so that type must be serializable too. Setters can be called in
 * any order and any number of times, and the last call wins.
 */
package com.brameria.kaisa.ui.airticket.bean;

import java.io.Serializable;

/**
 * 我的机票订单
 * 
 */
public class AirTicketOrder implements Serializable {
	/** oId */
	private int OId;
	/** 审核备注 */
	private String checkcomment;
	/** 审核日期 */
	private String checkdate;
	/** 审核人邮箱 */
	private String checkemail;
	/** 审核人 */
	private String checkmen;
	/** 审核人id */
	private int checkmenId;
	/** 代订人 */
	private String checkordermen;
	/** 代订人id **/
	private int checkordermenId;
	/** 审核结果 */
	private String checkresult;
	/** 审核人电话 **/
	private String checktel;
	/** 公司名称 */
	private String companyName;
	/** 创建人 */
	private String createBy;
	/** 创建时间 */
	private String createTime;
	/** PNR */
	private String detailPnr;
	/** 折扣 */
	private int discount;
	/** 是否导出 */
	private String isExport;
	/** 差旅地点 */
	private String isWhere;
	/** 开票日期 */
	private String issuedDate;
	/** 出票名称 */
	private String issuedName;
	/** 最后修改人 */
	private String lastModifyBy;
	/** 最后修改时间 */
	private String lastModifyTime;
	/** 理由 */
	private String opReason;
	/** 时间 */
	private String opTime;
	/** 用户 */
	private String opUser;
	/** orderLockStatus */
	private String orderLockStatus;
	/** 订单状态 */
	private String orderStatus;
	/** 订单号*/
	private String orderno;
	/** othersysorderno*/
	private String othersysorderno;
	/** pahOrderno*/
	private String pahOrderno;
	/** 付款人邮箱 */
	private String payEmail;
	/** 付款人id */
	private String payId;
	/** 付款方式 */
	private String payMethod;
	/** 付款方式详情 */
	private String payMethodDetail;
	/** 付款人 */
	private String payName;
	/** 付款人手机号 */
	private String payTel;
	/** 付款日期 */
	private String payTime;
	/** processstate */
	private String processstate;
	/** 代订人审核日期 */
	private String proxyCheckdate;
	/** 代订人审核人邮箱 */
	private String proxyCheckemail;
	/** 代订人审核人 */
	private String proxyCheckordermen;
	/** 代订人电话 */
	private String proxyChecktel;
	/** 代上机人日期 */
	private DateBean proxySubscribeDate;
	/** 代上机人邮箱 */
	private String proxySubscribeEmail;
	/** 代上机人姓名 */
	private String proxySubscribeName;
	/** 代上机人电话 */
	private String proxySubscribeTel;
	/** 服务名称 */
	private String serviceName;
	/** 预订人日期 */
	private DateBean subscribeDate;
	/** 预订人邮箱 */
	private String subscribeEmail;
	/** 预订人id */
	private String subscribeId;
	/** 预订人姓名 */
	private String subscribeName;
	/** 预订人电话 */
	private String subscribeTel;
	/** 机票张数 */
	private int ticketCount;
	/** 机票总价格 */
	private int totalPrice;
	/** 服务费总价格 */
	private int totalServiceFee;
	/** 第三方支付交易号*/
	private String tradeNo;
	/** TPnrs*/
	private String TPnrs;
	/**
	 * Returns the same DateBean object held in the field, not a copy, or null if
	 * setProxySubscribeDate was never called.
	 */
	public DateBean getProxySubscribeDate() {
		return proxySubscribeDate;
	}

	/**
	 * Stores the given reference as is; passing null clears the date, and a later call replaces
	 * it.
	 */
	public void setProxySubscribeDate(DateBean proxySubscribeDate) {
		this.proxySubscribeDate = proxySubscribeDate;
	}

	/**
	 * Returns the stored reference the same way as the proxy date; this value is separate from
	 * proxySubscribeDate, and neither is derived from the other.
	 */
	public DateBean getSubscribeDate() {
		return subscribeDate;
	}

	public void setSubscribeDate(DateBean subscribeDate) {
		this.subscribeDate = subscribeDate;
	}

	/**
	 * The field name starts with a capital letter, so the accessor pair is getOId/setOId. The int
	 * reads 0 for an order never given an id, which cannot be told apart from a real id of 0.
	 */
	public int getOId() {
		return OId;
	}

	/**
	 * The parameter oId differs from the field OId only in case, so the bare assignment reaches
	 * the field without needing this.
	 */
	public void setOId(int oId) {
		OId = oId;
	}

	public String getCheckcomment() {
		return checkcomment;
	}

	public void setCheckcomment(String checkcomment) {
		this.checkcomment = checkcomment;
	}

	/**
	 * The check date and the other dates here are plain Strings with no format enforced; only the
	 * two subscribe dates use DateBean.
	 */
	public String getCheckdate() {
		return checkdate;
	}

	public void setCheckdate(String checkdate) {
		this.checkdate = checkdate;
	}

	public String getCheckemail() {
		return checkemail;
	}

	public void setCheckemail(String checkemail) {
		this.checkemail = checkemail;
	}

	public String getCheckmen() {
		return checkmen;
	}

	public void setCheckmen(String checkmen) {
		this.checkmen = checkmen;
	}

	/**
	 * checkmenId is an int, while the reviewer's name, mail and phone are Strings; an unset id
	 * reads 0.
	 */
	public int getCheckmenId() {
		return checkmenId;
	}

	public void setCheckmenId(int checkmenId) {
		this.checkmenId = checkmenId;
	}

	public String getCheckordermen() {
		return checkordermen;
	}

	public void setCheckordermen(String checkordermen) {
		this.checkordermen = checkordermen;
	}

	/**
	 * Like checkmenId, the proxy-booker id is an int defaulting to 0, while the matching name in
	 * checkordermen is a String.
	 */
	public int getCheckordermenId() {
		return checkordermenId;
	}

	public void setCheckordermenId(int checkordermenId) {
		this.checkordermenId = checkordermenId;
	}

	public String getCheckresult() {
		return checkresult;
	}

	public void setCheckresult(String checkresult) {
		this.checkresult = checkresult;
	}

	public String getChecktel() {
		return checktel;
	}

	public void setChecktel(String checktel) {
		this.checktel = checktel;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getCreateBy() {
		return createBy;
	}

	public void setCreateBy(String createBy) {
		this.createBy = createBy;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getDetailPnr() {
		return detailPnr;
	}

	public void setDetailPnr(String detailPnr) {
		this.detailPnr = detailPnr;
	}

	/**
	 * discount is an int, so only whole values fit; a value such as 8.5 cannot be held and has to
	 * be converted by the caller before setDiscount.
	 */
	public int getDiscount() {
		return discount;
	}

	public void setDiscount(int discount) {
		this.discount = discount;
	}

	/**
	 * isExport holds a String rather than a boolean, so callers compare its text; no accepted
	 * values are defined in this class.
	 */
	public String getIsExport() {
		return isExport;
	}

	public void setIsExport(String isExport) {
		this.isExport = isExport;
	}

	public String getIsWhere() {
		return isWhere;
	}

	public void setIsWhere(String isWhere) {
		this.isWhere = isWhere;
	}

	public String getIssuedDate() {
		return issuedDate;
	}

	public void setIssuedDate(String issuedDate) {
		this.issuedDate = issuedDate;
	}

	public String getIssuedName() {
		return issuedName;
	}

	public void setIssuedName(String issuedName) {
		this.issuedName = issuedName;
	}

	public String getLastModifyBy() {
		return lastModifyBy;
	}

	public void setLastModifyBy(String lastModifyBy) {
		this.lastModifyBy = lastModifyBy;
	}

	public String getLastModifyTime() {
		return lastModifyTime;
	}

	public void setLastModifyTime(String lastModifyTime) {
		this.lastModifyTime = lastModifyTime;
	}

	public String getOpReason() {
		return opReason;
	}

	public void setOpReason(String opReason) {
		this.opReason = opReason;
	}

	public String getOpTime() {
		return opTime;
	}

	public void setOpTime(String opTime) {
		this.opTime = opTime;
	}

	public String getOpUser() {
		return opUser;
	}

	public void setOpUser(String opUser) {
		this.opUser = opUser;
	}

	/**
	 * Lock status, order status and processstate are free-form Strings; this class neither checks
	 * them against a set of values nor keeps them consistent with each other.
	 */
	public String getOrderLockStatus() {
		return orderLockStatus;
	}

	public void setOrderLockStatus(String orderLockStatus) {
		this.orderLockStatus = orderLockStatus;
	}

	public String getOrderStatus() {
		return orderStatus;
	}

	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}

	public String getOrderno() {
		return orderno;
	}

	public void setOrderno(String orderno) {
		this.orderno = orderno;
	}

	public String getOthersysorderno() {
		return othersysorderno;
	}

	public void setOthersysorderno(String othersysorderno) {
		this.othersysorderno = othersysorderno;
	}

	public String getPahOrderno() {
		return pahOrderno;
	}

	public void setPahOrderno(String pahOrderno) {
		this.pahOrderno = pahOrderno;
	}

	public String getPayEmail() {
		return payEmail;
	}

	public void setPayEmail(String payEmail) {
		this.payEmail = payEmail;
	}

	/**
	 * payId and subscribeId are Strings, unlike the int reviewer ids, so ids from different roles
	 * need converting before they can be compared.
	 */
	public String getPayId() {
		return payId;
	}

	public void setPayId(String payId) {
		this.payId = payId;
	}

	public String getPayMethod() {
		return payMethod;
	}

	public void setPayMethod(String payMethod) {
		this.payMethod = payMethod;
	}

	public String getPayMethodDetail() {
		return payMethodDetail;
	}

	public void setPayMethodDetail(String payMethodDetail) {
		this.payMethodDetail = payMethodDetail;
	}

	public String getPayName() {
		return payName;
	}

	public void setPayName(String payName) {
		this.payName = payName;
	}

	public String getPayTel() {
		return payTel;
	}

	public void setPayTel(String payTel) {
		this.payTel = payTel;
	}

	/**
	 * payTime, createTime, lastModifyTime and opTime are Strings as well; sorting them as text
	 * gives time order only if they share one zero-padded format.
	 */
	public String getPayTime() {
		return payTime;
	}

	public void setPayTime(String payTime) {
		this.payTime = payTime;
	}

	public String getProcessstate() {
		return processstate;
	}

	public void setProcessstate(String processstate) {
		this.processstate = processstate;
	}

	public String getProxyCheckdate() {
		return proxyCheckdate;
	}

	public void setProxyCheckdate(String proxyCheckdate) {
		this.proxyCheckdate = proxyCheckdate;
	}

	public String getProxyCheckemail() {
		return proxyCheckemail;
	}

	public void setProxyCheckemail(String proxyCheckemail) {
		this.proxyCheckemail = proxyCheckemail;
	}

	public String getProxyCheckordermen() {
		return proxyCheckordermen;
	}

	public void setProxyCheckordermen(String proxyCheckordermen) {
		this.proxyCheckordermen = proxyCheckordermen;
	}

	public String getProxyChecktel() {
		return proxyChecktel;
	}

	public void setProxyChecktel(String proxyChecktel) {
		this.proxyChecktel = proxyChecktel;
	}

	public String getProxySubscribeEmail() {
		return proxySubscribeEmail;
	}

	public void setProxySubscribeEmail(String proxySubscribeEmail) {
		this.proxySubscribeEmail = proxySubscribeEmail;
	}

	public String getProxySubscribeName() {
		return proxySubscribeName;
	}

	public void setProxySubscribeName(String proxySubscribeName) {
		this.proxySubscribeName = proxySubscribeName;
	}

	public String getProxySubscribeTel() {
		return proxySubscribeTel;
	}

	public void setProxySubscribeTel(String proxySubscribeTel) {
		this.proxySubscribeTel = proxySubscribeTel;
	}

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public String getSubscribeEmail() {
		return subscribeEmail;
	}

	public void setSubscribeEmail(String subscribeEmail) {
		this.subscribeEmail = subscribeEmail;
	}

	public String getSubscribeId() {
		return subscribeId;
	}

	public void setSubscribeId(String subscribeId) {
		this.subscribeId = subscribeId;
	}

	public String getSubscribeName() {
		return subscribeName;
	}

	public void setSubscribeName(String subscribeName) {
		this.subscribeName = subscribeName;
	}

	public String getSubscribeTel() {
		return subscribeTel;
	}

	public void setSubscribeTel(String subscribeTel) {
		this.subscribeTel = subscribeTel;
	}

	/**
	 * ticketCount is not tied to any list in this class, and nothing checks that it matches the
	 * number of passengers or tickets.
	 */
	public int getTicketCount() {
		return ticketCount;
	}

	public void setTicketCount(int ticketCount) {
		this.ticketCount = ticketCount;
	}

	/**
	 * totalPrice and totalServiceFee are separate ints. Nothing here adds them, so a grand total
	 * such as 1200 + 50 = 1250 is computed by callers.
	 */
	public int getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(int totalPrice) {
		this.totalPrice = totalPrice;
	}

	public int getTotalServiceFee() {
		return totalServiceFee;
	}

	public void setTotalServiceFee(int totalServiceFee) {
		this.totalServiceFee = totalServiceFee;
	}

	/**
	 * tradeNo is kept apart from orderno, othersysorderno and pahOrderno; no field here is filled
	 * from another.
	 */
	public String getTradeNo() {
		return tradeNo;
	}

	public void setTradeNo(String tradeNo) {
		this.tradeNo = tradeNo;
	}

	/**
	 * Like OId, TPnrs starts with a capital letter. It is a String separate from detailPnr, and
	 * neither is derived from the other.
	 */
	public String getTPnrs() {
		return TPnrs;
	}

	/**
	 * The parameter tPnrs differs from the field TPnrs only in case, which is why the assignment
	 * needs no this.
	 */
	public void setTPnrs(String tPnrs) {
		TPnrs = tPnrs;
	}

	
}
