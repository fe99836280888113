/*
 * Fills the view fields of a BtnView from its inflated layout and later clears them. The
 * constructor looks up nine ids under source and stores each view on the target. Each lookup
 * throws if its id is missing, and the typed ones also throw when the view is of another class, so
 * the layout must keep these ids and classes. vBadge is kept as a plain View.
 */
package CustomView;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import garvidor.companyapp.training.R;

public class BtnView_ViewBinding implements Unbinder {
  private BtnView target;

  @UiThread
  public BtnView_ViewBinding(BtnView target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", ImageView.class);
    target.vBadge = Utils.findRequiredView(source, R.id.vBadge, "field 'vBadge'");
    target.llIcon = Utils.findRequiredViewAsType(source, R.id.llIcon, "field 'llIcon'", LinearLayout.class);
    target.llBadge = Utils.findRequiredViewAsType(source, R.id.llBadge, "field 'llBadge'", LinearLayout.class);
    target.llOnClick = Utils.findRequiredViewAsType(source, R.id.llOnClick, "field 'llOnClick'", LinearLayout.class);
    target.rlText = Utils.findRequiredViewAsType(source, R.id.rlText, "field 'rlText'", RelativeLayout.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.llItem, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BtnView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the fields makes unbind work once only: a second call finds null
    // and throws IllegalStateException.
    this.target = null;

    // From here on the target's view fields are null, so code still using this BtnView must not
    // touch them.
    target.tvTitle = null;
    target.ivIcon = null;
    target.ivBg = null;
    target.vBadge = null;
    target.llIcon = null;
    target.llBadge = null;
    target.llOnClick = null;
    target.rlText = null;
    target.llItem = null;
  }
}
