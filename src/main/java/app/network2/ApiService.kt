package app.network2

import com.velvenor.app.data.model.FavouriteModel
import com.velvenor.app.data.model.TrailerModel

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiService {
    @POST
    suspend fun loginUser(
        @Url url: String,
        @Query("nvm3hswhghswh3uhwg2uh3j3bwihsh3") deviceId: String?,
        @Query("kvshdjjsjwhh3hg3j3iudjhkhwhh3h3") hash: String?,
        @Query("eh2hjnknqkj2hjhuhb2bbwhjejejj3") macAddress: String?,
        @Query("gwhjwwh2uhjbveghkjwbehwkjebghwebh") username: String?,
        @Query("Hhg2gjaiwui2h2jhhshgqi2hj2jhj3h3j") password: String?,
        @Query("gwhjwwh2uhjbveghkjwbehwkjebghwebh") prefix: String?,
        @Query("Hjshhsjqg2jh2ihh2h2hhaghs") secret: String?
    ): String

    @POST
    suspend fun registerUser(
        @Url url: String,
        @Query("nvm3hswhghswh3uhwg2uh3j3bwihsh3") deviceId: String?,
        @Query("kvshdjjsjwhh3hg3j3iudjhkhwhh3h3") hash: String?,
        @Query("eh2hjnknqkj2hjhuhb2bbwhjejejj3") macAddress: String?,
        @Query("HhGhsghwh2h2hwhhegehwh2h22hhhw") email: String?,
        @Query("hh@Hhg2gjaiwui2h2jhhshgqi2hj2jhj3h3j") password: String?,
        @Query("gwhjwwh2uhjbveghkjwbehwkjebghwebh") prefix: String?,
        @Query("Hjshhsjqg2jh2ihh2h2hhaghs") secret: String?
    ): String

    @POST
    suspend fun fetchAppInfo(
        @Url key: String,
        @Query("todosdhushhwnwggshwhuwuyu3u3uwnbshjh34") user: String?,
        @Query("2udhsjj2IWJ2HHhahwsh29i2hj21hh99eh2hh2ia") pass: String?,
        @Query("2udhsjj2IWJ2HHhahwsh29i2hj21hh99eh2hh2iU") serialKey: String?,
        @Query("f396283e0d90345433d0a7feca6926c4") appVersion: String?,
        @Query("devicetype") pin: String?,
        @Query("cod") appType: String?
    ): String

    @GET
    suspend fun fetchCategories(
        @Url url: String,
        @Query("013e2f70f1da2e87bf02ab7b290237a3") accountNum: String?
    ): String

    @Headers("Cache-control: no-cache")
    @GET
    suspend fun setFavourite(
        @Url url: String,
        @Query("activecode") accessKey: String?,
        @Query("type") categoryName: String?,
        @Query("fav") webId: Int,
        @Query("streamid") streamId: String?
    ): FavouriteModel

    @Headers("Cache-control: no-cache")
    @GET
    suspend fun getFavourites(
        @Url url: String,
        @Query("activecode") accessKey: String?
    ): FavouriteModel


    @Headers("Cache-control: no-cache")
    @GET
    suspend fun getTrailer(
        @Url url: String,
        @Query("id") id: String?
    ): TrailerModel

    @POST
    suspend fun fetchSettings(
        @Url key: String,
        @Query("nvm3hswhghswh3uhwg2uh3j3bwihsh3") serialKey: String?,
        @Query("kvshdjjsjwhh3hg3j3iudjhkhwhh3h3") pin: String?,
        @Query("2udhsjj2IWJ2HHhahwsh29i2hj21hh99eh2hh2ia") user: String?,
        @Query("2udhsjj2IWJ2HHhahwsh29i2hj21hh99eh2hh2iU") pass: String?,
        @Query("f396283e0d90345433d0a7feca6926c4") appVersion: String?,
        @Query("cod") appType: String?
    ): String

    @POST
    fun registerUserCall(
        @Url url: String,
        @Query("nvm3hswhghswh3uhwg2uh3j3bwihsh3") deviceId: String?,
        @Query("kvshdjjsjwhh3hg3j3iudjhkhwhh3h3") hash: String?,
        @Query("eh2hjnknqkj2hjhuhb2bbwhjejejj3") macAddress: String?,
        @Query("HhGhsghwh2h2hwhhegehwh2h22hhhw") email: String?,
        @Query("hh@Hhg2gjaiwui2h2jhhshgqi2hj2jhj3h3j") password: String?,
        @Query("gwhjwwh2uhjbveghkjwbehwkjebghwebh") prefix: String?
    ): Call<String>
}
