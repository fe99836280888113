/*
 * Connects Act_Record_Voice_New to its layout with Butter Knife. The constructor looks up each
 * required view, stores it in the activity's fields and attaches debounced click listeners that
 * call the activity's handlers. unbind clears those fields and listeners again. Construction has
 * to come after the activity's content view is set, because every lookup throws when its id is
 * absent.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity;

import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.ProgressView;

import garvidor.companyapp.training.R;

/**
 * Binds Act_Record_Voice_New's views and click handlers. unbind may run only once.
 */
public class Act_Record_Voice_New_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which marks the binding as cleared.
   */
  private Act_Record_Voice_New target;

  /**
   * Views that got click listeners, kept here so unbind can detach them later.
   */
  private View view_rlBgUpload;

  private View view_rl_pause;

  private View view_rl_play;

  private View view_rl_record;

  private View view_rl_repeat;

  private View view_rl_send_voice;

  /**
   * Bound only for its click; the activity has no field for this view, so this reference is the
   * only one held.
   */
  private View view_rlBack;

  private View view_iv_cancel_upload;

  @UiThread
  public Act_Record_Voice_New_ViewBinding(Act_Record_Voice_New target) {
    // Uses the window's decor view as the search root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_Record_Voice_New_ViewBinding(final Act_Record_Voice_New target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, naming the field in quotes, when the id is absent
    // or the view has another type.
    target.chronometer = Utils.findRequiredViewAsType(source, R.id.chronometer, "field 'chronometer'", Chronometer.class);
    target.iv_play = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'iv_play'", ImageView.class);
    target.ll_play = Utils.findRequiredViewAsType(source, R.id.ll_play, "field 'll_play'", LinearLayout.class);
    target.pv_uploadImage = Utils.findRequiredViewAsType(source, R.id.pv_uploadImage, "field 'pv_uploadImage'", ProgressView.class);
    // Bound both as a field and as a click target, so it is looked up once and then cast to
    // RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rlBgUpload, "field 'rlBgUpload' and method 'rlBgUpload'");
    target.rlBgUpload = Utils.castView(view, R.id.rlBgUpload, "field 'rlBgUpload'", RelativeLayout.class);
    view_rlBgUpload = view;
    // Butter Knife's debouncing listener drops further clicks on any debounced view until a reset
    // it posts to the main thread runs, so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // rlBgUpload, back and onClickIvCancel_upload receive the clicked view; the other handlers
        // take no argument.
        target.rlBgUpload(p0);
      }
    });
    // Pause, play, record, repeat and send all follow the same pattern: a field plus a handler
    // with no argument.
    view = Utils.findRequiredView(source, R.id.rl_pause, "field 'rl_pause' and method 'rl_pause'");
    target.rl_pause = Utils.castView(view, R.id.rl_pause, "field 'rl_pause'", RelativeLayout.class);
    view_rl_pause = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_pause();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_play, "field 'rl_play' and method 'rl_play'");
    target.rl_play = Utils.castView(view, R.id.rl_play, "field 'rl_play'", RelativeLayout.class);
    view_rl_play = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_play();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_record, "field 'rl_record' and method 'rl_record'");
    target.rl_record = Utils.castView(view, R.id.rl_record, "field 'rl_record'", RelativeLayout.class);
    view_rl_record = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_record();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_repeat, "field 'rl_repeat' and method 'rl_repeat'");
    target.rl_repeat = Utils.castView(view, R.id.rl_repeat, "field 'rl_repeat'", RelativeLayout.class);
    view_rl_repeat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_repeat();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_send_voice, "field 'rl_send_voice' and method 'rl_send_voice'");
    target.rl_send_voice = Utils.castView(view, R.id.rl_send_voice, "field 'rl_send_voice'", RelativeLayout.class);
    view_rl_send_voice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rl_send_voice();
      }
    });
    // Plain fields with no click handler; a missing id still throws during construction.
    target.rl_upload = Utils.findRequiredViewAsType(source, R.id.rl_upload, "field 'rl_upload'", RelativeLayout.class);
    target.tv_play = Utils.findRequiredViewAsType(source, R.id.tv_play, "field 'tv_play'", TextView.class);
    target.tv_progress_percentage = Utils.findRequiredViewAsType(source, R.id.tv_progress_percentage, "field 'tv_progress_percentage'", TextView.class);
    target.tv_size_voice = Utils.findRequiredViewAsType(source, R.id.tv_size_voice, "field 'tv_size_voice'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tvchronometer = Utils.findRequiredViewAsType(source, R.id.tvchronometer, "field 'tvchronometer'", TextView.class);
    // Method-only binding: the description names just the method, and that text appears in the
    // error if the id is absent.
    view = Utils.findRequiredView(source, R.id.rlBack, "method 'back'");
    view_rlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    // Also method-only; the activity keeps no field for the cancel icon.
    view = Utils.findRequiredView(source, R.id.iv_cancel_upload, "method 'onClickIvCancel_upload'");
    view_iv_cancel_upload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickIvCancel_upload(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Act_Record_Voice_New target = this.target;
    // A second unbind throws, because the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below are released, so no later call can reach this activity
    // again.
    this.target = null;

    // Drops the activity's view fields, so after unbind the activity no longer points to these
    // views.
    target.chronometer = null;
    target.iv_play = null;
    target.ll_play = null;
    target.pv_uploadImage = null;
    target.rlBgUpload = null;
    target.rl_pause = null;
    target.rl_play = null;
    target.rl_record = null;
    target.rl_repeat = null;
    target.rl_send_voice = null;
    target.rl_upload = null;
    target.tv_play = null;
    target.tv_progress_percentage = null;
    target.tv_size_voice = null;
    target.tv_title = null;
    target.tvchronometer = null;

    // Detaches each listener and drops the reference. These fields are non-null here, because
    // every lookup in the constructor either succeeded or threw.
    view_rlBgUpload.setOnClickListener(null);
    view_rlBgUpload = null;
    view_rl_pause.setOnClickListener(null);
    view_rl_pause = null;
    view_rl_play.setOnClickListener(null);
    view_rl_play = null;
    view_rl_record.setOnClickListener(null);
    view_rl_record = null;
    view_rl_repeat.setOnClickListener(null);
    view_rl_repeat = null;
    view_rl_send_voice.setOnClickListener(null);
    view_rl_send_voice = null;
    view_rlBack.setOnClickListener(null);
    view_rlBack = null;
    view_iv_cancel_upload.setOnClickListener(null);
    view_iv_cancel_upload = null;
  }
}
