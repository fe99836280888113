package garvidor.companyapp.training.Base_Partion.CourseNew.Adapter;

import android.view.View;

/**
 * Per-row click listener. It carries the adapter position so the static handler knows which item
 * was clicked, and codes 0 to 7 pick the handler.
 */
public final /* synthetic */ class AdapterItemClickListener implements View.OnClickListener {
    public final /* synthetic */ int action;
    public final /* synthetic */ Adapter_List_File_New adapter;
    public final /* synthetic */ int position;

    /**
     * Argument order is position, then action. The fields are assigned in a different order, so
     * swapping the two ints at a call site sends the wrong position without any error.
     */
    public /* synthetic */ AdapterItemClickListener(Adapter_List_File_New adapter_List_File_New, int i, int i2) {
        this.action = i2;
        this.adapter = adapter_List_File_New;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Adapter_List_File_New.onItemClickAction0(this.adapter, this.position, view);
                return;
            case 1:
                Adapter_List_File_New.onItemClickAction1(this.adapter, this.position, view);
                return;
            case 2:
                Adapter_List_File_New.onItemClickAction2(this.adapter, this.position, view);
                return;
            case 3:
                Adapter_List_File_New.onItemClickAction3(this.adapter, this.position, view);
                return;
            case 4:
                Adapter_List_File_New.onItemClickAction4(this.adapter, this.position, view);
                return;
            case 5:
                Adapter_List_File_New.onItemClickAction5(this.adapter, this.position, view);
                return;
            case 6:
                Adapter_List_File_New.onItemClickAction6(this.adapter, this.position, view);
                return;
            case 7:
                Adapter_List_File_New.onItemClickAction7(this.adapter, this.position, view);
                return;
            default:
                Adapter_List_File_New.onItemClickActionDefault(this.adapter, this.position, view);
                return;
        }
    }
}
