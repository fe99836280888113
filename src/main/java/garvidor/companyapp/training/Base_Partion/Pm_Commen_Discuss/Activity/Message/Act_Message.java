package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Message;

import garvidor.companyapp.training.Component.BaseActivity;

/**
 * A screen that the home page or its drawer opens; it shows its title.
 */
public class Act_Message extends BaseActivity {
}
