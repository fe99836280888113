/*
 * Declares the server endpoints for Retrofit. Each method becomes a POST to a path resolved
 * against the client's base URL, with its arguments sent as form fields, or as multipart parts for
 * upload_file. Every call except Send_PushTokenService returns an RxJava Observable of Response.
 * Such an Observable sends its request only when subscribed, delivers HTTP error statuses as a
 * Response with a null body, and reports network and parsing failures as errors. Int fields are
 * always sent, while a null String field is left out of the form.
 */
package garvidor.companyapp.training.Network;

import garvidor.companyapp.training.BaseModel.Ser_Products_Single;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.BaseModel.Ser_Submit_Payment;
import garvidor.companyapp.training.Base_Partion.Channel.Model.Ser_Single_Channel;
import garvidor.companyapp.training.Base_Partion.Crypto.Model.SerCrypto;
import garvidor.companyapp.training.Base_Partion.FAQ.model.Ser_FAQ;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Blogs;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Carets;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Channel;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_First_Page;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Sliders;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_SortConfigs;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Stories;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Teacher;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Trainings;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Trainings_Free;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Message_Store;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Upload_File;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Model.Ser_Vote;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_Login;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Model.Ser_User_Update;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Ser_Configs;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_Favorite_Store;
import garvidor.companyapp.training.Base_Partion.Training.Model.Ser_applyDiscountCode;
import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * The company server's calls, relative to the address that ClsSharedPreference.getApiUrl() holds.
 */
public interface RetrofitApiInterface {

    // sign-in and start

    @FormUrlEncoded
    @POST("user/login")
    Observable<Response<Ser_Login>> login(@Field("mobile") String mobile, @Field("device_id") String device_id,
                                          @Field("version_code") int version_code);

    /**
     * Sends only the version code to config/list. No user or token field is included, so it can be
     * called before any sign-in.
     */
    @FormUrlEncoded
    @POST("config/list")
    Observable<Response<Ser_Configs>> get_configs(@Field("version_code") int version_code);

    /**
     * Sends the same single field as get_configs, but to config/sort, and parses the answer into
     * Ser_SortConfigs.
     */
    @FormUrlEncoded
    @POST("config/sort")
    Observable<Response<Ser_SortConfigs>> get_sort_configs(@Field("version_code") int version_code);

    /**
     * Posts uuid and api_token with device_id, mac and an int type to user/logout. A null String
     * among them is dropped from the form rather than sent empty.
     */
    @FormUrlEncoded
    @POST("user/logout")
    Observable<Response<Ser_Status_Change>> logout(@Field("uuid") String uuid, @Field("api_token") String api_token,
                                                   @Field("device_id") String device_id, @Field("mac") String mac,
                                                   @Field("type") int type, @Field("version_code") int version_code);

    /**
     * Sends a push token to user/push_token. The request goes out only when the Observable is
     * subscribed, and each further subscription posts it again.
     */
    @FormUrlEncoded
    @POST("user/push_token")
    Observable<Response<Ser_User_Update>> Send_PushToken(@Field("api_token") String api_token, @Field("uuid") String uuid,
                                                         @Field("push_token") String push_token, @Field("device_id") String device_id,
                                                         @Field("mac") String mac, @Field("type") int type,
                                                         @Field("version_code") int version_code);

    /**
     * Uses the same path and fields as Send_PushToken but returns a Call, which sends nothing
     * until execute() or enqueue(). A Call runs at most once, so a second attempt needs clone().
     */
    @FormUrlEncoded
    @POST("user/push_token")
    Call<Ser_User_Update> Send_PushTokenService(@Field("api_token") String api_token, @Field("uuid") String uuid,
                                                @Field("push_token") String push_token, @Field("device_id") String device_id,
                                                @Field("mac") String mac, @Field("type") int type,
                                                @Field("version_code") int version_code);

    // crypto

    @FormUrlEncoded
    @POST("crypto/coins")
    Observable<Response<SerCrypto>> getCoins(@Field("api_token") String api_token, @Field("uuid") String uuid,
                                             @Field("search") String search, @Field("page") int page,
                                             @Field("per_page") int per_page, @Field("version_code") int version_code);

    // home

    @FormUrlEncoded
    @POST("home/data")
    Observable<Response<Ser_First_Page>> getDataHome(@Field("uuid") String uuid, @Field("api_token") String api_token,
                                                     @Field("device_id") String device_id, @Field("device_model") String device_model,
                                                     @Field("app_version") int app_version, @Field("os_version") String os_version,
                                                     @Field("last_update") String last_update, @Field("push_token") String push_token,
                                                     @Field("version_code") int version_code, @Field("mac") String mac,
                                                     @Field("version_name") String version_name);

    /**
     * Fetches slider entries by offset. This call and the ten home calls after it, through
     * Get_Categories, all send language_code, api_token, offset and version_code.
     */
    @FormUrlEncoded
    @POST("home/slider")
    Observable<Response<Ser_Sliders>> Get_Slider(@Field("language_code") String language_code, @Field("api_token") String api_token,
                                                 @Field("offset") int offset, @Field("version_code") int version_code);

    /**
     * Posts to home/special_offer but parses into Ser_Sliders, the same model as Get_Slider,
     * Get_Ad and Get_Banner, so a change to that class affects all four.
     */
    @FormUrlEncoded
    @POST("home/special_offer")
    Observable<Response<Ser_Sliders>> Get_Special_Offer(@Field("language_code") String language_code, @Field("api_token") String api_token,
                                                        @Field("offset") int offset, @Field("version_code") int version_code);

    /**
     * Fetches teachers from home/teachers as a Ser_Teacher. offset is a primitive int, so it is
     * always present in the form and cannot be left out.
     */
    @FormUrlEncoded
    @POST("home/teachers")
    Observable<Response<Ser_Teacher>> Get_Teachers(@Field("language_code") String language_code, @Field("api_token") String api_token,
                                                   @Field("offset") int offset, @Field("version_code") int version_code);

    /**
     * Fetches trainings from home/trains as Ser_Trainings, the same model Get_ShopProducts parses
     * for its own path.
     */
    @FormUrlEncoded
    @POST("home/trains")
    Observable<Response<Ser_Trainings>> Get_Trains(@Field("language_code") String language_code, @Field("api_token") String api_token,
                                                   @Field("offset") int offset, @Field("version_code") int version_code);

    /**
     * Fetches shop products from home/shop_products. They are parsed as Ser_Trainings like
     * Get_Trains, so a change to that model reaches both calls.
     */
    @FormUrlEncoded
    @POST("home/shop_products")
    Observable<Response<Ser_Trainings>> Get_ShopProducts(@Field("language_code") String language_code, @Field("api_token") String api_token,
                                                         @Field("offset") int offset, @Field("version_code") int version_code);

    /**
     * Fetches ads from home/ads into the shared Ser_Sliders model.
     */
    @FormUrlEncoded
    @POST("home/ads")
    Observable<Response<Ser_Sliders>> Get_Ad(@Field("language_code") String language_code, @Field("api_token") String api_token,
                                             @Field("offset") int offset, @Field("version_code") int version_code);

    /**
     * Fetches banner entries from home/banner, again as Ser_Sliders. Only the path tells this call
     * apart from Get_Ad.
     */
    @FormUrlEncoded
    @POST("home/banner")
    Observable<Response<Ser_Sliders>> Get_Banner(@Field("language_code") String language_code, @Field("api_token") String api_token,
                                                 @Field("offset") int offset, @Field("version_code") int version_code);

    /**
     * Fetches stories from home/stories as Ser_Stories. The call only fetches, and nothing in it
     * stores the stories locally.
     */
    @FormUrlEncoded
    @POST("home/stories")
    Observable<Response<Ser_Stories>> Get_Stories(@Field("language_code") String language_code, @Field("api_token") String api_token,
                                                  @Field("offset") int offset, @Field("version_code") int version_code);

    /**
     * Fetches blog entries from home/blogs as Ser_Blogs, with the same four form fields as the
     * other home lists.
     */
    @FormUrlEncoded
    @POST("home/blogs")
    Observable<Response<Ser_Blogs>> Get_Blogs(@Field("language_code") String language_code, @Field("api_token") String api_token,
                                              @Field("offset") int offset, @Field("version_code") int version_code);

    /**
     * Posts to home/hashtags but parses into Ser_Carets, so the response model's name does not
     * follow the path.
     */
    @FormUrlEncoded
    @POST("home/hashtags")
    Observable<Response<Ser_Carets>> Get_HashTags(@Field("language_code") String language_code, @Field("api_token") String api_token,
                                                  @Field("offset") int offset, @Field("version_code") int version_code);

    /**
     * Fetches categories from home/categories as Ser_Category, the same type that
     * get_support_categories returns.
     */
    @FormUrlEncoded
    @POST("home/categories")
    Observable<Response<Ser_Category>> Get_Categories(@Field("language_code") String language_code, @Field("api_token") String api_token,
                                                      @Field("offset") int offset, @Field("version_code") int version_code);

    /**
     * The only home call that sends page as well as offset. It carries no api_token or
     * language_code field.
     */
    @FormUrlEncoded
    @POST("home/free_files")
    Observable<Response<Ser_Trainings_Free>> Get_Free_Files(@Field("page") int page, @Field("offset") int offset,
                                                            @Field("version_code") int version_code);

    // channels

    @FormUrlEncoded
    @POST("channel/list")
    Observable<Response<Ser_Channel>> get_channel_list(@Field("api_token") String api_token, @Field("uuid") String uuid,
                                                       @Field("last_update") String last_update, @Field("page") int page,
                                                       @Field("per_page") int per_page, @Field("version_code") int version_code);

    /**
     * Sends two uuid fields: uuid, as in the other signed calls, and channel_uuid for the
     * requested channel. A null search is dropped from the form.
     */
    @FormUrlEncoded
    @POST("channel/single")
    Observable<Response<Ser_Single_Channel>> get_channel_single(@Field("api_token") String api_token, @Field("uuid") String uuid,
                                                                @Field("channel_uuid") String channel_uuid, @Field("search") String search,
                                                                @Field("page") int page, @Field("per_page") int per_page,
                                                                @Field("version_code") int version_code);

    /**
     * Posts a vote for the item named by item_uuid. type, vote and feedback_id are primitive ints,
     * so all three are always sent.
     */
    @FormUrlEncoded
    @POST("channel/vote")
    Observable<Response<Ser_Vote>> submit_vote(@Field("api_token") String api_token, @Field("uuid") String uuid,
                                               @Field("type") int type, @Field("item_uuid") String item_uuid,
                                               @Field("vote") int vote, @Field("feedback_id") int feedback_id,
                                               @Field("version_code") int version_code);

    /**
     * Fetches paged comments of the message named by message_uuid as Ser_Message, the same model
     * the support calls return.
     */
    @FormUrlEncoded
    @POST("channel/comments")
    Observable<Response<Ser_Message>> get_channel_comments(@Field("uuid") String uuid, @Field("api_token") String api_token,
                                                           @Field("message_uuid") String message_uuid, @Field("page") int page,
                                                           @Field("per_page") int per_page, @Field("version_code") int version_code);

    /**
     * Creates a comment. An Observable that is never subscribed sends nothing, and subscribing
     * twice posts the comment twice.
     */
    @FormUrlEncoded
    @POST("channel/comment/create")
    Observable<Response<Ser_Message>> create_channel_comment(@Field("uuid") String uuid, @Field("api_token") String api_token,
                                                             @Field("message_uuid") String message_uuid,
                                                             @Field("description") String description,
                                                             @Field("version_code") int version_code);

    // support

    @FormUrlEncoded
    @POST("support/categories")
    Observable<Response<Ser_Category>> get_support_categories(@Field("api_token") String api_token, @Field("uuid") String uuid,
                                                              @Field("per_page") int per_page, @Field("page") int page,
                                                              @Field("version_code") int version_code);

    /**
     * Lists support messages filtered by product_uuid and category_uuid. A filter left null is
     * omitted from the form instead of being sent as an empty value.
     */
    @FormUrlEncoded
    @POST("support/list")
    Observable<Response<Ser_Message>> get_support_list(@Field("uuid") String uuid, @Field("api_token") String api_token,
                                                       @Field("product_uuid") String product_uuid, @Field("category_uuid") String category_uuid,
                                                       @Field("page") int page, @Field("per_page") int per_page,
                                                       @Field("version_code") int version_code);

    /**
     * Posts to support/subscription with the same product and category fields as get_support_list
     * plus an int type. The answer is parsed as Ser_Message.
     */
    @FormUrlEncoded
    @POST("support/subscription")
    Observable<Response<Ser_Message>> check_subscription(@Field("uuid") String uuid, @Field("api_token") String api_token,
                                                         @Field("product_uuid") String product_uuid, @Field("category_uuid") String category_uuid,
                                                         @Field("type") int type, @Field("version_code") int version_code);

    /**
     * Creates a support message. file_uuid, product_uuid, category_uuid and question_uuid are each
     * left out of the form when null.
     */
    @FormUrlEncoded
    @POST("support/create")
    Observable<Response<Ser_Message>> create_message(@Field("uuid") String uuid, @Field("api_token") String api_token,
                                                     @Field("description") String description, @Field("file_uuid") String file_uuid,
                                                     @Field("product_uuid") String product_uuid, @Field("category_uuid") String category_uuid,
                                                     @Field("question_uuid") String question_uuid, @Field("version_code") int version_code);

    /**
     * A multipart upload: the four named parts take ready RequestBody values. The unnamed file
     * part must be a MultipartBody.Part, which carries its own form name.
     */
    @Multipart
    @POST("file/upload")
    Observable<Response<Ser_Upload_File>> upload_file(@Part("api_token") RequestBody api_token, @Part("uuid") RequestBody uuid,
                                                      @Part("type") RequestBody type, @Part("section") RequestBody section,
                                                      @Part MultipartBody.Part file);

    // FAQ and study progress

    @FormUrlEncoded
    @POST("faq/list")
    Observable<Response<Ser_FAQ>> FAQ_list(@Field("page") int page, @Field("shop_product_uuid") String shop_product_uuid,
                                           @Field("product_uuid") String product_uuid, @Field("category_uuid") String category_uuid,
                                           @Field("status") int status, @Field("version_code") int version_code);

    /**
     * Posts progress to file/percent. data is a single String, so any structure must be encoded
     * into it by the caller before sending.
     */
    @FormUrlEncoded
    @POST("file/percent")
    Observable<Response<Ser_Message_Store>> setPercentFile(@Field("uuid") String uuid, @Field("api_token") String api_token,
                                                           @Field("data") String data, @Field("status") int status,
                                                           @Field("version_code") int version_code);

    // courses, favourites and payment

    @FormUrlEncoded
    @POST("course/list")
    Observable<Response<Ser_Products_Single>> get_course(@Field("user_id") String user_id, @Field("uid") String uid,
                                                         @Field("timezone") String timezone, @Field("u_id") String u_id,
                                                         @Field("receive") int receive, @Field("app") int app,
                                                         @Field("page") int page, @Field("version_code") int version_code);

    /**
     * Sends user_id and an int app field instead of the uuid used by the channel and support
     * calls. filter_data and extra are plain Strings.
     */
    @FormUrlEncoded
    @POST("course/favorite")
    Observable<Response<Ser_Favorite_Store>> favorite_store(@Field("api_token") String api_token, @Field("user_id") String user_id,
                                                            @Field("filter_data") String filter_data, @Field("state") int state,
                                                            @Field("extra") String extra, @Field("app") int app,
                                                            @Field("version_code") int version_code);

    /**
     * Checks a coupon on payment/discount. Every field except app_id and version_code is a String,
     * so numeric values arrive already formatted by the caller.
     */
    @FormUrlEncoded
    @POST("payment/discount")
    Observable<Response<Ser_applyDiscountCode>> applyDiscountCode(@Field("api_token") String api_token, @Field("user_id") String user_id,
                                                                  @Field("coupon_code") String coupon_code, @Field("product_type") String product_type,
                                                                  @Field("course_id") String course_id, @Field("val") String val,
                                                                  @Field("gddata") String gddata, @Field("app_id") int app_id,
                                                                  @Field("version_code") int version_code);

    /**
     * Starts an online payment. wallet is an int and always sent, while each String field drops
     * out of the form when null.
     */
    @FormUrlEncoded
    @POST("payment/online")
    Observable<Response<Ser_Submit_Payment>> submit_payment_online(@Field("various_products") String various_products, @Field("user_id") String user_id,
                                                                   @Field("lang") String lang, @Field("course_id") String course_id,
                                                                   @Field("simple") String simple, @Field("wallet") int wallet,
                                                                   @Field("bank_code") String bank_code, @Field("time_stamp") String time_stamp,
                                                                   @Field("extra") String extra, @Field("app_id") int app_id,
                                                                   @Field("version_code") int version_code);

    /**
     * Sends the same fields as submit_payment_online minus simple, plus payer_name, mobile and
     * address.
     */
    @FormUrlEncoded
    @POST("payment/webinar")
    Observable<Response<Ser_Submit_Payment>> submitPaymentWebinar(@Field("various_products") String various_products, @Field("user_id") String user_id,
                                                                  @Field("lang") String lang, @Field("course_id") String course_id,
                                                                  @Field("wallet") int wallet, @Field("bank_code") String bank_code,
                                                                  @Field("payer_name") String payer_name, @Field("mobile") String mobile,
                                                                  @Field("address") String address, @Field("time_stamp") String time_stamp,
                                                                  @Field("extra") String extra, @Field("app_id") int app_id,
                                                                  @Field("version_code") int version_code);

    /**
     * Posts to payment/wallet with gsonstr, timezone and simple beside user_id and course_id, and
     * parses the answer into Ser_Submit_Payment.
     */
    @FormUrlEncoded
    @POST("payment/wallet")
    Observable<Response<Ser_Submit_Payment>> submit_payment_walletDialog(@Field("user_id") String user_id, @Field("gsonstr") String gsonstr,
                                                                         @Field("course_id") String course_id, @Field("timezone") String timezone,
                                                                         @Field("simple") String simple, @Field("app_id") int app_id,
                                                                         @Field("version_code") int version_code);

    /**
     * Sends the same fields as submit_payment_walletDialog, but with payer_name, mobile and
     * address in place of timezone.
     */
    @FormUrlEncoded
    @POST("payment/wallet_webinar")
    Observable<Response<Ser_Submit_Payment>> submit_payment_walletWebinar(@Field("user_id") String user_id, @Field("gsonstr") String gsonstr,
                                                                          @Field("course_id") String course_id, @Field("payer_name") String payer_name,
                                                                          @Field("mobile") String mobile, @Field("address") String address,
                                                                          @Field("simple") String simple, @Field("app_id") int app_id,
                                                                          @Field("version_code") int version_code);
}
