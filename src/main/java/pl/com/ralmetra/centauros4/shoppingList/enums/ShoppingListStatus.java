/*
 * Integer status codes for shopping lists; getStatus supplies the value sent to the server.
 */
package pl.com.ralmetra.centauros4.shoppingList.enums;

public enum ShoppingListStatus {
    ACTIVE(1),
    DELETED(2),
    ARCHIVED(3);

    private int status;

    ShoppingListStatus(int status){
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
