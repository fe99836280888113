/*
 * Wires the views of one FAQ list row into an Adapter_FAQ.ViewHolder. The constructor looks up
 * each child of the row by resource id and stores it in the matching public field. unbind later
 * clears those fields and the held target, so the constructor must run before the fields are read,
 * and unbind can succeed only once per binding.
 */
package garvidor.companyapp.training.Base_Partion.FAQ.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.cachapa.expandablelayout.ExpandableLayout;

import rm.com.audiowave.AudioWaveView;

import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.R;

public class Adapter_FAQ$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It becomes null after unbind, which is how a second unbind call is
   * detected.
   */
  private Adapter_FAQ.ViewHolder target;

  @UiThread
  public Adapter_FAQ$ViewHolder_ViewBinding(Adapter_FAQ.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the row layout or the view has another type,
    // so a layout change that drops one of these ids fails when the row is bound rather than
    // later.
    target.rtTitle = Utils.findRequiredViewAsType(source, R.id.rtTitle, "field 'rtTitle'", RichText.class);
    target.rtAnswer = Utils.findRequiredViewAsType(source, R.id.rtAnswer, "field 'rtAnswer'", RichText.class);
    target.waveView = Utils.findRequiredViewAsType(source, R.id.wave, "field 'waveView'", AudioWaveView.class);
    target.llPlayVoice = Utils.findRequiredViewAsType(source, R.id.llPlayVoice, "field 'llPlayVoice'", LinearLayout.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.ivVideo, "field 'ivVideo'", ImageView.class);
    // These two fields are declared as plain View, so no cast is needed and any view type under
    // the id is accepted.
    target.cvPlayVideo = Utils.findRequiredView(source, R.id.cvPlayVideo, "field 'cvPlayVideo'");
    target.cvShowImage = Utils.findRequiredView(source, R.id.cvShowImage, "field 'cvShowImage'");
    target.tvTimeVoice = Utils.findRequiredViewAsType(source, R.id.tvTimeVoice, "field 'tvTimeVoice'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    target.expandableLayout = Utils.findRequiredViewAsType(source, R.id.expandableLayout, "field 'expandableLayout'", ExpandableLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Adapter_FAQ.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes every later call fail the check above.
    this.target = null;

    // Dropping the references lets the row views be collected even if the holder object outlives
    // them.
    target.rtTitle = null;
    target.rtAnswer = null;
    target.waveView = null;
    target.llPlayVoice = null;
    target.ivVideo = null;
    target.cvPlayVideo = null;
    target.cvShowImage = null;
    target.tvTimeVoice = null;
    target.ivImage = null;
    target.ivArrow = null;
    target.expandableLayout = null;
  }
}
