package webinar.single;

import garvidor.companyapp.training.Component.BaseActivity;

/**
 * Opened by a push; the screen shows its title only.
 */
public class WebinarSingleActivity extends BaseActivity {
}
