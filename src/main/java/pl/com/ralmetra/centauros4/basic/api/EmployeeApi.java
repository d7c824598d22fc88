/*
 * Retrofit endpoints with no parameters: one returns an employee flag as a boolean inside the
 * shared wrapper, the other returns the loyalty piggybank.
 */
package pl.com.ralmetra.centauros4.basic.api;

import pl.com.ralmetra.centauros4.basic.model.BaseServerResponse;
import pl.com.ralmetra.centauros4.employee.model.Piggybank;

import retrofit2.Call;
import retrofit2.http.GET;

public interface EmployeeApi {

    @GET("employees/isEmployee")
    Call<BaseServerResponse<Boolean>> isEmployee();

    @GET("loyalty/piggybank")
    Call<Piggybank.ServerResponse> getPiggybank();

}
