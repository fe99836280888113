package garvidor.companyapp.training.Base_Partion.Bascket.Comment;

import garvidor.companyapp.training.Component.BaseActivity;

/**
 * Opened by a push; the screen shows its title only.
 */
public class Act_CommentProduct extends BaseActivity {
}
