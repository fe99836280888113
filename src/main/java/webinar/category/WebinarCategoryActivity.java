package webinar.category;

import garvidor.companyapp.training.Component.BaseActivity;

/**
 * A screen that the home page or its drawer opens; it shows its title.
 */
public class WebinarCategoryActivity extends BaseActivity {
}
