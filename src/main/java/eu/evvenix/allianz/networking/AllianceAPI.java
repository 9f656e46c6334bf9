/*
 * Lazily builds and caches one Retrofit client for the club portal's JSON endpoint and exposes it
 * as a typed service. The base URL comes from the allianz.domain system property when that is set;
 * otherwise IS_TEST_MODE chooses the staging or the production constant. Gson turns responses into
 * model lists or a raw JsonArray, and the RxJava 2 adapter wraps each call in an Observable.
 */
package eu.evvenix.allianz.networking;

import com.google.gson.JsonArray;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import eu.evvenix.allianz.model.MAddress;
import eu.evvenix.allianz.model.MClub;
import eu.evvenix.allianz.model.MContact;
import eu.evvenix.allianz.model.MEvents;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class AllianceAPI {
    public static final boolean IS_TEST_MODE = false;

    public static final String TEST_DOMAIN_NAME = "http://staging.club-portal.example/";
    public static final String DOMAIN_NAME = "http://club-portal.example/";

    private static AllianceService service;
    private static Retrofit retrofit;

    /**
     * After the first call this returns the cached service, and later calls skip all building.
     */
    public static AllianceService getService() {
        if (service != null) {
            return service;
        }
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        OkHttpClient client = builder.build();

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // Retrofit requires the base URL to end with a slash, which both constants do.
        retrofitBuilder.baseUrl(System.getProperty("allianz.domain", IS_TEST_MODE ? TEST_DOMAIN_NAME : DOMAIN_NAME));
        retrofitBuilder.client(client);
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        retrofit = retrofitBuilder.build();
        service = retrofit.create(AllianceService.class);

        return service;
    }

    /**
     * Every endpoint requests the same json_request.php. The m query parameter selects the
     * server-side method, and p1 and p2 carry its filter arguments.
     */
    public interface AllianceService {

        @GET("json_request.php")
        Observable<List<MAddress>> getAddressFiltered(@Query("m") String method, @Query("p1") String par1, @Query("p2") String par2);

        @GET("json_request.php")
        Observable<List<MEvents>> getEventsFiltered(@Query("m") String method, @Query("p1") String par1, @Query("p2") String par2);

        @GET("json_request.php")
        Observable<List<MClub>> getClubsFiltered(@Query("m") String method, @Query("p1") String par1, @Query("p2") String par2);

        @GET("json_request.php")
        Observable<JsonArray> getText(@Query("m") String method);

        @GET("json_request.php")
        Observable<List<MContact>> getContactsData(@Query("m") String method);
    }
}
