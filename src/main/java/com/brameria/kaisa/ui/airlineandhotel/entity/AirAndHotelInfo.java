/*
 * Models a flight-plus-hotel package with top-level product, hotel, room and price fields and a
 * HotelInfo. Two nested trip records, GoDisplayTrip and BackDisplayTrip, hold the go and back
 * flights. Each trip record carries the same set of flight fields and wraps its start and arrival
 * dates in small nested classes that hold one long named time. Every type here implements
 * Serializable and only stores and returns values. Several fields are named differently from their
 * accessors, so mapping by field name and mapping by accessor see different names.
 */
package com.brameria.kaisa.ui.airlineandhotel.entity;

import java.io.Serializable;

public class AirAndHotelInfo implements Serializable {
	
	/**机票+酒店id*/
	private String tticketHotelProductId;
	

	/**
	 * tticketHotelProductId is kept separate from productAId and productprId below, and no code
	 * here derives one from another.
	 */
	public String getTticketHotelProductId() {
		return tticketHotelProductId;
	}

	public void setTticketHotelProductId(String tticketHotelProductId) {
		this.tticketHotelProductId = tticketHotelProductId;
	}

	/**
	 * fueltax, price and taxfee are double here but int in BackDisplayTrip. Copying a value from
	 * this leg to the other therefore needs an explicit cast that drops the fraction, so 450.5
	 * becomes 450.
	 */
	public static class GoDisplayTrip implements Serializable {
		private String airline;
		private String airlineshare;
		/**
		 * The field shares its name with its nested type. Here the type resolves to
		 * GoDisplayTrip.arrvidate, which is a different type from BackDisplayTrip.arrvidate even
		 * though both hold one long.
		 */
		private arrvidate arrvidate;
		private String arrvitime;
		private String cangwei;
		private String cangweiDesc;
		private String detcity;
		private String detterm;
		/**
		 * A double defaults to 0.0, so an unset fuel tax cannot be told apart from a real zero.
		 */
		private double fueltax;
		private String orgcity;
		private String orgterm;
		private String planetype;
		private double price;
		private startdate startdate;
		private String starttime;
		private double taxfee;

		/**
		 * Returns the wrapper object, not the long. It is null until setStartdate is called, so
		 * callers must check it before calling getTime().
		 */
		public startdate getStartdate() {
			return startdate;
		}

		public void setStartdate(startdate startdate) {
			this.startdate = startdate;
		}

		public arrvidate getArrvidate() {
			return arrvidate;
		}

		public void setArrvidate(arrvidate arrvidate) {
			this.arrvidate = arrvidate;
		}

		public String getAirline() {
			return airline;
		}

		public void setAirline(String airline) {
			this.airline = airline;
		}

		public String getAirlineshare() {
			return airlineshare;
		}

		public void setAirlineshare(String airlineshare) {
			this.airlineshare = airlineshare;
		}

		public String getArrvitime() {
			return arrvitime;
		}

		public void setArrvitime(String arrvitime) {
			this.arrvitime = arrvitime;
		}

		public String getCangwei() {
			return cangwei;
		}

		public void setCangwei(String cangwei) {
			this.cangwei = cangwei;
		}

		public String getCangweiDesc() {
			return cangweiDesc;
		}

		public void setCangweiDesc(String cangweiDesc) {
			this.cangweiDesc = cangweiDesc;
		}

		public String getDetcity() {
			return detcity;
		}

		public void setDetcity(String detcity) {
			this.detcity = detcity;
		}

		public String getDetterm() {
			return detterm;
		}

		public void setDetterm(String detterm) {
			this.detterm = detterm;
		}

		public double getFueltax() {
			return fueltax;
		}

		public void setFueltax(double fueltax) {
			this.fueltax = fueltax;
		}

		public String getOrgcity() {
			return orgcity;
		}

		public void setOrgcity(String orgcity) {
			this.orgcity = orgcity;
		}

		public String getOrgterm() {
			return orgterm;
		}

		public void setOrgterm(String orgterm) {
			this.orgterm = orgterm;
		}

		public String getPlanetype() {
			return planetype;
		}

		public void setPlanetype(String planetype) {
			this.planetype = planetype;
		}

		public double getPrice() {
			return price;
		}

		public void setPrice(double price) {
			this.price = price;
		}

		public String getStarttime() {
			return starttime;
		}

		public void setStarttime(String starttime) {
			this.starttime = starttime;
		}

		public double getTaxfee() {
			return taxfee;
		}

		public void setTaxfee(double taxfee) {
			this.taxfee = taxfee;
		}

		/**
		 * Wraps a single long in time, so the date appears as an object with one time member; an
		 * unset time reads 0.
		 */
		public static class arrvidate implements Serializable {
			private long time;

			public long getTime() {
				return time;
			}

			public void setTime(long time) {
				this.time = time;
			}

		}

		/**
		 * Has the same shape as arrvidate but is a distinct type, so a start-date wrapper cannot
		 * be passed where an arrival wrapper is expected.
		 */
		public static class startdate implements Serializable {
			private long time;

			public long getTime() {
				return time;
			}

			public void setTime(long time) {
				this.time = time;
			}

		}

	}

	/**
	 * Mirrors GoDisplayTrip field for field, but with int money fields and its own arrvidate and
	 * startdate types, so neither leg's date objects can be given to the other leg's setters.
	 */
	public static class BackDisplayTrip implements Serializable {
		private String airline;
		private String airlineshare;
		private arrvidate arrvidate;
		private String arrvitime;
		private String cangwei;
		private String cangweiDesc;
		private String detcity;
		private String detterm;
		/**
		 * An int defaults to 0 and holds only whole numbers, so a fractional amount must be
		 * rounded or cut before setPrice, setFueltax or setTaxfee.
		 */
		private int fueltax;
		private String orgcity;
		private String orgterm;
		private String planetype;
		private int price;
		private startdate startdate;
		private String starttime;
		private int taxfee;

		public startdate getStartdate() {
			return startdate;
		}

		public void setStartdate(startdate startdate) {
			this.startdate = startdate;
		}

		public arrvidate getArrvidate() {
			return arrvidate;
		}

		public void setArrvidate(arrvidate arrvidate) {
			this.arrvidate = arrvidate;
		}

		public String getAirline() {
			return airline;
		}

		public void setAirline(String airline) {
			this.airline = airline;
		}

		public String getAirlineshare() {
			return airlineshare;
		}

		public void setAirlineshare(String airlineshare) {
			this.airlineshare = airlineshare;
		}

		public String getArrvitime() {
			return arrvitime;
		}

		public void setArrvitime(String arrvitime) {
			this.arrvitime = arrvitime;
		}

		public String getCangwei() {
			return cangwei;
		}

		public void setCangwei(String cangwei) {
			this.cangwei = cangwei;
		}

		public String getCangweiDesc() {
			return cangweiDesc;
		}

		public void setCangweiDesc(String cangweiDesc) {
			this.cangweiDesc = cangweiDesc;
		}

		public String getDetcity() {
			return detcity;
		}

		public void setDetcity(String detcity) {
			this.detcity = detcity;
		}

		public String getDetterm() {
			return detterm;
		}

		public void setDetterm(String detterm) {
			this.detterm = detterm;
		}

		public int getFueltax() {
			return fueltax;
		}

		public void setFueltax(int fueltax) {
			this.fueltax = fueltax;
		}

		public String getOrgcity() {
			return orgcity;
		}

		public void setOrgcity(String orgcity) {
			this.orgcity = orgcity;
		}

		public String getOrgterm() {
			return orgterm;
		}

		public void setOrgterm(String orgterm) {
			this.orgterm = orgterm;
		}

		public String getPlanetype() {
			return planetype;
		}

		public void setPlanetype(String planetype) {
			this.planetype = planetype;
		}

		public int getPrice() {
			return price;
		}

		public void setPrice(int price) {
			this.price = price;
		}

		public String getStarttime() {
			return starttime;
		}

		public void setStarttime(String starttime) {
			this.starttime = starttime;
		}

		public int getTaxfee() {
			return taxfee;
		}

		public void setTaxfee(int taxfee) {
			this.taxfee = taxfee;
		}

		/**
		 * This class is separate from GoDisplayTrip.arrvidate despite identical content, so
		 * converting between the legs means copying getTime() into a new instance.
		 */
		public static class arrvidate implements Serializable {
			private long time;

			public long getTime() {
				return time;
			}

			public void setTime(long time) {
				this.time = time;
			}

		}

		public static class startdate implements Serializable {
			private long time;

			public long getTime() {
				return time;
			}

			public void setTime(long time) {
				this.time = time;
			}

		}

	}

	/**
	 * These are the package-level fields. roomCounts, roomPrice and salePrice are int and default
	 * to 0 when unset, while the ids and cities stay null until set.
	 */
	private String compid;
	private String detcity;
	private String hotelid;
	private String orgcity;
	private String productAId;
	private String productprId;
	private int roomCounts;
	private int roomPrice;
	private String roomid;
	private int salePrice;
	/**
	 * Field hotelQuery is exposed as getHotelInfo and setHotelInfo. Code that maps by field name
	 * sees hotelQuery, code using the accessors sees hotelInfo, and renaming either side changes
	 * only one of the two views.
	 */
	private HotelInfo hotelQuery;
	/**
	 * The field names have a doubled p, goDispplayTrip and backDispplayTrip, while their accessors
	 * use single-p names. Keep the field names as they are if anything maps this object by field
	 * name.
	 */
	private GoDisplayTrip goDispplayTrip;
	private BackDisplayTrip backDispplayTrip;

	public GoDisplayTrip getGoDisplayTrip() {
		return goDispplayTrip;
	}

	public void setGoDisplayTrip(GoDisplayTrip goDisplayTrip) {
		this.goDispplayTrip = goDisplayTrip;
	}

	public BackDisplayTrip getBackDisplayTrip() {
		return backDispplayTrip;
	}

	public void setBackDisplayTrip(BackDisplayTrip backDisplayTrip) {
		this.backDispplayTrip = backDisplayTrip;
	}

	public HotelInfo getHotelInfo() {
		return hotelQuery;
	}

	public void setHotelInfo(HotelInfo hotelInfo) {
		this.hotelQuery = hotelInfo;
	}

	public String getCompid() {
		return compid;
	}

	public void setCompid(String compid) {
		this.compid = compid;
	}

	public String getDetcity() {
		return detcity;
	}

	public void setDetcity(String detcity) {
		this.detcity = detcity;
	}

	public String getHotelid() {
		return hotelid;
	}

	public void setHotelid(String hotelid) {
		this.hotelid = hotelid;
	}

	public String getOrgcity() {
		return orgcity;
	}

	public void setOrgcity(String orgcity) {
		this.orgcity = orgcity;
	}

	public String getProductAId() {
		return productAId;
	}

	public void setProductAId(String productAId) {
		this.productAId = productAId;
	}

	public String getProductprId() {
		return productprId;
	}

	public void setProductprId(String productprId) {
		this.productprId = productprId;
	}

	public int getRoomCounts() {
		return roomCounts;
	}

	public void setRoomCounts(int roomCounts) {
		this.roomCounts = roomCounts;
	}

	public int getRoomPrice() {
		return roomPrice;
	}

	public void setRoomPrice(int roomPrice) {
		this.roomPrice = roomPrice;
	}

	public String getRoomid() {
		return roomid;
	}

	public void setRoomid(String roomid) {
		this.roomid = roomid;
	}

	public int getSalePrice() {
		return salePrice;
	}

	public void setSalePrice(int salePrice) {
		this.salePrice = salePrice;
	}

}
