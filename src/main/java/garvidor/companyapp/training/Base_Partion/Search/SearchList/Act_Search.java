package garvidor.companyapp.training.Base_Partion.Search.SearchList;

import garvidor.companyapp.training.Component.BaseActivity;

/**
 * A screen that the home page or its drawer opens; it shows its title.
 */
public class Act_Search extends BaseActivity {
}
