package garvidor.companyapp.training.Base_Partion.Special;

import garvidor.companyapp.training.Component.BaseActivity;

/**
 * A screen that the home page or its drawer opens; it shows its title.
 */
public class Special_offerAct extends BaseActivity {
}
