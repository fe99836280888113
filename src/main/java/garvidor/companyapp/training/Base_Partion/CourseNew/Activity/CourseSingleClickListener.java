package garvidor.companyapp.training.Base_Partion.CourseNew.Activity;

import android.view.View;

/**
 * Single listener class for several views. The action number picks which Act_Course_Single_New
 * handler runs, and any number above 4 goes to the default handler.
 */
public final /* synthetic */ class CourseSingleClickListener implements View.OnClickListener {
    public final /* synthetic */ int action;
    public final /* synthetic */ Act_Course_Single_New activity;

    /**
     * The activity comes first and the action code second, unlike the adapter listener.
     */
    public /* synthetic */ CourseSingleClickListener(Act_Course_Single_New act_Course_Single_New, int i) {
        this.action = i;
        this.activity = act_Course_Single_New;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Act_Course_Single_New.onClickAction0(this.activity, view);
                return;
            case 1:
                Act_Course_Single_New.onClickAction1(this.activity, view);
                return;
            case 2:
                Act_Course_Single_New.onClickAction2(this.activity, view);
                return;
            case 3:
                Act_Course_Single_New.onClickAction3(this.activity, view);
                return;
            case 4:
                Act_Course_Single_New.onClickAction4(this.activity, view);
                return;
            default:
                Act_Course_Single_New.onClickActionDefault(this.activity, view);
                return;
        }
    }
}
