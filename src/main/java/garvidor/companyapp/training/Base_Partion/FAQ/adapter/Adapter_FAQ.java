/*
 * Shows a list of FAQ entries in a RecyclerView, with each row holding a rich-text title, an
 * expandable answer and at most one attachment: a video, a voice clip or an image.
 * onBindViewHolder fills the text and restores the expanded state kept on each Obj_FAQ. It then
 * calls setType, which picks the visible attachment view by the file's type code and wires its
 * click handler. Attachment paths are decrypted by decrypte_link, and most uses prefix them with
 * the file URL from ClsSharedPreference. Voice playback first checks whether PlayerService is
 * running and, if it is, asks through Dialog_CustomeInst before stopping it and starting the new
 * clip.
 */
package garvidor.companyapp.training.Base_Partion.FAQ.adapter;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import net.cachapa.expandablelayout.ExpandableLayout;

import rm.com.audiowave.AudioWaveView;

import garvidor.companyapp.training.Base_Partion.Act_ShowPic_adpter;
import garvidor.companyapp.training.Base_Partion.Act_VideoPlayer;
import garvidor.companyapp.training.Base_Partion.Bascket.CompeleteInfo.Adapters.ViewUtils;
import garvidor.companyapp.training.Base_Partion.FAQ.model.Obj_FAQ;
import garvidor.companyapp.training.Base_Partion.Pm_Commen_Discuss.Dialog.Dialog_Play_Voice;
import garvidor.companyapp.training.Component.ClsSharedPreference;
import garvidor.companyapp.training.Component.Dialog_Custom;
import garvidor.companyapp.training.Component.Global;
import garvidor.companyapp.training.Component.RichText;
import garvidor.companyapp.training.R;
import garvidor.companyapp.training.Service.PlayerService;

public class Adapter_FAQ extends RecyclerView.Adapter<Adapter_FAQ.ViewHolder> {
    /**
     * Used both to inflate rows and to start every activity and service this adapter launches.
     */
    private Context continst;
    /**
     * Null until setData is called. getItemCount dereferences it, so setData must come before the
     * RecyclerView first queries the adapter.
     */
    private List<Obj_FAQ> listinfo;
    /**
     * Supplies the base file URL joined to attachment paths and carries the voice link over to the
     * voice player.
     */
    private ClsSharedPreference sharedPreference;

    /**
     * Fixed bytes given to every row's wave view, so the drawn waveform is the same for every
     * voice row and does not depend on the file.
     */
    private final byte[] data = new byte[]{
            10, 50, 100, 50, 10,
            50, 100, 50, 10, 50, 100, 50, 10, 50, 100, 50, 10,
            50, 100, 50, 10, 50, 100, 50, 10, 50, 100, 50, 10,
            50, 100, 50, 10, 50, 100, 50, 10, 50, 100, 50, 10,
            50, 100, 50, 10, 50, 100, 50, 10};


    /**
     * The list is not set here; it arrives separately through setData.
     */
    public Adapter_FAQ(Context continst) {
        this.continst = continst;
        sharedPreference = new ClsSharedPreference(continst);


    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(continst).inflate(R.layout.item_faq, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.rtTitle.setRichText(listinfo.get(position).getTitle(), continst);

        // A null description is shown as empty text, so a recycled row does not keep the previous
        // entry's answer.
        if (listinfo.get(position).getDescription() != null) {
            holder.rtAnswer.setRichText(listinfo.get(position).getDescription(), continst);
        } else {
            holder.rtAnswer.setRichText("", continst);
        }

        // The listener captures the position at bind time and is replaced on each rebind.
        holder.ivArrow.setOnClickListener(view -> toggleExpand(holder, position));

        // Restoring from the model matters because holders are recycled. Without it, a row would
        // show whichever state the last entry using that holder had.
        if (listinfo.get(position).isExpand()) {
            ViewUtils.setImageFromRes(continst, R.drawable.ic_arrow_drop_up_black_24dp, holder.ivArrow);
            holder.expandableLayout.setExpanded(true);
        } else {
            ViewUtils.setImageFromRes(continst, R.drawable.ic_arrow_drop_down_black_24dp, holder.ivArrow);
            holder.expandableLayout.setExpanded(false);
        }

        holder.waveView.setScaledData(data);

        // setType also installs the click listeners, so it must run on every bind.
        setType(position, holder);
    }

    /**
     * Reads the current state from the view, not the model, then writes the flipped value to both
     * so that onBindViewHolder restores it after recycling. It uses the same two arrow drawables
     * as the bind.
     */
    private void toggleExpand(ViewHolder holder,int position) {
        if (holder.expandableLayout.isExpanded()) {
            listinfo.get(position).setExpand(false);
            holder.ivArrow.setImageDrawable(continst.getResources().getDrawable(R.drawable.ic_arrow_drop_down_black_24dp));
            holder.expandableLayout.setExpanded(false);
        } else {
            listinfo.get(position).setExpand(true);
            holder.ivArrow.setImageDrawable(continst.getResources().getDrawable(R.drawable.ic_arrow_drop_up_black_24dp));
            holder.expandableLayout.setExpanded(true);

        }
    }

    @Override
    public int getItemCount() {
        return listinfo.size();
    }

    /**
     * Only swaps the reference and does not notify the adapter, so callers refresh the
     * RecyclerView themselves after setting new data.
     */
    public void setData(List<Obj_FAQ> listinfo) {
        this.listinfo = listinfo;
    }
    /**
     * Returns the adapter's own list, so changes to its items, such as the expand flag, are
     * visible to both sides.
     */
    public List<Obj_FAQ> getData() {
        return listinfo;
    }

    /**
     * Type code 1 shows the video cover, 2 shows the voice row with its time, and 0 shows the
     * image when a path exists. Any other code, or 0 with a null path, hides all three. getFile()
     * must be non-null for every entry. Each branch sets all three visibilities because a recycled
     * holder may still show another row's attachment.
     */
    public void setType(final int position, ViewHolder holder) {
        if (listinfo.get(position).getFile().getType() == 1) {
            holder.cvPlayVideo.setVisibility(View.VISIBLE);
            holder.llPlayVoice.setVisibility(View.GONE);
            holder.cvShowImage.setVisibility(View.GONE);
            // The cover value is joined to the file URL as stored, without decryption, unlike the
            // path used by the image branch and the click handlers.
            Glide.with(continst).load(sharedPreference.get_file_url() + listinfo.get(position).getFile().getCover())
                    .placeholder(R.drawable.ic_placholder_large)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .into(holder.ivVideo);
        } else if (listinfo.get(position).getFile().getType() == 2) {
            holder.llPlayVoice.setVisibility(View.VISIBLE);
            holder.cvPlayVideo.setVisibility(View.GONE);
            holder.cvShowImage.setVisibility(View.GONE);
            // Concatenating with an empty string turns the time value into text for setText.
            holder.tvTimeVoice.setText("" + listinfo.get(position).getFile().getTime());

        } else if (listinfo.get(position).getFile().getType() == 0) {
            if (listinfo.get(position).getFile().getPath() != null) {

                holder.llPlayVoice.setVisibility(View.GONE);
                holder.cvPlayVideo.setVisibility(View.GONE);
                holder.cvShowImage.setVisibility(View.VISIBLE);
                try {
                    // If decryption throws, the exception is only printed and no image load is
                    // started for this row.
                    String str_img = sharedPreference.get_file_url() + decrypte_link(listinfo.get(position).getFile().getPath());
                    Glide.with(continst).load(str_img)
                            .placeholder(R.drawable.ic_placholder_large)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .dontAnimate()
                            .into(holder.ivImage);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (InvalidAlgorithmParameterException e) {
                    e.printStackTrace();
                } catch (NoSuchPaddingException e) {
                    e.printStackTrace();
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (InvalidKeyException e) {
                    e.printStackTrace();
                } catch (BadPaddingException e) {
                    e.printStackTrace();
                } catch (IllegalBlockSizeException e) {
                    e.printStackTrace();
                }
            }else {
                holder.llPlayVoice.setVisibility(View.GONE);
                holder.cvPlayVideo.setVisibility(View.GONE);
                holder.cvShowImage.setVisibility(View.GONE);
            }

        } else {
            holder.llPlayVoice.setVisibility(View.GONE);
            holder.cvPlayVideo.setVisibility(View.GONE);
            holder.cvShowImage.setVisibility(View.GONE);

        }
        // Listeners are set on all three views whatever the type; only the visible one can receive
        // a click.
        holder.cvPlayVideo.setOnClickListener(view -> playVideo(position, view));
        holder.cvShowImage.setOnClickListener(view -> showImage(position, view));
        holder.llPlayVoice.setOnClickListener(view -> playVoice(position, view));



    }

    /**
     * startActivity sits inside the try, so when decryption throws, the exception is printed and
     * no player opens.
     */
    private void playVideo(int position, View view) {
        Intent mIntent = new Intent(continst, Act_VideoPlayer.class);
        try {
            mIntent.putExtra("file_name", sharedPreference.get_file_url () + decrypte_link(listinfo.get(position).getFile().getPath()));
            mIntent.putExtra("type", "online");
            continst.startActivity(mIntent);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        }
    }
    /**
     * Sends a one-element list holding the decrypted path alone, without the file URL prefix that
     * playVideo and playVoice add. img_count and img_position are both fixed at 1.
     */
    private void showImage(int position, View view) {
        try {
            ArrayList<String> imgs = new ArrayList<>();
            imgs.add(decrypte_link(listinfo.get(position).getFile().getPath()));

            Intent intent = new Intent(continst, Act_ShowPic_adpter.class);
            intent.putExtra("img_count", 1);
            intent.putExtra("img_position", 1);
            intent.putStringArrayListExtra("img_url", imgs);
            continst.startActivity(intent);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        }

    }

    /**
     * Allows one voice player at a time. When PlayerService is not running, the clip's full URL is
     * stored in shared preferences, not in the intent, and Dialog_Play_Voice is started.
     * Otherwise, showdialog asks the user to stop the current playback first.
     */
    private void playVoice(int position, View view) {
        if (!isMyServiceRunning(PlayerService.class)) {
            Intent intent = new Intent(continst, Dialog_Play_Voice.class);
            try {
                sharedPreference.setLinkVoiceComment(sharedPreference.get_file_url () + decrypte_link(listinfo.get(position).getFile().getPath()));

                continst.startActivity(intent);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (NoSuchPaddingException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (InvalidAlgorithmParameterException e) {
                e.printStackTrace();
            } catch (InvalidKeyException e) {
                e.printStackTrace();
            } catch (BadPaddingException e) {
                e.printStackTrace();
            } catch (IllegalBlockSizeException e) {
                e.printStackTrace();
            }

        } else {
            showdialog(position);
        }


    }

    /**
     * Runs from the confirmation dialog's OK button. It dismisses the dialog, sends ACTION_STOP to
     * PlayerService, stores the new clip's link and opens the voice dialog. Dialog_CustomeInst
     * must already have been set by showdialog, or the first line throws a NullPointerException.
     * If the service has stopped in the meantime, only the dismissal happens.
     */
    private void stopVoice(int position, View view) {
        Dialog_CustomeInst.dismiss();
        if (isMyServiceRunning(PlayerService.class)) {
            Intent intent = new Intent(continst, PlayerService.class);
            intent.setAction(PlayerService.ACTION_STOP);
            continst.startService(intent);

            Intent intent2 = new Intent(continst, Dialog_Play_Voice.class);
            try {
                // The broad catch lets the voice dialog start even when decryption throws; the
                // stored link then keeps its previous value.
                sharedPreference.setLinkVoiceComment(sharedPreference.get_file_url() + decrypte_link(listinfo.get(position).getFile().getPath()));
            } catch (Exception e) {
                e.printStackTrace();
            }

            continst.startActivity(intent2);
        }
    }

    /**
     * Cancel-button handler: it closes the dialog and leaves the running playback alone.
     */
    private void dismissDialog(View view) {
        Dialog_CustomeInst.dismiss();
    }

    /**
     * Static entry points that forward to the private handlers, so code holding an adapter can
     * trigger them for a given position. stopVoiceClick carries the same precondition as
     * stopVoice.
     */
    public static void playVideoClick(Adapter_FAQ adapter, int position, View view) { adapter.playVideo(position, view); }
    public static void showImageClick(Adapter_FAQ adapter, int position, View view) { adapter.showImage(position, view); }
    public static void playVoiceClick(Adapter_FAQ adapter, int position, View view) { adapter.playVoice(position, view); }
    public static void stopVoiceClick(Adapter_FAQ adapter, int position, View view) { adapter.stopVoice(position, view); }

    /**
     * Inner and non-static, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rtTitle)
        public RichText rtTitle;
        @BindView(R.id.rtAnswer)
        public RichText rtAnswer;
        @BindView(R.id.wave)
        public AudioWaveView waveView;
        @BindView(R.id.llPlayVoice)
        public LinearLayout llPlayVoice;
        @BindView(R.id.ivVideo)
        public ImageView ivVideo;
        @BindView(R.id.cvPlayVideo)
        public View cvPlayVideo;
        @BindView(R.id.cvShowImage)
        public View cvShowImage;
        @BindView(R.id.tvTimeVoice)
        public TextView tvTimeVoice;
        @BindView(R.id.ivImage)
        public ImageView ivImage;
        @BindView(R.id.ivArrow)
        public ImageView ivArrow;
        @BindView(R.id.expandableLayout)
        public ExpandableLayout expandableLayout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills every @BindView field through Adapter_FAQ$ViewHolder_ViewBinding. The returned
            // Unbinder is discarded, so these fields are not cleared by this class.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Base64-decodes the input and decrypts it with AES in CBC mode with PKCS5 padding, using the
     * key bytes from Global.getkt(0) and a fixed IV built from the literal. It then drops bytes
     * from the end as counted below and returns the rest as UTF-8. A null input throws
     * NullPointerException. A key that is not 16, 24 or 32 bytes makes init throw
     * InvalidKeyException, and a wrong key or corrupted text usually ends in BadPaddingException.
     */
    public String decrypte_link(String s_info) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] encrypted_input = s_info.getBytes();
        byte[] keydata = Global.getkt(0).getBytes();
        String iv = "0000000000000000";
        IvParameterSpec ivspec = new IvParameterSpec(iv.getBytes());

        SecretKeySpec newKey = new SecretKeySpec(keydata, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, newKey, ivspec);
        byte[] decrypted = cipher.doFinal(Base64.decode(encrypted_input, Base64.DEFAULT));
        // An empty result skips trimming and yields an empty string.
        if (decrypted.length > 0) {
            // cut as many bytes off the end as there are zero bytes in the result
            int map_null = 0;
            // Example: decrypted bytes 'a','b',0,0 give map_null 2, so de_out keeps the first two
            // bytes and the method returns "ab".
            for (int i = decrypted.length - 1; i >= 0; i--) {
                byte map_size = decrypted[i];
                if (map_size == 0) {
                    map_null += 1;
                }
            }
            if (map_null > 0) {
                byte[] de_out = new byte[decrypted.length - map_null];
                System.arraycopy(decrypted, 0, de_out, 0, decrypted.length - map_null);
                decrypted = de_out;
            }

        }

        return new String(decrypted, "UTF-8");
    }

    /**
     * Holds the confirmation dialog from the latest showdialog call; stopVoice and dismissDialog
     * act on it, and it stays null until that first call.
     */
    private Dialog_Custom Dialog_CustomeInst;

    /**
     * Builds a new dialog on each call. Its OK button runs stopVoice for this position, and its
     * cancel button only closes it. The title, message and button texts are fixed strings.
     */
    private void showdialog(final int position) {

        Dialog_CustomeInst = new Dialog_Custom(continst, view -> stopVoice(position, view), view -> dismissDialog(view));
        Dialog_CustomeInst.setMessag("\u0628\u0631\u0627\u06cc \u067e\u062e\u0634 \u0635\u0648\u062a \u0627\u0628\u062a\u062f\u0627 \u0628\u0627\u06cc\u0633\u062a\u06cc \u0628\u0647 \u0635\u0648\u0631\u062a \u06a9\u0627\u0645\u0644 \u067e\u062e\u0634 \u06a9\u0646\u0646\u062f\u0647 \u0641\u0627\u06cc\u0644 \u0631\u0627 \u0628\u0628\u0646\u062f\u06cc\u062f \u060c \u0622\u06cc\u0627 \u0645\u0627\u06cc\u0644 \u0628\u0647 \u0628\u0633\u062a\u0646 \u067e\u062e\u0634 \u06a9\u0646\u0646\u062f\u0647 \u0641\u0627\u06cc\u0644 \u0645\u06cc\u0628\u0627\u0634\u06cc\u062f\u061f");
        Dialog_CustomeInst.setOkText("\u0628\u0644\u06cc");
        Dialog_CustomeInst.setTitle("\u0628\u0633\u062a\u0646 \u067e\u062e\u0634 \u06a9\u0646\u0646\u062f\u0647 \u0641\u0627\u06cc\u0644");
        Dialog_CustomeInst.setCancelText("\u0641\u0639\u0644\u0627 \u0646\u0647");
        Dialog_CustomeInst.show();
    }

    /**
     * Scans the running services for one whose class name equals the given class's name, and
     * returns false when none matches or the list is empty.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) continst.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
