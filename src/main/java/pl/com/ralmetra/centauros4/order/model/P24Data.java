/*
 * Payment request parameters mapped by Gson to and from JSON keys prefixed p24_, with getters and
 * a toString for inspection. Each field carries @SerializedName for its key and @Expose, which
 * Gson honours only when built to exclude unannotated fields. Every value, the amount included, is
 * a string, so no numeric conversion happens here. ServerResponse wraps one instance in
 * BaseServerResponse.
 */
package pl.com.ralmetra.centauros4.order.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import pl.com.ralmetra.centauros4.basic.model.BaseServerResponse;

public class P24Data {
	
	/**
	 * A concrete wrapper that fixes BaseServerResponse's type argument to P24Data.
	 */
	public static class ServerResponse extends BaseServerResponse<P24Data> {}
	
    /**
     * Fields are private and have no setters, so only reflection, such as Gson deserialization,
     * fills them.
     */
    @Expose
    @SerializedName("p24_method")
    private String p24Method;
    @Expose
    @SerializedName("p24_session_id")
    private String p24SessionId;
    @Expose
    @SerializedName("p24_merchant_id")
    private String p24MerchantId;
    @Expose
    @SerializedName("p24_pos_id")
    private String p24PosId;
    @Expose
    @SerializedName("p24_client")
    private String p24Client;
    @Expose
    @SerializedName("p24_address")
    private String p24Address;
    @Expose
    @SerializedName("p24_zip")
    private String p24Zip;
    @Expose
    @SerializedName("p24_city")
    private String p24City;
    /**
     * The amount stays a string exactly as received, so callers who need a number must parse it
     * themselves.
     */
    @Expose
    @SerializedName("p24_amount")
    private String p24Amount;
    @Expose
    @SerializedName("p24_currency")
    private String p24Currency;
    @Expose
    @SerializedName("p24_description")
    private String p24Description;
    @Expose
    @SerializedName("p24_country")
    private String p24Country;
    @Expose
    @SerializedName("p24_email")
    private String p24Email;
    @Expose
    @SerializedName("p24_language")
    private String p24Language;
    @Expose
    @SerializedName("p24_url_return")
    private String p24UrlReturn;
    @Expose
    @SerializedName("p24_url_cancel")
    private String p24UrlCancel;
    @Expose
    @SerializedName("p24_url_status")
    private String p24UrlStatus;
    @Expose
    @SerializedName("p24_api_version")
    private String p24ApiVersion;
    /**
     * p24_sign is passed through unchanged; this class neither computes nor checks it.
     */
    @Expose
    @SerializedName("p24_sign")
    private String p24Sign;

	public String getP24Method() {
		return p24Method;
	}

	public String getP24SessionId() {
		return p24SessionId;
	}

	public String getP24MerchantId() {
		return p24MerchantId;
	}

	public String getP24PosId() {
		return p24PosId;
	}

	public String getP24Client() {
		return p24Client;
	}

	public String getP24Address() {
		return p24Address;
	}

	public String getP24Zip() {
		return p24Zip;
	}

	public String getP24City() {
		return p24City;
	}

	public String getP24Amount() {
		return p24Amount;
	}
	
	public String getP24Currency() {
		return p24Currency;
	}

	public String getP24Description() {
		return p24Description;
	}

	public String getP24Country() {
		return p24Country;
	}

	public String getP24Email() {
		return p24Email;
	}

	public String getP24Language() {
		return p24Language;
	}

	public String getP24UrlReturn() {
		return p24UrlReturn;
	}

	public String getP24UrlCancel() {
		return p24UrlCancel;
	}

	public String getP24UrlStatus() {
		return p24UrlStatus;
	}

	public String getP24ApiVersion() {
		return p24ApiVersion;
	}

	public String getP24Sign() {
		return p24Sign;
	}

	/**
	 * Prints every field in declaration order, including p24Email and p24Sign.
	 */
	@Override
	public String toString() {
		return "P24Data{" +
				"p24Method='" + p24Method + '\'' +
				", p24SessionId='" + p24SessionId + '\'' +
				", p24MerchantId='" + p24MerchantId + '\'' +
				", p24PosId='" + p24PosId + '\'' +
				", p24Client='" + p24Client + '\'' +
				", p24Address='" + p24Address + '\'' +
				", p24Zip='" + p24Zip + '\'' +
				", p24City='" + p24City + '\'' +
				", p24Amount='" + p24Amount + '\'' +
				", p24Currency='" + p24Currency + '\'' +
				", p24Description='" + p24Description + '\'' +
				", p24Country='" + p24Country + '\'' +
				", p24Email='" + p24Email + '\'' +
				", p24Language='" + p24Language + '\'' +
				", p24UrlReturn='" + p24UrlReturn + '\'' +
				", p24UrlCancel='" + p24UrlCancel + '\'' +
				", p24UrlStatus='" + p24UrlStatus + '\'' +
				", p24ApiVersion='" + p24ApiVersion + '\'' +
				", p24Sign='" + p24Sign + '\'' +
				'}';
	}
}
