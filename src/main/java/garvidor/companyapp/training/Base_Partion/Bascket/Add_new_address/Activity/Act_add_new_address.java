/*
 * A screen class that adds nothing to BaseActivity's behaviour.
 */
package garvidor.companyapp.training.Base_Partion.Bascket.Add_new_address.Activity;

import garvidor.companyapp.training.Component.BaseActivity;

public class Act_add_new_address extends BaseActivity {
}
