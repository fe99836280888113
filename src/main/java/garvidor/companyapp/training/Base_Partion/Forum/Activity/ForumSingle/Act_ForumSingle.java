package garvidor.companyapp.training.Base_Partion.Forum.Activity.ForumSingle;

import garvidor.companyapp.training.Component.BaseActivity;

/**
 * Opened by a push; the screen shows its title only.
 */
public class Act_ForumSingle extends BaseActivity {
}
