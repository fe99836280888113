/*
 * Binds the home fragment's views and click handlers under ButterKnife's Unbinder contract. The
 * constructor looks up each view by id under the given root and stores it into the fragment's
 * field. For each clickable view it also installs a debouncing listener that calls a fragment
 * method, and it keeps that view in a view_ field here. unbind reverses this: it drops the target,
 * nulls each fragment field it set, then detaches each listener. The constructor runs on the main
 * thread and must run before the fragment reads any bound field; unbind may then run once.
 */
package garvidor.companyapp.training.Base_Partion.Main.Activity;

import CustomView.BtnView;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.infideap.drawerbehavior.AdvanceDrawerLayout;

import me.relex.circleindicator.CircleIndicator;

import garvidor.companyapp.training.R;

/**
 * Holds one fragment and its clickable views from construction until unbind.
 */
public class Frg_Home_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; unbind treats null as a binding already
   * released.
   */
  private Frg_Home target;

  /**
   * Each clickable view is kept here, apart from any fragment field, so unbind can still reach it
   * to remove its listener after the fragment fields are nulled. Some of these views (ivSearch,
   * the tv_more_ links, btn_new_version, iv_navigation_icon) have no fragment field at all, so
   * this is their only reference.
   */
  private View view_rl_reyChat;
  private View view_iv_user;
  private View view_tv_count_pm;
  private View view_tvRetrySplash;
  private View view_ivTopButton;
  private View view_ivMessage;
  private View view_ivSearch;
  private View view_tv_more_category;
  private View view_tv_more_blog;
  private View view_tv_more_shop;
  private View view_tv_more_free_file;
  private View view_tv_more_teachers;
  private View view_tv_more_train;
  private View view_btn_new_version;
  private View view_iv_navigation_icon;

  /**
   * source is the root of the fragment's layout, and each lookup searches below it. A missing id,
   * or a view that is not of the expected type, makes the lookup throw with the quoted description
   * in its message. A layout change that drops or retypes any of these ids therefore fails here,
   * not later as a null field.
   */
  @UiThread
  public Frg_Home_ViewBinding(final Frg_Home target, View source) {
    this.target = target;

    // Scratch holder reused for every view that gets a listener; after each block its value is
    // copied into the matching view_ field.
    View view;
    target.rl_new_verion = Utils.findRequiredViewAsType(source, R.id.rl_new_verion, "field 'rl_new_verion'", RelativeLayout.class);
    // findRequiredView returns a plain View, so the same reference can be cast for the field and
    // also given the listener; castView then checks that it is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_reyChat, "field 'rl_reyChat' and method 'Rey_Chat'");
    target.rl_reyChat = Utils.castView(view, R.id.rl_reyChat, "field 'rl_reyChat'", RelativeLayout.class);
    view_rl_reyChat = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has finished on
    // the main loop, so a quick double tap runs Rey_Chat once. The flag is shared by all such
    // listeners, so it also swallows a near-simultaneous tap on another bound view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Rey_Chat();
      }
    });
    // Views without a handler are only looked up and cast; the fragment fills these fields with
    // data later.
    target.layout_main = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layout_main'", RelativeLayout.class);
    target.rv_navigation_drawer = Utils.findRequiredViewAsType(source, R.id.rv_navigation_drawer, "field 'rv_navigation_drawer'", RecyclerView.class);
    target.ll_special_offer = Utils.findRequiredViewAsType(source, R.id.ll_special_offer, "field 'll_special_offer'", LinearLayout.class);
    target.ll_category = Utils.findRequiredViewAsType(source, R.id.ll_category, "field 'll_category'", LinearLayout.class);
    target.ll_free_files = Utils.findRequiredViewAsType(source, R.id.ll_free_files, "field 'll_free_files'", LinearLayout.class);
    target.ll_shop = Utils.findRequiredViewAsType(source, R.id.ll_shop, "field 'll_shop'", LinearLayout.class);
    target.ll_blog = Utils.findRequiredViewAsType(source, R.id.ll_blog, "field 'll_blog'", LinearLayout.class);
    target.ll_teachers = Utils.findRequiredViewAsType(source, R.id.ll_teachers, "field 'll_teachers'", LinearLayout.class);
    target.ll_story = Utils.findRequiredViewAsType(source, R.id.ll_story, "field 'll_story'", LinearLayout.class);
    target.rl_blog = Utils.findRequiredViewAsType(source, R.id.rl_blog, "field 'rl_blog'", RelativeLayout.class);
    target.ll_training = Utils.findRequiredViewAsType(source, R.id.ll_training, "field 'll_training'", LinearLayout.class);
    target.rl_train = Utils.findRequiredViewAsType(source, R.id.rl_train, "field 'rl_train'", RelativeLayout.class);
    target.tv_name_user = Utils.findRequiredViewAsType(source, R.id.tv_name_user, "field 'tv_name_user'", TextView.class);
    target.rv_Ads = Utils.findRequiredViewAsType(source, R.id.rv_Ads, "field 'rv_Ads'", RecyclerView.class);
    target.rv_tags = Utils.findRequiredViewAsType(source, R.id.rv_tags, "field 'rv_tags'", RecyclerView.class);
    target.rv_category = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rv_category'", RecyclerView.class);
    target.rl_category = Utils.findRequiredViewAsType(source, R.id.rl_category, "field 'rl_category'", RelativeLayout.class);
    target.rl_shop = Utils.findRequiredViewAsType(source, R.id.rl_shop, "field 'rl_shop'", RelativeLayout.class);
    target.rv_story = Utils.findRequiredViewAsType(source, R.id.rv_story, "field 'rv_story'", RecyclerView.class);
    target.rvBtn = Utils.findRequiredViewAsType(source, R.id.rvBtn, "field 'rvBtn'", RecyclerView.class);
    target.rvFreeFile = Utils.findRequiredViewAsType(source, R.id.rvFreeFile, "field 'rvFreeFile'", RecyclerView.class);
    target.rv_Blog = Utils.findRequiredViewAsType(source, R.id.rv_Blog, "field 'rv_Blog'", RecyclerView.class);
    target.rv_shop = Utils.findRequiredViewAsType(source, R.id.rv_shop, "field 'rv_shop'", RecyclerView.class);
    target.rv_teachers = Utils.findRequiredViewAsType(source, R.id.rv_teachers, "field 'rv_teachers'", RecyclerView.class);
    target.rv_train = Utils.findRequiredViewAsType(source, R.id.rv_train, "field 'rv_train'", RecyclerView.class);
    target.rl_teachers = Utils.findRequiredViewAsType(source, R.id.rl_teachers, "field 'rl_teachers'", RelativeLayout.class);
    target.rl_best_offers = Utils.findRequiredViewAsType(source, R.id.rl_best_offers, "field 'rl_best_offers'", RelativeLayout.class);
    target.iv_banner_top = Utils.findRequiredViewAsType(source, R.id.iv_banner_top, "field 'iv_banner_top'", ImageView.class);
    target.iv_banner_3 = Utils.findRequiredViewAsType(source, R.id.iv_banner_3, "field 'iv_banner_3'", ImageView.class);
    target.iv_banner_footer = Utils.findRequiredViewAsType(source, R.id.iv_banner_footer, "field 'iv_banner_footer'", ImageView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CircleIndicator.class);
    // The avatar image is both a field and a click target that calls clickImg.
    view = Utils.findRequiredView(source, R.id.iv_user, "field 'iv_user' and method 'clickImg'");
    target.iv_user = Utils.castView(view, R.id.iv_user, "field 'iv_user'", ImageView.class);
    view_iv_user = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickImg();
      }
    });
    // The unread-count text calls ivmsg, the same method ivMessage calls below, so tapping the
    // count or the message icon has the same effect.
    view = Utils.findRequiredView(source, R.id.tv_count_pm, "field 'tv_count_pm' and method 'ivmsg'");
    target.tv_count_pm = Utils.castView(view, R.id.tv_count_pm, "field 'tv_count_pm'", TextView.class);
    view_tv_count_pm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivmsg();
      }
    });
    target.sv_Main = Utils.findRequiredViewAsType(source, R.id.sv_Main, "field 'sv_Main'", NestedScrollView.class);
    target.viewpagerOffer = Utils.findRequiredViewAsType(source, R.id.viewpagerOffer, "field 'viewpagerOffer'", ViewPager.class);
    // The field name differs from its id: drawer is found under R.id.drawer_layout and must be an
    // AdvanceDrawerLayout.
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", AdvanceDrawerLayout.class);
    target.bvTrain = Utils.findRequiredViewAsType(source, R.id.bvTrain, "field 'bvTrain'", BtnView.class);
    target.bvMyDonwload = Utils.findRequiredViewAsType(source, R.id.bvMyDonwload, "field 'bvMyDonwload'", BtnView.class);
    target.bvWallet = Utils.findRequiredViewAsType(source, R.id.bvWallet, "field 'bvWallet'", BtnView.class);
    target.bvChannel = Utils.findRequiredViewAsType(source, R.id.bvChannel, "field 'bvChannel'", BtnView.class);
    target.bvForum = Utils.findRequiredViewAsType(source, R.id.bvForum, "field 'bvForum'", BtnView.class);
    target.bvMyTrain = Utils.findRequiredViewAsType(source, R.id.bvMyTrain, "field 'bvMyTrain'", BtnView.class);
    target.bvContact = Utils.findRequiredViewAsType(source, R.id.bvContact, "field 'bvContact'", BtnView.class);
    target.bvProfile = Utils.findRequiredViewAsType(source, R.id.bvProfile, "field 'bvProfile'", BtnView.class);
    target.bvQuiz = Utils.findRequiredViewAsType(source, R.id.bvQuiz, "field 'bvQuiz'", BtnView.class);
    target.bvDictionary = Utils.findRequiredViewAsType(source, R.id.bvDictionary, "field 'bvDictionary'", BtnView.class);
    // Bound as a plain View with no cast, so the layout can change this view's type without
    // breaking the binding. The same holds for tvRetrySplash, cvTopButton, ivMessage and
    // rlRetrySplash.
    target.h_line_stories = Utils.findRequiredView(source, R.id.h_line_stories, "field 'h_line_stories'");
    // tvRetrySplash names both the field and the handler; the view is stored untyped, and a tap
    // calls the fragment method of the same name.
    view = Utils.findRequiredView(source, R.id.tvRetrySplash, "field 'tvRetrySplash' and method 'tvRetrySplash'");
    target.tvRetrySplash = view;
    view_tvRetrySplash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvRetrySplash();
      }
    });
    // cvTopButton is only a field. The click target is ivTopButton, found next, whose handler is
    // also named ivTopButton.
    target.cvTopButton = Utils.findRequiredView(source, R.id.cvTopButton, "field 'cvTopButton'");
    view = Utils.findRequiredView(source, R.id.ivTopButton, "field 'ivTopButton' and method 'ivTopButton'");
    target.ivTopButton = Utils.castView(view, R.id.ivTopButton, "field 'ivTopButton'", ImageView.class);
    view_ivTopButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivTopButton();
      }
    });
    // Another field whose name differs from its id: viewPager_Slider comes from R.id.viewpagerTop,
    // while viewpagerOffer above uses its own name.
    target.viewPager_Slider = Utils.findRequiredViewAsType(source, R.id.viewpagerTop, "field 'viewPager_Slider'", ViewPager.class);
    target.fl_slider = Utils.findRequiredViewAsType(source, R.id.fl_slider, "field 'fl_slider'", FrameLayout.class);
    target.llChannelFroume = Utils.findRequiredViewAsType(source, R.id.llChannelFroume, "field 'llChannelFroume'", LinearLayout.class);
    // The second view wired to ivmsg. Each of the two views keeps its own listener and view_
    // field, and unbind clears both.
    view = Utils.findRequiredView(source, R.id.ivMessage, "field 'ivMessage' and method 'ivmsg'");
    target.ivMessage = view;
    view_ivMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivmsg();
      }
    });
    target.ll_base = Utils.findRequiredViewAsType(source, R.id.ll_base, "field 'll_base'", LinearLayout.class);
    target.rlRetrySplash = Utils.findRequiredView(source, R.id.rlRetrySplash, "field 'rlRetrySplash'");
    // From here on the views get only a listener and no fragment field. The description names just
    // the method, and the view_ field holds the only reference.
    view = Utils.findRequiredView(source, R.id.ivSearch, "method 'ivSearch'");
    view_ivSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivSearch();
      }
    });
    // Each tv_more_ view calls the fragment method of the same name; the six blocks differ only in
    // id and method.
    view = Utils.findRequiredView(source, R.id.tv_more_category, "method 'tv_more_category'");
    view_tv_more_category = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_more_category();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_blog, "method 'tv_more_blog'");
    view_tv_more_blog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_more_blog();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_shop, "method 'tv_more_shop'");
    view_tv_more_shop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_more_shop();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_free_file, "method 'tv_more_free_file'");
    view_tv_more_free_file = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_more_free_file();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_teachers, "method 'tv_more_teachers'");
    view_tv_more_teachers = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_more_teachers();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_train, "method 'tv_more_train'");
    view_tv_more_train = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_more_train();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_new_version, "method 'new_version'");
    view_btn_new_version = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.new_version();
      }
    });
    // btn_new_version above calls new_version, whose name drops the btn_ prefix. This view calls
    // onClickNavigationIcon, the only handler here that receives the clicked view, passed as p0.
    view = Utils.findRequiredView(source, R.id.iv_navigation_icon, "method 'onClickNavigationIcon'");
    view_iv_navigation_icon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNavigationIcon(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Frg_Home target = this.target;
    // A second call finds target null and throws, so the caller must call unbind at most once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first; the local copy keeps the fragment reachable for the rest of this method.
    this.target = null;

    // Nulling the fragment fields lets the old view tree be collected while the fragment itself
    // lives on. Fragment code that runs after unbind sees null in every one of these fields.
    target.rl_new_verion = null;
    target.rl_reyChat = null;
    target.layout_main = null;
    target.rv_navigation_drawer = null;
    target.ll_special_offer = null;
    target.ll_category = null;
    target.ll_free_files = null;
    target.ll_shop = null;
    target.ll_blog = null;
    target.ll_teachers = null;
    target.ll_story = null;
    target.rl_blog = null;
    target.ll_training = null;
    target.rl_train = null;
    target.tv_name_user = null;
    target.rv_Ads = null;
    target.rv_tags = null;
    target.rv_category = null;
    target.rl_category = null;
    target.rl_shop = null;
    target.rv_story = null;
    target.rvBtn = null;
    target.rvFreeFile = null;
    target.rv_Blog = null;
    target.rv_shop = null;
    target.rv_teachers = null;
    target.rv_train = null;
    target.rl_teachers = null;
    target.rl_best_offers = null;
    target.iv_banner_top = null;
    target.iv_banner_3 = null;
    target.iv_banner_footer = null;
    target.indicator = null;
    target.iv_user = null;
    target.tv_count_pm = null;
    target.sv_Main = null;
    target.viewpagerOffer = null;
    target.drawer = null;
    target.bvTrain = null;
    target.bvMyDonwload = null;
    target.bvWallet = null;
    target.bvChannel = null;
    target.bvForum = null;
    target.bvMyTrain = null;
    target.bvContact = null;
    target.bvProfile = null;
    target.bvQuiz = null;
    target.bvDictionary = null;
    target.h_line_stories = null;
    target.tvRetrySplash = null;
    target.cvTopButton = null;
    target.ivTopButton = null;
    target.viewPager_Slider = null;
    target.fl_slider = null;
    target.llChannelFroume = null;
    target.ivMessage = null;
    target.ll_base = null;
    target.rlRetrySplash = null;

    // Listeners are removed from the stored views because each anonymous listener holds the
    // fragment; left in place, they would keep it reachable through the view tree. The views are
    // then dropped as well. These lines rely on every view_ field having been set by the
    // constructor.
    view_rl_reyChat.setOnClickListener(null);
    view_rl_reyChat = null;
    view_iv_user.setOnClickListener(null);
    view_iv_user = null;
    view_tv_count_pm.setOnClickListener(null);
    view_tv_count_pm = null;
    view_tvRetrySplash.setOnClickListener(null);
    view_tvRetrySplash = null;
    view_ivTopButton.setOnClickListener(null);
    view_ivTopButton = null;
    view_ivMessage.setOnClickListener(null);
    view_ivMessage = null;
    view_ivSearch.setOnClickListener(null);
    view_ivSearch = null;
    view_tv_more_category.setOnClickListener(null);
    view_tv_more_category = null;
    view_tv_more_blog.setOnClickListener(null);
    view_tv_more_blog = null;
    view_tv_more_shop.setOnClickListener(null);
    view_tv_more_shop = null;
    view_tv_more_free_file.setOnClickListener(null);
    view_tv_more_free_file = null;
    view_tv_more_teachers.setOnClickListener(null);
    view_tv_more_teachers = null;
    view_tv_more_train.setOnClickListener(null);
    view_tv_more_train = null;
    view_btn_new_version.setOnClickListener(null);
    view_btn_new_version = null;
    view_iv_navigation_icon.setOnClickListener(null);
    view_iv_navigation_icon = null;
  }
}
