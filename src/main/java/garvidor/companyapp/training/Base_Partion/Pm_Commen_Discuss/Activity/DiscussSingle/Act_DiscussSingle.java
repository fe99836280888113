package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.DiscussSingle;

import garvidor.companyapp.training.Component.BaseActivity;

/**
 * Opened by a push; the screen shows its title only.
 */
public class Act_DiscussSingle extends BaseActivity {
}
