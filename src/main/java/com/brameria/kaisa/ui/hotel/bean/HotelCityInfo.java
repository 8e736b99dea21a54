/*
 * Serializable city entry for hotel search, holding a display name, a code, a PY name and a
 * three-character name, sorted by cityPYname. A separate pinyin field is filled lazily from the
 * display name.
 */
package com.brameria.kaisa.ui.hotel.bean;

import com.brameria.kaisa.framework.util.StringUtil;
import com.brameria.kaisa.ui.city.utils.PinyinUtils;

import java.io.Serializable;

public class HotelCityInfo implements Serializable,Comparable<HotelCityInfo> {
	/**
	 * cityname : 得妥
	 * citycode : DUD
	 * cityPYname : Detuo
	 * cityname3CHAR : DT1
	 */
	private String cityname;
	private String cityPYname;
	private String citycode;
	
	private String pinyin;

	private String cityname3CHAR;

	/** 未设置拼音时由城市名生成 */
	public String getPinyin() 
	{  
		if (StringUtil.isNullOrEmpty(pinyin)) 
		{  
			pinyin = PinyinUtils.toPinYin(cityname);  
		}  
		// The converted value is kept in the field, so later calls skip the conversion.
		return pinyin;  
	} 
	
	 public void setPinyin(String pinyin) 
	 {  
		 this.pinyin = pinyin;  
	 }

	/**
	 * Arguments run name, code, PY name, pinyin, three-char name, which differs from the field
	 * order.
	 */
	public HotelCityInfo(String cityname, String citycode, String cityPYname,
			String pinyin, String cityname3CHAR) {
		super();
		this.cityname = cityname;
		this.citycode = citycode;
		this.cityPYname = cityPYname;
		this.pinyin = pinyin;
		this.cityname3CHAR = cityname3CHAR;
	}

	public HotelCityInfo() {
		super();
	}
	
	public String getCityname() {
		return cityname;
	}
	public void setCityname(String cityname) {
		this.cityname = cityname;
	}
	public String getCitycode() {
		return citycode;
	}
	public void setCitycode(String citycode) {
		this.citycode = citycode;
	}
	public String getCityPYname() {
		return cityPYname;
	}
	public void setCityPYname(String cityPYname) {
		this.cityPYname = cityPYname;
	}
	public String getCityname3CHAR() {
		return cityname3CHAR;
	}
	public void setCityname3CHAR(String cityname3CHAR) {
		this.cityname3CHAR = cityname3CHAR;
	}
	
	@Override
	public int compareTo(HotelCityInfo another) {
		// Case-sensitive String order, so Beijing sorts before anqing because B is 66 and a is 97;
		// a null cityPYname on either side throws.
		return this.getCityPYname().compareTo(another.getCityPYname());
	}

}
