/*
 * Static helpers shared by the adapters for inflating rows, loading images with rounded corners,
 * and setting images or text colors from resource ids.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import garvidor.companyapp.training.BaseModel.Obj_Data;
import garvidor.companyapp.training.Component.CustomTextView;

public final class ViewUtils {

    /**
     * Converts the file's size value from the data object to an int through Integer.valueOf.
     */
    public static int getFileSize(Obj_Data data) {
        return Integer.valueOf(data.getFile().getSize());
    }

    /**
     * Uses the context of the first ViewGroup for the inflater. The adapters pass false so
     * RecyclerView attaches the row itself while parent layout params still apply.
     */
    public static View inflateLayout(ViewGroup contextSource, int layoutRes, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(contextSource.getContext()).inflate(layoutRes, root, attachToRoot);
    }

    /**
     * The radius is in pixels, as Glide's RoundedCorners expects. The same builder is returned
     * with the transform applied.
     */
    public static RequestBuilder applyRoundedCorners(int radius, RequestBuilder builder) {
        return builder.apply(RequestOptions.bitmapTransform(new RoundedCorners(radius)));
    }

    /**
     * The one-argument getDrawable resolves the resource without a theme.
     */
    public static void setImageFromRes(Context context, int resource, ImageView imageView) {
        imageView.setImageDrawable(context.getResources().getDrawable(resource));
    }

    /**
     * The one-argument getColor ignores the theme. The adapters use it to switch a row's title
     * between the chosen and the normal color.
     */
    public static void setTextColorRes(Context context, int colorRes, TextView textView) {
        textView.setTextColor(context.getResources().getColor(colorRes));
    }

    /**
     * Same as setTextColorRes but typed for CustomTextView.
     */
    public static void setCustomTextColorRes(Context context, int colorRes, CustomTextView textView) {
        textView.setTextColor(context.getResources().getColor(colorRes));
    }
}
