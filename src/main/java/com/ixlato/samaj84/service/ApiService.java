/*
 * Declares the app's Retrofit HTTP endpoints, each a PHP script path resolved against the client's
 * base URL. GET calls take no arguments and return JSON lists mapped onto model classes, and two
 * POST calls send form-encoded fields.
 */
package com.ixlato.samaj84.service;

import com.ixlato.samaj84.model.Company;
import com.ixlato.samaj84.model.FamilyMember;
import com.ixlato.samaj84.model.HomeImage;
import com.ixlato.samaj84.model.Link;
import com.ixlato.samaj84.model.MainMember;
import com.ixlato.samaj84.model.News;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ApiService {

    /**
     * Returns the raw ResponseBody, so no model conversion runs and the caller must read or close
     * the body itself.
     */
    @POST("feedback.php")
    @FormUrlEncoded
    public Call<ResponseBody> sendFeedback(@Field("name") String name, @Field("mobile") String mobile,
                                  @Field("type") String type, @Field("feedback") String feedback);


    @GET("getcompanies.php")
    Call<ArrayList<Company>> getCompanies();

    @GET("getfamilymember.php")
    Call<ArrayList<FamilyMember>> getFamilyMember();

    @GET("getmainmember.php")
    Call<ArrayList<MainMember>> getMainMember();

    @GET("getnews.php")
    Call<ArrayList<News>> getNews();

    /**
     * Sends the id as a form field rather than a query parameter and expects a single News object,
     * not a list.
     */
    @POST("getnewsbyid.php")
    @FormUrlEncoded
    Call<News> getNewsById(@Field("id") int id);

    @GET("gethomeimages.php")
    Call<ArrayList<HomeImage>> getHomeImages();

    /**
     * Gallery images reuse the HomeImage model, so both endpoints must return the same JSON shape.
     */
    @GET("getgalleryimages.php")
    Call<ArrayList<HomeImage>> getGalleryImages();

    @GET("getlinks.php")
    Call<ArrayList<Link>> getLinks();

    /**
     * The agriculture, Pragati and jobs feeds all map onto News, sharing its fields.
     */
    @GET("getAgriculture.php")
    Call<ArrayList<News>> getAgriculture();

    @GET("getPragatiNews.php")
    Call<ArrayList<News>> getPragatiNews();

    @GET("getJobs.php")
    Call<ArrayList<News>> getJobs();

}
