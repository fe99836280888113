package garvidor.companyapp.training.Base_Partion.Register_Login_Activation_Profile.Profile.Activity;

import garvidor.companyapp.training.Component.BaseActivity;

/**
 * A screen that the home page or its drawer opens; it shows its title.
 */
public class Act_Profile_with_fragment extends BaseActivity {
}
