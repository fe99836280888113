package garvidor.companyapp.training.Base_Partion.Fav_File.Activity;

import garvidor.companyapp.training.Component.BaseActivity;

/**
 * A screen that the home page or its drawer opens; it shows its title.
 */
public class Act_FavFile_Train extends BaseActivity {
}
