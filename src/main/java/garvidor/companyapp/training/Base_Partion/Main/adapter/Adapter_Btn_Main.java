/*
 * RecyclerView adapter for the home shortcut tiles. Each tile is an Obj_Btn that carries its own
 * title, icon, badge flag, login flag and intent. Binding attaches a ClickDispatcher of kind 8,
 * which calls dispatchItemClick and then open. setData must run before any tile is clicked,
 * because open relies on the dictionary and quiz objects that setData supplies.
 */
package garvidor.companyapp.training.Base_Partion.Main.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garvidor.barexamlibrary.utils.application.AppQuiz;
import com.garvidor.barexamlibrary.utils.option.Option;

import ir.yotapayamak.dictionarymodule.utils.application.AppDictionary;
import ir.yotapayamak.dictionarymodule.utils.option.OptionDic;

import java.util.ArrayList;
import java.util.List;

import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Adapters.ClickDispatcher;
import garvidor.companyapp.training.Base_Partion.Main.Model.Obj_Btn;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.R;

/**
 * The home's shortcut grid: a tile starts its intent, or the dictionary or quiz module for the
 * tiles whose intent carries type "dictionary"/"quiz"; a guest gets the login dialog on the tiles
 * that need an account.
 */
public class Adapter_Btn_Main extends RecyclerView.Adapter<Adapter_Btn_Main.Holder> {
    private final Context context;
    private List<Obj_Btn> list = new ArrayList<>();
    /**
     * Null until setData runs; open calls init on these only for the matching tile type.
     */
    private AppDictionary appDictionary;
    private AppQuiz appQuiz;

    public Adapter_Btn_Main(Context context) {
        this.context = context;
    }

    /**
     * Does not notify the RecyclerView, so the caller must refresh it after replacing the list.
     */
    public void setData(List<Obj_Btn> list, AppDictionary appDictionary, AppQuiz appQuiz) {
        this.list = list;
        this.appDictionary = appDictionary;
        this.appQuiz = appQuiz;
    }

    public List<Obj_Btn> getData() {
        return list;
    }

    // tile click, through ClickDispatcher kind 8
    public static void dispatchItemClick(Adapter_Btn_Main adapter, int position, View view) {
        adapter.open(adapter.list.get(position));
    }

    private void open(Obj_Btn btn) {
        // Preferences are read again on each click, so a login made after binding is seen here.
        ClsSharedPreference prefs = new ClsSharedPreference(context);
        String type = btn.intent.getStringExtra("type");
        // Login is checked first. A guest on a tile that needs an account gets the dialog, and no
        // module starts, even for dictionary or quiz tiles. If a tile's intent has no "type"
        // extra, type is null and the tile falls through to startActivity.
        if (btn.needLogin && !prefs.isLoggedIn()) {
            Global.showdialogin(context);
        } else if ("dictionary".equals(type)) {
            // init runs before start on each click, so the module starts with the current context.
            appDictionary.init(context);
            OptionDic.start(context, prefs.getBaseUrlDictionary(), "YOUR_DICTIONARY_APP_ID", 20);
        } else if ("quiz".equals(type)) {
            appQuiz.init(context);
            Option.start(context, prefs.getApiUrl(), prefs.get_api_token(), prefs.get_uuid(), "");
        } else {
            context.startActivity(btn.intent);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_btn_main, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Obj_Btn btn = list.get(position);
        holder.tvTitle.setText(btn.title);
        holder.ivIcon.setImageDrawable(btn.icon);
        holder.vBadge.setVisibility(btn.hasBadge ? View.VISIBLE : View.GONE);
        // The position is fixed when the row is bound; if the list changes without a notify, it
        // can point at a different tile.
        holder.itemView.setOnClickListener(new ClickDispatcher(this, position, 8));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvTitle;
        final ImageView ivIcon;
        final View vBadge;

        Holder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            ivIcon = itemView.findViewById(R.id.ivIcon);
            vBadge = itemView.findViewById(R.id.vBadge);
        }
    }
}
