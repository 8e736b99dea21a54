/*
 * Builds the Request objects for each server endpoint, all through one lazily created shared
 * instance. Flat requests start from the application info map and add their own fields. A sorted
 * copy is signed with getSign(TreeMap), and getParams then URL-encodes each value, serializes the
 * map to JSON and DES-encodes it into a single "param" entry. Order requests take a nested Map of
 * values and lists: getSign(Map) flattens it into bracketed keys for signing, and getJson
 * URL-encodes the values in place before Gson serialization and DES encoding. The air-and-hotel
 * order edits both its signing string and its JSON text around "os" before sending; in every
 * signed path the sign is computed before it is put into the map.
 */
package com.brameria.kaisa.framework.network;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.brameria.kaisa.framework.application.SoftApplication;
import com.brameria.kaisa.framework.bean.UserInfo;
import com.brameria.kaisa.framework.spfs.SharedPrefHelper;
import com.brameria.kaisa.framework.util.CrcUtil;
import com.brameria.kaisa.framework.util.DesUtils;
import com.brameria.kaisa.framework.util.LogUtil;
import com.brameria.kaisa.framework.util.ObjectUtils;
import com.brameria.kaisa.framework.util.StringUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * @Description: 请求的构造类，不同的请求在这里进行封装
 */
public class RequestMaker {
	private static final String AUTH = "auth";
	private static final String INFO = "info";
	// 签名密钥，追加在待签名字符串末尾
	private static final String SIGN_KEY = "YOUR_SIGN_KEY";
	/**
	 * Used only by getParams; getJson and submitAirAndHotelOrderRequest pass the same charset name
	 * as a literal.
	 */
	private final String CHARSET = "UTF-8";
	private static RequestMaker requestMaker = null;
	/**
	 * Read once from the static SoftApplication.softApplication when the single instance is
	 * constructed. The signing and JSON helpers and changeOrderStatusRequest use this copy, while
	 * most builders read the static directly.
	 */
	private SoftApplication softApplication = SoftApplication.softApplication;

	private RequestMaker() {

	}

	// 获取单例对象
	public static RequestMaker getInstance() {
		// The instance is created on the first call, and every later call returns that same
		// object.
		if (requestMaker == null) {
			requestMaker = new RequestMaker();
		}

		return requestMaker;
	}

	/**
	 * Joins each non-empty value as key followed by value, in the TreeMap's ascending key order,
	 * then appends SIGN_KEY, hashes with CrcUtil.MD5 and upper-cases the result. For {a=1, b=2,
	 * c=""} the hashed text is "a1b2" plus SIGN_KEY, because c is skipped. If MD5 throws, the
	 * trace is printed and an empty string is returned. A TreeMap<String,String> argument selects
	 * this overload rather than the private getSign(Map<String,Object>).
	 */
	public String getSign(TreeMap<String, String> params) {
		Iterator<Entry<String, String>> it = params.entrySet().iterator();
		StringBuilder sb = new StringBuilder();
		while (it.hasNext()) {
			Entry<String, String> entry = it.next();
			// An absent parameter and one whose value is null or empty give the same signing
			// string, so such parameters are never covered by the sign.
			if (entry.getValue() == null
					|| StringUtil.isNullOrEmpty(entry.getValue().toString())) {
				continue;
			}
			sb.append(entry.getKey()).append(entry.getValue());

		}
		sb.append(SIGN_KEY);
		String sign = "";
		try {
			sign = CrcUtil.MD5(sb.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return sign.toUpperCase();
	}

	/**
	 * 获取可拆编的签名方法
	 *
	 * @param params
	 * @return
	 */
	public String getLevelSign(TreeMap<String, String> params) {
		// Builds the same key-then-value concatenation as getSign(TreeMap), skipping empty values,
		// but returns it raw, without SIGN_KEY and without hashing.
		Iterator<Entry<String, String>> it = params.entrySet().iterator();
		StringBuilder sb = new StringBuilder();
		while (it.hasNext()) {
			Entry<String, String> entry = it.next();
			if (StringUtil.isNullOrEmpty(entry.getValue().toString())) {
				continue;
			}
			sb.append(entry.getKey()).append(entry.getValue());
		}
		return sb.toString();
	}

	/**
	 * 获取签名方法
	 *
	 * @param map
	 * @return
	 */
	private String getSign(Map<String, Object> map) {
		// This JSON only feeds the log line below; the signing string is built from oneMap, not
		// from this text.
		Gson gson = new Gson();
		String data = gson.toJson(map);
		LogUtil.log("====11111====>" + data);
		// Starts from the application info entries so they are signed together with the order
		// fields; every flattened order key is added into this same map.
		Map<String, String> oneMap = softApplication.getAppInfoMap();
		Iterator<Entry<String, Object>> iterator = map.entrySet().iterator();
		while (iterator.hasNext()) {
			Entry<String, Object> entry = iterator.next();
			// Anything that is not a List is added by its toString under its own key; a List is
			// flattened element by element into indexed keys instead.
			if (entry.getValue() == null || !(entry.getValue() instanceof List)) {
				if (entry.getValue() == null
						|| StringUtil.isNullOrEmpty(entry.getValue().toString())) {
					continue;
				}
				oneMap.put(entry.getKey().toString(), entry.getValue()
						.toString());
			} else {
				List<Object> twoList = (List<Object>) entry.getValue();
				if (twoList == null) {
					continue;
				}
				// Each element of a top-level list gives one key per name returned by
				// ObjectUtils.getFiledName, in the form listKey[index][name]. For example, a
				// passengers list whose first element has name Li yields the key
				// passengers[0][name] with the value Li.
				for (int i = 0; i < twoList.size(); i++) {
					String[] twoFiledArr = ObjectUtils.getFiledName(twoList
							.get(i));
					for (int j = 0; j < twoFiledArr.length; j++) {
						Object object = ObjectUtils.getFieldValueByName(
								twoFiledArr[j], twoList.get(i));
						if (object == null || !(object instanceof List)) {
							if (object == null
									|| StringUtil.isNullOrEmpty(object
											.toString())) {
								continue;
							}
							oneMap.put(entry.getKey() + "[" + i + "]["
									+ twoFiledArr[j] + "]", object.toString());
						} else {
							// A list found inside an element is flattened one more level as
							// listKey[i][name][k][innerName]. Values at this depth are added by
							// toString, so lists nested any deeper are not expanded.
							List<Object> threeList = (List<Object>) object;
							if (threeList == null) {
								continue;

							}
							for (int k = 0; k < threeList.size(); k++) {
								String[] threeFiledArr = ObjectUtils
										.getFiledName(threeList.get(k));
								for (int l = 0; l < threeFiledArr.length; l++) {
									Object object2 = ObjectUtils
											.getFieldValueByName(
													threeFiledArr[l],
													threeList.get(k));
									if (object2 == null
											|| StringUtil.isNullOrEmpty(object2
													.toString())) {
										continue;
									}
									oneMap.put(entry.getKey() + "[" + i + "]["
											+ twoFiledArr[j] + "][" + k + "]["
											+ threeFiledArr[l] + "]", object2
											.toString());
								}
							}
						}
					}
				}
			}
		}
		StringBuilder sb = new StringBuilder();
		// Sorting uses String order, comparing character by character. passengers[10][name]
		// therefore sorts before passengers[1][name], because '0' is below ']', and upper-case
		// letters sort before lower-case ones.
		SortedMap<String, String> map2 = new TreeMap<>(oneMap);
		Iterator<Entry<String, String>> it = map2.entrySet().iterator();
		while (it.hasNext()) {
			Entry<String, String> entry = it.next();
			sb.append(entry.getKey()).append(entry.getValue());
		}
		// Logs the sorted key-value text before SIGN_KEY is appended.
		LogUtil.log("***" + sb.toString());
		sb.append(SIGN_KEY);
		String sign = "";
		try {
			sign = CrcUtil.MD5(sb.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return sign.toUpperCase();
	}


	/**
	 * 获取签名方法
	 *
	 * @param map
	 * @return
	 */
	private String getAirHotelSign(Map<String, Object> map) {
		// Flattens and sorts exactly like getSign(Map), but rewrites part of the finished signing
		// string before hashing. The hash therefore covers a different text than the flattened
		// keys themselves.
		Gson gson = new Gson();
		String data = gson.toJson(map);
		LogUtil.log("====11111====>" + data);
		Map<String, String> oneMap = softApplication.getAppInfoMap();
		Iterator<Entry<String, Object>> iterator = map.entrySet().iterator();
		while (iterator.hasNext()) {
			Entry<String, Object> entry = iterator.next();
			if (entry.getValue() == null || !(entry.getValue() instanceof List)) {
				if (entry.getValue() == null
						|| StringUtil.isNullOrEmpty(entry.getValue().toString())) {
					continue;
				}
				oneMap.put(entry.getKey().toString(), entry.getValue()
						.toString());
			} else {
				List<Object> twoList = (List<Object>) entry.getValue();
				if (twoList == null) {
					continue;
				}
				for (int i = 0; i < twoList.size(); i++) {
					String[] twoFiledArr = ObjectUtils.getFiledName(twoList
							.get(i));
					for (int j = 0; j < twoFiledArr.length; j++) {
						Object object = ObjectUtils.getFieldValueByName(
								twoFiledArr[j], twoList.get(i));
						if (object == null || !(object instanceof List)) {
							if (object == null
									|| StringUtil.isNullOrEmpty(object
											.toString())) {
								continue;
							}
							oneMap.put(entry.getKey() + "[" + i + "]["
									+ twoFiledArr[j] + "]", object.toString());
						} else {
							List<Object> threeList = (List<Object>) object;
							if (threeList == null) {
								continue;

							}
							for (int k = 0; k < threeList.size(); k++) {
								String[] threeFiledArr = ObjectUtils
										.getFiledName(threeList.get(k));
								for (int l = 0; l < threeFiledArr.length; l++) {
									Object object2 = ObjectUtils
											.getFieldValueByName(
													threeFiledArr[l],
													threeList.get(k));
									if (object2 == null
											|| StringUtil.isNullOrEmpty(object2
											.toString())) {
										continue;
									}
									oneMap.put(entry.getKey() + "[" + i + "]["
											+ twoFiledArr[j] + "][" + k + "]["
											+ threeFiledArr[l] + "]", object2
											.toString());
								}
							}
						}
					}
				}
			}
		}
		StringBuilder sb = new StringBuilder();
		SortedMap<String, String> map2 = new TreeMap<>(oneMap);
		Iterator<Entry<String, String>> it = map2.entrySet().iterator();
		while (it.hasNext()) {
			Entry<String, String> entry = it.next();
			sb.append(entry.getKey()).append(entry.getValue());
		}
		sb.append(SIGN_KEY);

		// 去掉 os_version 与 passengerInfo 之间键名中的 "[0]"
		String[] oneSplit = sb.toString().split("os_version");
		String[] twoSplit = oneSplit[1].split("passengerInfo",2);
		// Given os_version10flightInfo[0][no]CA1passengerInfo[0][name]Li, the middle part
		// 10flightInfo[0][no]CA1 becomes 10flightInfo[no]CA1, while passengerInfo[0][name] keeps
		// its index. Since keys are sorted, this middle range holds the keys that sort between
		// os_version and passengerInfo, plus their values.
		String replace = twoSplit[0].replace("[0]","");
		LogUtil.log("size:"+twoSplit.length);
		LogUtil.log("split1[0]:"+twoSplit[0]);
		LogUtil.log("split1[1]:"+twoSplit[1].replace(SIGN_KEY, ""));
		LogUtil.log("replace:"+replace);
		// Rejoins the pieces with the two separators that split consumed. SIGN_KEY is already at
		// the end inside twoSplit[1], so it is not appended again before hashing.
		String s1 = oneSplit[0]+"os_version"+replace+"passengerInfo" + twoSplit[1];
		LogUtil.log("s1----------->" + s1.replace(SIGN_KEY, ""));
		String sign = "";
		try {
			sign = CrcUtil.MD5(s1);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return sign.toUpperCase();
	}

	/**
	 * Adds the application info entries to the caller's map, replacing entries with the same keys,
	 * and serializes the map with Gson unchanged. Values are not URL-encoded here, because
	 * submitAirAndHotelOrderRequest encodes the whole JSON text afterwards.
	 */
	private String getAirHotelJson(Map<String, Object> map) throws UnsupportedEncodingException {
		map.putAll(softApplication.getAppInfoMap());
		Iterator<Entry<String, Object>> it = map.entrySet().iterator();
		return new Gson().toJson(map);


	}


	/**
	 * Adds application info to the caller's map, URL-encodes every non-empty scalar in place as a
	 * String, and then serializes with Gson. It must run after signing, since the sign covers raw
	 * values. Running it twice on one map encodes again: a b becomes a+b, then a%2Bb.
	 */
	private String getJson(Map<String, Object> map) throws UnsupportedEncodingException {
		map.putAll(softApplication.getAppInfoMap());
		Iterator<Entry<String, Object>> iterator = map.entrySet().iterator();
		while (iterator.hasNext()) {
			Entry<String, Object> entry = iterator.next();
			if (entry.getValue() == null || !(entry.getValue() instanceof List)) {
				if (entry.getValue() == null
						|| StringUtil.isNullOrEmpty(entry.getValue().toString())) {
					continue;
				}
				// URLEncoder turns a space into + and writes each non-ASCII character as %XX
				// escapes of its UTF-8 bytes.
				String source = URLEncoder.encode(entry.getValue()
						.toString(), "UTF-8");
				// setValue on the current entry is permitted during iteration and leaves the key
				// set unchanged, so the loop continues normally.
				entry.setValue(source);
			} else {
				List<Object> twoList = (List<Object>) entry.getValue();
				for (int i = 0; i < twoList.size(); i++) {
					String[] twoFiledArr = ObjectUtils.getFiledName(twoList.get(i));
					for (int j = 0; j < twoFiledArr.length; j++) {
						Object object = ObjectUtils.getFieldValueByName(twoFiledArr[j], twoList.get(i));
						if (object == null || !(object instanceof List)) {
							if (object == null
									|| StringUtil.isNullOrEmpty(object
									.toString())) {
								continue;
							}
							String source = URLEncoder.encode(object.toString(), "UTF-8");
							// List elements are changed through ObjectUtils.setFieldValueByName,
							// so the caller's objects hold encoded values after this call.
							ObjectUtils.setFieldValueByName(twoFiledArr[j], source, twoList.get(i));
						} else {
							// The same one-level-deeper walk as getSign(Map) is used here, so
							// every value it signs at the second list level is encoded too.
							List<Object> threeList = (List<Object>) object;
							if (threeList == null) {
								continue;
							}
							for (int k = 0; k < threeList.size(); k++) {
								String[] threeFiledArr = ObjectUtils.getFiledName(threeList.get(k));
								for (int l = 0; l < threeFiledArr.length; l++) {
									Object object2 = ObjectUtils.getFieldValueByName(threeFiledArr[l],
													threeList.get(k));
									if (object2 == null || StringUtil.isNullOrEmpty(object2.toString())) {
										continue;
									}
									String source = URLEncoder.encode(object2.toString(), "UTF-8");
									ObjectUtils.setFieldValueByName(threeFiledArr[l], source, threeList.get(k));
								}
							}
						}
					}
				}
			}
		}
		// Gson serializes the map with encoded strings in place of the original scalar values, and
		// the sign entry added earlier is included.
		Gson gson = new Gson();
		String jsonString = gson.toJson(map);
		return jsonString;
	}


	/**
	 * 提交机加酒订单
	 *
	 * @param map
	 * @return
	 */
	public Request submitAirAndHotelOrderRequest(Map<String, Object> map) {
		// The sign is put into the caller's map first, so the JSON built next carries it along
		// with the application info entries.
		map.put("sign", getAirHotelSign(map));
		String param = "";
		try {
			String json = getAirHotelJson(map);
			String jsonObject = json.toString();
			// 去掉第一个 "os" 与第二个 "os" 之间的前三个 "[" 和前三个 "]"。The text after the
			// second "os" is kept whole, and when the lists do not lie between the two (HashMap
			// order) the JSON is sent as it is.
			String[] firstSplit = jsonObject.split("os", 3);
			// Defaults to the unchanged JSON, so the text is sent as it is whenever the guard
			// below fails.
			String result = jsonObject;
			// The guard requires a second "os" and at least three of each bracket in the middle
			// segment, so every indexOf below finds a bracket and no substring call receives -1.
			// The split matches "os" anywhere in the text, including inside keys such as
			// os_version and inside values.
			if (firstSplit.length == 3 && firstSplit[1].replaceAll("[^\\[]", "").length() >= 3
					&& firstSplit[1].replaceAll("[^\\]]", "").length() >= 3) {
			// The first three '[' are removed one at a time, then the first three ']' from the
			// updated text. For example, A[x][y[z]]B becomes Ax]yz]]B and then AxyzB.
			int startIndex = firstSplit[1].indexOf("[");
			String subString = firstSplit[1].substring(0, startIndex) + firstSplit[1].substring(startIndex + 1);
			int startIndex2 = subString.indexOf("[");
			String subString2 = subString.substring(0, startIndex2) + subString.substring(startIndex2 + 1);
			int startIndex3 = subString2.indexOf("[");
			String subString3 = subString2.substring(0, startIndex3) + subString2.substring(startIndex3 + 1);
			int endIndex = subString3.indexOf("]");
			String subString4 = subString3.substring(0, endIndex) + subString3.substring(endIndex + 1);
			int endIndex2 = subString4.indexOf("]");
			String subString5 = subString4.substring(0, endIndex2) + subString4.substring(endIndex2 + 1);
			int endIndex3 = subString5.indexOf("]");
			String subString6 = subString5.substring(0, endIndex3) + subString5.substring(endIndex3 + 1);
			// Rejoins the text with the two "os" separators that split consumed; firstSplit[2] is
			// untouched.
			result = firstSplit[0] + "os" + subString6 + "os" + firstSplit[2];
			}
			LogUtil.log("====222级参数===" + result);
			// The whole JSON text, quotes and braces included, is URL-encoded at once before DES
			// encoding. This differs from getJson, which encodes each value separately.
			String json2 = URLEncoder.encode(result, "UTF-8");
			param = DesUtils.encode(json2);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// If any step above throws, param stays empty and the request is still built, holding an
		// empty param.
		Map<String, String> params = new HashMap<String, String>();
		params.put("param", param);
		return new Request(
				ServerInterfaceDefinition.OPT_COMMIT_AIR_ADN_HOTEL_ORDER, params);
	}

	/**
	 * 获取请求的参数
	 *
	 * @param paramsMap
	 * @return
	 */
	private Map<String, String> getParams(Map<String, String> paramsMap) {
		// The encoded copies go into a new map, so paramsMap, which still holds the sign, is only
		// read.
		Map<String, String> params = new HashMap<String, String>();
		try {
			Iterator<Entry<String, String>> iterator = paramsMap.entrySet()
					.iterator();
			while (iterator.hasNext()) {
				Entry<String, String> entry = iterator.next();
				// String.valueOf turns a null value into the text null before encoding. A
				// parameter put with null is therefore sent as null, while getSign left it out of
				// the sign.
				String value = URLEncoder.encode(String.valueOf(entry
						.getValue()), CHARSET);
				params.put(String.valueOf(entry.getKey()), value);
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		String param = "";
		try {
			// fastjson serializes the already-encoded map; for a raw value a+b the JSON holds
			// a%2Bb. DesUtils.encode then turns that whole text into the param value.
			param = DesUtils.encode(JSON.toJSONString(params));
			// Logs only the key names, so values such as pwd do not reach the log.
			LogUtil.log(JSON.toJSONString(paramsMap.keySet()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The map is reused: after clearing it holds only the param entry, which is empty if
		// encoding failed.
		params.clear();
		params.put("param", param);
		return params;
	}

	/**
	 * 自动更新
	 *
	 * @param version
	 * @return
	 */
	public Request getVersionRequest(int version) {
		// Sent without application info, sign or DES encoding: the map holds only type, the
		// version number as text.
		Map<String, String> paramsMap = null;
		Request request = null;
		try {
			paramsMap = new HashMap<>();
			paramsMap.put("type", "" + version);
			request = new Request(ServerInterfaceDefinition.OPT_version, paramsMap);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return request;
	}

	/**
	 * 忘记密码获取验证码（未实现，返回 null）
	 *
	 * @param mobile
	 * @return
	 */
	public Request getCodeForgetPwd(String mobile) {
		return null;
	}

	/**
	 * 忘记密码提交验证码（未实现，返回 null）
	 *
	 * @param mobile
	 * @param captcha
	 * @return
	 */
	public Request getNextRequest(String mobile, String captcha) {
		return null;

	}

	/**
	 * 忘记密码重置提交（未实现，返回 null）
	 *
	 * @param mobile
	 * @param pwd1
	 * @param pwd2
	 * @return
	 */
	public Request getForgetRequest(String mobile, String pwd1, String pwd2) {
		return null;
	}

	/**
	 * 登陆
	 *
	 * @param userName
	 * @param pwd
	 * @return
	 */
	public Request getLoginRequest(String userName, String pwd) {
		// Signed builders follow one order. They fill the map, copy it into a TreeMap for signing,
		// put sign into the original map, and then pass that map through getParams.
		Map<String, String> paramsMap = SoftApplication.softApplication
				.getAppInfoMap();
		paramsMap.put("userName", userName);
		paramsMap.put("pwd", pwd);
		// The copy is taken before sign is put, so the sign computed here does not include its own
		// entry.
		TreeMap<String, String> treeMap = new TreeMap<String, String>(paramsMap);
		paramsMap.put("sign", getSign(treeMap));
		return new Request(ServerInterfaceDefinition.OPT_LOGIN,
				getParams(paramsMap));
	}

	/**
	 * 注册获取验证码（未实现，返回 null）
	 *
	 * @param mobile
	 * @return
	 */
	public Request getCodeRequest(String mobile) {
		return null;
	}

	/**
	 * 注册（未实现，返回 null）
	 *
	 * @param mobile
	 * @param captcha
	 * @param pwd
	 * @return
	 */
	public Request getRegistRequest(String mobile, String captcha, String pwd) {
		return null;
	}

	/**
	 * 资料完善（未实现，返回 null）
	 *
	 * @param type
	 * @return
	 */
	public Request getUpdateRequest(int type) {
		return null;
	}

	/**
	 * The four route fields are always put, even when null or empty, and getSign leaves such
	 * values out of the signing string. The three optional fields are put only when non-empty.
	 */
	public Request getFightListRequest(String strOrgcity, String strDetcity,
			String orgDate, String tripType, String airlines, String tripCount, String straircomp) {
		Map<String, String> paramsMap = SoftApplication.softApplication
				.getAppInfoMap();
		paramsMap.put("strOrgcity", strOrgcity);
		paramsMap.put("strDetcity", strDetcity);
		paramsMap.put("orgDate", orgDate);
		paramsMap.put("tripType", tripType);
		if (!StringUtil.isNullOrEmpty(airlines)) {
			paramsMap.put("airlines", airlines);
		}

		if (!StringUtil.isNullOrEmpty(tripCount)) {
			paramsMap.put("tripCount", tripCount);
		}
		if (!StringUtil.isNullOrEmpty(straircomp)) {
			paramsMap.put("straircomp", straircomp);
		}
		TreeMap<String, String> treeMap = new TreeMap<String, String>(paramsMap);
		paramsMap.put("sign", getSign(treeMap));
		return new Request(ServerInterfaceDefinition.OPT_QUERY_FLIGHTLIST,
				getParams(paramsMap));
	}

	/**
	 * 提交资料（未实现，返回 null）
	 *
	 * @param userName
	 * @param strOrgcity
	 * @return
	 */
	public Request getCommitRequest(String userName, String strOrgcity) {
		return null;
	}

	/**
	 * 在线简历（未实现，返回 null）
	 *
	 * @param uid
	 * @param content
	 * @return
	 */
	public Request getQueryOnlineRequest(String uid, String content) {
		return null;
	}

	/**
	 * 更新支付状态
	 *
	 * @param orderno
	 * @param orderType
	 * @param payName
	 * @param payTime
	 * @param payMethod
	 * @return
	 */
	public Request updateOrderStatusRequest(String orderno, String orderType,
			String payName, String payTime, String payMethod) {
		// Sent as plain keys prefixed with auditInfo., without application info, sign or DES
		// encoding.
		Map<String, String> paramsMap = new HashMap<>();
		paramsMap.put("auditInfo.orderno", orderno);
		paramsMap.put("auditInfo.orderType", orderType);
		paramsMap.put("auditInfo.payName", payName);
		paramsMap.put("auditInfo.payTime", payTime);
		paramsMap.put("auditInfo.payMethod", payMethod);
		return new Request(ServerInterfaceDefinition.OPT_UPDATE_ORDER_STATUS,
				paramsMap);
	}

	/**
	 * 获取保险信息
	 *
	 * @return
	 */
	public Request getInsuranceInfoRequest() {
		Map<String, String> paramsMap = SoftApplication.softApplication
				.getAppInfoMap();
		// The user info is dereferenced directly, so a null from getUserInfo() throws a
		// NullPointerException before any request is built.
		paramsMap.put("orgid", SoftApplication.softApplication.getUserInfo()
				.getOrgId());
		TreeMap<String, String> treeMap = new TreeMap<String, String>(paramsMap);
		paramsMap.put("sign", getSign(treeMap));
		return new Request(ServerInterfaceDefinition.OPT_GET_INSURANCE,
				getParams(paramsMap));
	}

	/**
	 * 获取审批人信息
	 *
	 * @param keyword
	 * @param strorgid
	 * @return
	 */
	public Request getAuditorRequest(String keyword, String strorgid) {
		Map<String, String> paramsMap = SoftApplication.softApplication
				.getAppInfoMap();
		paramsMap.put("keyword", keyword);
		paramsMap.put("strorgid", strorgid);
		TreeMap<String, String> treeMap = new TreeMap<String, String>(paramsMap);
		paramsMap.put("sign", getSign(treeMap));
		return new Request(ServerInterfaceDefinition.OPT_GET_AUDITOR,
				getParams(paramsMap));
	}

	/**
	 * 获取首页图片
	 *
	 * @return
	 */
	public Request getHomeImagesRequest() {
		Map<String, String> paramsMap = SoftApplication.softApplication
				.getAppInfoMap();
		// No parameters are added, so only the application info entries are signed and sent.
		TreeMap<String, String> treeMap = new TreeMap<String, String>(paramsMap);
		paramsMap.put("sign", getSign(treeMap));
		return new Request(ServerInterfaceDefinition.OPT_GET_HOME_IMAGES,
				getParams(paramsMap));
	}

	/**
	 * 行程单
	 *
	 * @param companyName
	 * @param scity
	 * @param ecity
	 * @param orderno
	 * @param dateType
	 * @param bookDateStart
	 * @param bookDateEnd
	 * @param nameType
	 * @param orderType
	 * @param orderStatus
	 * @param passengerName
	 * @param pageNo
	 * @param pageSize
	 * @return
	 */
	public Request getTripRequest(String companyName, String scity,
			String ecity, String orderno, String dateType,
			String bookDateStart, String bookDateEnd, String nameType,
			String orderType, String orderStatus, String passengerName,
			String pageNo, String pageSize) {
		Map<String, String> paramsMap = SoftApplication.softApplication
				.getAppInfoMap();
		// userid always comes from the current user. Every filter is put only when non-empty, and
		// put order does not matter because signing sorts the keys.
		paramsMap.put("userid", SoftApplication.softApplication.getUserInfo()
				.getUserId());
		if (!StringUtil.isNullOrEmpty(companyName)) {
			paramsMap.put("companyName", companyName);
		}
		if (!StringUtil.isNullOrEmpty(scity)) {
			paramsMap.put("scity", scity);
		}
		if (!StringUtil.isNullOrEmpty(ecity)) {
			paramsMap.put("ecity", ecity);
		}
		if (!StringUtil.isNullOrEmpty(orderno)) {
			paramsMap.put("orderno", orderno);
		}
		if (!StringUtil.isNullOrEmpty(dateType)) {
			paramsMap.put("dateType", dateType);
		}
		if (!StringUtil.isNullOrEmpty(bookDateStart)) {
			paramsMap.put("bookDateStart", bookDateStart);
		}
		if (!StringUtil.isNullOrEmpty(bookDateEnd)) {
			paramsMap.put("bookDateEnd", bookDateEnd);
		}
		if (!StringUtil.isNullOrEmpty(nameType)) {
			paramsMap.put("nameType", nameType);
		}
		if (!StringUtil.isNullOrEmpty(orderStatus)) {
			paramsMap.put("orderStatus", orderStatus);
		}
		if (!StringUtil.isNullOrEmpty(orderType)) {
			paramsMap.put("orderType", orderType);
		}
		if (!StringUtil.isNullOrEmpty(passengerName)) {
			paramsMap.put("passengerName", passengerName);
		}
		if (!StringUtil.isNullOrEmpty(pageNo)) {
			paramsMap.put("pageNo", pageNo);
		}
		if (!StringUtil.isNullOrEmpty(pageSize)) {
			paramsMap.put("pageSize", pageSize);
		}
		TreeMap<String, String> treeMap = new TreeMap<String, String>(paramsMap);
		paramsMap.put("sign", getSign(treeMap));
		return new Request(ServerInterfaceDefinition.OPT_GET_ORDER,
				getParams(paramsMap));
	}

	/**
	 * 乘机人列表
	 *
	 * @return
	 */
	public Request getPassengersRequest() {
		Map<String, String> paramsMap = SoftApplication.softApplication
				.getAppInfoMap();
		// The passenger list is selected by the current user's id, not by a parameter.
		paramsMap.put("userid", SoftApplication.softApplication.getUserInfo()
				.getUserId());
		TreeMap<String, String> treeMap = new TreeMap<String, String>(paramsMap);
		paramsMap.put("sign", getSign(treeMap));
		return new Request(ServerInterfaceDefinition.OPT_GET_PASSENGERS,
				getParams(paramsMap));
	}

	/**
	 * 删除乘机人
	 *
	 * @param id
	 * @return
	 */
	public Request delPassengersRequest(String id) {
		Map<String, String> paramsMap = SoftApplication.softApplication
				.getAppInfoMap();
		// id is put even when null; it is then unsigned but sent as the text null.
		paramsMap.put("id", id);
		TreeMap<String, String> treeMap = new TreeMap<String, String>(paramsMap);
		paramsMap.put("sign", getSign(treeMap));
		return new Request(ServerInterfaceDefinition.OPT_DEL_PASSENGERS,
				getParams(paramsMap));
	}

	/**
	 * 获取员工信息
	 *
	 * @return
	 */
	public Request getEmployeesRequest() {
		Map<String, String> paramsMap = SoftApplication.softApplication
				.getAppInfoMap();
		// Both userid and username come from the same UserInfo object read once here.
		UserInfo user = SoftApplication.softApplication.getUserInfo();
		paramsMap.put("userid", user.getUserId());
		paramsMap.put("username", user.getUserName());
		TreeMap<String, String> treeMap = new TreeMap<String, String>(paramsMap);
		paramsMap.put("sign", getSign(treeMap));
		return new Request(ServerInterfaceDefinition.OPT_GET_Employees,
				getParams(paramsMap));
	}

	/**
	 * Required fields are put even when null or empty, and the int values idtype and passengerType
	 * are sent as decimal text. The optional fields go in only when non-empty.
	 */
	public Request editPassengerRequest(String id, String name, String ename,
			int idtype, String idnumber, String mobilephone, String email,
			int passengerType, String deptname, String mileage,
			String projectno, String dept) {
		Map<String, String> paramsMap = SoftApplication.softApplication
				.getAppInfoMap();
		UserInfo user = SoftApplication.softApplication.getUserInfo();
		paramsMap.put("id", id);
		paramsMap.put("userid", user.getUserId());
		paramsMap.put("name", name);
		if (!StringUtil.isNullOrEmpty(ename)) {
			paramsMap.put("ename", ename);
		}
		paramsMap.put("idtype", "" + idtype);
		paramsMap.put("idnumber", idnumber);
		paramsMap.put("mobilephone", mobilephone);
		paramsMap.put("email", email);
		paramsMap.put("passengerType", "" + passengerType);
		paramsMap.put("email", email);
		if (!StringUtil.isNullOrEmpty(mileage)) {
			paramsMap.put("mileage", mileage);
		}
		if (!StringUtil.isNullOrEmpty(projectno)) {
			paramsMap.put("projectno", projectno);
		}
		if (!StringUtil.isNullOrEmpty(deptname)) {
			paramsMap.put("deptname", deptname);
		}
		if (!StringUtil.isNullOrEmpty(dept)) {
			paramsMap.put("dept", dept);
		}
		TreeMap<String, String> treeMap = new TreeMap<String, String>(paramsMap);
		paramsMap.put("sign", getSign(treeMap));
		return new Request(ServerInterfaceDefinition.OPT_SAVE_PASSENGER,
				getParams(paramsMap));
	}

	public Request submitOrderRequest(Map<String, Object> map) {
		// The nested map is signed with getSign(Map) before getJson encodes its values, so the
		// sign covers the raw values. Afterwards the caller's map also holds sign and the
		// application info entries.
		map.put("sign", getSign(map));
		String param = "";
		try {
			String json = getJson(map);
			LogUtil.log("====222级参数===" + json);
			// Unlike the air-and-hotel order, the JSON here is DES-encoded without URL-encoding
			// the whole text again.
			param = DesUtils.encode(json);
		} catch (Exception e) {
			e.printStackTrace();
		}
		Map<String, String> params = new HashMap<>();
		params.put("param", param);
		return new Request(ServerInterfaceDefinition.OPT_PLACE_ORDER, params);
	}

	public Request getOrderInfoRequest(String orderId) {
		Map<String, String> paramsMap = SoftApplication.softApplication
				.getAppInfoMap();
		paramsMap.put("orderId", orderId);
		TreeMap<String, String> treeMap = new TreeMap<String, String>(paramsMap);
		paramsMap.put("sign", getSign(treeMap));
		return new Request(ServerInterfaceDefinition.OPT_GET_ORDER_INFO,
				getParams(paramsMap));
	}

	public Request changeOrderStatusRequest(String orderType, String orderno,
			String status, String checkComment) {
		Map<String, String> paramsMap = SoftApplication.softApplication
				.getAppInfoMap();
		// The user is read from the softApplication field captured at construction, not from the
		// static SoftApplication.softApplication.
		String userid = softApplication.getUserInfo().getUserId();
		paramsMap.put("userid", userid);
		paramsMap.put("orderType", orderType);
		paramsMap.put("orderno", orderno);
		paramsMap.put("status", status);
		paramsMap.put("checkComment", checkComment);
		TreeMap<String, String> treeMap = new TreeMap<String, String>(paramsMap);
		paramsMap.put("sign", getSign(treeMap));
		return new Request(ServerInterfaceDefinition.OPT_CHANGE_ORDER_STATUS,
				getParams(paramsMap));
	}

	/**
	 * 改签获取规则
	 *
	 * @param cangwei
	 * @param airlineCompany
	 * @param originTime
	 * @return
	 */
	public Request getBackToRuleRequest(String cangwei, String airlineCompany,
			String originTime) {
		Map<String, String> paramsMap = SoftApplication.softApplication
				.getAppInfoMap();
		// All three rule fields are put unconditionally; a null or empty one is left out of the
		// sign.
		paramsMap.put("cangwei", cangwei);
		paramsMap.put("airlineCompany", airlineCompany);
		paramsMap.put("originTime", originTime);
		TreeMap<String, String> treeMap = new TreeMap<String, String>(paramsMap);
		paramsMap.put("sign", getSign(treeMap));
		return new Request(ServerInterfaceDefinition.OPT_GET_BACK_TO_TULE,
				getParams(paramsMap));
	}

	/**
	 * 获取公司信息
	 *
	 * @param orgType
	 * @param orgName
	 * @param companyId
	 * @return
	 */
	public Request getDeptInfoRequest(String orgType, String orgName,
			String companyId) {
		Map<String, String> paramsMap = SoftApplication.softApplication
				.getAppInfoMap();
		// All three fields are put unconditionally, so an empty companyId is unsigned but still
		// sent.
		paramsMap.put("orgType", orgType);
		paramsMap.put("orgName", orgName);
		paramsMap.put("companyId", companyId);
		TreeMap<String, String> treeMap = new TreeMap<String, String>(paramsMap);
		paramsMap.put("sign", getSign(treeMap));
		return new Request(ServerInterfaceDefinition.OPT_GET_DEMP,
				getParams(paramsMap));
	}

	/**
	 * 获取支付签名
	 *
	 * @param out_trade_no
	 * @param total_fee
	 * @param serviceFlag
	 * @param pay_methed
	 * @return
	 */
	public Request getOrderSignRequest(String out_trade_no, String total_fee,
			String serviceFlag, String pay_methed) {
		Map<String, String> paramsMap = SoftApplication.softApplication
				.getAppInfoMap();
		// The four payment fields are put unconditionally and keep these key spellings; getSign
		// skips any that are empty.
		paramsMap.put("out_trade_no", out_trade_no);
		paramsMap.put("total_fee", total_fee);
		paramsMap.put("serviceFlag", serviceFlag);
		paramsMap.put("pay_methed", pay_methed);
		TreeMap<String, String> treeMap = new TreeMap<String, String>(paramsMap);
		paramsMap.put("sign", getSign(treeMap));
		return new Request(ServerInterfaceDefinition.OPT_GET_ORDER_SIGN,
				getParams(paramsMap));
	}

	/**
	 * 获取机票城市
	 *
	 * @param dictName
	 * @param dictCode
	 * @return
	 */
	public Request getAirTicketCityRequest(String dictName, String dictCode) {
		Map<String, String> paramsMap = SoftApplication.softApplication
				.getAppInfoMap();
		// Both filters are optional; with neither given, only the application info entries and
		// sign are sent.
		if (!StringUtil.isNullOrEmpty(dictName)) {
			paramsMap.put("dictName", dictName);
		}
		if (!StringUtil.isNullOrEmpty(dictCode)) {
			paramsMap.put("dictCode", dictCode);
		}
		TreeMap<String, String> treeMap = new TreeMap<String, String>(paramsMap);
		paramsMap.put("sign", getSign(treeMap));
		return new Request(ServerInterfaceDefinition.OPT_GET_AIRTICKET_CITY,
				getParams(paramsMap));
	}

	/**
	 * 获取酒店城市
	 *
	 * @param cityType
	 * @return
	 */
	public Request getHotelCityRequest(String cityType) {
		Map<String, String> paramsMap = SoftApplication.softApplication
				.getAppInfoMap();
		// With no cityType, the request carries only the application info entries and sign.
		if (!StringUtil.isNullOrEmpty(cityType)) {
			paramsMap.put("cityType", cityType);
		}

		TreeMap<String, String> treeMap = new TreeMap<String, String>(paramsMap);
		paramsMap.put("sign", getSign(treeMap));
		return new Request(ServerInterfaceDefinition.OPT_GET_HOTEL_CITY,
				getParams(paramsMap));
	}

	/**
	 * 获取酒店列表
	 *
	 * @param city
	 * @param dateStart
	 * @param dateEnd
	 * @param keyword
	 * @param star
	 * @param travelType
	 * @param countryType
	 * @param pageNo
	 * @param orgid
	 * @param lat
	 * @param lon
	 * @return
	 */
	public Request getHotelListRequest(String city, String dateStart,
			String dateEnd, String keyword, String star, String travelType,
			String countryType, String pageNo, String orgid, String lat,
			String lon) {
		Map<String, String> paramsMap = SoftApplication.softApplication
				.getAppInfoMap();
		// Each of the eleven filters is added only when non-empty. lat and lon are sent as the
		// strings given, without parsing.
		if (!StringUtil.isNullOrEmpty(city)) {
			paramsMap.put("city", city);
		}
		if (!StringUtil.isNullOrEmpty(dateStart)) {
			paramsMap.put("dateStart", dateStart);
		}
		if (!StringUtil.isNullOrEmpty(dateEnd)) {
			paramsMap.put("dateEnd", dateEnd);
		}
		if (!StringUtil.isNullOrEmpty(keyword)) {
			paramsMap.put("keyword", keyword);
		}
		if (!StringUtil.isNullOrEmpty(star)) {
			paramsMap.put("star", star);
		}

		if (!StringUtil.isNullOrEmpty(travelType)) {
			paramsMap.put("travelType", travelType);
		}
		if (!StringUtil.isNullOrEmpty(countryType)) {
			paramsMap.put("countryType", countryType);
		}
		if (!StringUtil.isNullOrEmpty(pageNo)) {
			paramsMap.put("pageNo", pageNo);
		}
		if (!StringUtil.isNullOrEmpty(orgid)) {
			paramsMap.put("orgid", orgid);
		}

		if (!StringUtil.isNullOrEmpty(lat)) {
			paramsMap.put("lat", lat);
		}
		if (!StringUtil.isNullOrEmpty(lon)) {
			paramsMap.put("lon", lon);
		}

		TreeMap<String, String> treeMap = new TreeMap<String, String>(paramsMap);
		paramsMap.put("sign", getSign(treeMap));
		return new Request(ServerInterfaceDefinition.OPT_GET_HOTEL_LIST,
				getParams(paramsMap));
	}

	/**
	 * 获取酒店详情
	 *
	 * @param city
	 * @param dateStart
	 * @param dateEnd
	 * @param travelType
	 * @param companyName
	 * @param hotelId
	 * @param hotelName
	 * @return
	 */
	public Request getHotelDetailRequest(String city, String dateStart,
			String dateEnd, String travelType, String companyName,
			String hotelId, String hotelName) {
		Map<String, String> paramsMap = SoftApplication.softApplication
				.getAppInfoMap();
		if (!StringUtil.isNullOrEmpty(city)) {
			paramsMap.put("city", city);
		}
		if (!StringUtil.isNullOrEmpty(dateStart)) {
			paramsMap.put("dateStart", dateStart);
		}
		if (!StringUtil.isNullOrEmpty(dateEnd)) {
			paramsMap.put("dateEnd", dateEnd);
		}
		if (!StringUtil.isNullOrEmpty(travelType)) {
			paramsMap.put("travelType", travelType);
		}
		if (!StringUtil.isNullOrEmpty(companyName)) {
			paramsMap.put("companyName", companyName);
		}
		if (!StringUtil.isNullOrEmpty(hotelId)) {
			paramsMap.put("hotelId", hotelId);
		}
		if (!StringUtil.isNullOrEmpty(hotelName)) {
			paramsMap.put("hotelName", hotelName);
		}
		TreeMap<String, String> treeMap = new TreeMap<String, String>(paramsMap);
		paramsMap.put("sign", getSign(treeMap));
		return new Request(ServerInterfaceDefinition.OPT_GET_HOTEL_DETAIL,
				getParams(paramsMap));
	}

	/**
	 * 获取酒店预定
	 *
	 * @param map
	 * @return
	 */
	public Request getHotelReserveRequested(Map<String, Object> map) {
		// Follows the same path as submitOrderRequest: the sign is computed on the raw nested map,
		// and then getJson encodes the values in place before DES encoding.
		map.put("sign", getSign(map));

		String param = "";
		Map<String, String> params = new HashMap<String, String>();
		try {
			String json = getJson(map);
			LogUtil.log("====222===" + json);
			param = DesUtils.encode(json);
		} catch (Exception e) {
			e.printStackTrace();
		}
		params.put("param", param);
		return new Request(ServerInterfaceDefinition.OPT_GET_HOTEL_RESERVE,
				params);

	}

	/**
	 * 获取酒店房间每日的价格
	 *
	 * @param aid
	 * @param prId
	 * @param dateStart
	 * @param dateEnd
	 * @param reservationMode
	 * @return
	 */
	public Request getHotelqueryEveryDayPrice(String aid, String prId,
			String dateStart, String dateEnd, String reservationMode) {
		Map<String, String> paramsMap = SoftApplication.softApplication
				.getAppInfoMap();
		// All five fields are optional, so unset ones are neither signed nor sent.
		if (!StringUtil.isNullOrEmpty(aid)) {
			paramsMap.put("aid", aid);
		}
		if (!StringUtil.isNullOrEmpty(prId)) {
			paramsMap.put("prId", prId);
		}
		if (!StringUtil.isNullOrEmpty(dateStart)) {
			paramsMap.put("dateStart", dateStart);
		}
		if (!StringUtil.isNullOrEmpty(dateEnd)) {
			paramsMap.put("dateEnd", dateEnd);
		}
		if (!StringUtil.isNullOrEmpty(reservationMode)) {
			paramsMap.put("reservationMode", reservationMode);
		}
		TreeMap<String, String> treeMap = new TreeMap<String, String>(paramsMap);
		paramsMap.put("sign", getSign(treeMap));
		return new Request(
				ServerInterfaceDefinition.OPT_GET_HOTEL_QUERYEVERYDAYPRICE,
				getParams(paramsMap));
	}

	/**
	 * 获取酒店订单
	 *
	 * @param userid
	 * @param pageNo
	 * @param criStatus
	 * @param orderType
	 * @return
	 */
	public Request getHotelqueryHOrderList(String userid, String pageNo,
			String criStatus, String orderType) {
		Map<String, String> paramsMap = SoftApplication.softApplication
				.getAppInfoMap();
		if (!StringUtil.isNullOrEmpty(userid)) {
			// The userid argument is sent under the key userId.
			paramsMap.put("userId", userid);
		}
		if (!StringUtil.isNullOrEmpty(pageNo)) {
			paramsMap.put("pageNo", pageNo);
		}
		if (!StringUtil.isNullOrEmpty(criStatus)) {
			// criStatus is sent under the key orderForForm, not under its own name.
			paramsMap.put("orderForForm", criStatus);
		}
		if (!StringUtil.isNullOrEmpty(orderType)) {
			paramsMap.put("orderType", orderType);
		}

		TreeMap<String, String> treeMap = new TreeMap<String, String>(paramsMap);
		paramsMap.put("sign", getSign(treeMap));
		return new Request(ServerInterfaceDefinition.OPT_GET_HOTEL_QUERYHORDERLIST,
				getParams(paramsMap));
	}

	/**
	 * 获取酒店订单详情
	 *
	 * @param orderId
	 * @return
	 */
	public Request getHotelqueryHotelOrderDetail(String orderId) {
		Map<String, String> paramsMap = SoftApplication.softApplication
				.getAppInfoMap();
		if (!StringUtil.isNullOrEmpty(orderId)) {
			// The order id is sent under the key orderNo.
			paramsMap.put("orderNo", orderId);
		}

		TreeMap<String, String> treeMap = new TreeMap<String, String>(paramsMap);
		paramsMap.put("sign", getSign(treeMap));
		return new Request(
				ServerInterfaceDefinition.OPT_GET_HOTEL_QUERYHOTELORDERDETAIL,
				getParams(paramsMap));
	}

	/**
	 * 修改酒店订单审核状态
	 *
	 * @param userId
	 * @param orderNo
	 * @param flag
	 * @param noReason
	 * @param payMethod
	 * @return
	 */
	public Request getHotelchangeOrderAuditStatus(String userId,
			String orderNo, String flag, String noReason, String payMethod) {
		Map<String, String> paramsMap = SoftApplication.softApplication
				.getAppInfoMap();
		// Every field, including userId and orderNo, is optional here and added only when
		// non-empty.
		if (!StringUtil.isNullOrEmpty(userId)) {
			paramsMap.put("userId", userId);
		}
		if (!StringUtil.isNullOrEmpty(orderNo)) {
			paramsMap.put("orderNo", orderNo);
		}
		if (!StringUtil.isNullOrEmpty(flag)) {
			paramsMap.put("flag", flag);
		}

		if (!StringUtil.isNullOrEmpty(noReason)) {
			paramsMap.put("noReason", noReason);
		}
		if (!StringUtil.isNullOrEmpty(payMethod)) {
			paramsMap.put("payMethod", payMethod);
		}

		TreeMap<String, String> treeMap = new TreeMap<String, String>(paramsMap);
		paramsMap.put("sign", getSign(treeMap));
		return new Request(
				ServerInterfaceDefinition.OPT_GET_HOTEL_CHANGEORDERAUDITSTATUS,
				getParams(paramsMap));
	}

	/**
	 * 获取酒店详情
	 *
	 * @param hotelId
	 * @return
	 */
	public Request getHotelqueryHotelDetails(String hotelId) {
		Map<String, String> paramsMap = SoftApplication.softApplication
				.getAppInfoMap();
		if (!StringUtil.isNullOrEmpty(hotelId)) {
			paramsMap.put("hotelId", hotelId);
		}

		TreeMap<String, String> treeMap = new TreeMap<String, String>(paramsMap);
		paramsMap.put("sign", getSign(treeMap));
		return new Request(
				ServerInterfaceDefinition.OPT_GET_HOTEL_QUERYHOTELDETAILS,
				getParams(paramsMap));
	}

	/**
	 * 获取其他服务
	 *
	 * @param aid
	 * @return
	 */
	public Request getHotelqueryOtherServices(String aid) {
		Map<String, String> paramsMap = SoftApplication.softApplication
				.getAppInfoMap();
		if (!StringUtil.isNullOrEmpty(aid)) {
			paramsMap.put("aid", aid);
		}

		TreeMap<String, String> treeMap = new TreeMap<String, String>(paramsMap);
		paramsMap.put("sign", getSign(treeMap));
		return new Request(
				ServerInterfaceDefinition.OPT_GET_HOTEL_QUERYOTHERSERVICES,
				getParams(paramsMap));
	}

	/**
	 * 获取机加酒列表
	 *
	 * @param startdate
	 * @param enddate
	 * @param personCounts
	 * @param roomCounts
	 * @param hotelStar
	 * @param orgcity
	 * @param detcity
	 * @return
	 */
	public Request getAirlineAndHotelList(String startdate, String enddate,
			String personCounts, String roomCounts, String hotelStar,
			String orgcity, String detcity) {
		Map<String, String> paramsMap = SoftApplication.softApplication
				.getAppInfoMap();
		UserInfo user = SoftApplication.softApplication.getUserInfo();
		// The company id becomes text through string concatenation. The company name and all trip
		// fields are put even when null or empty, so getSign skips those while getParams still
		// sends them.
		paramsMap.put("compid", "" + user.getCompanyId());
		paramsMap.put("compnme", user.getCompanyName());
		paramsMap.put("startdate", startdate);
		paramsMap.put("enddate", enddate);
		paramsMap.put("personCounts", personCounts);
		paramsMap.put("roomCounts", roomCounts);
		paramsMap.put("hotelStar", hotelStar);
		paramsMap.put("orgcity", orgcity);
		paramsMap.put("detcity", detcity);
		TreeMap<String, String> treeMap = new TreeMap<String, String>(paramsMap);
		paramsMap.put("sign", getSign(treeMap));
		return new Request(ServerInterfaceDefinition.OPT_GET_AIRTICKET_AND_HOTEL_QUERY,
				getParams(paramsMap));
	}

	/**
	 * 退票获取规则
	 *
	 * @param cangWei
	 * @param airlineCompany
	 * @param originTime
	 * @return
	 */
	public Request endorseTicket(String cangWei, String airlineCompany,
			String originTime) {
		Map<String, String> paramsMap = SoftApplication.softApplication
				.getAppInfoMap();
		if (!StringUtil.isNullOrEmpty(cangWei)) {
			// The cangWei argument is sent under the lower-case key cangwei, the same key that
			// getBackToRuleRequest uses.
			paramsMap.put("cangwei", cangWei);
		}
		if (!StringUtil.isNullOrEmpty(airlineCompany)) {
			paramsMap.put("airlineCompany", airlineCompany);
		}
		if (!StringUtil.isNullOrEmpty(originTime)) {
			paramsMap.put("originTime", originTime);
		}
		TreeMap<String, String> treeMap = new TreeMap<String, String>(paramsMap);
		paramsMap.put("sign", getSign(treeMap));
		return new Request(ServerInterfaceDefinition.OPT_ENDORSE_TICKET,
				getParams(paramsMap));
	}

	/**
	 * 改签机票
	 *
	 * @param strOrgcity
	 * @param strDetcity
	 * @param orgDate
	 * @param personCounts
	 * @return
	 */
	public Request changeAirlineTicket(String strOrgcity, String strDetcity,
			String orgDate, String personCounts) {
		Map<String, String> paramsMap = SoftApplication.softApplication
				.getAppInfoMap();
		// userName comes from the login account stored by SharedPrefHelper rather than from
		// UserInfo, and is added only when StringUtil.isNotNull accepts it.
		String userName = SharedPrefHelper.getInstance().getLoginAccount();
		if (!StringUtil.isNullOrEmpty(strOrgcity)) {
			paramsMap.put("strOrgcity", strOrgcity);
		}
		if (!StringUtil.isNullOrEmpty(strDetcity)) {
			paramsMap.put("strDetcity", strDetcity);
		}
		if (!StringUtil.isNullOrEmpty(orgDate)) {
			paramsMap.put("orgDate", orgDate);
		}
		if (!StringUtil.isNullOrEmpty(personCounts)) {
			paramsMap.put("personCounts", personCounts);
		}
		if (StringUtil.isNotNull(userName)) {
			paramsMap.put("userName", userName);
		}
		TreeMap<String, String> treeMap = new TreeMap<String, String>(paramsMap);
		paramsMap.put("sign", getSign(treeMap));
		return new Request(ServerInterfaceDefinition.OPT_CHANGE_AIRLINE,
				getParams(paramsMap));
	}

	/**
	 * 改签酒店
	 *
	 * @param startDate
	 * @param endDate
	 * @param roomCounts
	 * @param detcity
	 * @param star
	 * @return
	 */
	public Request changeHotel(String startDate, String endDate,
			String roomCounts, String detcity, String star) {
		Map<String, String> paramsMap = SoftApplication.softApplication
				.getAppInfoMap();
		// Every field is optional; with none set, only the application info entries are signed and
		// sent.
		if (!StringUtil.isNullOrEmpty(startDate)) {
			paramsMap.put("startDate", startDate);
		}
		if (!StringUtil.isNullOrEmpty(endDate)) {
			paramsMap.put("endDate", endDate);
		}
		if (!StringUtil.isNullOrEmpty(roomCounts)) {
			paramsMap.put("roomCounts", roomCounts);
		}
		if (!StringUtil.isNullOrEmpty(detcity)) {
			paramsMap.put("detcity", detcity);
		}
		if (!StringUtil.isNullOrEmpty(star)) {
			paramsMap.put("star", star);
		}
		TreeMap<String, String> treeMap = new TreeMap<String, String>(paramsMap);
		paramsMap.put("sign", getSign(treeMap));
		return new Request(ServerInterfaceDefinition.OPT_CHANGE_HOTEL,
				getParams(paramsMap));
	}
}
