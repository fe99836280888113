/*
 * Routes a row click to a static handler on one of several adapters, chosen by a kind code. Each
 * instance fixes its target adapter, row position and kind when it is built. The click casts the
 * target to the adapter class matching the kind and passes on the position and the view. Kind 0
 * opens the address edit, kinds 6 to 10 go to other adapters, and any other kind does nothing.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Adapters;

import android.view.View;

import garvidor.companyapp.training.Base_Partion.Main.adapter.AdapterPager_Slider;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Ads;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Btn_Main;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Free_Files;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.category.Adapter_SupportCategory;

public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Selects the branch in onClick, so it must match the real class of target or the cast fails.
     */
    public final int kind;
    public final Object target;
    public final int position;

    /**
     * The arguments come in the order target, position, kind, which differs from the order the
     * fields are declared in.
     */
    public ClickDispatcher(Object target, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // Each kind maps to one adapter.
        switch (this.kind) {
            case 0:
                // Used by the address list's edit icon.
                Adapter_Address_List.onEditClicked((Adapter_Address_List) this.target, this.position, v);
                break;
            case 6:
                AdapterPager_Slider.dispatchItemClick((AdapterPager_Slider) this.target, this.position, v);
                break;
            case 7:
                Adapter_Ads.dispatchItemClick((Adapter_Ads) this.target, this.position, v);
                break;
            case 8:
                Adapter_Btn_Main.dispatchItemClick((Adapter_Btn_Main) this.target, this.position, v);
                break;
            case 9:
                Adapter_Free_Files.dispatchItemClick((Adapter_Free_Files) this.target, this.position, v);
                break;
            case 10:
                Adapter_SupportCategory.dispatchItemClick((Adapter_SupportCategory) this.target, this.position, v);
                break;
        }

    }
}
