/*
 * A serializable order record that gathers cart lines, discounts, delivery, packages, payment and
 * shipping together with the order token, shop and user identifiers, client IP, order type, an
 * acceptance flag and a captcha response. Every field is private and set through its own setter,
 * and each except captchaResponse also has a getter. Nothing is validated or derived here, so null
 * lists or an unset acceptance flag are kept as stored.
 */
package pl.com.ralmetra.centauros4.checkout.model;

import java.io.Serializable;
import java.util.List;

import pl.com.ralmetra.centauros4.shipping.model.OrderShipping;

public class OrderDetails implements Serializable {
    private String orderToken;
    private String fotoOrderNumber;
    private int shopNumber;
    private int userID;
    /**
     * Its accessors are isUserInRole and setUserInRole, so the bean property is userInRole.
     */
    private boolean isUserInRole;
    /**
     * The list passed to setCartItems is stored by reference, so later changes to that list show
     * through getCartItems.
     */
    private List<OrderCartItem> cartItems;
    private OrderDiscounts discounts;
    private OrderDelivery delivery;
    private List<OrderPackage> packages;
    private OrderPayment payment;
    private OrderShipping shipping;
    private boolean acceptance;
    private String clientIP;
    private int orderType;
    private String captchaResponse;

    public void setCaptchaResponse(String captchaResponse) {
        this.captchaResponse = captchaResponse;
    }


    public String getOrderToken() {
        return orderToken;
    }

    public String getFotoOrderNumber() {
        return fotoOrderNumber;
    }

    public int getShopNumber() {
        return shopNumber;
    }

    public int getUserID() {
        return userID;
    }

    public boolean isUserInRole() {
        return isUserInRole;
    }

    public List<OrderCartItem> getCartItems() {
        return cartItems;
    }

    public OrderDiscounts getDiscounts() {
        return discounts;
    }

    public OrderDelivery getDelivery() {
        return delivery;
    }

    public List<OrderPackage> getPackages() {
        return packages;
    }

    public OrderPayment getPayment() {
        return payment;
    }

    public OrderShipping getShipping() {
        return shipping;
    }

    public boolean isAcceptance() {
        return acceptance;
    }

    public String getClientIP() {
        return clientIP;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderToken(String orderToken) {
        this.orderToken = orderToken;
    }

    public void setFotoOrderNumber(String fotoOrderNumber) {
        this.fotoOrderNumber = fotoOrderNumber;
    }

    public void setShopNumber(int shopNumber) {
        this.shopNumber = shopNumber;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public void setUserInRole(boolean userInRole) {
        isUserInRole = userInRole;
    }

    public void setCartItems(List<OrderCartItem> cartItems) {
        this.cartItems = cartItems;
    }

    public void setDiscounts(OrderDiscounts discounts) {
        this.discounts = discounts;
    }

    public void setDelivery(OrderDelivery delivery) {
        this.delivery = delivery;
    }

    public void setPackages(List<OrderPackage> packages) {
        this.packages = packages;
    }

    public void setPayment(OrderPayment payment) {
        this.payment = payment;
    }

    public void setShipping(OrderShipping shipping) {
        this.shipping = shipping;
    }

    public void setAcceptance(boolean acceptance) {
        this.acceptance = acceptance;
    }

    public void setClientIP(String clientIP) {
        this.clientIP = clientIP;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    /**
     * The no-argument constructor leaves every field at its default: null for references, 0 for
     * the ints and false for the booleans.
     */
    public OrderDetails() {

    }
}
