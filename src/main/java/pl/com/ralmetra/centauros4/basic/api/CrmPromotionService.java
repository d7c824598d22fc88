package pl.com.ralmetra.centauros4.basic.api;

import pl.com.ralmetra.centauros4.CRM.model.ResultOfListOfPromotion;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * Interface mapping for CRM promotions.
 *
 */
public interface CrmPromotionService {

    /**
     * Get promotions.
     * @return list of {@link pl.com.ralmetra.centauros4.CRM.model.ResultOfListOfPromotion} wrapped to {@link pl.com.ralmetra.centauros4.CRM.model.ResultOfListOfPromotion.ListServerResponse}
     */
    @GET("rossne/promotions")
    Call<ResultOfListOfPromotion.ListServerResponse> getPromotions();
}
