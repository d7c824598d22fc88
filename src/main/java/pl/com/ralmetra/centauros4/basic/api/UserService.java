package pl.com.ralmetra.centauros4.basic.api;

import pl.com.ralmetra.centauros4.basic.model.BaseServerResponse;
import pl.com.ralmetra.centauros4.profile.model.LoginBody;
import pl.com.ralmetra.centauros4.profile.model.LoginResult;
import pl.com.ralmetra.centauros4.profile.model.LoyaltyCard;
import pl.com.ralmetra.centauros4.profile.model.Registration;
import pl.com.ralmetra.centauros4.profile.model.UserAgreement;
import pl.com.ralmetra.centauros4.profile.model.UserBaseInfo;
import pl.com.ralmetra.centauros4.profile.model.UserLoyaltyProfile;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Interface mapping for user profile operations.
 *
 */
public interface UserService {

    /**
     * Get registration agreements.
     */
    @GET("users/registrationAgreements")
    Call<UserAgreement.ListServerResponse> getRegistrationAgreements();

    /**
     * Get user base information
     * @param userId user ID
     * @return user information
     */
    @GET("/users/{userId}/userInfo")
    Call<BaseServerResponse<UserBaseInfo>> getUserInfo(@Path("userId") int userId);

    /**
     * Update user loyalty profile.
     * @param userId user ID
     * @param userProfile updated user data
     * @return server response.
     */
    @POST("users/{userId}/updateLoyaltyProfile")
    Call<BaseServerResponse> updateLoyaltyProfile(@Path("userId") int userId, @Body UserLoyaltyProfile userProfile);

    /**
     * Check if nick exists.
     * @param userNick inputted user nick
     * @return true if nick exists.
     */
    @GET("/userNicks/{nick}/exists")
    Call<BaseServerResponse<Boolean>> checkNickExists(@Path("nick") String userNick);

    /**
     * Login to application.
     * @param loginBody user credentials
     * @return login result.
     */
    @POST("/login")
    Call<BaseServerResponse<LoginResult>> login(@Body LoginBody loginBody);


    /**
     * Check if email exists.
     * @param email inputted user email
     * @return true if email exists.
     */
    @GET("/userEmails/{email}/exists")
    Call<BaseServerResponse<Boolean>> checkEmailExists(@Path("email") String email);

    /**
     * Register user.
     * @param registration user data
     * @return registration result.
     */
    @POST("/users/register")
    Call<BaseServerResponse<Integer>> register(@Body Registration registration);

    /**
     * Get user loyalty cards.
     * @param userId user ID
     * @return list of loyalty cards.
     */
    @GET("users/{userId}/loyaltyCards")
    Call<LoyaltyCard.ServerResponse> getLoyaltyCards(@Path("userId") int userId);

    /**
     * Send to server request to reset password.
     * @param email email of the account
     * @return server response.
     */
    @POST("/users/resetPassword")
    Call<BaseServerResponse> resetPassword(@Body String email);

    /**
     * Get user loyalty profile.
     * @param userId user ID
     * @return user loyalty profile.
     */
    @GET("users/{userId}/loyaltyProfile")
    Call<UserLoyaltyProfile.ServerResponse> getLoyaltyProfile(@Path("userId") int userId);


    /**
     * Get avatar.
     * @param userId user ID
     * @return user avatar as String.
     */
    @GET("/users/{userId}/avatar")
    Call<BaseServerResponse.StringBaseServerResponse>getAvatar(@Path("userId") int userId);
}
