package ui.orderlist;

import android.view.View;

import garvidor.companyapp.training.Base_Partion.Bascket.Order_List.Adapter.Adapter_OrderList;

/** Click listener for an order list item; {@code kind} selects which adapter handler runs. */
public final class OrderListClickListener implements View.OnClickListener {
    /**
     * Any kind other than 0 falls through to the action handler, so only 0 selects the plain order
     * click.
     */
    public final int kind;
    public final Adapter_OrderList adapter;
    public final int position;

    public OrderListClickListener(Adapter_OrderList adapter, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The adapter handlers are static and take the adapter explicitly, so one listener class
        // serves every row.
        switch (kind) {
            case 0:
                Adapter_OrderList.onOrderClick(adapter, position, v);
                break;
            default:
                Adapter_OrderList.onOrderActionClick(adapter, position, v);
                break;
        }
    }
}
