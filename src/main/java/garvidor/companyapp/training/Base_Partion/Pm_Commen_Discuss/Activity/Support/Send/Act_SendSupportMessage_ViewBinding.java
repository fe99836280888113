/*
 * Connects Act_SendSupportMessage to its layout with Butter Knife. The constructor looks up each
 * required view, stores it in the activity's fields and attaches debounced click listeners that
 * call the activity's handlers. unbind releases both again. Construction has to come after the
 * content view is set, because each lookup throws when its id is absent.
 */
package garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Activity.Support.Send;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rey.material.widget.ProgressView;
import com.wang.avi.AVLoadingIndicatorView;

import garvidor.companyapp.training.R;

/**
 * Binds Act_SendSupportMessage's views and click handlers. unbind may run only once.
 */
public class Act_SendSupportMessage_ViewBinding implements Unbinder {
  /**
   * Activity being bound; null after unbind, which marks the binding as cleared.
   */
  private Act_SendSupportMessage target;

  /**
   * Views that got click listeners, kept here so unbind can detach them. view7f0a02b2 holds the
   * iv_back view.
   */
  private View view_iv_media_question;

  private View view_delete_file;

  private View view_rlSubmit;

  private View view7f0a02b2;

  private View view_iv_cancel_upload;

  @UiThread
  public Act_SendSupportMessage_ViewBinding(Act_SendSupportMessage target) {
    // Uses the window's decor view as the search root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Act_SendSupportMessage_ViewBinding(final Act_SendSupportMessage target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, naming the field, when the id is absent or the
    // view has another type.
    target.AVLoading = Utils.findRequiredViewAsType(source, R.id.AVLoading, "field 'AVLoading'", AVLoadingIndicatorView.class);
    target.clRoot = Utils.findRequiredViewAsType(source, R.id.clRoot, "field 'clRoot'", ConstraintLayout.class);
    target.rlBgUpload = Utils.findRequiredViewAsType(source, R.id.rlBgUpload, "field 'rlBgUpload'", RelativeLayout.class);
    target.pv_uploadImage = Utils.findRequiredViewAsType(source, R.id.pv_uploadImage, "field 'pv_uploadImage'", ProgressView.class);
    target.tv_progress_percentage = Utils.findRequiredViewAsType(source, R.id.tv_progress_percentage, "field 'tv_progress_percentage'", TextView.class);
    // Field and id names differ here. et_description reads et_description_upload_question, and
    // tv_title_toolbar, tv_warn_upload and iv_media likewise map to other ids, so renaming an id
    // means editing these lines.
    target.et_description = Utils.findRequiredViewAsType(source, R.id.et_description_upload_question, "field 'et_description'", EditText.class);
    target.tv_title_toolbar = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title_toolbar'", TextView.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    target.tv_warn_upload = Utils.findRequiredViewAsType(source, R.id.tv_warn_upload_file_question, "field 'tv_warn_upload'", TextView.class);
    // Looked up once, cast into the iv_media field, and given the IvClicked handler.
    view = Utils.findRequiredView(source, R.id.iv_media_question, "field 'iv_media' and method 'IvClicked'");
    target.iv_media = Utils.castView(view, R.id.iv_media_question, "field 'iv_media'", ImageView.class);
    view_iv_media_question = view;
    // The debouncing listener drops further clicks on any debounced view until a reset posted to
    // the main thread runs, so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.IvClicked();
      }
    });
    target.tv_size_file = Utils.findRequiredViewAsType(source, R.id.tv_size_file, "field 'tv_size_file'", TextView.class);
    target.rl_upload = Utils.findRequiredViewAsType(source, R.id.rl_upload, "field 'rl_upload'", RelativeLayout.class);
    target.progressView_horizontal = Utils.findRequiredViewAsType(source, R.id.progressView_horizontal, "field 'progressView_horizontal'", ProgressBar.class);
    target.cl_file = Utils.findRequiredViewAsType(source, R.id.cl_file, "field 'cl_file'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.delete_file, "field 'delete_file' and method 'onClickdelete_file'");
    target.delete_file = Utils.castView(view, R.id.delete_file, "field 'delete_file'", TextView.class);
    view_delete_file = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Receives the clicked view, as onClickIvCancel_upload does; IvClicked, rlSubmit and
        // iv_back take no argument.
        target.onClickdelete_file(p0);
      }
    });
    // rlSubmit, iv_back and iv_cancel_upload are bound only for clicks; the activity has no field
    // for them.
    view = Utils.findRequiredView(source, R.id.rlSubmit, "method 'rlSubmit'");
    view_rlSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rlSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'iv_back'");
    view7f0a02b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_back();
      }
    });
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
    Act_SendSupportMessage target = this.target;
    // A second unbind throws, because the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's view fields, so after unbind the activity no longer points to these
    // views.
    target.AVLoading = null;
    target.clRoot = null;
    target.rlBgUpload = null;
    target.pv_uploadImage = null;
    target.tv_progress_percentage = null;
    target.et_description = null;
    target.tv_title_toolbar = null;
    target.tv_submit = null;
    target.tv_warn_upload = null;
    target.iv_media = null;
    target.tv_size_file = null;
    target.rl_upload = null;
    target.progressView_horizontal = null;
    target.cl_file = null;
    target.delete_file = null;

    // Detaches each listener and drops the reference. These fields are non-null here, because
    // every lookup in the constructor either succeeded or threw.
    view_iv_media_question.setOnClickListener(null);
    view_iv_media_question = null;
    view_delete_file.setOnClickListener(null);
    view_delete_file = null;
    view_rlSubmit.setOnClickListener(null);
    view_rlSubmit = null;
    view7f0a02b2.setOnClickListener(null);
    view7f0a02b2 = null;
    view_iv_cancel_upload.setOnClickListener(null);
    view_iv_cancel_upload = null;
  }
}
