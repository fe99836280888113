package garvidor.companyapp.training.Base_Partion.Bascket.List_Buy_Packet.Activity;

import garvidor.companyapp.training.Component.BaseActivity;

/**
 * A screen that the home page or its drawer opens; it shows its title.
 */
public class Act_List_Buy_Packet extends BaseActivity {
}
