package garvidor.companyapp.training.Base_Partion.Blog.BlogSingle;

import garvidor.companyapp.training.Component.BaseActivity;

/**
 * Opened by a push; the screen shows its title only.
 */
public class Act_BlogSingle extends BaseActivity {
}
