/*
 * Runs the main screen as a three-page ViewPager2 (support categories, home, channel list) that
 * the user switches only through three bottom nav views, because swiping is turned off. onCreate
 * binds the views, resets the stored page to 1, wires the clicks and builds the pager. onPause
 * saves the current page index in ClsSharedPreference, and onResume reads it back to reselect that
 * page and its nav highlight. Home, at index 1, is the default page and the target of back
 * presses; from home, two back presses within two seconds leave the screen. The static helpers
 * forward home-page actions to the Frg_Home at index 1.
 */
package garvidor.companyapp.training.Base_Partion.Main.Activity;

import CustomView.TextImageView;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;

import garvidor.companyapp.training.Base_Partion.Channel.Activity.ChannelList.Frg_List_All_Channel;
import garvidor.companyapp.training.Base_Partion.Main.adapter.ViewPagerFragmentAdapter;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.category.Frg_SupportCategory;
import garvidor.companyapp.training.Component.BaseActivity;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.R;

public class Act_Main extends BaseActivity {

    /**
     * The order of this list sets the page indices: 0 is support, 1 is home and 2 is channel. The
     * static helpers, the onResume switch and the setFrag methods all depend on this order.
     */
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    @BindView(R.id.viewPager2)
    public ViewPager2 viewPager2;
    @BindView(R.id.tvNavHome)
    public TextImageView tvNavHome;
    @BindView(R.id.tvNavSupport)
    public TextImageView tvNavSupport;
    @BindView(R.id.tvNavChannel)
    public TextImageView tvNavChannel;
    private ViewPagerFragmentAdapter myAdapter;
    private ClsSharedPreference sharedPreferences;
    private final int currentFragment = 1;
    private Activity contInst;
    /**
     * Set by the first back press on home and cleared by a delayed task two seconds later.
     */
    private boolean doubleBackToExitPressedOnce = false;


    private void initiClick() {
        tvNavChannel.setOnClickListener(v -> channelTabClick(v));
        tvNavHome.setOnClickListener(v -> homeTabClick(v));
        tvNavSupport.setOnClickListener(v -> supportTabClick(v));
    }

    private void initiPager() {
        // The support page is built from a uuid read from the stored sort configs, so those
        // configs must already be in preferences when this activity is created.
        fragmentList.add(Frg_SupportCategory.newInstance(sharedPreferences.getSortConfigs().getStatic_uuids().getProduct_support().getUuid()));
        fragmentList.add(new Frg_Home());
        fragmentList.add(new Frg_List_All_Channel());
        myAdapter = new ViewPagerFragmentAdapter(getSupportFragmentManager(), getLifecycle());
        for (int i = 0; i < fragmentList.size(); i++) {
            myAdapter.addFrag(fragmentList.get(i));
        }

        viewPager2.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);

        viewPager2.setAdapter(myAdapter);
        // An offscreen limit equal to the page count keeps all three pages attached, so switching
        // tabs does not rebuild them.
        viewPager2.setOffscreenPageLimit(fragmentList.size());
        viewPager2.setCurrentItem(1, false);
        // With swiping off, the page changes only through the setFrag methods and onBackPressed.
        viewPager2.setUserInputEnabled(false);
        setActiveView(tvNavHome);
    }

    private void channelTabClick(View v) {
        setFragChannel();
    }

    private void supportTabClick(View v) {
        setFragSupport();
    }

    private void homeTabClick(View v) {
        setFragHome();
    }

    // called by ActMainClickListener: the home page's profile, menu and logout
    static void onProfileClick(Act_Main main, View view) { ((Frg_Home) main.fragmentList.get(1)).clickImg(); }

    /**
     * The cast assumes index 1 holds a Frg_Home. Reordering fragmentList would make this helper
     * and its two neighbours throw ClassCastException.
     */
    static void onMenuClick(Act_Main main, View view) { ((Frg_Home) main.fragmentList.get(1)).onClickNavigationIcon(view); }

    static void onLogoutClick(Act_Main main, View view) { ((Frg_Home) main.fragmentList.get(1)).showdialog(); }

    /**
     * Resets all three nav views to the secondary colour and puts the plain background on home,
     * then highlights only the given view. Any view other than home or channel is treated as
     * support.
     */
    private void setActiveView(TextImageView tv) {
        tvNavHome.setBackground(getResources().getDrawable(R.drawable.bg_main_nav));
        setDefultOnceView(tvNavHome);
        setDefultOnceView(tvNavSupport);
        setDefultOnceView(tvNavChannel);
        if (tv == tvNavHome) {
            tvNavHome.setBackground(getResources().getDrawable(R.drawable.bg_main_nav_selected));
            setActiveOnceView(tvNavHome);
        } else if (tv == tvNavChannel) {
            setActiveOnceView(tvNavChannel);
        } else {
            setActiveOnceView(tvNavSupport);
        }
    }

    private void setActiveOnceView(TextImageView tv) {
        tv.setDrawableColor(getResources().getColor(R.color.colorPrimary));
        tv.setTextColor(getResources().getColor(R.color.colorPrimary));
    }

    private void setDefultOnceView(TextImageView tv) {
        tv.setDrawableColor(getResources().getColor(R.color.text_secondery));
        tv.setTextColor(getResources().getColor(R.color.text_secondery));
    }

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(context));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // On any page other than home, the back press animates to home instead of leaving.
        if (viewPager2.getCurrentItem() != 1) {
            viewPager2.setCurrentItem(1, true);
            setActiveView(tvNavHome);

        } else {
            // A second press while the flag is still set falls through to the default back
            // handling.
            if (doubleBackToExitPressedOnce) {
                super.onBackPressed();
                return;
            }
            this.doubleBackToExitPressedOnce = true;

            Snackbar.make(findViewById(R.id.root), Html.fromHtml("برای خروج دکمه بازگشت را دوباره بزنید."), Snackbar.LENGTH_SHORT).show();

            // a second back press must follow within two seconds to exit
            new Handler().postDelayed(() -> doubleBackToExitPressedOnce = false, 2000);
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_fragment);
        ButterKnife.bind(this);
        contInst = this;
        sharedPreferences = new ClsSharedPreference(this);
        // Overwrites the saved index with 1, so a fresh start opens on home, because the onResume
        // that follows reads this value.
        sharedPreferences.setLastFragmentMain(1);
        initiClick();
        initiPager();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves the visible page so that onResume restores it when the user returns from another
        // screen.
        sharedPreferences.setLastFragmentMain(viewPager2.getCurrentItem());
    }

    @Override
    public void onResume() {
        super.onResume();
        int lastFrag = sharedPreferences.getLastFragmentMain();
        // A saved value outside 0 to 2 matches no case, and the pager stays where it is.
        switch (lastFrag) {
            case 0:
                setFragSupport();
                break;
            case 1:
                setFragHome();
                break;
            case 2:
                setFragChannel();
                break;
        }

    }

    public void setFragChannel() {
        viewPager2.setCurrentItem(2);
        setActiveView(tvNavChannel);

    }

    public void setFragHome() {
        viewPager2.setCurrentItem(1);
        setActiveView(tvNavHome);

    }

    public void setFragSupport() {
        viewPager2.setCurrentItem(0);
        setActiveView(tvNavSupport);

    }
}
