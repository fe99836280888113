package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;

/**
 * The special offers pager: slides like the slider's, each opening its target.
 */
public class AdapterPager_Offers extends AdapterPager_Slider {

    public AdapterPager_Offers(Context context, String mode) {
        super(context, mode);
    }
}
