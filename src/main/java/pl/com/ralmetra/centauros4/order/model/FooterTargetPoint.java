/*
 * Holds a target point's address, coordinates, daily opening times and display flags, and
 * getFullAddress renders them as multi-line text. Fields are package-private and have getters
 * only, so values are set outside this class. getFullAddress reads the current field values on
 * every call and caches nothing. toString dumps every field for inspection.
 */
package pl.com.ralmetra.centauros4.order.model;

import org.apache.commons.lang3.StringUtils;

@SuppressWarnings("unused")
public class FooterTargetPoint {
	
	int shopNumber;
	String city;
	String street;
	String postCode;
	String regionName;
	/**
	 * Coordinates are primitive doubles, so an unset value reads as 0.0 rather than null.
	 */
	double latitude;
	double longitude;
	
	/**
	 * Opening times are plain strings that getFullAddress prints verbatim. A day is listed only
	 * when its From value is non-empty; its To value is not checked.
	 */
	String mondayOpenFrom;
	String mondayOpenTo;
	String tuesdayOpenFrom;
	String tuesdayOpenTo;
	String wednesdayOpenFrom;
	String wednesdayOpenTo;
	String thursdayOpenFrom;
	String thursdayOpenTo;
	String fridayOpenFrom;
	String fridayOpenTo;
	String saturdayOpenFrom;
	String saturdayOpenTo;
	String sundayOpenFrom;
	String sundayOpenTo;
	String name;
	String nameWithoutNumber;
	String description;
	String streetType;
	
	boolean showTargetPointMap;

	public int getShopNumber() {
		return shopNumber;
	}

	public String getCity() {
		return city;
	}

	public String getStreet() {
		return street;
	}

	public String getPostCode() {
		return postCode;
	}

	public String getRegionName() {
		return regionName;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public String getMondayOpenFrom() {
		return mondayOpenFrom;
	}

	public String getMondayOpenTo() {
		return mondayOpenTo;
	}

	public String getTuesdayOpenFrom() {
		return tuesdayOpenFrom;
	}

	public String getTuesdayOpenTo() {
		return tuesdayOpenTo;
	}

	public String getWednesdayOpenFrom() {
		return wednesdayOpenFrom;
	}

	public String getWednesdayOpenTo() {
		return wednesdayOpenTo;
	}

	public String getThursdayOpenFrom() {
		return thursdayOpenFrom;
	}

	public String getThursdayOpenTo() {
		return thursdayOpenTo;
	}

	public String getFridayOpenFrom() {
		return fridayOpenFrom;
	}

	public String getFridayOpenTo() {
		return fridayOpenTo;
	}

	public String getSaturdayOpenFrom() {
		return saturdayOpenFrom;
	}

	public String getSaturdayOpenTo() {
		return saturdayOpenTo;
	}

	public String getSundayOpenFrom() {
		return sundayOpenFrom;
	}

	public String getSundayOpenTo() {
		return sundayOpenTo;
	}

	public String getName() {
		return name;
	}

	public String getNameWithoutNumber() {
		return nameWithoutNumber;
	}

	public String getDescription() {
		return description;
	}

	public String getStreetType() {
		return streetType;
	}
	
	public boolean isShowTargetPointMap() {
		return showTargetPointMap;
	}
	
	/**
	 * Builds the address line and then may append opening hours. Example: postCode P, city C and
	 * street null give "P C " with the trailing space kept. Adding mondayOpenFrom 8 and
	 * mondayOpenTo 16, with every other day empty, gives "P C \nPoniedziałek:8 16\n".
	 */
	public String getFullAddress() {
		
		String address = "";

		// Each part is appended only when non-null, with a space after postCode and after city.
		// Empty strings are still appended, so an empty city produces a double space.
		address+= postCode!=null ? postCode+" " : "";
		address+= city!=null ? city+" " : "";
		address+= street!=null ? street : "";
		
		// opening hours are listed only for days that have them
		if(mondayOpenFrom!=null)
		{			
			// The hours block depends on mondayOpenFrom alone. When it is null, no hours are added
			// even if other days are set. When it is an empty string, this newline is added and
			// Monday is then skipped below.
			address = address + "\n";
			
			// StringUtils.isEmpty treats both null and "" as empty, so a day is listed only when
			// its From value has text.
			if(!StringUtils.isEmpty(mondayOpenFrom))
				address = address + "Poniedziałek:" + mondayOpenFrom + " " + mondayOpenTo + "\n";
			// Monday's entry ends with a bare newline, while Tuesday to Saturday put a space
			// before theirs. The lines therefore differ in trailing whitespace.
			if(!StringUtils.isEmpty(tuesdayOpenFrom))
				address = address + "Wtorek:" + tuesdayOpenFrom + " " + tuesdayOpenTo + " \n";
			
			if(!StringUtils.isEmpty(wednesdayOpenFrom))
				address = address + "Środa:" + wednesdayOpenFrom + " " + wednesdayOpenTo + " \n";
			
			if(!StringUtils.isEmpty(thursdayOpenFrom))
				address = address + "Czwartek:" + thursdayOpenFrom + " " + thursdayOpenTo + " \n";
			
			if(!StringUtils.isEmpty(fridayOpenFrom))
				address = address + "Piątek:" + fridayOpenFrom + " " + fridayOpenTo + " \n";
			
			if(!StringUtils.isEmpty(saturdayOpenFrom))
				address = address + "Sobota:" + saturdayOpenFrom + " " + saturdayOpenTo + " \n";
			
			// Sunday's entry ends with a space and no newline, so when Sunday is listed the text
			// does not end in a line break.
			if(!StringUtils.isEmpty(sundayOpenFrom))
				address = address + "Niedziela:" + sundayOpenFrom + " " + sundayOpenTo + " ";
		}
		
		return address;
		
	}

	/**
	 * Lists all fields in declaration order, with string values in single quotes; getFullAddress
	 * output is not included.
	 */
	@Override
	public String toString() {
		return "FooterTargetPoint{" +
				"shopNumber=" + shopNumber +
				", city='" + city + '\'' +
				", street='" + street + '\'' +
				", postCode='" + postCode + '\'' +
				", regionName='" + regionName + '\'' +
				", latitude=" + latitude +
				", longitude=" + longitude +
				", mondayOpenFrom='" + mondayOpenFrom + '\'' +
				", mondayOpenTo='" + mondayOpenTo + '\'' +
				", tuesdayOpenFrom='" + tuesdayOpenFrom + '\'' +
				", tuesdayOpenTo='" + tuesdayOpenTo + '\'' +
				", wednesdayOpenFrom='" + wednesdayOpenFrom + '\'' +
				", wednesdayOpenTo='" + wednesdayOpenTo + '\'' +
				", thursdayOpenFrom='" + thursdayOpenFrom + '\'' +
				", thursdayOpenTo='" + thursdayOpenTo + '\'' +
				", fridayOpenFrom='" + fridayOpenFrom + '\'' +
				", fridayOpenTo='" + fridayOpenTo + '\'' +
				", saturdayOpenFrom='" + saturdayOpenFrom + '\'' +
				", saturdayOpenTo='" + saturdayOpenTo + '\'' +
				", sundayOpenFrom='" + sundayOpenFrom + '\'' +
				", sundayOpenTo='" + sundayOpenTo + '\'' +
				", name='" + name + '\'' +
				", nameWithoutNumber='" + nameWithoutNumber + '\'' +
				", description='" + description + '\'' +
				", streetType='" + streetType + '\'' +
				", showTargetPointMap=" + showTargetPointMap +
				'}';
	}
}
