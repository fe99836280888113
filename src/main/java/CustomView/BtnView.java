/*
 * Provides a reusable button view that inflates a horizontal or vertical layout, binds its title,
 * icon, badge and container children with ButterKnife, and styles them from the BtnView XML
 * attributes. The constructor reads every attribute first, applies text, icon, badge and
 * background, then optionally reorders the children and finally fixes the item height from the
 * screen width. After construction, callers change the title and badge and attach a click listener
 * through the public setters, all of which act on the same bound child views.
 */
package CustomView;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Login.Act_Login;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.R;

public class BtnView extends FrameLayout implements android.view.View.OnClickListener {

    private Context context;

    @BindView(R.id.tvTitle)
    public TextView tvTitle;

    @BindView(R.id.ivIcon)
    public ImageView ivIcon;

    @BindView(R.id.ivBg)
    public ImageView ivBg;

    @BindView(R.id.vBadge)
    public View vBadge;

    @BindView(R.id.llIcon)
    public LinearLayout llIcon;

    @BindView(R.id.llBadge)
    public LinearLayout llBadge;

    @BindView(R.id.llOnClick)
    public LinearLayout llOnClick;

    @BindView(R.id.rlText)
    public RelativeLayout rlText;

    @BindView(R.id.llItem)
    public LinearLayout llItem;

    /**
     * Only the XML-inflation constructor exists, so the view is built from a layout with its
     * styled attributes; an orientation of 0 (the default) picks the horizontal layout and any
     * other value picks the vertical one.
     */
    public BtnView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BtnView);
        int orientation = typedArray.getInt(R.styleable.BtnView_bv_orientation, 0);
        int layoutResource = R.layout.view_btn_horizental;
        if (orientation == 0) {
            layoutResource = R.layout.view_btn_horizental;
        } else {
            layoutResource = R.layout.view_btn_vertical;
        }
        // Inflating into this view must happen before binding, since ButterKnife looks up the
        // bound ids inside the inflated hierarchy.
        View view = inflate(context, layoutResource, this);
        ButterKnife.bind(this, view);
        String title = typedArray.getString(R.styleable.BtnView_bv_title);
        int colorBg = typedArray.getInt(R.styleable.BtnView_bv_backgroundColor, 0);
        int colorText = typedArray.getInt(R.styleable.BtnView_bv_titleColor, 0);
        float heightRatio = typedArray.getFloat(R.styleable.BtnView_bv_widthToHeight, 2);
        float textSize = typedArray.getDimension(R.styleable.BtnView_bv_titleSize, 0);
        boolean isBadge = typedArray.getBoolean(R.styleable.BtnView_bv_badge, false);
        boolean icon_right = typedArray.getBoolean(R.styleable.BtnView_bv_rightIcon, false);
        Drawable icon = typedArray.getDrawable(R.styleable.BtnView_bv_icon);
        Drawable bg = typedArray.getDrawable(R.styleable.BtnView_bv_background);
        // The typed array is recycled only after every attribute has been copied into locals,
        // because it cannot be read afterwards.
        typedArray.recycle();

        if (title != null)
            tvTitle.setText("" + title);
        // getDimension already returns pixels, so the size is applied in pixel units to avoid
        // scaling it a second time; 0 means the attribute was absent.
        if (textSize != 0) {
            tvTitle.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        if (colorText != 0)
            tvTitle.setTextColor(colorText);
        if (icon != null)
            ivIcon.setImageDrawable(icon);

        // The badge's visibility follows the badge attribute, and setBadge can change it
        // later.
        vBadge.setVisibility(isBadge ? VISIBLE : GONE);

        // A colour of 0 counts as unset. The mask keeps only the RGB part and a 0xbb alpha is
        // prefixed, so 0xFF3366CC becomes "#bb3366CC", giving a radial gradient from a translucent
        // copy to the full colour.
        if (colorBg != 0) {
            String strHexColor = String.format("#%06X", (0xFFFFFF & colorBg));
            SomeDrawable gradientDrawable = new SomeDrawable(
                    Color.parseColor("#bb" + strHexColor.replace("#", "")),
                    colorBg, 0, 0, 0f);
            llItem.setBackgroundDrawable(gradientDrawable);
        }

        // Applied after the gradient, so an explicit background drawable wins when both attributes
        // are given.
        if (bg != null)
            llItem.setBackgroundDrawable(bg);


        // With the right-icon flag, the three groups are re-added in a new order: badge first,
        // then icon before text for horizontal, or text before icon for vertical.
        if (icon_right) {
            llOnClick.removeAllViews();
            llOnClick.addView(llBadge);
            if(orientation==0){
                llOnClick.addView(llIcon);
                llOnClick.addView(rlText);
            }else {
                llOnClick.addView(rlText);
                llOnClick.addView(llIcon);
            }
        }

        setHeightView(heightRatio);
    }

    /**
     * Kept in a field so both button listeners can dismiss the same dialog instance they belong
     * to.
     */
    private Dialog_Custom Dialog_CustomeInst;

    /**
     * The confirm listener dismisses the dialog and opens the login activity; the cancel listener
     * only dismisses it.
     */
    private void showdialogin(final Context context) {
        Dialog_CustomeInst = new Dialog_Custom(
                context,
                v -> {
                    Dialog_CustomeInst.dismiss();
                    context.startActivity(new Intent(context, Act_Login.class));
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
     * Height is derived from the whole screen width, not the measured view width. For example,
     * 1080 px minus a 120 px inset is 960, and a ratio of 2 gives 480 px; ratios below 3 also add
     * the 12mdp dimension.
     */
    private void setHeightView(float heightRatio) {
        ViewGroup.LayoutParams params = llItem.getLayoutParams();
        int widthPixels = Resources.getSystem().getDisplayMetrics().widthPixels;
        widthPixels -= (int) context.getResources().getDimension(in.nouri.dynamicsizeslib.R.dimen._44mdp);
        float height = widthPixels / heightRatio;
        if (heightRatio < 3)
            height += context.getResources().getDimension(in.nouri.dynamicsizeslib.R.dimen._12mdp);

        params.height = (int) height;
        llItem.setLayoutParams(params);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setBadge(boolean isBadge) {
        vBadge.setVisibility(isBadge ? VISIBLE : GONE);
    }

    /**
     * The listener goes on the inner click container, so taps are handled there rather than on
     * this frame.
     */
    public void setOnClickView(OnClickListener onClickListener) {
        llOnClick.setOnClickListener(onClickListener);
    }

    @Override
    public void onClick(View view) {
    }


    /**
     * Builds a rectangular radial gradient with square corners and a 300 px gradient radius,
     * running from the first colour to the second, with the given stroke.
     */
    public class SomeDrawable extends GradientDrawable {
        public SomeDrawable(int color, int color2, int strokeWidth, int strokeColor, float roundRadius) {
            super(Orientation.BOTTOM_TOP, new int[]{
                    color, color2});
            setStroke(strokeWidth, strokeColor);
            setShape(RECTANGLE);
            setCornerRadius(0f);
            setGradientRadius(300f);
            setGradientType(RADIAL_GRADIENT);
        }
    }


}
