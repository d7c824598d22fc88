package pl.com.ralmetra.centauros4.basic.api;

import pl.com.ralmetra.centauros4.basic.model.BaseServerResponse;
import pl.com.ralmetra.centauros4.shoppingList.model.ShoppingListProductResult;
import pl.com.ralmetra.centauros4.shoppingList.model.ShoppingListServerResult;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Interface mapping for shopping lists.
 *
 */
public interface ShoppingListService {

    /**
     * Get IDs of shopping lists containing the product.
     * @param userId user ID
     * @param productId product ID
     * @return list of shopping list IDs
     */
    @GET("/user/{UserId}/products/{ProductId}/shoppingLists")
    Call<BaseServerResponse.IntListBaseServerResponse> getShoppingListIds(@Path("UserId") int userId, @Path("ProductId") int productId);

    /**
     * Change status of list.
     * @param userId user ID
     * @param shoppingListId id of list to change
     * @param status status
     * @return server response.
     */
    @Headers("Content-Length: 0")
    @POST("/user/{UserId}/shoppingList/{ListId}/changeStatus/{Status}")
    Call<BaseServerResponse> changeListStatus(@Path("UserId") int userId, @Path("ListId") int shoppingListId, @Path("Status") int status);

    /**
     * Get shopping lists of given status.
     * @param userId user ID
     * @param statusId status id
     * @param pageSize Number of results in query
     * @param skipNum Number of results to skip
     * @return shopping lists mapped to {@link pl.com.ralmetra.centauros4.shoppingList.model.ShoppingListServerResult.ServerResponse}
     */
    @GET("/user/{UserId}/shoppingList/{Status}/Quantity/{Quantity}/Skip/{Skip}")
    Call<ShoppingListServerResult.ServerResponse> getShoppingListResults(@Path("UserId") int userId, @Path("Status") int statusId, @Path("Quantity") int pageSize, @Path("Skip") int skipNum);

    /**
     * Get details of shopping list.
     * @param userId user id
     * @param count number of records to fetch
     * @param skip number of records to skip
     * @param listId list id
     * @param shopNumber shop number
     * @return shopping list products wrapped to {@link pl.com.ralmetra.centauros4.basic.model.BaseServerResponse}
     */
    @GET("/user/{userId}/shoppingListProducts")
    Call<BaseServerResponse<ShoppingListProductResult>> getShoppingListProducts(@Path("userId") int userId, @Query("rows") int count, @Query("skip") int skip, @Query("listId") int listId, @Query("shopNumber") int shopNumber);


    /**
     * Add new shopping list.
     * @param userId user ID
     * @param shoppingListName shopping list name.
     * @return server response.
     */
    @Headers("Content-Length: 0")
    @POST("/user/{UserId}/shoppingList/{Name}/add")
    Call<BaseServerResponse> addShoppingList(@Path("UserId") int userId, @Path("Name") String shoppingListName);

    /**
     * Add product to shopping list.
     * @param userId user ID
     * @param shoppingListId shopping list ID
     * @param productId product ID
     * @return server response.
     */
    @Headers("Content-Length: 0")
    @POST("/user/{UserId}/shoppingList/{ListId}/products/{ProductId}/add")
    Call<BaseServerResponse> addProductToList(@Path("UserId") int userId, @Path("ListId") int shoppingListId, @Path("ProductId") int productId);


    /**
     * Set quantity of product.
     * @param userId user ID
     * @param listId shopping list ID
     * @param productId product ID
     * @param quantity quantity to set
     * @return server response.
     */
    @Headers("Content-Length: 0")
    @POST("/user/{UserId}/shoppingList/{ListId}/products/{ProductId}/quantity/{Quantity}")
    Call<BaseServerResponse> setProductQuantity(@Path("UserId") int userId, @Path("ListId") int listId, @Path("ProductId") int productId, @Path("Quantity") int quantity);

    /**
     * Remove product from shopping list.
     * @param userId user ID
     * @param shoppingListId shopping list ID
     * @param productId product ID
     * @return server response.
     */
    @Headers("Content-Length: 0")
    @POST("/user/{UserId}/shoppingList/{ListId}/products/{ProductId}/remove")
    Call<BaseServerResponse> removeProductFromList(@Path("UserId") int userId, @Path("ListId") int shoppingListId, @Path("ProductId") int productId);
}
