/*
 * Drives the home screen. On view creation it reads the stored feature configs and sort configs,
 * reorders and hides the home sections, and builds the navigation drawer. It puts offline
 * placeholders in the lists and asks a MainPresenter for the home data and for each enabled
 * section. Each request adds a key to requested and is counted in totalItems. Every success or
 * failure callback raises counter through changeCounter, and each success also removes its own
 * key, so changeCounter and allItemsDone can use these three values to keep the loading snackbar,
 * show the retry snackbar or clear both. The retry snackbar resets the count and resends only the
 * keys left in requested, while section adapters built in create_adapter replace the placeholders
 * as data arrives; the remaining methods route drawer, button and banner clicks, most of them
 * gated on login, and handle logout, blocking, permissions and slider animation.
 */
package garvidor.companyapp.training.Base_Partion.Main.Activity;

import CustomView.BtnView;
import CustomView.RtlGridLayoutManager;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.messaging.FirebaseMessaging;
import com.infideap.drawerbehavior.AdvanceDrawerLayout;
import com.ocnyang.pagetransformerhelp.cardtransformer.AlphaAndScalePageTransformer;
import com.ocnyang.pagetransformerhelp.cardtransformer.AlphaPageTransformer;
import com.garvidor.barexamlibrary.utils.application.AppQuiz;
import com.garvidor.barexamlibrary.utils.option.Option;

import ir.yotapayamak.dictionarymodule.utils.application.AppDictionary;
import ir.yotapayamak.dictionarymodule.utils.option.OptionDic;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import jp.wasabeef.recyclerview.adapters.SlideInLeftAnimationAdapter;

import me.relex.circleindicator.CircleIndicator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.BaseModel.Obj_Slider;
import garvidor.companyapp.training.BaseModel.Ser_Status_Change;
import garvidor.companyapp.training.Base_Partion.Act_Setting;
import garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Activity.Act_List_Buy_Packet;
import garvidor.companyapp.training.Base_Partion.Bascket.Order_List.Act_OrderList;
import garvidor.companyapp.training.Base_Partion.Blog.BlogList.Act_List_All_blog;
import garvidor.companyapp.training.Base_Partion.Blog.Fav_Blog.Act_FavBlog;
import garvidor.companyapp.training.Base_Partion.Category.Act_Category;
import garvidor.companyapp.training.Base_Partion.Category_SIngle.Act_Category_Single;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelList.Act_List_All_Channel;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelList.Act_Signal;
import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelList.Frg_List_All_Channel;
import garvidor.companyapp.training.Base_Partion.Channel.Model.Ser_Single_Channel;
import garvidor.companyapp.training.Base_Partion.Contact.Act_WebView;
import garvidor.companyapp.training.Base_Partion.Contact.ContactUS.Act_contact;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.Act_Course_Single_New;
import garvidor.companyapp.training.Base_Partion.CourseNew.Activity.ProviderSetPercent;
import garvidor.companyapp.training.Base_Partion.FavProduct.Act_FavProduct;
import garvidor.companyapp.training.Base_Partion.Fav_File.Activity.Act_FavFile_Train;
import garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumList.Act_Forum;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Obj_Category;
import garvidor.companyapp.training.Base_Partion.Forum.Model.Ser_Category;
import garvidor.companyapp.training.Base_Partion.Free_File.Act_FreeFileList;
import garvidor.companyapp.training.Base_Partion.Learning_Application.Activity.Act_Learning_App;
import garvidor.companyapp.training.Base_Partion.Main.Dialog.Dialog_NewVersion;
import garvidor.companyapp.training.Base_Partion.Main.Dialog.PermissionDialog;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Btn;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Carets;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_File_Free;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Navigation_Drawer_Item;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_SortConfigs;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Story;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_SubItem_NavigationDrawer;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Teacher;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_blog;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Blogs;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Carets;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_First_Page;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Sliders;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_SortConfigs;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Stories;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Teacher;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Trainings;
import garvidor.companyapp.training.Base_Partion.Main.Model.Ser_Trainings_Free;
import garvidor.companyapp.training.Base_Partion.Main.adapter.AdapterPager_Offers;
import garvidor.companyapp.training.Base_Partion.Main.adapter.AdapterPager_Slider;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Ads;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_All_Train;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Blog_Main;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Btn_Main;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Carets;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Category;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Free_Files;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Navigation_Drawer;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Shop;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Story;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Teachers;
import garvidor.companyapp.training.Base_Partion.Offline.Act_Offline_Train;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Message.Act_Message;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Activity.Act_Profile_with_fragment;
import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Activity.Act_Profile_with_fragment_no_discuss;
import garvidor.companyapp.training.Base_Partion.Search.SearchList.Act_Search;
import garvidor.companyapp.training.Base_Partion.Setting_Push.Activity.Act_Setting_Push;
import garvidor.companyapp.training.Base_Partion.Shop.Act_List_All_Shop;
import garvidor.companyapp.training.Base_Partion.Special.Special_offerAct;
import garvidor.companyapp.training.Base_Partion.Splash.Model.Obj_Configs;
import garvidor.companyapp.training.Base_Partion.Splash.Splash;
import garvidor.companyapp.training.Base_Partion.Story.Activity.Act_Story;
import garvidor.companyapp.training.Base_Partion.Teachers.Activity.Teacher.Act_MoreTeacher;
import garvidor.companyapp.training.Base_Partion.Training.Activity.AllTrain.Act_List_All_Train;
import garvidor.companyapp.training.Base_Partion.Training.Activity.MyTrians.Act_MyTrains;
import garvidor.companyapp.training.Base_Partion.Training.Activity.Train_Single.Act_Training_Single;
import garvidor.companyapp.training.Base_Partion.User_Favorite.Activity.Act_User_Favorite;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Activity.Act_WalletCharge;
import garvidor.companyapp.training.Base_Partion.WebActivitySelectFile;
import garvidor.companyapp.training.BuildConfig;
import garvidor.companyapp.training.Component.BaseFragment;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.CustomTextView;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.GridSpacingItemDecoration;
import garvidor.companyapp.training.Component.Number_Formater_Aln;
import garvidor.companyapp.training.Data.DbAdapter;
import garvidor.companyapp.training.Network.RetrofitApiInterface;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Slider.ImageSlideAdapter_round;
import garvidor.companyapp.training.Srtuctures.UnauthorizedView;

import webinar.category.WebinarCategoryActivity;

/**
 * One instance serves as the presenter's main view and unauthorized view, as the navigation-view
 * listener and as the click listener of the drawer adapter, so every callback below runs against
 * the same fields.
 */
public class Frg_Home extends BaseFragment implements MainView, UnauthorizedView, NavigationView.OnNavigationItemSelectedListener, Adapter_Navigation_Drawer.OnclickListener {

    /**
     * Views bound by ButterKnife.bind in onCreateView. Every bound field down to rlRetrySplash is
     * null until that call, so no method that touches them may run earlier.
     */
    @BindView(R.id.rl_new_verion)
    public RelativeLayout rl_new_verion;
    @BindView(R.id.rl_reyChat)
    public RelativeLayout rl_reyChat;
    @BindView(R.id.layout_main)
    public RelativeLayout layout_main;
    @BindView(R.id.rv_navigation_drawer)
    public RecyclerView rv_navigation_drawer;
    @BindView(R.id.ll_special_offer)
    public LinearLayout ll_special_offer;
    @BindView(R.id.ll_category)
    public LinearLayout ll_category;
    @BindView(R.id.ll_free_files)
    public LinearLayout ll_free_files;
    @BindView(R.id.ll_shop)
    public LinearLayout ll_shop;
    @BindView(R.id.ll_blog)
    public LinearLayout ll_blog;
    @BindView(R.id.ll_teachers)
    public LinearLayout ll_teachers;
    @BindView(R.id.ll_story)
    public LinearLayout ll_story;
    @BindView(R.id.rl_blog)
    public RelativeLayout rl_blog;
    @BindView(R.id.ll_training)
    public LinearLayout ll_training;
    @BindView(R.id.rl_train)
    public RelativeLayout rl_train;
    @BindView(R.id.tv_name_user)
    public TextView tv_name_user;
    @BindView(R.id.rv_Ads)
    public RecyclerView rv_Ads;
    @BindView(R.id.rv_tags)
    public RecyclerView rv_tags;
    @BindView(R.id.rv_category)
    public RecyclerView rv_category;
    @BindView(R.id.rl_category)
    public RelativeLayout rl_category;
    @BindView(R.id.rl_shop)
    public RelativeLayout rl_shop;
    @BindView(R.id.rv_story)
    public RecyclerView rv_story;
    @BindView(R.id.rvBtn)
    public RecyclerView rvBtn;
    @BindView(R.id.rvFreeFile)
    public RecyclerView rvFreeFile;
    @BindView(R.id.rv_Blog)
    public RecyclerView rv_Blog;
    @BindView(R.id.rv_shop)
    public RecyclerView rv_shop;
    @BindView(R.id.rv_teachers)
    public RecyclerView rv_teachers;
    @BindView(R.id.rv_train)
    public RecyclerView rv_train;
    @BindView(R.id.rl_teachers)
    public RelativeLayout rl_teachers;
    @BindView(R.id.rl_best_offers)
    public RelativeLayout rl_best_offers;
    @BindView(R.id.iv_banner_top)
    public ImageView iv_banner_top;
    @BindView(R.id.iv_banner_3)
    public ImageView iv_banner_3;
    @BindView(R.id.iv_banner_footer)
    public ImageView iv_banner_footer;
    @BindView(R.id.indicator)
    public CircleIndicator indicator;
    @BindView(R.id.iv_user)
    public ImageView iv_user;
    @BindView(R.id.tv_count_pm)
    public TextView tv_count_pm;
    @BindView(R.id.sv_Main)
    public NestedScrollView sv_Main;
    @BindView(R.id.viewpagerOffer)
    public ViewPager viewpagerOffer;
    @BindView(R.id.drawer_layout)
    public AdvanceDrawerLayout drawer;
    /**
     * Filled by the inject_first_page call in onCreateView. That call must come before
     * MainPresenter is built, because the presenter receives this field.
     */
    @Inject
    public RetrofitApiInterface apiService;
    @BindView(R.id.bvTrain)
    public BtnView bvTrain;
    @BindView(R.id.bvMyDonwload)
    public BtnView bvMyDonwload;
    @BindView(R.id.bvWallet)
    public BtnView bvWallet;
    @BindView(R.id.bvChannel)
    public BtnView bvChannel;
    @BindView(R.id.bvForum)
    public BtnView bvForum;
    @BindView(R.id.bvMyTrain)
    public BtnView bvMyTrain;
    @BindView(R.id.bvContact)
    public BtnView bvContact;
    @BindView(R.id.bvProfile)
    public BtnView bvProfile;
    @BindView(R.id.bvQuiz)
    public BtnView bvQuiz;
    @BindView(R.id.bvDictionary)
    public BtnView bvDictionary;
    @BindView(R.id.h_line_stories)
    public View h_line_stories;
    @BindView(R.id.tvRetrySplash)
    public View tvRetrySplash;
    @BindView(R.id.cvTopButton)
    public View cvTopButton;
    @BindView(R.id.ivTopButton)
    public ImageView ivTopButton;
    @BindView(R.id.viewpagerTop)
    public ViewPager viewPager_Slider;
    @BindView(R.id.fl_slider)
    public FrameLayout fl_slider;
    @BindView(R.id.llChannelFroume)
    public LinearLayout llChannelFroume;
    @BindView(R.id.ivMessage)
    public View ivMessage;
    @BindView(R.id.ll_base)
    public LinearLayout ll_base;
    @BindView(R.id.rlRetrySplash)
    public View rlRetrySplash;
    /**
     * Feature switches loaded from Splash.GetConfigs. Callers mostly find an entry by type through
     * Global.getPositionTypeConfig and treat status 1 as on and 0 as off. clickImg and
     * OnclickListener read the entry at fixed index 9 instead.
     */
    public List<Obj_Configs> configs;
    /**
     * The hosting activity, taken from getActivity in onCreateView and used as the context for
     * every intent, dialog, toast and database call here.
     */
    private FragmentActivity contInst;
    private ClsSharedPreference sharedPreference;
    /**
     * Keys of section requests that are pending or have failed. initi adds one key per request it
     * sends, each success handler removes its own key, and failure handlers leave it in place.
     * After a round the list therefore holds what the retry snackbar must resend.
     */
    private List<String> requested = new ArrayList<>();
    /**
     * The Android release string, sent with every getDataHome call.
     */
    private String device_version = Build.VERSION.RELEASE;
    /**
     * Server time taken from the home response and passed to the story adapter. It stays 0 until a
     * home response has been handled.
     */
    private long currentTime=0;
    /**
     * JSON text that lists each stored channel's uuid and last message time, or null when no
     * channel is stored. It is sent with every getDataHome call, including retries.
     */
    private String last_update;
    private MainPresenter mainPresenter;
    /**
     * link_app and version_android are filled by initi from the sort-config settings and used by
     * the update dialog. update_msg starts empty and is replaced by each home response, so a
     * forced dialog opened from initi before that carries the empty message.
     */
    private String link_app, version_android, update_msg = "";
    private Adapter_Category adapter_category, adapter_category_offline;
    private Adapter_Blog_Main adapter_blogMain,adapter_blogofflineMain;
    private Adapter_All_Train adapter_train,adapter_all_trainOffline;
    private Adapter_Shop adapter_shopoffline,adapter_shop;
    private Adapter_Btn_Main adapter_btn;
    private Adapter_Teachers adapter_teachers,adapter_teachers_offline;
    private Adapter_Navigation_Drawer adapter_navigation_drawer;
    private Adapter_Free_Files adapter_free_files;
    private Adapter_Carets adapter_carets;
    private Adapter_Story adapter_story, adapter_story_offline;
    /**
     * Deep-link extras from the hosting activity's launch intent. While either one is non-null,
     * each home response passes them to LinkIntentProvider.
     */
    private String type_link, value_link;
    private AdapterPager_Slider adapterPager_slider,adapterPager_slideroff;
    private AdapterPager_Offers adapterPager_offers;
    private Adapter_Ads adapter_Ads;
    /**
     * Column count of the button grid. Together with isHorizentalView, the first button spans 2 of
     * these 3 columns.
     */
    public static final int SPAN_COUNT_ADAPTER_BTN = 3;
    private DbAdapter dbAdapter;
    private List<Obj_blog> list_blog;
    private List<Obj_Btn> list_btn;
    private List<Obj_Navigation_Drawer_Item> navigation_drawer_items;
    /**
     * list_story collects server stories across responses, and list_storyfiles_all is the stored
     * copy read before the table is rewritten. The other two lists are read back from the database
     * after the rewrite and are the ones shown.
     */
    private List<Obj_Story> list_story, list_storyfiles_all, list_storyfiles_final_sort, obj_story_files;
    private List<Obj_Data> list_train,list_trainoffline, list_shop;
    private List<Obj_File_Free> list_free_files;
    private List<Obj_Teacher> list_teachers;
    private List<Obj_Category> list_category;
    private List<Obj_Slider> list_offers, list_Ads;
    private Number_Formater_Aln number_aln;
    /**
     * Starts from Frg_List_All_Channel.newPostCount and is replaced by the channel count of each
     * home response.
     */
    private int channelNewItemCount;
    private List<Obj_Carets> list_carets;
    /**
     * Request codes for the single-permission requests, matched by onRequestPermissionsResult.
     * storagePermissionRequestCode further down shares the value 1 with the write code.
     */
    private final int PERMISSION_WRITE_REQUEST_CODE = 1;
    private final int PERMISSION_RECORD_REQUEST_CODE = 2;
    private final int PERMISSION_READ_REQUEST_CODE = 3;
    private Dialog_Custom Dialog_CustomeInst;
    /**
     * Filled once in onCreateView from the stored channels; its text becomes last_update.
     */
    private JSONArray jsonArray_update = new JSONArray();

    /**
     * Reassigned in create_adapter. It ends up holding the tag list's manager, while the category
     * list keeps the one it was given first.
     */
    private Global.RtlGridLayoutManager gLayoutManager;
    private Global.RtlGridLayoutManager mLayoutManager;
    /**
     * Both are created by setUpSnckBarLoading and setUpSnckBarRetry before initi sends any
     * request. showLoading, removeLoading, showRetry and removeRetry use them without a null
     * check.
     */
    private Snackbar snackbarLoading, snackbarRetry;

    /**
     * Set by the first slider response that is handled. While it is non-null, later slider
     * responses leave the slider as it is.
     */
    private List<Obj_Slider> listSlider;

    /**
     * Span rule for the button grid: position 0 takes 2 columns and every other position takes 1.
     * With 3 columns, the first row holds the wide first button plus one more, and later rows hold
     * 3 each.
     */
    public static boolean isHorizentalView(int position) {
        switch (position) {
            case 0:
                return true;
            default:
                return false;
        }
    }

    /**
     * Walks the services that ActivityManager reports as running and compares each class name with
     * the full name of serviceClass. It returns true on the first match and false when none
     * matches. Passing Integer.MAX_VALUE as the limit puts no cap on the list.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) contInst.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Slider timing in milliseconds: 5000 between automatic page moves, and 10000 before the first
     * move after a touch on the slider ends.
     */
    private final long ANIM_VIEWPAGER_DELAY = 5000;
    private final long ANIM_VIEWPAGER_DELAY_USER_VIEW = 10000;
    /**
     * Recreated by each runnable call, together with animateViewPager. removeCallbacks only
     * affects the handler the callback was posted to, so a pending callback has to be removed
     * before runnable replaces the pair.
     */
    private Handler handler;
    private Runnable animateViewPager;
    /**
     * Last page index reported by PageChangeListener.onPageSelected.
     */
    private int selectedViewPager;

    private PermissionDialog permissionDialog;
    /**
     * Created on the first onCreateView. Later onCreateView calls on the same instance keep it and
     * call reqSetPercent instead.
     */
    private ProviderSetPercent providerSetPercent;

    /**
     * counter counts callbacks, success or failure, since the current round began, and totalItems
     * is the number of requests in that round. When they are equal every request has answered, and
     * that is when changeCounter and allItemsDone settle the snackbars.
     */
    private int counter = 0;
    private int totalItems = 0;
    /**
     * Request keys stored in requested. retryReq switches on the same literals, so a key changed
     * here must be changed there too, or its retry sends nothing.
     */
    public String dataHomeKey = "getDataHome", slidersKey = "getSliders", trainsKey = "getTrains", bannerKey = "getBanner", specialOfferKey = "getSpecialOffer", categoriesKey = "getCategories", hashtagsKey = "getHashtags", teachersKey = "getTeachers", storiesKey = "getStories", adKey = "getAd", shopProductsKey = "getShopProducts", blogsKey = "getBlogs", freeFilesKey = "getFreeFiles";

    /**
     * Used both as button labels in initiBtnList and as the lookup key in setBadgeItemBtn. A badge
     * reaches its button only while the two uses stay identical.
     */
    public String forumTitle = "تالار گفتمان";
    public String channelTitle = "کانال\u200cهای تلگرامی";
    /**
     * Module entry objects handed to the button adapter. openQuiz and openDictionary call init on
     * them before starting the module, and onResume calls initStopKoin on both.
     */
    private AppQuiz appQuiz = new AppQuiz();
    private AppDictionary appDictionary = new AppDictionary();
    /**
     * Stays unassigned in this class.
     */
    private String isPayed;

    public Frg_Home() {
    }

    /**
     * True while the user drags the slider. advanceSliderPage then neither moves nor reposts,
     * which ends the automatic chain until the finger lifts.
     */
    private boolean stopSliding = false;

    /**
     * Page listener for the top slider. Only onPageSelected does anything, storing the new index
     * in selectedViewPager.
     */
    public class PageChangeListener implements ViewPager.OnPageChangeListener {
        private PageChangeListener() {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(
                int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            selectedViewPager = position;
        }
    }

    /**
     * Sizes, fills and starts the top slider. The height is half of the screen size minus two
     * _10mdp margins: with 1080 from getSizeScreen and a 30px margin that is (1080 - 60) / 2 =
     * 510px. One adapter feeds the indicator's data observer and a second, identical one is set on
     * the pager; the auto-advance chain then starts with a 5000ms delay. An exception is printed
     * and leaves the slider only partly set up.
     */
    private void initSlider(List<Obj_Slider> list) {
        try {
            ViewGroup.LayoutParams params;
            params = viewPager_Slider.getLayoutParams();

            int height = (int) ((Global.getSizeScreen(contInst) - (getResources().getDimension(R.dimen._10mdp) * 2)) / 2f);
            params.height = height;
            viewPager_Slider.setLayoutParams(params);

            ImageSlideAdapter_round indicatorAdapter = new ImageSlideAdapter_round(contInst, list,"");
            indicatorAdapter.registerDataSetObserver(indicator.getDataSetObserver());
            viewPager_Slider.setOnPageChangeListener(new PageChangeListener());
            // The touch handler captures list so it can restart the chain with the right page
            // count after a drag.
            viewPager_Slider.setOnTouchListener((v, event) -> handleSliderTouch(list, v, event));

            ImageSlideAdapter_round adapter = new ImageSlideAdapter_round(contInst, list,"");
            viewPager_Slider.setAdapter(adapter);
            indicator.setViewPager(viewPager_Slider);
            // runnable has to run before postDelayed because it creates the handler and the
            // callback that are posted.
            runnable(list.size());
            handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY);
            // With more than 2 slides the pager opens in the middle: 5 slides start on index 2 and
            // 3 slides on index 1. With 1 or 2 slides it stays on index 0.
            if (list.size() > 2) {
                int pos = list.size() / 2;
                viewPager_Slider.setCurrentItem(pos);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills every home list with repeated placeholder items in offline mode, so the screen has its
     * shape before data arrives. Each list reuses one item object several times, and each image
     * path holds a drawable resource id as text, which the offline adapters receive. A response
     * handler replaces these adapters when it calls setAdapter with live data, and initSlider
     * replaces the slider's adapter. Any exception is printed and leaves the remaining
     * placeholders unset.
     */
    private void Datafake()
    {
        try {
            // Adapter Traning
            List<Obj_Data> mlist = new ArrayList<>();
            // The same object is added three times, so every row shows the same large placeholder
            // image.
            Obj_Data item = new Obj_Data();
            item.setImagePath(String.valueOf(R.drawable.ic_placholder_large));
            mlist.add(item);
            mlist.add(item);
            mlist.add(item);
            // The offline training adapter receives the stored percent setting just as the live
            // one in create_adapter does.
            adapter_all_trainOffline = new Adapter_All_Train(contInst, "offline", sharedPreference.get_Percent_Active());
            adapter_all_trainOffline.setData(mlist);
            rv_train.setAdapter(adapter_all_trainOffline);

            //BLog

            List<Obj_blog> list = new ArrayList<>();
            Obj_blog item0 = new Obj_blog();
            item0.setImage(String.valueOf(R.drawable.ic_placholder));
            list.add(item0);
            list.add(item0);
            list.add(item0);
            adapter_blogofflineMain = new Adapter_Blog_Main(contInst, "offline");
            adapter_blogofflineMain.setData(list);
            rv_Blog.setAdapter(adapter_blogofflineMain);

            // shop

            List<Obj_Data> lists = new ArrayList<>();
            Obj_Data item1 = new Obj_Data();
            item1.setImagePath(String.valueOf(R.drawable.ic_placholder));
            lists.add(item1);
            lists.add(item1);
            lists.add(item1);

            adapter_shopoffline = new Adapter_Shop(contInst, "offline");
            adapter_shopoffline.setData(lists);
            rv_shop.setAdapter(adapter_shopoffline);


            // Category
            List<Obj_Category> listcategory = new ArrayList<>();
            Obj_Category item2 = new Obj_Category();
            item2.setImage(String.valueOf(R.drawable.ic_placholder_large));
            listcategory.add(item2);
            listcategory.add(item2);
            listcategory.add(item2);
            listcategory.add(item2);
            adapter_category_offline = new Adapter_Category(contInst, "offline");
            adapter_category_offline.setData(listcategory);
            rv_category.setAdapter(adapter_category_offline);

            //Teacher

            List<Obj_Teacher> listteach = new ArrayList<>();
            Obj_Teacher item3 = new Obj_Teacher();
            item3.setImage(String.valueOf(R.drawable.ic_placholder));
            listteach.add(item3);
            listteach.add(item3);
            listteach.add(item3);
            listteach.add(item3);

            adapter_teachers_offline = new Adapter_Teachers(contInst, "offline");
            adapter_teachers_offline.setData(listteach);
            rv_teachers.setAdapter(adapter_teachers_offline);

            //Story


            List<Obj_Story> listStory = new ArrayList<>();
            Obj_Story Story = new Obj_Story();
            Story.setImgPath(String.valueOf(R.drawable.ic_placholder));
            listStory.add(Story);
            listStory.add(Story);
            listStory.add(Story);
            listStory.add(Story);
            listStory.add(Story);
            // For the offline type the listener returns at once, so tapping a placeholder story
            // opens nothing. Otherwise it starts Act_Story with the whole list, the tapped
            // position and the server time, using a shared-element transition from the tapped
            // image.
            adapter_story_offline = new Adapter_Story(contInst, "offline", new Adapter_Story.OnStoryClickListener() {
                @Override
                public void onStoryClick(String type, int pos, long cturrentTime, List<Obj_Story> listmain, ImageView iv_banner) {
                    if(type != null && type.equals("offline"))
                        return;
                    Intent FullImage = new Intent(contInst, Act_Story.class);
                    FullImage.putExtra("current_time", cturrentTime);
                    FullImage.putExtra("type_show", "all");
                    FullImage.putParcelableArrayListExtra("stories", (ArrayList<? extends Parcelable>) listmain);
                    FullImage.putExtra("pos", pos);
                    Log.i("LOG", "SEND INTENT POSITION IS:" + pos);
                    Log.i("LOG", "SEND INTENT UUID IS:" + listmain.get(pos).getUuid());
                    Log.i("LOG", "SEND INTENT INFO IS:" + listmain.get(pos).getImgPath());

                    ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                            contInst,
                            iv_banner,
                            ViewCompat.getTransitionName(iv_banner)
                    );
                    startActivity(FullImage, options.toBundle());
                }
            });
            // null for the not-watched list and 0 for the time, because the placeholders carry no
            // story state.
            adapter_story_offline.setData(listStory, null, 0);
            rv_story.setAdapter(adapter_story_offline);



            /// Adapter Slider
            List<Obj_Slider> listslider = new ArrayList<>();
            Obj_Slider slider = new Obj_Slider();
            slider.setCover(String.valueOf(R.drawable.ic_placholder_large));
            listslider.add(slider);
            listslider.add(slider);

            adapterPager_slideroff = new AdapterPager_Slider(contInst, "offline");
            adapterPager_slideroff.setData(listslider);
            // The placeholder slider adapter is set directly. initSlider later sets its own
            // adapter and indicator on the same pager.
            viewPager_Slider.setAdapter(adapterPager_slideroff);

            ViewGroup.LayoutParams params;
            params = viewPager_Slider.getLayoutParams();

            // The placeholder slider height is the screen size divided by 2.5, so 1080 gives
            // 432px. initSlider later resets it with its own formula.
            int height = (int) ((Global.getSizeScreen(contInst) / 2.5));
            params.height = height;
            viewPager_Slider.setLayoutParams(params);
            // The frame is shown for the placeholders; a slider failure or an empty slider
            // response hides it again.
            fl_slider.setVisibility(View.VISIBLE);


            // Adapter Offers

            List<Obj_Slider> listoffers = new ArrayList<>();
            Obj_Slider offer = new Obj_Slider();
            offer.setCover(String.valueOf(R.drawable.ic_placholder_large));
            listoffers.add(offer);
            listoffers.add(offer);

            adapterPager_offers = new AdapterPager_Offers(contInst, "offline");
            adapterPager_offers.setData(listslider);
            viewpagerOffer.setAdapter(adapterPager_offers);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the drawer groups from login state, sort configs and feature configs, then attaches a
     * new adapter with this fragment as its click listener. Group indices run from 0 to 5, and
     * index 5, sign-out, is skipped for guests, so a guest gets 5 groups and a logged-in user 6.
     * setConfig and OnclickListener find subitems by title, so titles added here must match their
     * literals. An exception, such as a config type that cannot be found, is printed and stops the
     * build before the adapter is attached.
     */
    private void setUpNavigationDrawer() {
        try {
            if (sharedPreference.isLoggedIn()) {
                // The header shows name and family for a logged-in user. The photo is loaded from
                // the file url joined to the stored photo path, and only when that path is
                // non-empty.
                tv_name_user.setText(sharedPreference.getName() + " " + sharedPreference.getFamily());
                if (sharedPreference.getPhotoProfile() != null && !sharedPreference.getPhotoProfile().equals("")) {
                    Glide
                            .with(contInst)
                            .load(sharedPreference.get_file_url() + sharedPreference.getPhotoProfile())
                            .circleCrop()
                            .dontAnimate()
                            .placeholder(R.drawable.ic_user_placeholder)
                            .into(iv_user);
                }
            } else {
                tv_name_user.setText("کاربر مهمان");
            }
            Obj_Navigation_Drawer_Item obj_navigation_drawer_item;
            // A fresh list on every call, so rebuilding the drawer does not keep groups from an
            // earlier build.
            navigation_drawer_items = new ArrayList<>();
            // adding nav drawer items to array
            for (int i = 0; i < 6; i++) {
                boolean addIt=true;
                // Only the guest's sign-out slot is skipped. Every other index always adds a
                // group, even when its subitem list is empty.
                if ((!sharedPreference.isLoggedIn()) && i==5)
                    addIt=false;
                if (addIt) {
                    obj_navigation_drawer_item = new Obj_Navigation_Drawer_Item();
                    ArrayList<Obj_SubItem_NavigationDrawer> my_Library = null;
                    // Group 0 always has exactly one child: the login entry for guests or the
                    // profile entry for users. Responce and onResume read the child at index 0 of
                    // this group.
                    if (i == 0) {
                        obj_navigation_drawer_item.setTitle(getResources().getString(R.string.personal_information));
                        obj_navigation_drawer_item.setIcone(R.drawable.ic_privet_info);
                        obj_navigation_drawer_item.setExpand(true);
                        my_Library = new ArrayList<>();
                        for (int j = 0; j < 1; j++) {
                            Obj_SubItem_NavigationDrawer my_library_Child = new Obj_SubItem_NavigationDrawer();
                            if (j == 0) {
                                if (!sharedPreference.isLoggedIn()) {
                                    my_library_Child.setTitle(getResources().getString(R.string.login));
                                } else {
                                    my_library_Child.setTitle(getResources().getString(R.string.user_profie));
                                }
                                my_library_Child.setParent_position(0);
                            }
                            my_Library.add(my_library_Child);
                        }
                        obj_navigation_drawer_item.setSubItems(my_Library);
                    } else if (i == 1) {
                        obj_navigation_drawer_item.setTitle(getResources().getString(R.string.trains));
                        obj_navigation_drawer_item.setIcone(R.drawable.ic_open_book_dark_gray_14dp);
                        obj_navigation_drawer_item.setExpand(true);
                        my_Library = new ArrayList<>();

                        // checkTypeSortStatus returns -1 for a type that is missing from the sort
                        // configs, and these == 1 tests treat that as hidden.
                        if (checkTypeSortStatus(sharedPreference.getSortConfigs().getSort_config(), SORT_TYPE.SORT_TYPE_category) == 1) {
                            Obj_SubItem_NavigationDrawer my_library_Child = new Obj_SubItem_NavigationDrawer();
                            my_library_Child.setTitle("دسته\u200cبندی ها");
                            my_library_Child.setParent_position(1);
                            my_Library.add(my_library_Child);
                        }

                        if (checkTypeSortStatus(sharedPreference.getSortConfigs().getSort_config(), SORT_TYPE.SORT_TYPE_specialOffer) == 1) {
                            Obj_SubItem_NavigationDrawer my_library_Child = new Obj_SubItem_NavigationDrawer();
                            my_library_Child.setTitle("پیشنهاد ویژه");
                            my_library_Child.setParent_position(1);
                            my_Library.add(my_library_Child);
                        }
                        // The teachers entry needs both the type-2 feature config and the teachers
                        // sort status to be on.
                        if (configs.get(Global.getPositionTypeConfig(configs, 2)).getStatus() == 1) {
                            if (checkTypeSortStatus(sharedPreference.getSortConfigs().getSort_config(), SORT_TYPE.SORT_TYPE_teachers) == 1) {
                                Obj_SubItem_NavigationDrawer my_library_Child = new Obj_SubItem_NavigationDrawer();
                                my_library_Child.setTitle("اساتید");
                                my_library_Child.setParent_position(1);
                                my_Library.add(my_library_Child);
                            }
                        }
                        // The my-trainings entry is added to group 1 without any condition.
                        Obj_SubItem_NavigationDrawer my_library_Child = new Obj_SubItem_NavigationDrawer();
                        my_library_Child.setTitle(getResources().getString(R.string.my_train));
                        my_library_Child.setParent_position(1);
                        my_Library.add(my_library_Child);

                        if (configs.get(Global.getPositionTypeConfig(configs, 4)).getStatus() == 1) {
                            Obj_SubItem_NavigationDrawer my_library_Child4 = new Obj_SubItem_NavigationDrawer();
                            my_library_Child4.setTitle(getResources().getString(R.string.Favorite));
                            my_library_Child4.setParent_position(1);
                            my_Library.add(my_library_Child4);
                        }
                        // The blog list and the favorite blogs entries appear together, and only
                        // when feature type 23 and the blog sort status are both on.
                        if (configs.get(Global.getPositionTypeConfig(configs, 23)).getStatus() == 1) {
                            if (checkTypeSortStatus(sharedPreference.getSortConfigs().getSort_config(), SORT_TYPE.SORT_TYPE_blog) == 1) {
                                Obj_SubItem_NavigationDrawer my_library_blog = new Obj_SubItem_NavigationDrawer();
                                my_library_blog.setTitle("مقالات");
                                my_library_blog.setParent_position(1);
                                my_Library.add(my_library_blog);

                                Obj_SubItem_NavigationDrawer my_library_blogfav = new Obj_SubItem_NavigationDrawer();
                                my_library_blogfav.setTitle(getResources().getString(R.string.favorites_blogs));
                                my_library_blogfav.setParent_position(1);
                                my_Library.add(my_library_blogfav);
                            }
                        }
                        obj_navigation_drawer_item.setSubItems(my_Library);
                    } else if (i == 2) {
                        obj_navigation_drawer_item.setTitle(getResources().getString(R.string.shop_product));
                        obj_navigation_drawer_item.setIcone(R.drawable.ic_shopping_cart_gray_14dp);
                        obj_navigation_drawer_item.setExpand(true);
                        my_Library = new ArrayList<>();
                        // Group 2 has three fixed children, all with parent position 2: favorite
                        // products, order lists and order list contents.
                        for (int j = 0; j < 3; j++) {
                            Obj_SubItem_NavigationDrawer my_library_Child = new Obj_SubItem_NavigationDrawer();
                            if (j == 0) {
                                my_library_Child.setTitle(getResources().getString(R.string.Favoriteproduct));
                            } else if (j == 1) {
                                my_library_Child.setTitle(getResources().getString(R.string.orderlists));
                            } else {
                                my_library_Child.setTitle(getResources().getString(R.string.orderlistconsist));
                            }
                            my_library_Child.setParent_position(2);
                            my_Library.add(my_library_Child);
                        }
                        obj_navigation_drawer_item.setSubItems(my_Library);
                    } else if (i == 3) {
                        obj_navigation_drawer_item.setTitle(getResources().getString(R.string.setting_and_files));
                        obj_navigation_drawer_item.setIcone(R.drawable.ic_settings_gears_gray_14dp);
                        obj_navigation_drawer_item.setExpand(true);

                        my_Library = new ArrayList<>();
                        // Group 3 has four fixed children with parent position 3; the last, the
                        // general settings title, comes from the else branch.
                        for (int j = 0; j < 4; j++) {
                            Obj_SubItem_NavigationDrawer my_library_Child = new Obj_SubItem_NavigationDrawer();
                            if (j == 0) {
                                my_library_Child.setTitle(getResources().getString(R.string.list_fav_file));
                            } else if (j == 1) {
                                my_library_Child.setTitle(getResources().getString(R.string.my_download));
                            } else if (j == 2) {
                                my_library_Child.setTitle(getResources().getString(R.string.push_notification_setting));
                            } else {
                                my_library_Child.setTitle(getResources().getString(R.string.setting));
                            }
                            my_library_Child.setParent_position(3);
                            my_Library.add(my_library_Child);
                        }
                        obj_navigation_drawer_item.setSubItems(my_Library);
                    } else if (i == 4) {
                        obj_navigation_drawer_item.setTitle(getResources().getString(R.string.conecting_ways));
                        obj_navigation_drawer_item.setIcone(R.drawable.ic_phone_book_gray_14dp);
                        obj_navigation_drawer_item.setExpand(true);

                        my_Library = new ArrayList<>();
                        // the rules entry is shown only when a rules url is set
                        int count = 3;
                        if (sharedPreference.getRuleUrl().length() != 0)
                            count = 4;
                        // With count 3 the loop stops after j == 2, so the rules title in the else
                        // branch is reached only when count is 4.
                        for (int j = 0; j < count; j++) {
                            Obj_SubItem_NavigationDrawer my_library_Child = new Obj_SubItem_NavigationDrawer();
                            if (j == 0) {
                                my_library_Child.setTitle(getResources().getString(R.string.pm_inbox));
                            } else if (j == 1) {
                                my_library_Child.setTitle(getResources().getString(R.string.education_app));
                            } else if (j == 2) {
                                my_library_Child.setTitle(getResources().getString(R.string.about_us));
                            } else {
                                my_library_Child.setTitle(getResources().getString(R.string.rules));
                            }
                            my_library_Child.setParent_position(4);
                            my_Library.add(my_library_Child);
                        }
                        obj_navigation_drawer_item.setSubItems(my_Library);
                    } else if (i == 5) {
                        // This branch runs only for logged-in users, because the guest's index 5
                        // was skipped above. It gives the sign-out group an empty subitem list.
                        if (sharedPreference.isLoggedIn()) {
                            obj_navigation_drawer_item.setTitle(getResources().getString(R.string.sign_out));
                            obj_navigation_drawer_item.setIcone(R.drawable.ic_logout_gray_14dp);
                            obj_navigation_drawer_item.setExpand(true);
                            my_Library = new ArrayList<>();
                            obj_navigation_drawer_item.setSubItems(my_Library);
                        }
                    }
                    navigation_drawer_items.add(obj_navigation_drawer_item);
                }
            }
            // A local one-column manager, shadowing the field of the same name, lays the drawer
            // out as a vertical list.
            Global.RtlGridLayoutManager mLayoutManager = new Global.RtlGridLayoutManager(contInst, 1, GridLayoutManager.VERTICAL, false);

            rv_navigation_drawer.setLayoutManager(mLayoutManager);
            adapter_navigation_drawer = new Adapter_Navigation_Drawer(contInst);
            adapter_navigation_drawer.setData(navigation_drawer_items);
            adapter_navigation_drawer.setListener(this);
            rv_navigation_drawer.setAdapter(adapter_navigation_drawer);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the status of the first entry whose type matches, or -1 when none matches; an empty
     * list always gives -1.
     */
    private int checkTypeSortStatus(List<Obj_SortConfigs> sortConfigs, int type) {
        for (int i = 0; i < sortConfigs.size(); i++) {
            if (sortConfigs.get(i).getType() == type) {
                return sortConfigs.get(i).getStatus();
            }
        }
        return -1;
    }

    /**
     * Creates the live adapters and layout managers for every section but attaches only the button
     * adapter. The other adapters are set on their lists by the matching response handler,
     * replacing the Datafake placeholders. It runs after initi in onCreateView, and the response
     * handlers use the adapters and lists created here. Horizontal lists use a one-row RTL grid
     * manager.
     */
    @SuppressLint("WrongConstant")
    private void create_adapter() {
        adapterPager_slider = new AdapterPager_Slider(contInst,"");
        // Turning off child clipping, adding a page margin and keeping 3 pages offscreen let
        // neighbouring slides show at the edges. The true argument asks the pager to draw pages in
        // reverse order while the alpha transformer runs.
        viewPager_Slider.setClipChildren(false);
        viewPager_Slider.setPageMargin(getResources().getDimensionPixelOffset(R.dimen._11mdp));
        viewPager_Slider.setOffscreenPageLimit(3);
        viewPager_Slider.setPageTransformer(true, new AlphaPageTransformer());

        list_story = new ArrayList<>();
        // Same routing as the placeholder listener in Datafake. The adapter is built with a null
        // type, and the listener still returns early when a click reports the offline type.
        adapter_story = new Adapter_Story(contInst, null, new Adapter_Story.OnStoryClickListener() {
            @Override
            public void onStoryClick(String type, int pos, long cturrentTime, List<Obj_Story> listmain, ImageView iv_banner) {
                if(type != null && type.equals("offline"))
                    return;
                Intent FullImage = new Intent(contInst, Act_Story.class);
                FullImage.putExtra("current_time", cturrentTime);
                FullImage.putExtra("type_show", "all");
                FullImage.putParcelableArrayListExtra("stories", (ArrayList<? extends Parcelable>) listmain);
                FullImage.putExtra("pos", pos);
                Log.i("LOG", "SEND INTENT POSITION IS:" + pos);
                Log.i("LOG", "SEND INTENT UUID IS:" + listmain.get(pos).getUuid());
                Log.i("LOG", "SEND INTENT INFO IS:" + listmain.get(pos).getImgPath());

                ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                        contInst,
                        iv_banner,
                        ViewCompat.getTransitionName(iv_banner)
                );
                startActivity(FullImage, options.toBundle());
            }
        });
        // Stories scroll horizontally in a single row.
        rv_story.setLayoutManager(new Global.RtlGridLayoutManager(contInst, 1, GridLayoutManager.HORIZONTAL, false));
        rv_story.setHasFixedSize(true);
        rv_story.setNestedScrollingEnabled(true);
        rv_story.addItemDecoration(new GridSpacingItemDecoration(2, 2, true));

        list_blog = new ArrayList<>();
        adapter_blogMain = new Adapter_Blog_Main(contInst, "main");
        rv_Blog.setLayoutManager(new Global.RtlGridLayoutManager(contInst, 1, GridLayoutManager.HORIZONTAL, false));
        rv_Blog.setHasFixedSize(true);
        rv_Blog.setNestedScrollingEnabled(true);
        rv_Blog.addItemDecoration(new GridSpacingItemDecoration(2, 2, true));

        list_btn = new ArrayList<>();
        adapter_btn = new Adapter_Btn_Main(contInst);
        // A three-column RTL grid. The span lookup below makes position 0 two columns wide.
        GridLayoutManager layoutManager = new RtlGridLayoutManager(contInst, SPAN_COUNT_ADAPTER_BTN, GridLayoutManager.VERTICAL, false);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return (isHorizentalView(position)) ? 2 : 1;
            }
        });
        rvBtn.setLayoutManager(layoutManager);
        rvBtn.setHasFixedSize(true);
        // Nested scrolling is off, so the button grid scrolls with the outer scroll view instead
        // of on its own.
        rvBtn.setNestedScrollingEnabled(false);
        // The list is still empty here. initiBtnList fills this same list object and passes it to
        // the adapter again.
        adapter_btn.setData(list_btn, appDictionary, appQuiz);
        rvBtn.setAdapter(adapter_btn);


        list_train = new ArrayList<>();
        adapter_train = new Adapter_All_Train(contInst, "main",sharedPreference.get_Percent_Active());
        // Stored in the field, unlike the other managers here, so the training list's manager can
        // be reached later.
        mLayoutManager = new Global.RtlGridLayoutManager(contInst, 1, GridLayoutManager.VERTICAL, false);
        rv_train.setLayoutManager(mLayoutManager);
        rv_train.setHasFixedSize(true);
        rv_train.setNestedScrollingEnabled(true);


        list_offers = new ArrayList<>();
        adapterPager_offers = new AdapterPager_Offers(contInst, "main");
        viewpagerOffer.setClipChildren(false);
        viewpagerOffer.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.padding_medium));
        viewpagerOffer.setOffscreenPageLimit(3);
        // The false argument keeps normal drawing order for the offer pager, unlike the top
        // slider.
        viewpagerOffer.setPageTransformer(false, new AlphaAndScalePageTransformer());

        list_free_files = new ArrayList<>();
        // The free-file adapter is built with 0 as its second argument and is attached only when
        // free files arrive.
        adapter_free_files = new Adapter_Free_Files(contInst,0);
        rvFreeFile.setLayoutManager(new Global.RtlGridLayoutManager(contInst, 1, GridLayoutManager.HORIZONTAL, false));
        rvFreeFile.setHasFixedSize(true);
        rvFreeFile.setNestedScrollingEnabled(true);

        list_shop = new ArrayList<>();
        adapter_shop = new Adapter_Shop(contInst, "main");
        rv_shop.setLayoutManager(new Global.RtlGridLayoutManager(contInst, 1, GridLayoutManager.HORIZONTAL, false));
        rv_shop.setHasFixedSize(true);
        rv_shop.setNestedScrollingEnabled(true);

        list_category = new ArrayList<>();
        adapter_category = new Adapter_Category(contInst, "main");
        gLayoutManager = new Global.RtlGridLayoutManager(contInst, 1, GridLayoutManager.HORIZONTAL, false);
        rv_category.addItemDecoration(new GridSpacingItemDecoration(2, 2, true));
        rv_category.setHasFixedSize(true);
        rv_category.setNestedScrollingEnabled(false);
        rv_category.setLayoutManager(gLayoutManager);

        // Tags get the "all" mode adapter. Responce_tag attaches it after appending each
        // response's tags.
        list_carets = new ArrayList<>();
        adapter_carets = new Adapter_Carets(contInst, "all");
        gLayoutManager = new Global.RtlGridLayoutManager(contInst, 1, GridLayoutManager.HORIZONTAL, false);
        rv_tags.setHasFixedSize(true);
        rv_tags.setNestedScrollingEnabled(false);
        rv_tags.setLayoutManager(gLayoutManager);

        list_Ads = new ArrayList<>();
        adapter_Ads = new Adapter_Ads(contInst);
        rv_Ads.setHasFixedSize(true);
        rv_Ads.setNestedScrollingEnabled(false);
        // Ads are stacked vertically with a plain linear manager instead of the RTL grid used
        // elsewhere.
        rv_Ads.setLayoutManager(new LinearLayoutManager(contInst, LinearLayoutManager.VERTICAL, false));

        list_teachers = new ArrayList<>();
        adapter_teachers = new Adapter_Teachers(contInst, "main");
        rv_teachers.setLayoutManager(new Global.RtlGridLayoutManager(contInst, 1, GridLayoutManager.HORIZONTAL, false));
        rv_teachers.setHasFixedSize(true);
        rv_teachers.setNestedScrollingEnabled(true);
        rv_teachers.addItemDecoration(new GridSpacingItemDecoration(2, 2, true));
    }

    /**
     * Pauses auto-advance while the user drags the slider and restarts it when the finger lifts.
     * requestDisallowInterceptTouchEvent keeps the parent scroll view from taking over the
     * gesture. The first move sets stopSliding and removes the pending callback. An up event
     * clears the flag and starts a new chain with the 10000ms delay, but only when the list has
     * items. Returning false leaves the ViewPager's own swipe handling in place.
     */
    private boolean handleSliderTouch(List list,View view, MotionEvent event) {

        view.getParent().requestDisallowInterceptTouchEvent(true);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                if (list != null && list.size() != 0) {
                    stopSliding = false;
                    // a tap without a drag left the running chain posted: end it before the new one
                    if (handler != null)
                        handler.removeCallbacks(animateViewPager);
                    // runnable replaces handler, so the old chain had to be removed from the old
                    // handler first.
                    runnable(list.size());
                    handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY_USER_VIEW);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (handler != null && !stopSliding) {
                    stopSliding = true;
                    handler.removeCallbacks(animateViewPager);
                }
                break;
        }
        return false;
    }

    /**
     * Opens whatever the first banner entry points to: file type, action type, target, action uuid
     * and file path go to Global.IntentMain. It needs at least one entry, and Responce_banner sets
     * this click only when the list has one.
     */
    private void openFirstBanner(Ser_Sliders sliders,final View view) {

        Global.IntentMain(contInst, sliders.getData().get(0).getFile().getType(), sliders.getData().get(0).getAction_type(), sliders.getData().get(0).getTarget(), sliders.getData().get(0).getAction_uuid(), sliders.getData().get(0).getFile().getPath());
    }

    // called by HomeSliderClickListener
    static void onBannerFirstClick(Frg_Home home, Ser_Sliders sliders, View view) { home.openFirstBanner(sliders, view); }


    /**
     * Same as openFirstBanner for the entry at index 1. Responce_banner sets this click only when
     * there are at least 2 entries.
     */
    private void openSecondBanner(final Ser_Sliders sliders,final View view) {

        Global.IntentMain(contInst, sliders.getData().get(1).getFile().getType(), sliders.getData().get(1).getAction_type(), sliders.getData().get(1).getTarget(), sliders.getData().get(1).getAction_uuid(), sliders.getData().get(1).getFile().getPath());

    }

    // called by HomeSliderClickListener
    static void onBannerSecondClick(Frg_Home home, Ser_Sliders sliders, View view) { home.openSecondBanner(sliders, view); }


    /**
     * Same for the entry at index 2, set only when there are at least 3 entries.
     */
    private void openThirdBanner(final Ser_Sliders sliders,final View view) {

        Global.IntentMain(contInst, sliders.getData().get(2).getFile().getType(), sliders.getData().get(2).getAction_type(), sliders.getData().get(2).getTarget(), sliders.getData().get(2).getAction_uuid(), sliders.getData().get(2).getFile().getPath());

    }

    // called by HomeSliderClickListener
    static void onBannerThirdClick(Frg_Home home, Ser_Sliders sliders, View view) { home.openThirdBanner(sliders, view); }


    /**
     * One step of the auto-advance chain. From the last page (size - 1) it jumps to 0 without
     * animation; otherwise it moves one page forward with animation, then reposts itself after
     * 5000ms. With size 3 the pages run 0, 1, 2, 0. While stopSliding is true it does nothing and
     * does not repost, which ends the chain.
     */
    private void advanceSliderPage(int size) {

        if (!stopSliding) {
            if (viewPager_Slider.getCurrentItem() == size - 1) {
                viewPager_Slider.setCurrentItem(0);
            } else {
                viewPager_Slider.setCurrentItem(viewPager_Slider.getCurrentItem() + 1, true);
            }
            handler.postDelayed(animateViewPager, ANIM_VIEWPAGER_DELAY);
        }
    }

    /**
     * Appends the home buttons in display order: trainings; shop, forum and channels when feature
     * configs 11, 13 and 9 are on; blog and my trainings; dictionary when config 34 is on;
     * webinar; and quiz when config 32 is on. The dictionary and quiz entries hold intents with
     * only a type extra and no target class. The adapter also receives appDictionary and appQuiz.
     */
    private void initiBtnList(Ser_First_Page mObj) {
        list_btn.add(new Obj_Btn("دوره\u200cهای آموزشی", getResources().getDrawable(R.drawable.ic_train_btn), new Intent(contInst, Act_List_All_Train.class), false));
        if (configs.get(Global.getPositionTypeConfig(configs, 11)).getStatus() == 1)
            list_btn.add(new Obj_Btn("فروشگاه", getResources().getDrawable(R.drawable.ic_shop_btn), new Intent(contInst, Act_List_All_Shop.class), false));

        if (configs.get(Global.getPositionTypeConfig(configs, 13)).getStatus() == 1)
            list_btn.add(new Obj_Btn(forumTitle, getResources().getDrawable(R.drawable.ic_forum_btn), new Intent(contInst, Act_Forum.class), true));

        if (configs.get(Global.getPositionTypeConfig(configs, 9)).getStatus() == 1)
            list_btn.add(new Obj_Btn(channelTitle, getResources().getDrawable(R.drawable.ic_channel_btn), new Intent(contInst, Act_List_All_Channel.class), true));

        list_btn.add(new Obj_Btn("مقالات", getResources().getDrawable(R.drawable.ic_blog_btn), new Intent(contInst, Act_List_All_blog.class), false));
        list_btn.add(new Obj_Btn("دوره های من", getResources().getDrawable(R.drawable.ic_my_train_btn), new Intent(contInst, Act_MyTrains.class), true));
        if (configs.get(Global.getPositionTypeConfig(configs, 34)).getStatus() == 1)
            list_btn.add(new Obj_Btn("دیکشنری", getResources().getDrawable(R.drawable.ic_dictionary_btn), new Intent().putExtra("type","dictionary"), true));
        list_btn.add(new Obj_Btn("وبینار", getResources().getDrawable(R.drawable.ic_webinar_btn), new Intent(contInst, WebinarCategoryActivity.class), false));
        if (configs.get(Global.getPositionTypeConfig(configs, 32)).getStatus() == 1)
            list_btn.add(new Obj_Btn("آزمون", getResources().getDrawable(R.drawable.ic_quiz_btn), new Intent().putExtra("type","quiz"), true));

        adapter_btn.setData(list_btn,appDictionary,appQuiz);
        adapter_btn.notifyDataSetChanged();
        // Badges are set after the list is in the adapter, because setBadgeItemBtn searches the
        // adapter's data by title. A count above 0 turns the badge on and 0 turns it off.
        setBadgeItemBtn(forumTitle, mObj.getForum_count() > 0);
        setBadgeItemBtn(channelTitle, mObj.getChannel_count() > 0);

    }

    /**
     * Sets hasBadge on every button whose title equals title and refreshes the adapter after each
     * match. A title that is not in the list changes nothing.
     */
    private void setBadgeItemBtn(String title, boolean hasBadge) {
        for (int i = 0; i < adapter_btn.getItemCount(); i++) {
            if (adapter_btn.getData().get(i).title.equals(title)) {
                adapter_btn.getData().get(i).hasBadge = hasBadge;
                adapter_btn.notifyDataSetChanged();
            }
        }
    }

    /**
     * Confirm action of the logout dialog built in showdialog. Whatever the server answers,
     * Responce_logout, onFailure_logout and onServerFailure_logout all clear the local login and
     * restart at Splash.
     */
    private void logoutFromDialog(View view) {
        Dialog_CustomeInst.dismiss();
        mainPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId(contInst), Global.getMacAddr(), 0);
    }

    // called by FrgHomeClickListener
    static void onLogoutConfirmClick(Frg_Home home, View view) { home.logoutFromDialog(view); }


    /**
     * Cancel action of the same dialog. It works on whatever Dialog_CustomeInst holds, and every
     * dialog method here overwrites that field.
     */
    private void dismissDialog(View view) {
        Dialog_CustomeInst.dismiss();
    }

    // called by FrgHomeClickListener
    static void onDialogDismissClick(Frg_Home home, View view) { home.dismissDialog(view); }


    /**
     * Applies feature switches that are off (status 0). It hides the matching home sections and
     * removes drawer entries by exact title. It must run after setUpNavigationDrawer, because it
     * walks navigation_drawer_items and notifies adapter_navigation_drawer; without them the first
     * case that walks the drawer throws, the catch prints it, and the remaining configs are
     * skipped. Entries with status 1 and types with no case change nothing.
     */
    private void setConfig() {
        try {

            for (int i = 0; i < configs.size(); i++) {
                switch (configs.get(i).getType()) {
                    case 1:
                        if (configs.get(i).getStatus() == 0) {
                            rv_tags.setVisibility(View.GONE);
                        }
                        break;
                    case 2:
                        if (configs.get(i).getStatus() == 0) {
                            rv_teachers.setVisibility(View.GONE);
                            rl_teachers.setVisibility(View.GONE);
                            for (int j = 0; j < navigation_drawer_items.size(); j++) {
                                for (int k = 0; k < navigation_drawer_items.get(j).getSubItems().size(); k++) {
                                    // Subitems are matched by title text, and the break stops
                                    // after the first match in each group.
                                    if (navigation_drawer_items.get(j).getSubItems().get(k).getTitle().equals("لیست اساتید")) {
                                        navigation_drawer_items.get(j).getSubItems().remove(k);
                                        adapter_navigation_drawer.notifyDataSetChanged();
                                        break;
                                    }
                                }
                            }
                        }
                        break;
                    case 4:
                        if (configs.get(i).getStatus() == 0) {
                            for (int j = 0; j < navigation_drawer_items.size(); j++) {
                                for (int k = 0; k < navigation_drawer_items.get(j).getSubItems().size(); k++) {
                                    if (navigation_drawer_items.get(j).getSubItems().get(k).getTitle().equals("علاقه مندی ها") ||
                                            navigation_drawer_items.get(j).getSubItems().get(k).getTitle().equals("محصولات مورد علاقه") ||
                                            navigation_drawer_items.get(j).getSubItems().get(k).getTitle().equals("مقالات برگزیده")) {
                                        navigation_drawer_items.get(j).getSubItems().remove(k);
                                        adapter_navigation_drawer.notifyDataSetChanged();
                                    }
                                }
                            }
                        }
                        break;
                    case 7:
                        if (configs.get(i).getStatus() == 0) {
                            rv_story.setVisibility(View.GONE);
                        }
                        break;
                    case 8:
                        if (configs.get(i).getStatus() == 0) {
                            rv_Ads.setVisibility(View.GONE);
                        }
                        break;
                    case 11:
                        if (configs.get(i).getStatus() == 0) {
                            ll_shop.setVisibility(View.GONE);
                            for (int j = 0; j < navigation_drawer_items.size(); j++) {
                                // Type 11 removes the whole shop group by its title, stopping at
                                // the first match, besides hiding the shop section.
                                if (navigation_drawer_items.get(j).getTitle().equals("محصولات فروشگاهی")) {
                                    navigation_drawer_items.remove(j);
                                    adapter_navigation_drawer.notifyDataSetChanged();
                                    break;
                                }
                            }
                        }
                        break;
                    case 12:
                    case 13:
                    case 22:
                        if (configs.get(i).getStatus() == 0) {
                        }
                        break;
                    case 15:
                        if (configs.get(i).getStatus() == 0) {
                            for (int j = 0; j < navigation_drawer_items.size(); j++) {
                                for (int k = 0; k < navigation_drawer_items.get(j).getSubItems().size(); k++) {
                                    if (navigation_drawer_items.get(j).getSubItems().get(k).getTitle().equals("تنظیمات پوش نوتیفیکیشن")) {
                                        navigation_drawer_items.get(j).getSubItems().remove(k);
                                        adapter_navigation_drawer.notifyDataSetChanged();
                                        break;
                                    }
                                }
                            }
                        }
                        break;
                    case 16:
                        if (configs.get(i).getStatus() == 0) {
                            for (int j = 0; j < navigation_drawer_items.size(); j++) {
                                for (int k = 0; k < navigation_drawer_items.get(j).getSubItems().size(); k++) {
                                    if (navigation_drawer_items.get(j).getSubItems().get(k).getTitle().equals("آموزش اپلیکیشن")) {
                                        navigation_drawer_items.get(j).getSubItems().remove(k);
                                        adapter_navigation_drawer.notifyDataSetChanged();
                                        break;
                                    }
                                }
                            }
                        }
                        break;
                    case 17:
                        if (configs.get(i).getStatus() == 0) {
                            // Type 17 only hides the chat button; no drawer entry is touched.
                            rl_reyChat.setVisibility(View.GONE);
                        }
                        break;
                    case 20:
                        if (configs.get(i).getStatus() == 0) {
                            for (int j = 0; j < navigation_drawer_items.size(); j++) {
                                for (int k = 0; k < navigation_drawer_items.get(j).getSubItems().size(); k++) {
                                    if (navigation_drawer_items.get(j).getSubItems().get(k).getTitle().equals("فایل های نشان شده")) {
                                        navigation_drawer_items.get(j).getSubItems().remove(k);
                                        adapter_navigation_drawer.notifyDataSetChanged();
                                        break;
                                    }
                                }
                            }
                        }
                        break;
                    case 23:
                        if (configs.get(i).getStatus() == 0) {
                            // Type 23 hides the blog section and removes the favorite-blogs entry,
                            // but leaves the blog list entry in the drawer.
                            ll_blog.setVisibility(View.GONE);
                            for (int j = 0; j < navigation_drawer_items.size(); j++) {
                                for (int k = 0; k < navigation_drawer_items.get(j).getSubItems().size(); k++) {
                                    if (navigation_drawer_items.get(j).getSubItems().get(k).getTitle().equals("مقالات برگزیده")) {
                                        navigation_drawer_items.get(j).getSubItems().remove(k);
                                        adapter_navigation_drawer.notifyDataSetChanged();
                                        break;
                                    }
                                }
                            }
                        }
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Settles the snackbars after a success handler has run. An empty requested means every
     * request succeeded, so loading and retry are both dismissed. Otherwise, if every callback of
     * the round has arrived (counter == totalItems), some request failed, so loading goes and
     * retry shows; if callbacks are still due, loading stays and retry is hidden. Example: keys
     * [home, sliders, trains], trains has failed, and home succeeds last: counter 3 equals
     * totalItems 3 and requested still holds trains, so retry is shown.
     */
    public void allItemsDone() {
        if (requested.size() == 0) {
            removeLoading();
        } else {
            if (counter == totalItems) {
                removeLoading();
                showRetry();
                return;
            } else {
                showLoading();
            }
        }
        removeRetry();
    }

    public void removeLoading() {
        snackbarLoading.dismiss();
    }

    public void removeRetry() {
        // Checking isShown first means that calling this while retry is hidden does nothing.
        if (snackbarRetry.isShown())
            snackbarRetry.dismiss();
    }

    public void showLoading() {
        snackbarLoading.show();
    }

    public void showRetry() {
        snackbarRetry.show();
    }

    /**
     * Builds, but does not show, an indefinite snackbar. Its default text is hidden, and the
     * custom loading layout is inserted at index 0 with zero padding. It must run once, before the
     * first showLoading or removeLoading.
     */
    public void setUpSnckBarLoading() {
        snackbarLoading = Snackbar.make(layout_main, "", Snackbar.LENGTH_INDEFINITE);
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbarLoading.getView();
        TextView textView = snackbarLayout.findViewById(R.id.snackbar_text);
        textView.setVisibility(View.INVISIBLE);
        LayoutInflater inflater = LayoutInflater.from(contInst);
        View snackView = inflater.inflate(R.layout.layout_costume_snckbar_loading, null);

        snackbarLayout.setPadding(0, 0, 0, 0);
        snackbarLayout.addView(snackView, 0);
    }

    /**
     * Builds the retry snackbar the same way, with a custom layout whose retry text starts a new
     * round. It is only shown later, by showRetry.
     */
    public void setUpSnckBarRetry() {
        snackbarRetry = Snackbar.make(layout_main, "", Snackbar.LENGTH_INDEFINITE);
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbarRetry.getView();
        TextView textView = snackbarLayout.findViewById(R.id.snackbar_text);
        textView.setVisibility(View.INVISIBLE);
        LayoutInflater inflater = LayoutInflater.from(contInst);
        View snackView = inflater.inflate(R.layout.layout_costume_snckbar_retry, null);
        CustomTextView tv_retry = snackView.findViewById(R.id.tv_retry);
        tv_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // counter and totalItems start again for the requests this retry sends, so
                // changeCounter can reach totalItems again.
                counter = 0;
                totalItems = requested.size();
                Log.e("retry click => ", "click");
                // The requests are sent first and the snackbar is dismissed afterwards; if the new
                // round ends with keys still pending, changeCounter or a failure handler shows it
                // again.
                retryReqList();
                snackbarRetry.dismiss();
            }
        });
        snackbarLayout.setPadding(0, 0, 0, 0);
        snackbarLayout.addView(snackView, 0);
    }

    /**
     * Calls retryReq for each pending key in list order. A key leaves requested only when its
     * success handler runs, not here.
     */
    private void retryReqList() {
        for (int i = 0; i < requested.size(); i++) {
            Log.e("mehtodname=> ", requested.get(i));
            retryReq(requested.get(i));
        }
    }

    /**
     * Maps a pending key to its presenter call. The strings must match the key fields declared
     * above; an unknown key leaves i at -1 and nothing is sent.
     */
    private void retryReq(String mehtodName) {
        // Case 11 sends no token or uuid. Case 12 repeats initi's home request with the same
        // last_update and the current push token. An exception from a presenter call is printed.
        try {
            int i = -1;
            switch (mehtodName) {
                case "getSliders":
                    i = 0;
                    break;
                case "getTrains":
                    i = 1;
                    break;
                case "getBanner":
                    i = 2;
                    break;
                case "getSpecialOffer":
                    i = 3;
                    break;
                case "getCategories":
                    i = 4;
                    break;
                case "getHashtags":
                    i = 5;
                    break;
                case "getTeachers":
                    i = 6;
                    break;
                case "getStories":
                    i = 7;
                    break;
                case "getAd":
                    i = 8;
                    break;
                case "getShopProducts":
                    i = 9;
                    break;
                case "getBlogs":
                    i = 10;
                    break;
                case "getFreeFiles":
                    i = 11;
                    break;
                case "getDataHome":
                    i = 12;
                    break;
            }
            switch (i) {
                case 0:
                    mainPresenter.getSliders(sharedPreference.get_api_token(), sharedPreference.get_uuid());
                    break;
                case 1:
                    mainPresenter.getTrains(sharedPreference.get_api_token(), sharedPreference.get_uuid());
                    break;
                case 2:
                    mainPresenter.getBanner(sharedPreference.get_api_token(), sharedPreference.get_uuid());
                    break;
                case 3:
                    mainPresenter.getSpecialOffer(sharedPreference.get_api_token(), sharedPreference.get_uuid());
                    break;
                case 4:
                    mainPresenter.getCategories(sharedPreference.get_api_token(), sharedPreference.get_uuid());
                    break;
                case 5:
                    mainPresenter.getHashtags(sharedPreference.get_api_token(), sharedPreference.get_uuid());
                    break;
                case 6:
                    mainPresenter.getTeachers(sharedPreference.get_api_token(), sharedPreference.get_uuid());
                    break;
                case 7:
                    mainPresenter.getStories(sharedPreference.get_api_token(), sharedPreference.get_uuid());
                    break;
                case 8:
                    mainPresenter.getAd(sharedPreference.get_api_token(), sharedPreference.get_uuid());
                    break;
                case 9:
                    mainPresenter.getShopProducts(sharedPreference.get_api_token(), sharedPreference.get_uuid());
                    break;
                case 10:
                    mainPresenter.getBlogs(sharedPreference.get_api_token(), sharedPreference.get_uuid());
                    break;
                case 11:
                    mainPresenter.getFreeFiles();
                    break;
                case 12:
                    mainPresenter.getDataHome(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId(contInst), this.getDeviceName(), 0, device_version, last_update, Global.refreshedToken, BuildConfig.VERSION_CODE, Global.getMacAddr());
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts one answered request and, when the round is complete, removes the loading snackbar.
     * Success handlers call this before removing their own key, so the last success still finds
     * its key in requested. A size of 1 means only that key is left, so retry is hidden; 2 or more
     * means others are pending, so retry shows. Example: totalItems 4, two requests failed and the
     * last success arrives: counter 4, size 3, retry shows.
     */
    public void changeCounter() {
        counter++;
        Log.e("counter => ", String.valueOf(counter));
        Log.e("req size => ", String.valueOf(requested.size()));
        Log.e("total items =>", String.valueOf(totalItems));
        if (counter == totalItems) {
            for (int i = 0; i < requested.size(); i++) {
                Log.e("methods => ", requested.get(i));
            }
            removeLoading();
            if (requested.size() > 1)
                showRetry();
            else
                removeRetry();
        }
    }

    /**
     * Toasts the result of a write or read request, looking only at the first grant result. An
     * empty array, which a cancelled request gives, counts as denied. Code 2 returns without a
     * message. getAllPermissions asks with code 1, so its result lands in the write case and
     * grantResults[0] is the write permission's answer.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_WRITE_REQUEST_CODE: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(contInst, "دسترسی ثبت شد", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(contInst, "دسترسی به نوشتن بر روی کارت حافظه برای برنامه نیاز است", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case PERMISSION_RECORD_REQUEST_CODE: {
                return;
            }
            case PERMISSION_READ_REQUEST_CODE: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(contInst, "دسترسی ثبت شد", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(contInst, "دسترسی به خواندن محتوا از کارت حافظه برای برنامه نیاز است", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Sets up the whole screen in an order the later steps depend on. It binds the views, creates
     * preferences, injects apiService and then builds the presenter that uses it. The snackbars
     * are created before initi, which sends the requests and can trigger them.
     * setUpNavigationDrawer comes before setConfig, which prunes the drawer. Datafake then fills
     * the lists with placeholders before create_adapter builds the adapters that response handlers
     * attach later.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_drawer, container, false);
        ButterKnife.bind(this, view);
        contInst = getActivity();
        sharedPreference = new ClsSharedPreference(contInst);
        // Resets the story-watch flag that onResume checks.
        sharedPreference.set_Story_watch(false);
        // Global.clearCache runs on every view creation.
        Global.clearCache(contInst);

        number_aln = new Number_Formater_Aln();
        ((Global) contInst.getApplication()).getGitHubComponent().inject_first_page(this);
        // apiService was filled by the injection call just above. The presenter receives this
        // fragment twice, as main view and as unauthorized view.
        mainPresenter = new MainPresenter(apiService, this, this);

        // configs must be loaded before initi, setUpNavigationDrawer, setConfig and the button
        // setup, which all index into it.
        configs = Splash.GetConfigs(contInst);
        try {
            // Subscribes to the home_users topic and requests the messaging token. A non-empty
            // token is stored in Global.refreshedToken, and setPushToken sends it when online and
            // logged in. Failures are printed and do not stop the view setup.
            FirebaseMessaging.getInstance().subscribeToTopic("home_users");
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
                @Override
                public void onComplete(@NonNull Task<String> task) {
                    try {
                        if (task.isComplete() && task.isSuccessful()) {
                            Global.refreshedToken = task.getResult();
                            if (Global.refreshedToken.length() != 0)
                                setPushToken();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A starting value that the first home response replaces.
        channelNewItemCount = Frg_List_All_Channel.newPostCount;
        value_link = contInst.getIntent().getStringExtra("value_link");
        type_link = contInst.getIntent().getStringExtra("type_link");
        dbAdapter = new DbAdapter(contInst);
        // Here the photo path is loaded as stored, without the file url prefix that
        // setUpNavigationDrawer and onResume add.
        if (sharedPreference.getPhotoProfile() != null && !sharedPreference.getPhotoProfile().equals("")) {
            Glide
                    .with(contInst)
                    .load(sharedPreference.getPhotoProfile())
                    .circleCrop()
                    .dontAnimate()
                    .placeholder(R.drawable.ic_user_placeholder)
                    .into(iv_user);
        }
        String last_updatemsg = null;
        // The database is opened only to read the channel list. With two stored channels,
        // last_update becomes a two-element JSON array of channel_uuid and updated_at objects;
        // with none it stays null.
        dbAdapter.open();
        List<Ser_Single_Channel> list_Channel = dbAdapter.SELECT_List_CHANNEL();
        if (list_Channel.size() > 0) {
            for (int i = 0; i < list_Channel.size(); i++) {
                JSONObject exposejsonObject = new JSONObject();
                try {
                    exposejsonObject.put("channel_uuid", list_Channel.get(i).getUuid());
                    exposejsonObject.put("updated_at", list_Channel.get(i).getLast_update_message());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                jsonArray_update.put(exposejsonObject);
            }
            last_updatemsg = jsonArray_update.toString();
        }
        last_update = last_updatemsg;
        dbAdapter.close();
        // Fixes the heights of the offer pager, user image and banners before any content arrives.
        setSize();
        setUpSnckBarLoading();
        setUpSnckBarRetry();
        // initi reads the sort configs saved in preferences, reorders the sections and sends the
        // home requests. Any exception inside it shows rlRetrySplash.
        initi(sharedPreference.getSortConfigs());
        setUpNavigationDrawer();
        setConfig();
        Datafake();
        create_adapter();

        // Lets the user drag the update banner sideways to dismiss it; see handleNewVersionTouch.
        rl_new_verion.setOnTouchListener(this::handleNewVersionTouch);

        if(providerSetPercent==null)
            providerSetPercent=new ProviderSetPercent(contInst,apiService);
        else providerSetPercent.reqSetPercent();

        // The permission dialog appears only on devices that need storage permission, and only
        // until the user has confirmed it once.
        if(!(Global.checkNotNeedPermissionStorage() || sharedPreference.getSeenPermission()))
            showPermissionDialog();
        // The flag is cleared before the learning screen starts, so each time the flag is set the
        // screen opens once.
        if (sharedPreference.isGoToLearnAfterLogin()){
            sharedPreference.setGoToLearnAfterLogin(false);
            Intent intent=new Intent(contInst, Act_Learning_App.class);
            startActivity(intent);
        }
        return view;
    }

    /**
     * Failure of the home request. It counts the callback but keeps the home key in requested, so
     * the retry snackbar resends it. It hides the channel and forum row and does not show retry
     * itself; changeCounter shows retry if this callback completes a round while more than one key
     * is pending.
     */
    @Override
    public void onServerFailure(Ser_First_Page mObj) {
        changeCounter();
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        llChannelFroume.setVisibility(View.GONE);
    }

    /**
     * Closes the drawer at the end edge and reports the item as handled; the item itself is not
     * inspected.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        drawer.closeDrawer(GravityCompat.END);
        return true;
    }

    /**
     * Handles the home data response. The update banner shows only when update status is 1 and the
     * optional version is above the app's version code. A parse failure on the version is caught
     * separately so the rest of the response is still applied.
     */
    @SuppressLint("CheckResult")
    @Override
    public void Responce(final Ser_First_Page mObj) {
        try {
            update_msg = mObj.getSettings().getGeneral().getUpdate_msg();
            try {
                if (mObj.getSettings().getGeneral().getUpdate_status_android() == 1 && Integer.parseInt(mObj.getSettings().getGeneral().getOptional_version_android()) > BuildConfig.VERSION_CODE)
                    rl_new_verion.setVisibility(View.VISIBLE);
                else
                    rl_new_verion.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The stored reload flag is cleared once a home response is handled.
            sharedPreference.setReload(false);
            // changeCounter runs before the home key is removed, which is how it tells a lone last
            // success apart from leftover failures.
            changeCounter();
            removeItemOfReq(dataHomeKey);
            channelNewItemCount = mObj.getChannel_count();
            currentTime = mObj.getCurrent_time();

            // The wallet balance and its charge limits go to preferences; onResume reads the
            // balance back for the drawer.
            sharedPreference.setWalletmin(mObj.getSettings().getGeneral().getWalletChargeMinimum());
            sharedPreference.setWallet(mObj.getWallet());
            sharedPreference.setWalletMax(mObj.getSettings().getGeneral().getWalletChargeMaximum());

            // Wallet content is written only if the sub item of the first drawer group (it has one)
            // has the wallet title.
            Obj_Navigation_Drawer_Item obj_navigation_drawer_item = adapter_navigation_drawer.getData().get(0);
            // Group 0 has exactly one child, so index 0 is always present when the drawer was
            // built.
            Obj_SubItem_NavigationDrawer obj_subItem_navigationDrawer = obj_navigation_drawer_item.getSubItems().get(0);

            if (obj_subItem_navigationDrawer.getTitle().equals("شارژ کیف پول")) {
                obj_subItem_navigationDrawer.setContent("(" + number_aln.GetMoneyFormat(sharedPreference.getwallet()) + " تومان )");
                adapter_navigation_drawer.notifyDataSetChanged();
            }

            // Watermark color, size and position from the general settings are stored in
            // preferences.
            sharedPreference.set_wm_color(mObj.getSettings().getGeneral().getWatermark_color());
            sharedPreference.set_wm_size(mObj.getSettings().getGeneral().getWatermark_size());
            sharedPreference.set_wm_position(mObj.getSettings().getGeneral().getWatermark_position());

            // Writes the message count into every inbox subitem in every group and refreshes after
            // each one. onResume repeats this from the stored count.
            for (int i = 0; i < adapter_navigation_drawer.getData().size(); i++) {
                for (int j = 0; j < adapter_navigation_drawer.getData().get(i).getSubItems().size(); j++) {
                    if (adapter_navigation_drawer.getData().get(i).getSubItems().
                            get(j).getTitle().equals("صندوق پیام")) {
                        adapter_navigation_drawer.getData().get(i).
                                getSubItems().get(j).setContent(String.valueOf(mObj.getMessage_count()));
                        adapter_navigation_drawer.notifyDataSetChanged();
                    }
                }
            }
            sharedPreference.setMessageCount(mObj.getMessage_count());

            // When config_sd_storage is anything other than "1", SD storage access is switched off
            // in preferences.
            sharedPreference.setConfigSdStorage(mObj.getSettings().getGeneral().getConfig_sd_storage());
            sharedPreference.setShowThemeConfig(mObj.getSettings().getGeneral().getShow_theme_config());
            sharedPreference.setStatusDontShowBuyBag(mObj.getSettings().getGeneral().isStatus_dont_show_buy_bag()==1);
            if ( ! sharedPreference.getConfigSdStorage().equals("1"))
                sharedPreference.setSdAccess(false);
            // The badge is hidden and its animation cleared first, so a count of 0 leaves it
            // hidden, while a positive count shows and animates it.
            int countPM = mObj.getMessage_count();
            tv_count_pm.setVisibility(View.GONE);
            tv_count_pm.clearAnimation();
            if (countPM > 0) {
                initiCountMessage(countPM);
            }
            // Runs before the buttons are built, so the snackbars are settled even if building the
            // buttons throws into the catch below.
            allItemsDone();
            initiBtnList(mObj);
            initiBtnView(mObj);

            // Runs on each handled home response while either extra is non-null, and passes the
            // login state along.
            if(value_link!=null||type_link!=null) {
                LinkIntentProvider IT = new LinkIntentProvider(contInst,sharedPreference);
                IT.link_intent(type_link , value_link , sharedPreference.isLoggedIn());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void Responce_SortConfigs(Ser_SortConfigs mObj) {
    }

    /**
     * An empty slider list hides both the pager and its frame, and a non-empty one goes to
     * initSlider. The frame is made visible first, undoing a hide from an earlier failure. Any
     * exception is printed and skips allItemsDone.
     */
    @Override
    public void Responce_slider(Ser_Sliders mObj) {
        try {
            fl_slider.setVisibility(View.VISIBLE);
            changeCounter();
            removeItemOfReq(slidersKey);
            // Only the first response that gets this far builds the slider. Later ones only update
            // the counter and the snackbars.
            if (listSlider != null) {

            } else {
                // An empty list is stored too, so a later slider response cannot bring the slider
                // back.
                listSlider = mObj.getData();
                if (listSlider.size() == 0) {
                    viewPager_Slider.setVisibility(View.GONE);
                    fl_slider.setVisibility(View.GONE);
                } else {
                    initSlider(listSlider);
                }
            }
            allItemsDone();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows up to three banners from the first three entries. 0 entries hide all three, 1 shows
     * the top banner, 2 add the footer, and 3 or more add the third. Images load from the file url
     * joined to each cover path, with 20px rounded corners, and each banner opens the entry at its
     * own index. All three are made visible first and then hidden as the count requires.
     */
    @Override
    public void Responce_banner(Ser_Sliders mObj) {
        try {
            changeCounter();
            iv_banner_footer.setVisibility(View.VISIBLE);
            iv_banner_top.setVisibility(View.VISIBLE);
            iv_banner_3.setVisibility(View.VISIBLE);
            RequestOptions requestOptions = new RequestOptions();
            requestOptions = requestOptions.transform(new RoundedCorners(20));
            removeItemOfReq(bannerKey);
            if (mObj.getData().size() > 0) {
                iv_banner_top.setVisibility(View.VISIBLE);
                Glide.with(contInst)
                        .load(sharedPreference.get_file_url() + mObj.getData().get(0).getCover())
                        .apply(requestOptions)
                        .placeholder(R.drawable.ic_placholder_large)
                        .into(iv_banner_top);
                iv_banner_top.setOnClickListener(v -> openFirstBanner(mObj, v));
                if (mObj.getData().size() > 1) {
                    iv_banner_footer.setVisibility(View.VISIBLE);
                    Glide.with(contInst)
                            .load(sharedPreference.get_file_url() + mObj.getData().get(1).getCover())
                            .apply(requestOptions)
                            .placeholder(R.drawable.ic_placholder_large)
                            .into(iv_banner_footer);
                    iv_banner_footer.setOnClickListener(v -> openSecondBanner(mObj, v));
                    if (mObj.getData().size() > 2) {
                        iv_banner_3.setVisibility(View.VISIBLE);
                        Glide.with(contInst)
                                .load(sharedPreference.get_file_url() + mObj.getData().get(2).getCover())
                                .apply(requestOptions)
                                .placeholder(R.drawable.ic_placholder_large)
                                .into(iv_banner_3);
                        iv_banner_3.setOnClickListener(v -> openThirdBanner(mObj, v));
                    } else {
                        iv_banner_3.setVisibility(View.GONE);
                    }
                } else {
                    iv_banner_footer.setVisibility(View.GONE);
                    iv_banner_3.setVisibility(View.GONE);
                }
            } else {
                iv_banner_top.setVisibility(View.GONE);
                iv_banner_footer.setVisibility(View.GONE);
                iv_banner_3.setVisibility(View.GONE);
            }
            allItemsDone();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Tags are appended to list_carets, so each tag response adds to the tags already shown
     * instead of replacing them.
     */
    @Override
    public void Responce_tag(Ser_Carets mObj) {
        try {
            changeCounter();
            list_carets.addAll(mObj.getData());
            removeItemOfReq(hashtagsKey);
            adapter_carets.setData(list_carets);
            rv_tags.setAdapter(adapter_carets);
            allItemsDone();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The section is shown and filled, then hidden again when the list is empty. The adapter is
     * attached either way, replacing the placeholders.
     */
    @Override
    public void Responce_training(Ser_Trainings mObj) {
        try {
            changeCounter();
            ll_training.setVisibility(View.VISIBLE);
            removeItemOfReq(trainsKey);
            list_train = mObj.getData();
            adapter_train.setData(list_train);
            rv_train.setAdapter(adapter_train);
            if (list_train.size() == 0) {
                ll_training.setVisibility(View.GONE);
            }
            allItemsDone();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Unlike trainings, an empty category list is never attached, so the placeholder adapter stays
     * under the hidden section.
     */
    @Override
    public void Responce_category(Ser_Category mObj) {
        try {
            changeCounter();
            ll_category.setVisibility(View.VISIBLE);
            removeItemOfReq(categoriesKey);
            list_category = mObj.getData();
            if (list_category.size() == 0) {
                ll_category.setVisibility(View.GONE);
            } else {
                adapter_category.setData(list_category);
                rv_category.setAdapter(adapter_category);
            }
            allItemsDone();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern as categories: an empty teacher list hides the section and keeps the
     * placeholder adapter.
     */
    @Override
    public void Responce_teacher(Ser_Teacher mObj) {
        try {
            changeCounter();
            ll_teachers.setVisibility(View.VISIBLE);
            removeItemOfReq(teachersKey);
            list_teachers = mObj.getData();
            if (list_teachers.size() == 0) {
                ll_teachers.setVisibility(View.GONE);
            } else {
                adapter_teachers.setData(list_teachers);
                rv_teachers.setAdapter(adapter_teachers);
            }
            allItemsDone();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the data into a new list each time, so a repeated response replaces the files instead
     * of appending them.
     */
    @Override
    public void Responce_free_files(Ser_Trainings_Free mObj) {
        try {
            changeCounter();
            ll_free_files.setVisibility(View.VISIBLE);
            removeItemOfReq(freeFilesKey);
            list_free_files = new ArrayList<>();
            list_free_files.addAll(mObj.getData());
            adapter_free_files.setData(list_free_files);
            rvFreeFile.setAdapter(adapter_free_files);
            if (list_free_files.size() == 0) {
                ll_free_files.setVisibility(View.GONE);
            }
            allItemsDone();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same pattern as trainings: the blog adapter is attached even when the list is empty, and the
     * section is then hidden.
     */
    @Override
    public void Responce_blog(Ser_Blogs mObj) {
        try {
            changeCounter();
            ll_blog.setVisibility(View.VISIBLE);
            removeItemOfReq(blogsKey);
            list_blog = mObj.getData();
            adapter_blogMain.setData(list_blog);
            rv_Blog.setAdapter(adapter_blogMain);
            if (list_blog.size() == 0) {
                ll_blog.setVisibility(View.GONE);
            }
            allItemsDone();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * An empty ad list hides the ad list and leaves it without the live adapter.
     */
    @Override
    public void Responce_ad(Ser_Sliders mObj) {
        try {
            changeCounter();
            rv_Ads.setVisibility(View.VISIBLE);
            removeItemOfReq(adKey);
            list_Ads = mObj.getData();
            if (list_Ads.size() == 0) {
                rv_Ads.setVisibility(View.GONE);
            } else {
                adapter_Ads.setData(list_Ads);
                rv_Ads.setAdapter(adapter_Ads);
            }
            allItemsDone();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The pager opens in the middle when there are more than 2 offers (5 offers start at index 2)
     * and on the last offer otherwise (2 offers start at index 1, 1 at index 0). An empty list
     * hides the pager, its header and the whole section.
     */
    @Override
    public void Responce_special_offer(Ser_Sliders mObj) {
        try {
            changeCounter();
            ll_special_offer.setVisibility(View.VISIBLE);
            removeItemOfReq(specialOfferKey);
            list_offers = mObj.getData();
            if (list_offers.size() == 0) {
                viewpagerOffer.setVisibility(View.GONE);
                rl_best_offers.setVisibility(View.GONE);
                ll_special_offer.setVisibility(View.GONE);
            } else {
                adapterPager_offers.setData(list_offers);
                viewpagerOffer.setAdapter(adapterPager_offers);
                if (list_offers.size() > 2) {
                    int pos = list_offers.size() / 2;
                    viewpagerOffer.setCurrentItem(pos);
                } else {
                    viewpagerOffer.setCurrentItem(list_offers.size() - 1);
                }
            }
            allItemsDone();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same pattern as trainings for shop products: attach first, hide when empty.
     */
    @Override
    public void Responce_shop_product(Ser_Trainings mObj) {
        try {
            changeCounter();
            ll_shop.setVisibility(View.VISIBLE);
            removeItemOfReq(shopProductsKey);
            list_shop = mObj.getData();
            adapter_shop.setData(list_shop);
            rv_shop.setAdapter(adapter_shop);
            if (list_shop.size() == 0) {
                ll_shop.setVisibility(View.GONE);
            }
            allItemsDone();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Rebuilds the story table so that server stories keep their watched state. Stored stories are
     * read, the table is emptied, and server stories are appended to list_story; each story then
     * takes is_watch from a stored story with the same uuid. The merged list is written back, and
     * the lists shown are read again from the table: not-watched stories and all stories. The
     * adapter, wrapped in a slide-in animation, receives both plus currentTime, which is 0 if no
     * home response has been handled yet.
     */
    @Override
    public void Responce_Stories(Ser_Stories mObj) {
        try {
            dbAdapter.open();
            list_storyfiles_all = dbAdapter.SELECT_List_Story();
            dbAdapter.DELETE_ALL_DATA_TABLE("story");
            changeCounter();
            removeItemOfReq(storiesKey);
            ll_story.setVisibility(View.VISIBLE);

            list_story.addAll(mObj.getData());
            if (list_story.size() == 0) {
                ll_story.setVisibility(View.GONE);
            } else {
                ll_story.setVisibility(View.VISIBLE);
            }
            dbAdapter.open();
            // keep the watched state of stories that were already stored
            for (int i = 0; i < list_story.size(); i++) {
                for (int j = 0; j < list_storyfiles_all.size(); j++) {
                    if (list_story.get(i).getUuid().equals(list_storyfiles_all.get(j).getUuid())) {
                        list_story.get(i).setIs_watch(list_storyfiles_all.get(j).getIs_watch());
                    }
                }
            }

            // Every story is written back, including ones that had no stored copy, so new stories
            // enter the table with the watched state they arrived with.
            for (int i = 0; i < list_story.size(); i++) {
                dbAdapter.INSERT_Story(list_story.get(i));
            }
            obj_story_files = dbAdapter.SELECT_List_Story_not_watch();
            list_storyfiles_final_sort = dbAdapter.SELECT_List_Story();
            dbAdapter.close();
            // An empty table hides the list itself; ll_story was already set from the server list
            // above.
            if (list_storyfiles_final_sort.size() > 0) {
                adapter_story.setData(list_storyfiles_final_sort, obj_story_files,currentTime);
                SlideInLeftAnimationAdapter animationAdapter = new SlideInLeftAnimationAdapter(adapter_story);
                rv_story.setAdapter(animationAdapter);
            } else
                rv_story.setVisibility(View.GONE);

            allItemsDone();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sort-config failures only show a toast. No sort-config key is ever added to requested, so
     * the counter is left alone.
     */
    @Override
    public void onServerFailure_SortConfigs(Ser_SortConfigs mObj) {
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    /**
     * Section failures follow one pattern: count the callback, keep the key for retry, show retry,
     * hide the section and show a toast. The server-failure variants show error_server_Failure and
     * the ones taking an error string show errorserver.
     */
    @Override
    public void onServerFailure_slider(Ser_Sliders mObj) {
        changeCounter();
        showRetry();
        fl_slider.setVisibility(View.GONE);
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    /**
     * Hides all three banners, since none of their images or clicks were set up.
     */
    @Override
    public void onServerFailure_banner(Ser_Sliders mObj) {
        changeCounter();
        showRetry();
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        iv_banner_footer.setVisibility(View.GONE);
        iv_banner_top.setVisibility(View.GONE);
        iv_banner_3.setVisibility(View.GONE);
    }

    /**
     * Tag failures hide nothing; the tag list keeps whatever it already shows.
     */
    @Override
    public void onServerFailure_tag(Ser_Carets mObj) {
        changeCounter();
        showRetry();
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_training(Ser_Trainings mObj) {
        changeCounter();
        ll_training.setVisibility(View.GONE);
        showRetry();
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_category(Ser_Category mObj) {
        changeCounter();
        ll_category.setVisibility(View.GONE);
        showRetry();
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_teacher(Ser_Teacher mObj) {
        changeCounter();
        ll_teachers.setVisibility(View.GONE);
        showRetry();
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_free_files(Ser_Trainings_Free mObj) {
        changeCounter();
        ll_free_files.setVisibility(View.GONE);
        showRetry();
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_blog(Ser_Blogs mObj) {
        changeCounter();
        ll_blog.setVisibility(View.GONE);
        showRetry();
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_ad(Ser_Sliders mObj) {
        changeCounter();
        showRetry();
        rv_Ads.setVisibility(View.GONE);
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerFailure_special_offer(Ser_Sliders mObj) {
        changeCounter();
        showRetry();
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
        ll_special_offer.setVisibility(View.GONE);
    }

    @Override
    public void onServerFailure_shop_product(Ser_Trainings mObj) {
        changeCounter();
        ll_shop.setVisibility(View.GONE);
        showRetry();
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    /**
     * A story failure hides the section but leaves the story table as it was.
     */
    @Override
    public void onServerFailure_Stories(Ser_Stories mObj) {
        changeCounter();
        showRetry();
        ll_story.setVisibility(View.GONE);
        Toast.makeText(contInst, R.string.error_server_Failure, Toast.LENGTH_SHORT).show();
    }

    /**
     * Only a toast, as with onServerFailure_SortConfigs; the error text is not displayed.
     */
    @Override
    public void onFailure_SortConfigs(String error) {
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    /**
     * Same steps as onServerFailure_slider for a callback that carries an error string; the string
     * itself is not displayed.
     */
    @Override
    public void onFailure_slider(String error) {
        changeCounter();
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        fl_slider.setVisibility(View.GONE);
        showRetry();
    }

    /**
     * Home-request failure with an error string. As in onServerFailure, the home key stays for
     * retry and changeCounter decides whether retry shows.
     */
    @Override
    public void onFailure(String error) {
        changeCounter();
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        llChannelFroume.setVisibility(View.GONE);
    }

    @Override
    public void onFailure_banner(String error) {
        changeCounter();
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        showRetry();
        iv_banner_footer.setVisibility(View.GONE);
        iv_banner_top.setVisibility(View.GONE);
        iv_banner_3.setVisibility(View.GONE);
    }

    @Override
    public void onFailure_tag(String error) {
        changeCounter();
        showRetry();
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure_training(String error) {
        changeCounter();
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        ll_training.setVisibility(View.GONE);
        showRetry();
    }

    @Override
    public void onFailure_category(String error) {
        changeCounter();
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        ll_category.setVisibility(View.GONE);
        showRetry();
    }

    @Override
    public void onFailure_teacher(String error) {
        changeCounter();
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        ll_teachers.setVisibility(View.GONE);
        showRetry();
    }

    @Override
    public void onFailure_free_files(String error) {
        changeCounter();
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        ll_free_files.setVisibility(View.GONE);
        showRetry();
    }

    @Override
    public void onFailure_blog(String error) {
        changeCounter();
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        ll_blog.setVisibility(View.GONE);
        showRetry();
    }

    @Override
    public void onFailure_ad(String error) {
        changeCounter();
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        rv_Ads.setVisibility(View.GONE);
        showRetry();
    }

    @Override
    public void onFailure_special_offer(String error) {
        changeCounter();
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        ll_special_offer.setVisibility(View.GONE);
        showRetry();
    }

    @Override
    public void onFailure_shop_product(String error) {
        changeCounter();
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        ll_shop.setVisibility(View.GONE);
        showRetry();
    }

    @Override
    public void onFailure_Stories(String error) {
        changeCounter();
        Toast.makeText(contInst, R.string.errorserver, Toast.LENGTH_SHORT).show();
        showRetry();
        ll_story.setVisibility(View.GONE);
    }


    /**
     * Every logout outcome ends the same way: the local login is cleared and Splash starts in a
     * new task that clears the back stack. A failed server call therefore still signs the user out
     * on this device.
     */
    @Override
    public void Responce_logout(Ser_Status_Change mObj) {
        try {
            sharedPreference.logoutUser();
            Intent i = new Intent(contInst, Splash.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
            contInst.startActivity(i);
            Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showWait_logout() {


    }

    @Override
    public void removeWait_logout() {


    }

    /**
     * Same local sign-out as a successful logout.
     */
    @Override
    public void onFailure_logout(String error) {

        sharedPreference.logoutUser();
        Intent i = new Intent(contInst, Splash.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
        contInst.startActivity(i);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    /**
     * Same local sign-out again, for a server-side failure.
     */
    @Override
    public void onServerFailure_logout(Ser_Status_Change mObj) {
        sharedPreference.logoutUser();
        Intent i = new Intent(contInst, Splash.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK|Intent.FLAG_ACTIVITY_NEW_TASK);
        contInst.startActivity(i);
        Toast.makeText(contInst, "خارج شدید", Toast.LENGTH_SHORT).show();
    }

    /**
     * The presenter's start hook for the home request: shows the loading snackbar and hides retry.
     * removeWait leaves loading alone; changeCounter and allItemsDone decide when it goes.
     */
    @Override
    public void showWait() {
        showLoading();
        sv_Main.setVisibility(View.VISIBLE);
        removeRetry();
    }

    @Override
    public void removeWait() {
        sv_Main.setVisibility(View.VISIBLE);
        removeRetry();
    }

    @Override
    public void showWait_slider() {

    }

    /**
     * The per-section end hooks only make their section visible; the response or failure handler
     * then decides whether it stays visible.
     */
    @Override
    public void removeWait_slider() {

        fl_slider.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait_Stories() {

        ll_story.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait_free_files() {

        ll_free_files.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWait_free_files() {

    }


    @Override
    public void showWait_Stories() {

    }

    @Override
    public void removeWait_banner() {

        iv_banner_footer.setVisibility(View.VISIBLE);
        iv_banner_top.setVisibility(View.VISIBLE);
        iv_banner_3.setVisibility(View.VISIBLE);
    }

    /**
     * Showing all three banners at the start lets the placeholders fill their space until
     * Responce_banner hides the unused ones.
     */
    @Override
    public void showWait_banner() {

        iv_banner_footer.setVisibility(View.VISIBLE);
        iv_banner_top.setVisibility(View.VISIBLE);
        iv_banner_3.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait_tag() {


    }

    @Override
    public void showWait_tag() {


    }

    @Override
    public void removeWait_category() {

        ll_category.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWait_category() {


    }

    @Override
    public void removeWait_teacher() {

        ll_teachers.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWait_teacher() {


    }

    @Override
    public void removeWait_blog() {


    }

    @Override
    public void showWait_blog() {


    }

    @Override
    public void removeWait_ad() {

        rv_Ads.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWait_ad() {

        rv_Ads.setVisibility(View.VISIBLE);
    }

    @Override
    public void removeWait_shop_product() {

        ll_shop.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWait_shop_product() {


    }

    @Override
    public void removeWait_training() {
        ll_training.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWait_training() {


    }

    @Override
    public void removeWait_special_offer() {
        ll_special_offer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWait_special_offer() {


    }

    /**
     * Refreshes what other screens may have changed. It closes the drawer, then reloads the name,
     * wallet amount, message count and photo for a logged-in user, or sets the guest label
     * otherwise. When the story-watch flag is set, it also reads the not-watched stories again.
     * Any exception is printed and skips the remaining steps.
     */
    @Override
    public void onResume() {
        super.onResume();

        appQuiz.initStopKoin();
        appDictionary.initStopKoin();
        try {
            drawer.closeDrawers();
            adapter_navigation_drawer.notifyDataSetChanged();
            if (sharedPreference.isLoggedIn()) {
                tv_name_user.setText(sharedPreference.getName() + " " + sharedPreference.getFamily());
                // Group 0's first child is checked by title, so the wallet amount is written only
                // when that child is the wallet entry.
                if (adapter_navigation_drawer.getData().size() > 0)
                    if (adapter_navigation_drawer.getData().get(0).getSubItems().get(0).getTitle().equals("شارژ کیف پول")) {
                        adapter_navigation_drawer.getData().get(0).getSubItems().get(0).setContent("(" + number_aln.GetMoneyFormat(sharedPreference.getwallet()) + " تومان )");
                        adapter_navigation_drawer.notifyDataSetChanged();
                    }
                // The stored count comes from the last home response; initiCountMessage shows the
                // badge only when it is above 0.
                int count = sharedPreference.getMessageCount();
                if (count > 0) {
                    initiCountMessage(count);
                }

                // The labelled break stops the search after the first inbox entry, unlike the loop
                // in Responce.
                search:
                for (int i = 0; i < adapter_navigation_drawer.getData().size(); i++)
                    for (int j = 0; j < adapter_navigation_drawer.getData().get(i).getSubItems().size(); j++) {
                        if (adapter_navigation_drawer.getData().get(i).getSubItems().
                                get(j).getTitle().equals("صندوق پیام")) {
                            adapter_navigation_drawer.getData().get(i).
                                    getSubItems().get(j).setContent(String.valueOf(count));
                            adapter_navigation_drawer.notifyDataSetChanged();
                            break search;
                        }
                    }
                if (sharedPreference.getPhotoProfile() != null && !sharedPreference.getPhotoProfile().equals("")) {
                    Glide
                            .with(contInst)
                            .load(sharedPreference.get_file_url() + sharedPreference.getPhotoProfile())
                            .circleCrop()
                            .dontAnimate()
                            .placeholder(R.drawable.ic_user_placeholder)
                            .into(iv_user);
                }

            } else {
                tv_name_user.setText("کاربر مهمان");
            }
            // The flag is cleared first, so the reread happens once each time the flag is set.
            if (sharedPreference.get_story_watch()) {
                sharedPreference.set_Story_watch(false);
                dbAdapter.open();
                if (obj_story_files.size() > 0)
                    obj_story_files.clear();
                obj_story_files = dbAdapter.SELECT_List_Story_not_watch();
                // Only the not-watched list is replaced; the adapter's full story list stays as
                // set by Responce_Stories.
                adapter_story.setNew_notwatch(obj_story_files);
                dbAdapter.close();
                adapter_story.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Wires the fixed buttons, and shows the channel, forum, quiz and dictionary buttons only when
     * feature configs 9, 13, 32 and 34 are on. The forum and channel badges follow the counts in
     * the home response.
     */
    private void initiBtnView(Ser_First_Page mObj) {
        bvTrain.setOnClickView(this::openTrainMore);
        bvProfile.setOnClickView(this::handleImageClick);
        bvWallet.setOnClickView(this::openWallet);
        bvContact.setOnClickView(this::openContact);
        bvMyDonwload.setOnClickView(this::openOffline);
        bvMyTrain.setOnClickView(this::openMyTrains);

        if (configs.get(Global.getPositionTypeConfig(configs, 9)).getStatus() == 1) {
            bvChannel.setVisibility(View.VISIBLE);
            bvChannel.setOnClickView(this::openChannel);
        } else {
            bvChannel.setVisibility(View.GONE);
        }
        if (configs.get(Global.getPositionTypeConfig(configs, 13)).getStatus() == 1) {
            bvForum.setVisibility(View.VISIBLE);
            bvForum.setOnClickView(this::openForum);
        } else {
            bvForum.setVisibility(View.GONE);
        }
        if (configs.get(Global.getPositionTypeConfig(configs, 32)).getStatus() == 1) {
            bvQuiz.setVisibility(View.VISIBLE);
            bvQuiz.setOnClickView(this::openQuiz);
        } else {
            bvQuiz.setVisibility(View.GONE);
        }
        if (configs.get(Global.getPositionTypeConfig(configs, 34)).getStatus() == 1) {
            bvDictionary.setVisibility(View.VISIBLE);
            bvDictionary.setOnClickView(this::openDictionary);
        } else {
            bvDictionary.setVisibility(View.GONE);
        }

        setBadgeItemBtnView(bvForum, mObj.getForum_count() > 0);
        setBadgeItemBtnView(bvChannel, mObj.getChannel_count() > 0);


    }

    /**
     * Only ever turns a badge on; a zero count leaves an earlier badge in place.
     */
    private void setBadgeItemBtnView(BtnView btnView, boolean hasBadge) {
        if (hasBadge) {
            btnView.setBadge(true);
        }
    }

    /**
     * Logged-in users get the dictionary module, started with the stored base url after
     * appDictionary is initialised with this context. Guests get the login prompt.
     */
    private void openDictionary(View view) {
        if (sharedPreference.isLoggedIn()) {
            appDictionary.init(contInst);
            OptionDic.start(contInst, sharedPreference.getBaseUrlDictionary(), "YOUR_DICTIONARY_APP_ID",20);
        } else {
            showdialogin();
        }
    }

    // called by FrgHomeClickListener
    static void onViewClick(Frg_Home home, View view) { home.openDictionary(view); }


    /**
     * Logged-in users get the quiz module, started with the stored api url, token and uuid after
     * appQuiz is initialised. Guests get the login prompt.
     */
    private void openQuiz(View view) {
        if (sharedPreference.isLoggedIn()) {
            appQuiz.init(contInst);
            Option.start(contInst,sharedPreference.getApiUrl(), sharedPreference.get_api_token(), sharedPreference.get_uuid(), "");
        } else {
            showdialogin();
        }
    }

    // called by FrgHomeClickListener
    static void onQuizButtonClick(Frg_Home home, View view) { home.openQuiz(view); }


    /**
     * This action and the ones that follow open their screen only for a logged-in user and show
     * the login prompt otherwise; openContact has no such check.
     */
    private void openForum(View view) {
        if (sharedPreference.isLoggedIn()) {
            startActivity(new Intent(contInst, Act_Forum.class));
        } else {
            showdialogin();
        }
    }

    // called by FrgHomeClickListener
    static void onForumButtonClick(Frg_Home home, View view) { home.openForum(view); }


    private void openChannel(View view) {
        if (sharedPreference.isLoggedIn()) {
            startActivity(new Intent(contInst, Act_List_All_Channel.class));
        } else {
            showdialogin();
        }
    }

    // called by FrgHomeClickListener
    static void onChannelButtonClick(Frg_Home home, View view) { home.openChannel(view); }


    private void openMyTrains(View view) {
        if (sharedPreference.isLoggedIn()) {
            startActivity(new Intent(contInst, Act_MyTrains.class));
        } else {
            showdialogin();
        }
    }

    // called by FrgHomeClickListener
    static void onMyTrainsButtonClick(Frg_Home home, View view) { home.openMyTrains(view); }


    private void openOffline(View view) {
        if (sharedPreference.isLoggedIn()) {
            startActivity(new Intent(contInst, Act_Offline_Train.class));
        } else {
            showdialogin();
        }
    }

    // called by FrgHomeClickListener
    static void onOfflineButtonClick(Frg_Home home, View view) { home.openOffline(view); }


    /**
     * Contact opens for guests too.
     */
    private void openContact(View view) {
        startActivity(new Intent(contInst, Act_contact.class));
    }

    // called by FrgHomeClickListener
    static void onContactButtonClick(Frg_Home home, View view) { home.openContact(view); }


    private void openWallet(View view) {
        if (sharedPreference.isLoggedIn()) {
            startActivity(new Intent(contInst, Act_WalletCharge.class));
        } else {
            showdialogin();
        }
    }

    // called by FrgHomeClickListener
    static void onWalletButtonClick(Frg_Home home, View view) { home.openWallet(view); }


    /**
     * Same as tapping the profile image; see clickImg.
     */
    private void handleImageClick(View view) {
        clickImg();
    }

    // called by FrgHomeClickListener
    static void onImageButtonClick(Frg_Home home, View view) { home.handleImageClick(view); }


    /**
     * Same as the more-trainings link.
     */
    private void openTrainMore(View view) {
        tv_more_train();
    }

    // called by FrgHomeClickListener
    static void onTrainMoreButtonClick(Frg_Home home, View view) { home.openTrainMore(view); }


    /**
     * Applies the sort-config settings and starts loading. It shows or hides the signal banner,
     * reorders the sections, stores the file, chat and version settings, and opens the forced
     * update dialog when the server's version exceeds this build's. Online, it then sends the home
     * request plus one request per enabled section, recording each key. Offline, it hides the
     * content and shows a snackbar whose action calls initi again.
     */
    public void initi(Ser_SortConfigs mObj) {
        try {

            if (mObj.getSettings().getGeneral().getSignal_banner_link() != null &&
                    !mObj.getSettings().getGeneral().getSignal_banner_link().isEmpty() &&
                    mObj.getSettings().getGeneral().getSignal_banner_link().length() > 2) {
                cvTopButton.setVisibility(View.VISIBLE);
                String image_url = mObj.getSettings().getGeneral().getSignal_banner_link();
                if (!image_url.startsWith("http://") && !image_url.startsWith("https://"))
                    image_url = sharedPreference.get_file_url() + image_url;

                Glide.with(contInst)
                        .load(image_url)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.ic_placholder_large)
                        .dontAnimate()
                        .into(ivTopButton);
            } else {
                cvTopButton.setVisibility(View.GONE);
            }

            // SortLayout runs before the requests, so the sections are already ordered and
            // filtered when data arrives.
            List<Obj_SortConfigs> sortConfigs = mObj.getSort_config();
            SortLayout(sortConfigs);

            mObj.getSettings().getGeneral().getFile_url().equals("http://academy.example/");
            // Stored before the requests go out, because the response handlers build image urls
            // from it.
            sharedPreference.set_file_url(mObj.getSettings().getGeneral().getFile_url());
            sharedPreference.set_Ray_Chat_Url(mObj.getSettings().getGeneral().getRaychat_link());

            sharedPreference.setVERSION_TEXT(mObj.getSettings().getGeneral().getVersion_text_android());


            link_app = mObj.getSettings().getGeneral().getNew_app_url();
            version_android = mObj.getSettings().getGeneral().getVersion_android();
            // A version_android value above the app's version code opens the update dialog in force
            // mode.
            // Integer.valueOf throws on a non-numeric or null value, which lands in the catch and
            // shows rlRetrySplash.
            if (Integer.valueOf(version_android) > BuildConfig.VERSION_CODE) {
                Intent intent1 = new Intent(contInst, Dialog_NewVersion.class);
                intent1.putExtra("link_app", link_app);
                intent1.putExtra("version_app", version_android);
                intent1.putExtra("update_msg", update_msg);
                intent1.putExtra("type", "force");
                startActivity(intent1);
            }

            // Online, the home request is always sent. The other requests depend on sort status 1,
            // and hashtags, teachers, stories, ads, shop and blog also need feature config status
            // 1.
            if (Global.NetworkConnection(contInst)) {
                mainPresenter.getDataHome(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId(contInst), this.getDeviceName(), 0, device_version, last_update, Global.refreshedToken, BuildConfig.VERSION_CODE, Global.getMacAddr());
                requested.add(dataHomeKey);

                if (checkTypeSortStatus(sortConfigs, SORT_TYPE.SORT_TYPE_slider) == 1) {
                    mainPresenter.getSliders(sharedPreference.get_api_token(), sharedPreference.get_uuid());
                    requested.add(slidersKey);
                }

                if (checkTypeSortStatus(sortConfigs, SORT_TYPE.SORT_TYPE_training) == 1) {
                    mainPresenter.getTrains(sharedPreference.get_api_token(), sharedPreference.get_uuid());
                    requested.add(trainsKey);
                }

                if (checkTypeSortStatus(sortConfigs, SORT_TYPE.SORT_TYPE_first_banner) == 1) {
                    mainPresenter.getBanner(sharedPreference.get_api_token(), sharedPreference.get_uuid());
                    requested.add(bannerKey);
                }

                if (checkTypeSortStatus(sortConfigs, SORT_TYPE.SORT_TYPE_specialOffer) == 1) {
                    mainPresenter.getSpecialOffer(sharedPreference.get_api_token(), sharedPreference.get_uuid());
                    requested.add(specialOfferKey);
                }

                if (checkTypeSortStatus(sortConfigs, SORT_TYPE.SORT_TYPE_category) == 1) {
                    mainPresenter.getCategories(sharedPreference.get_api_token(), sharedPreference.get_uuid());
                    requested.add(categoriesKey);
                }

                if (checkTypeSortStatus(sortConfigs, SORT_TYPE.SORT_TYPE_freeFile) == 1) {
                    mainPresenter.getFreeFiles();
                    requested.add(freeFilesKey);
                }

                // Config-gated requests go out in the order their entries appear in configs.
                for (int i = 0; i < configs.size(); i++) {
                    switch (configs.get(i).getType()) {
                        case 1:
                            if (configs.get(i).getStatus() == 1) {
                                if (checkTypeSortStatus(sortConfigs, SORT_TYPE.SORT_TYPE_hashtag) == 1) {
                                    mainPresenter.getHashtags(sharedPreference.get_api_token(), sharedPreference.get_uuid());
                                    requested.add(hashtagsKey);
                                }
                            }
                            break;
                        case 2:
                            if (configs.get(i).getStatus() == 1) {
                                if (checkTypeSortStatus(sortConfigs, SORT_TYPE.SORT_TYPE_teachers) == 1) {
                                    mainPresenter.getTeachers(sharedPreference.get_api_token(), sharedPreference.get_uuid());
                                    requested.add(teachersKey);
                                }
                            }
                            break;
                        case 7:
                            if (configs.get(i).getStatus() == 1) {
                                if (checkTypeSortStatus(sortConfigs, SORT_TYPE.SORT_TYPE_story) == 1) {
                                    mainPresenter.getStories(sharedPreference.get_api_token(), sharedPreference.get_uuid());
                                    requested.add(storiesKey);
                                }
                            }
                            break;
                        case 8:
                            if (configs.get(i).getStatus() == 1) {
                                if (checkTypeSortStatus(sortConfigs, SORT_TYPE.SORT_TYPE_ad) == 1) {
                                    mainPresenter.getAd(sharedPreference.get_api_token(), sharedPreference.get_uuid());
                                    requested.add(adKey);
                                }
                            }
                            break;
                        case 11:
                            if (configs.get(i).getStatus() == 1) {
                                if (checkTypeSortStatus(sortConfigs, SORT_TYPE.SORT_TYPE_shopProduct) == 1) {
                                    mainPresenter.getShopProducts(sharedPreference.get_api_token(), sharedPreference.get_uuid());
                                    requested.add(shopProductsKey);
                                }
                            }
                            break;
                        case 23:
                            if (configs.get(i).getStatus() == 1) {
                                if (checkTypeSortStatus(sortConfigs, SORT_TYPE.SORT_TYPE_blog) == 1) {
                                    mainPresenter.getBlogs(sharedPreference.get_api_token(), sharedPreference.get_uuid());
                                    requested.add(blogsKey);
                                }
                            }
                            break;
                    }
                }

                // totalItems is set once, after all requests of the round have been sent.
                totalItems = requested.size();
                Log.e("totalItems => ", String.valueOf(totalItems));
            } else {
                // The scroll content stays hidden until a later showWait or removeWait makes it
                // visible again.
                sv_Main.setVisibility(View.GONE);
                final Snackbar snackbar = Snackbar.make(layout_main, "", Snackbar.LENGTH_INDEFINITE);
                Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) snackbar.getView();
                TextView textView = snackbarLayout.findViewById(R.id.snackbar_text);
                textView.setVisibility(View.INVISIBLE);
                LayoutInflater inflater = LayoutInflater.from(contInst);
                View snackView = inflater.inflate(R.layout.layout_costume_snckbar_no_internet, null);
                TextView tvAll_tryconnection = snackView.findViewById(R.id.tvAll_tryconnection);
                tvAll_tryconnection.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        initi(sharedPreference.getSortConfigs());
                        snackbar.dismiss();
                    }
                });
                snackbarLayout.setPadding(0, 0, 0, 0);
                snackbarLayout.addView(snackView, 0);
                snackbar.show();
            }
        } catch (Exception e) {
            rlRetrySplash.setVisibility(View.VISIBLE);
            e.printStackTrace();
        }

    }

    /**
     * For a positive count it shows the unread badge with the count as text and a scale animation;
     * otherwise it hides the badge.
     */
    public void initiCountMessage(int countPM) {
        if (countPM > 0) {
            tv_count_pm.setVisibility(View.VISIBLE);
            Animation anim = AnimationUtils.loadAnimation(contInst, R.anim.anim_scale);
            tv_count_pm.startAnimation(anim);
            tv_count_pm.setText(countPM + "");
        } else {
            tv_count_pm.setVisibility(View.GONE);
        }
    }

    /**
     * Reorders the home sections by the server's sort values. Each known child id of ll_base is
     * mapped to a section type, and insertViewSortConfig records the view with that type's sort
     * and status. Every child is then removed and the recorded views are added back in ascending
     * sort order, keeping only those with status 1. Example: training sort 1 and slider sort 2 put
     * trainings above the slider; a section with status 0 disappears.
     */
    public void SortLayout(List<Obj_SortConfigs> sortConfigs) {
        ArrayList<SortViewData> data_lst = new ArrayList<>();
        int tempType = 0;

        for (int i = 0; i < ll_base.getChildCount(); i++) {
            switch (this.ll_base.getChildAt(i).getId()) {
                case R.id.layout_slider:
                    insertViewSortConfig( sortConfigs, i,SORT_TYPE.SORT_TYPE_slider,  data_lst);
                    break;
                case R.id.layout_trinings:
                    tempType = SORT_TYPE.SORT_TYPE_training;
                    insertViewSortConfig( sortConfigs, i,tempType,data_lst);
                    break;
                case R.id.layout_banner_top:
                    tempType = SORT_TYPE.SORT_TYPE_first_banner;
                    insertViewSortConfig( sortConfigs, i,tempType,data_lst);
                    break;
                case R.id.layout_special_offer:
                    tempType = SORT_TYPE.SORT_TYPE_specialOffer;
                    insertViewSortConfig( sortConfigs, i,tempType,data_lst);
                    break;
                case R.id.layout_category:
                    tempType = SORT_TYPE.SORT_TYPE_category;
                    insertViewSortConfig( sortConfigs, i,tempType,data_lst);
                    break;
                case R.id.layout_banner_bottom:
                    tempType = SORT_TYPE.SORT_TYPE_second_banner;
                    insertViewSortConfig( sortConfigs, i,tempType,data_lst);
                    break;
                case R.id.layout_teachers:
                    tempType = SORT_TYPE.SORT_TYPE_teachers;
                    insertViewSortConfig( sortConfigs, i,tempType,data_lst);
                    break;
                case R.id.layout_channel_forume:
                    // The channel and forum block is keyed by the profile sort type.
                    tempType = SORT_TYPE.SORT_TYPE_profile;
                    insertViewSortConfig( sortConfigs, i,tempType,data_lst);
                    break;
                case R.id.layout_stories:
                    insertViewSortConfig( sortConfigs, i,SORT_TYPE.SORT_TYPE_story,data_lst);
                    break;
                case R.id.layout_shop_product:
                    tempType = SORT_TYPE.SORT_TYPE_shopProduct;
                    insertViewSortConfig( sortConfigs,i, tempType,data_lst);
                    break;
                case R.id.layout_hashtag:
                    tempType = SORT_TYPE.SORT_TYPE_hashtag;
                    insertViewSortConfig( sortConfigs, i,tempType,data_lst);
                    break;
                case R.id.layout_blogs:
                    tempType = SORT_TYPE.SORT_TYPE_blog;
                    insertViewSortConfig( sortConfigs, i,tempType,data_lst);
                    break;
                case R.id.layout_btn:
                    tempType = SORT_TYPE.SORT_TYPE_other;
                    insertViewSortConfig( sortConfigs, i,tempType,data_lst);
                    break;
                case R.id.layout_ads:
                    tempType = SORT_TYPE.SORT_TYPE_ad;
                    insertViewSortConfig( sortConfigs,i, tempType,data_lst);
                    break;
                case R.id.layout_free_files:
                    tempType = SORT_TYPE.SORT_TYPE_freeFile;
                    insertViewSortConfig( sortConfigs,i, tempType,data_lst);
                    break;
                case R.id.layout_banner_3:
                    tempType = SORT_TYPE.SORT_TYPE_banner3;
                    insertViewSortConfig( sortConfigs,i, tempType,data_lst);
                    break;
            }
        }

        // Children are detached before being added back. A view whose type has no entry in the
        // sort configs was never recorded and is dropped.
        ll_base.removeAllViews();
        // Collections.sort is stable, so sections with equal sort values keep the layout's
        // original order.
        Collections.sort(data_lst, (data, other) -> Integer.compare(data.sort, other.sort));
        Log.i("SortLayout", data_lst.toString());
        for (int n = 0; n < data_lst.size(); n++) {
            if (data_lst.get(n).status == 1)
                ll_base.addView(data_lst.get(n).layout);
        }
    }


    /**
     * Records the sort value, the status and the view at pos for the first config with typeInt;
     * when no config matches, nothing is recorded.
     */
    private void insertViewSortConfig(List<Obj_SortConfigs> sortConfigs,int pos,int typeInt, ArrayList<SortViewData> data_lst) {
        for (int i = 0; i < sortConfigs.size(); i++) {
            if (sortConfigs.get(i).getType() == typeInt) {
                data_lst.add(new SortViewData(sortConfigs.get(i).getSort(), sortConfigs.get(i).getStatus(), this.ll_base.getChildAt(pos)));
                break;
            }
        }
    }

    /**
     * Section type codes used in the sort-config entries. They follow their own numbering,
     * separate from the feature config types used elsewhere; blog, for example, is 12 here but 23
     * in configs.
     */
    public interface SORT_TYPE {
        int SORT_TYPE_slider = 0;
        int SORT_TYPE_story = 1;
        int SORT_TYPE_profile = 2;
        int SORT_TYPE_training = 3;
        int SORT_TYPE_first_banner = 4;
        int SORT_TYPE_specialOffer = 5;
        int SORT_TYPE_category = 6;
        int SORT_TYPE_second_banner = 7;
        int SORT_TYPE_teachers = 8;
        int SORT_TYPE_shopProduct = 9;
        int SORT_TYPE_hashtag = 10;
        int SORT_TYPE_ad = 11;
        int SORT_TYPE_blog = 12;
        int SORT_TYPE_other = 13;
        int SORT_TYPE_Webinar_Reminder = 14;
        int SORT_TYPE_freeFile = 15;
        int SORT_TYPE_banner3 = 20;
    }

    /**
     * Holds one section view together with its sort position and status while SortLayout reorders
     * the sections.
     */
    public class SortViewData {
        public int sort;
        public int status;
        public View layout;

        public SortViewData(int sort, int status, View layout) {
            this.sort = sort;
            this.status = status;
            this.layout = layout;
        }
    }

    /**
     * Guests go to login. A user goes to the profile screen with discussion only when the config
     * at index 9 has type 10 and status 1; any other entry there gives the profile without
     * discussion. OnclickListener applies the same test to the drawer's profile entry.
     */
    @OnClick(R.id.iv_user)
    public void clickImg() {
        if (!sharedPreference.isLoggedIn()) {
            startActivity(new Intent(contInst, Act_Login.class));
        } else if (configs.get(9).getType() == 10 && configs.get(9).getStatus() == 1) {
            startActivity(new Intent(contInst, Act_Profile_with_fragment.class));
        } else {
            startActivity(new Intent(contInst, Act_Profile_with_fragment_no_discuss.class));
        }
    }

    @OnClick(R.id.ivSearch)
    public void ivSearch() {
        Intent intent = new Intent(contInst, Act_Search.class);
        contInst.startActivity(intent);
    }

    /**
     * A logged-in user opens the signal screen with action_type signal_channel and an empty action
     * value. Guests get the login dialog from Global rather than this class's own prompt.
     */
    @OnClick(R.id.ivTopButton)
    public void ivTopButton() {
        if (sharedPreference.isLoggedIn()) {
            Intent intent = new Intent(contInst, Act_Signal.class);
            intent.putExtra("action_type", "signal_channel");
            intent.putExtra("action_value", "");
            startActivity(intent);
        } else {
            Global.showdialogin(contInst);
        }
    }

    /**
     * Builds the logout confirmation and stores it in Dialog_CustomeInst, which both of its
     * actions dismiss. Opening another dialog through this field before either action runs
     * replaces that reference.
     */
    void showdialog() {
        Dialog_CustomeInst = new Dialog_Custom(contInst, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logoutFromDialog(v);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog(v);
            }
        });
        Dialog_CustomeInst.setTitle("خروج از حساب کاربری");
        Dialog_CustomeInst.setMessag("آیا مایل به خروج از حساب کاربری خود می باشید");
        Dialog_CustomeInst.setOkText("بلی");
        Dialog_CustomeInst.setCancelText("خیر");
        Dialog_CustomeInst.show();
    }

    /**
     * The login prompt used by every login-gated action here. Its confirm action dismisses it and
     * opens Act_Login; its cancel action only dismisses it.
     */
    private void showdialogin() {
        Dialog_CustomeInst = new Dialog_Custom(contInst, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
                startActivity(new Intent(contInst, Act_Login.class));
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
            }
        });
        Dialog_CustomeInst.setTitle("حساب کاربری");
        Dialog_CustomeInst.setMessag("برای استفاده ابتدا وارد حساب کاربری شوید");
        Dialog_CustomeInst.setOkText("بلی ادامه می دهم");
        Dialog_CustomeInst.setCancelText("بیخیال");
        Dialog_CustomeInst.show();
    }

    /**
     * A notice that cannot be cancelled, shown to a blocked user. Its only action dismisses it,
     * asks the server to log out and finishes the hosting activity.
     */
    private void showdialogSingle() {
        Dialog_CustomeInst = new Dialog_Custom(contInst, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_CustomeInst.dismiss();
                mainPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId(contInst), Global.getMacAddr(), 0);
                contInst.finish();
            }
        }, 2);
        Dialog_CustomeInst.setMessag("حساب کاربری شما مسدود شده است");
        Dialog_CustomeInst.setOkText("خٌب");
        Dialog_CustomeInst.setTitle("محدودیت دسترسی");
        Dialog_CustomeInst.setCancelable(false);
        Dialog_CustomeInst.show();
    }

    /**
     * Linear search by uuid; an empty list returns false.
     */
    public boolean contains(List<Obj_Story> listStory, String uuid) {
        for (Obj_Story story : listStory) {
            if (story.getUuid().equals(uuid)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Builds a device label from Build values. If the model already starts with the manufacturer,
     * only the capitalized model is used: maker with maker X1 gives Maker X1 only if the case
     * matches. Otherwise it is the capitalized manufacturer, a space and the model: maker with X1
     * gives Maker X1.
     */
    public String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }


    /**
     * Upper-cases only the first character and returns null or empty input as the empty string. A
     * string that already starts in upper case comes back unchanged.
     */
    private String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    /**
     * Deletes path and everything below it, depth first, so each directory is empty when its own
     * delete runs. It returns the result of deleting path itself, and a missing path skips the
     * loop and returns false. Exceptions are printed, and the final delete is still attempted.
     */
    public boolean deleteDirectory(File path) {
        try {
            if (path.exists()) {
                File[] files = path.listFiles();
                for (int i = 0; i < files.length; i++) {
                    if (files[i].isDirectory()) {
                        deleteDirectory(files[i]);
                    } else {
                        files[i].delete();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (path.delete());
    }

    /**
     * Used before wiping local data. When storage permission is not needed, or read and write are
     * both granted, it deletes the local and SD download directories. Otherwise it asks for read
     * first, and for write only once read is granted, deleting nothing on that call.
     */
    private void Permission() {
        try {
            if (Global.checkNotNeedPermissionStorage() || checkPermissionReadEx()) {
                if (Global.checkNotNeedPermissionStorage() || checkPermissionWriteEx()) {
                    String localDir, sdDir;
                    localDir = Global.getProviderFindFile(contInst).getLocalDirFiles();
                    sdDir = Global.getProviderFindFile(contInst).getSdDirFiles();
                    deleteDirectory(new File(localDir));
                    deleteDirectory(new File(sdDir));
                } else {
                    // Permission to access the storage is required for the program.
                    requestPermissionWriteEx();
                }

            } else {
                // Permission to access the storage is required for the program.
                requestPermissionReadEx();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Each of these checks returns true only when its permission is currently granted.
     */
    private boolean checkPermissionWriteEx() {
        int result = ContextCompat.checkSelfPermission(contInst, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    private boolean checkPermissionReadEx() {
        int result = ContextCompat.checkSelfPermission(contInst, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    private boolean checkPermissionRecord() {
        int result = ContextCompat.checkSelfPermission(contInst, Manifest.permission.RECORD_AUDIO);
        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Results come back through onRequestPermissionsResult under the write code.
     */
    private void requestPermissionWriteEx() {
        ActivityCompat.requestPermissions(contInst, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_WRITE_REQUEST_CODE);
    }

    private void requestPermissionReadEx() {
        ActivityCompat.requestPermissions(contInst, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_READ_REQUEST_CODE);
    }

    /**
     * Unauthorized-view hook: asks the server to log out, and the logout callbacks then clear the
     * local login.
     */
    @Override
    public void SetLogOut() {
        mainPresenter.Logout(sharedPreference.get_uuid(), sharedPreference.get_api_token(), Global.getDeviceId(contInst), Global.getMacAddr(), 0);
    }

    /**
     * Wipes local content for a blocked user: download directories, then the files, favorite-file,
     * story, channel and viewed-file tables. It then shows the blocked notice, whose action logs
     * out. A failure along the way is printed and skips the remaining steps, including the notice.
     */
    @Override
    public void blockUser() {
        try {
            Permission();
            dbAdapter.open();
            dbAdapter.DELETE_ALL_DATA_TABLE("files");
            dbAdapter.DELETE_ALL_DATA_TABLE("fav_file");
            dbAdapter.DELETE_ALL_DATA_TABLE("story");
            dbAdapter.DELETE_ALL_DATA_TABLE("channel");
            dbAdapter.DELETE_ALL_DATA_TABLE("view_file");
            dbAdapter.close();
            showdialogSingle();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same wipe as blockUser but logs out at once. The toast is outside the try, so it shows even
     * when the wipe throws.
     */
    @Override
    public void blockDevice() {
        try {
            Permission();
            dbAdapter.open();
            dbAdapter.DELETE_ALL_DATA_TABLE("files");
            dbAdapter.DELETE_ALL_DATA_TABLE("fav_file");
            dbAdapter.DELETE_ALL_DATA_TABLE("story");
            dbAdapter.DELETE_ALL_DATA_TABLE("channel");
            dbAdapter.DELETE_ALL_DATA_TABLE("view_file");
            dbAdapter.close();
            SetLogOut();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Toast.makeText(contInst, "دستگاه شما حذف شده است", Toast.LENGTH_SHORT).show();
    }

    /**
     * Creates a Handler on the calling thread's looper and a callback bound to size. It does not
     * remove a callback already posted to the previous handler; callers do that first.
     */
    public void runnable(final int size) {
        handler = new Handler();
        // moves the slider one page forward and schedules itself again
        animateViewPager = () -> advanceSliderPage(size);
    }

    /**
     * Sends the push token only when a connection is available and the user is logged in;
     * otherwise nothing is sent.
     */
    public void setPushToken() {
        if (Global.NetworkConnection(contInst)) {
            if (sharedPreference.isLoggedIn()) {
                mainPresenter.Send_PushToken(sharedPreference.get_api_token(), sharedPreference.get_uuid(), Global.refreshedToken, Global.getDeviceId(contInst),Global.getMacAddr(), 0);
            }
        }
    }

    /**
     * Restarts at Splash and finishes this activity and those below it in the task that share its
     * affinity.
     */
    @OnClick(R.id.tvRetrySplash)
    public void tvRetrySplash() {
        Intent i = new Intent(contInst, Splash.class);
        startActivity(i);
        contInst.finishAffinity();
    }

    @OnClick(R.id.tv_more_category)
    public void tv_more_category() {
        startActivity(new Intent(contInst, Act_Category.class));

    }

    @OnClick(R.id.tv_more_blog)
    public void tv_more_blog() {
        startActivity(new Intent(contInst, Act_List_All_blog.class));
    }

    @OnClick(R.id.tv_more_shop)
    public void tv_more_shop() {
        startActivity(new Intent(contInst, Act_List_All_Shop.class));
    }

    @OnClick(R.id.tv_more_free_file)
    public void tv_more_free_file() {
        startActivity(new Intent(contInst, Act_FreeFileList.class));
    }

    @OnClick(R.id.tv_more_teachers)
    public void tv_more_teachers() {
        startActivity(new Intent(contInst, Act_MoreTeacher.class));
    }

    @OnClick(R.id.tv_more_train)
    public void tv_more_train() {
        startActivity(new Intent(contInst, Act_List_All_Train.class));
    }

    /**
     * Clears and hides the unread badge before opening the message screen, so it stays hidden
     * until the next count arrives.
     */
    @OnClick({R.id.ivMessage,R.id.tv_count_pm})
    public void ivmsg() {
        if (!sharedPreference.isLoggedIn()) {
            showdialogin();
        } else {
            tv_count_pm.clearAnimation();
            tv_count_pm.setVisibility(View.GONE);
            Intent data = new Intent(contInst, Act_Message.class);
            contInst.startActivity(data);
        }
    }

    /**
     * Sets fixed heights from the screen size. The offer pager gets the screen size minus 160dp:
     * 1080 minus 480px at 3x density gives 600px. The user image is a square of a quarter of the
     * screen, 270px for 1080. Each banner is a third of the screen minus two _10mdp margins: (1080
     * - 60) / 3 = 340px.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setSize() {
        ViewGroup.LayoutParams lp;
        lp = viewpagerOffer.getLayoutParams();
        int height = Global.getSizeScreen(contInst) - Global.converDpToPixel(160, contInst);
        lp.height = height;
        viewpagerOffer.setLayoutParams(lp);

        ViewGroup.LayoutParams lp_top;
        lp_top = iv_user.getLayoutParams();

        int height_user = Global.getSizeScreen(contInst) / 4;
        lp_top.height = height_user;
        lp_top.width = height_user;
        iv_user.setLayoutParams(lp_top);


        ViewGroup.LayoutParams layoutParams;
        layoutParams = iv_banner_top.getLayoutParams();

        int height_top = (int) ((Global.getSizeScreen(contInst) - (getResources().getDimension(R.dimen._10mdp) * 2)) / 3f);
        layoutParams.height = height_top;
        iv_banner_top.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams_banner;
        layoutParams_banner = iv_banner_footer.getLayoutParams();

        height = (int) ((Global.getSizeScreen(contInst) - (getResources().getDimension(R.dimen._10mdp) * 2)) / 3f);
        layoutParams_banner.height = height;
        iv_banner_footer.setLayoutParams(layoutParams_banner);

        ViewGroup.LayoutParams layoutParams_banner3;
        layoutParams_banner3 = iv_banner_3.getLayoutParams();

        height = (int) ((Global.getSizeScreen(contInst) - (getResources().getDimension(R.dimen._10mdp) * 2)) / 3f);
        layoutParams_banner3.height = height;
        iv_banner_3.setLayoutParams(layoutParams_banner3);

    }

    /**
     * Maps a product type to its detail screen; any other type gives the training screen. A null
     * type throws at the first equals call.
     */
    public Intent getIntentByTypeProduct(String type) {
        Intent intent = new Intent(contInst, Act_Training_Single.class);
        if (type.equals("training")) {
            intent = new Intent(contInst, Act_Training_Single.class);
        } else if (type.equals("course")) {
            intent = new Intent(contInst, Act_Course_Single_New.class);
        } else if (type.equals("category")) {
            intent = new Intent(contInst, Act_Category_Single.class);
        } else if (type.equals("all_train")) {
            intent = new Intent(contInst, Act_List_All_Train.class);
        }

        return intent;
    }

    /**
     * Removes only the first occurrence of key and stops there. A key that is not present leaves
     * the list unchanged.
     */
    private void removeItemOfReq(String key) {
        try {
            for (int i = 0; i < requested.size(); i++) {
                if (requested.get(i).equals(key)) {
                    Log.e("remove -> ", requested.get(i));
                    requested.remove(i);
                    Log.e("size after remove -> ", String.valueOf(requested.size()));
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drawer click handler. It maps the clicked subitem's title to a code and then opens the
     * screen for that code. Titles must match the drawer titles exactly, and an unmatched title
     * leaves -1, which does nothing. Profile, wallet, inbox, my trainings, favorites, cart,
     * orders, downloads, marked files and both settings screens need login. Categories, teachers,
     * blogs, special offers, rules, learning, contact and login do not, and sign-out opens the
     * confirmation dialog.
     */
    @Override
    public void OnclickListener(String title) {
        try {
            int type = -1;
            switch (title) {
                case "پروفایل کاربری":
                    type = 1;
                    break;
                case "دوره های من":
                    type = 3;
                    break;
                case "صندوق پیام":
                    type = 18;
                    break;
                case "علاقه مندی ها":
                    type = 5;
                    break;
                case "دسته\u200cبندی ها":
                    type = 6;
                    break;
                case "اساتید":
                    type = 7;
                    break;
                case "پیشنهاد ویژه":
                    type = 9;
                    break;
                case "شارژ کیف پول":
                    type = 2;
                    break;
                case "مقالات":
                    type = 8;
                    break;
                case "محصولات مورد علاقه":
                    type = 10;
                    break;
                case "سبد خرید":
                    type = 11;
                    break;
                case "پیگیری سفارشات":
                    type = 12;
                    break;
                case "تنظیمات پوش نوتیفیکیشن":
                    type = 15;
                    break;
                case "دانلودهای من":
                    type = 13;
                    break;
                case "فایل های نشان شده":
                    type = 14;
                    break;
                case "مقالات برگزیده":
                    type = 4;
                    break;
                case "آموزش اپلیکیشن":
                    type = 19;
                    break;
                case "قوانین":
                    type = 17;
                    break;
                case "تماس با ما":
                    type = 20;
                    break;
                case "خروج از حساب کاربری":
                    type = 21;
                    break;
                case "تنظیمات":
                    type = 16;
                    break;
                case "ثبت نام/ ورود":
                    type = 0;
                    break;

            }
            switch (type) {
                case 1:
                    if (sharedPreference.isLoggedIn()) {
                        // Same index-9 config test as clickImg decides which profile screen opens.
                        if (configs.get(9).getType() == 10 && configs.get(9).getStatus() == 1) {
                            startActivity(new Intent(contInst, Act_Profile_with_fragment.class));
                        } else {
                            startActivity(new Intent(contInst, Act_Profile_with_fragment_no_discuss.class));
                        }
                    } else {
                        showdialogin();
                    }
                    break;
                case 0:
                    startActivity(new Intent(contInst, Act_Login.class));
                    break;
                case 2:
                    if (!sharedPreference.isLoggedIn()) {
                        showdialogin();
                    } else
                        startActivity(new Intent(contInst, Act_WalletCharge.class));
                    break;
                case 18:
                    if (!sharedPreference.isLoggedIn()) {
                        showdialogin();
                    } else
                        startActivity(new Intent(contInst, Act_Message.class));
                    break;
                case 3:
                    if (!sharedPreference.isLoggedIn()) {
                        showdialogin();
                    } else
                        startActivity(new Intent(contInst, Act_MyTrains.class));
                    break;
                case 4:
                    if (!sharedPreference.isLoggedIn()) {
                        showdialogin();
                    } else
                        startActivity(new Intent(contInst, Act_FavBlog.class));
                    break;
                case 5:
                    if (!sharedPreference.isLoggedIn()) {
                        showdialogin();
                    } else
                        startActivity(new Intent(contInst, Act_User_Favorite.class));
                    break;
                case 6:
                    startActivity(new Intent(contInst, Act_Category.class));
                    break;
                case 7:
                    startActivity(new Intent(contInst, Act_MoreTeacher.class));
                    break;
                case 8:
                    startActivity(new Intent(contInst, Act_List_All_blog.class));
                    break;
                case 9:
                    startActivity(new Intent(contInst, Special_offerAct.class));
                    break;
                case 10:
                    if (!sharedPreference.isLoggedIn()) {
                        showdialogin();
                    } else
                        startActivity(new Intent(contInst, Act_FavProduct.class));
                    break;
                case 11:
                    if (!sharedPreference.isLoggedIn()) {
                        showdialogin();
                    } else
                        startActivity(new Intent(contInst, Act_List_Buy_Packet.class));
                    break;
                case 12:
                    if (!sharedPreference.isLoggedIn()) {
                        showdialogin();
                    } else
                        startActivity(new Intent(contInst, Act_OrderList.class));
                    break;
                case 13:
                    if (!sharedPreference.isLoggedIn()) {
                        showdialogin();
                    } else
                        startActivity(new Intent(contInst, Act_Offline_Train.class));
                    break;
                case 14:
                    if (!sharedPreference.isLoggedIn()) {
                        showdialogin();
                    } else
                        startActivity(new Intent(contInst, Act_FavFile_Train.class));
                    break;
                case 15:
                    if (!sharedPreference.isLoggedIn()) {
                        showdialogin();
                    } else
                        startActivity(new Intent(contInst, Act_Setting_Push.class));
                    break;
                case 16:
                    if (!sharedPreference.isLoggedIn()) {
                        showdialogin();
                    } else
                        startActivity(new Intent(contInst, Act_Setting.class));
                    break;
                case 17:
                    // The rules page opens in the in-app web view with the link extra set to
                    // rules.
                    startActivity(new Intent(contInst, Act_WebView.class).putExtra("link", "rules"));
                    break;
                case 19:
                    startActivity(new Intent(contInst, Act_Learning_App.class));
                    break;
                case 20:
                    startActivity(new Intent(contInst, Act_contact.class));
                    break;
                case 21:
                    showdialog();
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the update dialog with the same extras as initi's forced dialog but without the type
     * extra.
     */
    @OnClick(R.id.btn_new_version)
    public void new_version() {
        Intent intent1 = new Intent(contInst, Dialog_NewVersion.class);
        intent1.putExtra("update_msg", update_msg);
        intent1.putExtra("link_app", link_app);
        intent1.putExtra("version_app", version_android);
        contInst.startActivity(intent1);
    }


    /**
     * Toggles the drawer on the right edge.
     */
    @OnClick(R.id.iv_navigation_icon)
    public void onClickNavigationIcon(View v) {
        if (drawer.isDrawerOpen(Gravity.RIGHT)) {
            drawer.closeDrawer(Gravity.RIGHT);
        } else {
            drawer.openDrawer(Gravity.RIGHT);
        }
    }

    /**
     * The chat url is the stored base url, a slash and the user's uuid, opened in the file-picking
     * web screen. Guests get the login prompt.
     */
    @OnClick(R.id.rl_reyChat)
    public void Rey_Chat() {
        if (!sharedPreference.isLoggedIn()) {
            showdialogin();
        } else {
            String url = sharedPreference.get_Rey_Chat_Url() + "/" + sharedPreference.get_uuid();
            Intent in = new Intent(contInst, WebActivitySelectFile.class);
            in.putExtra("url_chat", url);
            startActivity(in);
        }
    }

    /**
     * Lets the update banner be dragged sideways. On a move, the banner's X follows the finger's
     * raw X minus half its width whenever that is positive. On release, a value above 250px slides
     * it out by twice its width over 200ms and hides it after 300ms; otherwise it snaps back to
     * translation 0. Example: width 400, released at raw X 500 gives 300 and dismisses; at 400 it
     * gives 200 and snaps back. Returning true consumes every event.
     */
    private boolean handleNewVersionTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                int widthT = (int) event.getRawX() - rl_new_verion.getWidth() / 2;
                if (widthT > 250) {
                    ObjectAnimator animation_app = ObjectAnimator.ofFloat(rl_new_verion, "translationX", rl_new_verion.getWidth() * 2);
                    animation_app.setDuration(200);
                    animation_app.start();
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            rl_new_verion.setVisibility(View.GONE);
                        }
                    }, 300);

                } else {
                    ObjectAnimator animation_app = ObjectAnimator.ofFloat(rl_new_verion, "translationX", 0);
                    animation_app.setDuration(200);
                    animation_app.start();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                int newWidth = (int) event.getRawX() - rl_new_verion.getWidth() / 2;
                if (newWidth > 0) {
                    rl_new_verion.setX(newWidth);
                }
                break;
        }

        return true;
    }

    /**
     * The dialog cannot be cancelled. Confirming it dismisses it, records that the permission
     * notice was seen, so onCreateView no longer shows it, and requests the permissions.
     */
    private void showPermissionDialog() {
        permissionDialog=new PermissionDialog(contInst, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                permissionDialog.dismiss();
                sharedPreference.setSeenPermission(true);
                getAllPermissions();
            }
        });
        permissionDialog.setCancelable(false);
        permissionDialog.show();
    }

    /**
     * Shares the value 1 with PERMISSION_WRITE_REQUEST_CODE, so its results go through the write
     * case of onRequestPermissionsResult.
     */
    public int storagePermissionRequestCode = 1;

    /**
     * Requests write, read and wake-lock together, but only when at least one is missing. When
     * storage permission is not needed the array is emptied, hasPermissions then returns true, and
     * nothing is requested.
     */
    private void getAllPermissions() {
        try {
            String[] permissions = {
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WAKE_LOCK
            };

            if (Global.checkNotNeedPermissionStorage())
                permissions = new String[]{};

            if (!hasPermissions(contInst, permissions)) {
                ActivityCompat.requestPermissions(contInst, permissions, storagePermissionRequestCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false as soon as one permission is not granted. A null context, a null array or an
     * empty array returns true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

}
