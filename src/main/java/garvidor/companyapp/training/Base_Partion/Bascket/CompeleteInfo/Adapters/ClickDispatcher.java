package garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Adapters;

import android.view.View;

import garvidor.companyapp.training.Base_Partion.Forum.Adapter.Adapter_Add_Hashtag;
import garvidor.companyapp.training.Base_Partion.Forum.Adapter.Adapter_Category_Child;
import garvidor.companyapp.training.Base_Partion.Forum.Adapter.Adapter_Forum_List;
import garvidor.companyapp.training.Base_Partion.Forum.Adapter.Adapter_Froum_Single;
import garvidor.companyapp.training.Base_Partion.Main.adapter.AdapterPager_FreeFile;
import garvidor.companyapp.training.Base_Partion.Main.adapter.AdapterPager_Slider;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Ads;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Btn_Main;
import garvidor.companyapp.training.Base_Partion.Main.adapter.Adapter_Free_Files;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.category.Adapter_SupportCategory;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Adapter.Adapter_Message;
import garvidor.companyapp.training.Base_Partion.Teachers.Adapters.Adapter_Teachers_list;
import garvidor.companyapp.training.Base_Partion.Wallet_Payment.Adapter.Adapter_Pay_Cafebazaar;

import webinar.UsersResults.Adapter_UsersResults;
import webinar.adapter.Adapter_CategoryWebinar;
import webinar.adapter.WebinarAdapter;
import webinar.adapter.WebinarSuggestionAdapter;
import webinar.adapter.WebinarTicketAdapter;

/**
 * One click listener class for many adapters: kind chooses which adapter's static handler gets the
 * target and position.
 */
public final class ClickDispatcher implements View.OnClickListener {

    public final int kind;
    public final Object target;
    public final int position;

    /**
     * target must be the adapter type that kind maps to in onClick, or the cast there throws
     * ClassCastException.
     */
    public ClickDispatcher(Object target, int position, int kind) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // Kinds 0 to 17 each map to one adapter.
        switch (this.kind) {
            case 0:
                Adapter_Address_List.onEditClicked((Adapter_Address_List) this.target, this.position, v);
                break;
            case 1:
                Adapter_Add_Hashtag.dispatchItemClick((Adapter_Add_Hashtag) this.target, this.position, v);
                break;
            case 2:
                Adapter_Category_Child.dispatchItemClick((Adapter_Category_Child) this.target, this.position, v);
                break;
            case 3:
                Adapter_Forum_List.dispatchItemClick((Adapter_Forum_List) this.target, this.position, v);
                break;
            case 4:
                Adapter_Froum_Single.dispatchItemClick((Adapter_Froum_Single) this.target, this.position, v);
                break;
            case 5:
                AdapterPager_FreeFile.dispatchItemClick((AdapterPager_FreeFile) this.target, this.position, v);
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
            case 11:
                Adapter_Message.dispatchItemClick((Adapter_Message) this.target, this.position, v);
                break;
            case 12:
                Adapter_Teachers_list.dispatchItemClick((Adapter_Teachers_list) this.target, this.position, v);
                break;
            case 13:
                Adapter_Pay_Cafebazaar.dispatchItemClick((Adapter_Pay_Cafebazaar) this.target, this.position, v);
                break;
            case 14:
                Adapter_UsersResults.dispatchItemClick((Adapter_UsersResults) this.target, this.position, v);
                break;
            case 15:
                Adapter_CategoryWebinar.dispatchItemClick((Adapter_CategoryWebinar) this.target, this.position, v);
                break;
            case 16:
                WebinarAdapter.dispatchItemClick((WebinarAdapter) this.target, this.position, v);
                break;
            case 17:
                WebinarSuggestionAdapter.dispatchItemClick((WebinarSuggestionAdapter) this.target, this.position, v);
                break;
            // Kind 18 and every unlisted kind go to WebinarTicketAdapter, so a wrong kind fails
            // only at the cast.
            case 18:
            default:
                WebinarTicketAdapter.dispatchItemClick((WebinarTicketAdapter) this.target, this.position, v);
        }

    }
}
