/*
 * Declares the Retrofit endpoints the app calls: login, registration, app info and settings
 * lookup, categories, favourites and trailers. Every method takes the full request URL through
 * @Url, so a base URL matters only for relative values. Methods that take a Continuation are
 * Kotlin suspend functions that resolve to the converted response body, either a String or a
 * model, while registerUserCall returns a Call. Every parameter goes in the query string, even on
 * POST requests, which carry no body.
 */
package app.network2;

import com.velvenor.app.data.model.FavouriteModel;
import com.velvenor.app.data.model.TrailerModel;

import kotlin.coroutines.Continuation;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiService {
    /**
     * Device fields and credentials are all sent as query parameters. Retrofit leaves out any
     * parameter whose value is null, so a null argument drops that key from the URL entirely.
     */
    @POST
    Object loginUser(
            @Url String url,
            @Query("nvm3hswhghswh3uhwg2uh3j3bwihsh3") String deviceId,
            @Query("kvshdjjsjwhh3hg3j3iudjhkhwhh3h3") String hash,
            @Query("eh2hjnknqkj2hjhuhb2bbwhjejejj3") String macAddress,
            @Query("gwhjwwh2uhjbveghkjwbehwkjebghwebh") String username,
            @Query("Hhg2gjaiwui2h2jhhshgqi2hj2jhj3h3j") String password,
            @Query("gwhjwwh2uhjbveghkjwbehwkjebghwebh") String prefix,
            @Query("Hjshhsjqg2jh2ihh2h2hhaghs") String secret,
            Continuation<? super String> continuation
    );

    /**
     * Sends the same three device parameters as loginUser, plus the email and registration
     * credentials.
     */
    @POST
    Object registerUser(
            @Url String url,
            @Query("nvm3hswhghswh3uhwg2uh3j3bwihsh3") String deviceId,
            @Query("kvshdjjsjwhh3hg3j3iudjhkhwhh3h3") String hash,
            @Query("eh2hjnknqkj2hjhuhb2bbwhjejejj3") String macAddress,
            @Query("HhGhsghwh2h2hwhhegehwh2h22hhhw") String email,
            @Query("hh@Hhg2gjaiwui2h2jhhshgqi2hj2jhj3h3j") String password,
            @Query("gwhjwwh2uhjbveghkjwbehwkjebghwebh") String prefix,
            @Query("Hjshhsjqg2jh2ihh2h2hhaghs") String secret,
            Continuation<? super String> continuation
    );

    /**
     * Sends the app version, language values, app id, device type and city; the reply is returned
     * as a plain String.
     */
    @POST
    Object fetchAppInfo(
            @Url String url,
            @Query("todosdhushhwnwggshwhuwuyu3u3uwnbshjh34") String appVersion,
            @Query("2udhsjj2IWJ2HHhahwsh29i2hj21hh99eh2hh2ia") String leng,
            @Query("2udhsjj2IWJ2HHhahwsh29i2hj21hh99eh2hh2iU") String lang,
            @Query("f396283e0d90345433d0a7feca6926c4") String appId,
            @Query("devicetype") String deviceType,
            @Query("cod") String city,
            Continuation<? super String> continuation
    );

    @GET
    Object fetchCategories(
            @Url String url,
            @Query("013e2f70f1da2e87bf02ab7b290237a3") String accountNum,
            Continuation<? super String> continuation
    );

    /**
     * The no-cache header makes any HTTP cache check with the server, so the change is not
     * answered from a stored response; webId is sent as the decimal text of the int.
     */
    @Headers({"Cache-control: no-cache"})
    @GET
    Object setFavourite(
            @Url String url,
            @Query("activecode") String accessKey,
            @Query("type") String categoryName,
            @Query("fav") int webId,
            @Query("streamid") String streamId,
            Continuation<? super FavouriteModel> continuation
    );

    @Headers({"Cache-control: no-cache"})
    @GET
    Object getFavourites(
            @Url String url,
            @Query("activecode") String accessKey,
            Continuation<? super FavouriteModel> continuation
    );


    @Headers({"Cache-control: no-cache"})
    @GET
    Object getTrailer(
            @Url String url,
            @Query("id") String id,
            Continuation<? super TrailerModel> continuation
    );

    /**
     * Uses several of the same query names as fetchAppInfo, but sends a device id and hash in
     * place of the app version and device type.
     */
    @POST
    Object fetchSettings(
            @Url String url,
            @Query("nvm3hswhghswh3uhwg2uh3j3bwihsh3") String deviceId,
            @Query("kvshdjjsjwhh3hg3j3iudjhkhwhh3h3") String hash,
            @Query("2udhsjj2IWJ2HHhahwsh29i2hj21hh99eh2hh2ia") String name,
            @Query("2udhsjj2IWJ2HHhahwsh29i2hj21hh99eh2hh2iU") String mDeviceId,
            @Query("f396283e0d90345433d0a7feca6926c4") String updatedId,
            @Query("cod") String model,
            Continuation<? super String> continuation
    );

    /**
     * A non-suspend variant of registerUser that returns a Call to execute or enqueue, and it
     * sends no secret parameter.
     */
    @POST
    Call<String> registerUserCall(
            @Url String url,
            @Query("nvm3hswhghswh3uhwg2uh3j3bwihsh3") String deviceId,
            @Query("kvshdjjsjwhh3hg3j3iudjhkhwhh3h3") String hash,
            @Query("eh2hjnknqkj2hjhuhb2bbwhjejejj3") String macAddress,
            @Query("HhGhsghwh2h2hwhhegehwh2h22hhhw") String email,
            @Query("hh@Hhg2gjaiwui2h2jhhshgqi2hj2jhj3h3j") String password,
            @Query("gwhjwwh2uhjbveghkjwbehwkjebghwebh") String prefix
    );
}
