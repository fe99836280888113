package garvidor.companyapp.training.Base_Partion.Contact.ContactUS;

import garvidor.companyapp.training.Component.BaseActivity;

/**
 * A screen that the home page or its drawer opens; it shows its title.
 */
public class Act_contact extends BaseActivity {
}
