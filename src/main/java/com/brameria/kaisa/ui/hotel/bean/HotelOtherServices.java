/*
 * Serializable set of optional room extras. Each extra is a flag string paired with a price
 * string. HotelRoomsAdapter puts it in a Bundle for the reservation screen, which is why it must
 * stay Serializable.
 */
package com.brameria.kaisa.ui.hotel.bean;

import java.io.Serializable;

public class HotelOtherServices implements Serializable {
	/**
	 * isAddBed : 0 bedPrice : 0 isAddBedwithbre : 0 bedwithbrePrice : 0
	 * isAddBreakfast : 0 breakfastPrice : 0 isAddBroadband : 0
	 * broadbandPrice : 0 isAddChlbreakfast : 0 chdbrePrice : 0 isAddTaxesFees
	 * : 1 taxesFeesPrice : 90.00
	 */
	public String isAddBed;
	public String bedPrice;
	public String isAddBedwithbre;
	public String bedwithbrePrice;
	public String isAddBreakfast;
	public String breakfastPrice;
	public String isAddBroadband;
	public String broadbandPrice;
	public String isAddChlbreakfast;
	public String chdbrePrice;
	public String isAddTaxesFees;
	public String taxesFeesPrice;
}
