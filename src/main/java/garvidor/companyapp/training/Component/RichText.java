/*
 * Renders HTML in the text view. The listener form also lays a clickable span over every image
 * span, and that span reports the list of image sources and the image's index. Only that form sets
 * a link movement method, and without one, clickable spans receive no taps.
 */
package garvidor.companyapp.training.Component;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A text view that shows HTML; its images can report clicks with their addresses.
 */
public class RichText extends AppCompatTextView {

    public interface OnRichTextImageClickListener {
        void imageClicked(List<String> imageUrls, int clickedPosition);
    }

    public RichText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRichText(String html, Context context) {
        setText(Html.fromHtml(html));
    }

    /**
     * Shows the HTML; a click on its n-th image gives the listener the addresses of all the
     * images and n.
     */
    public void setRichText(String html, final OnRichTextImageClickListener listener) {
        // The parsed HTML is copied into a SpannableStringBuilder so that new spans can be
        // attached to it.
        SpannableStringBuilder text = new SpannableStringBuilder(Html.fromHtml(html));
        ImageSpan[] images = text.getSpans(0, text.length(), ImageSpan.class);
        final List<String> imageUrls = new ArrayList<>();
        for (ImageSpan image : images) {
            imageUrls.add(image.getSource());
        }
        // Both loops walk the same images array, so index i here matches entry i of imageUrls.
        // Each clickable span covers exactly its image's range.
        for (int i = 0; i < images.length; i++) {
            final int position = i;
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    listener.imageClicked(imageUrls, position);
                }
            }, text.getSpanStart(images[i]), text.getSpanEnd(images[i]), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(text);
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setTextAlign(Paint.Align align) {
        // Any value other than LEFT or CENTER maps to Gravity.RIGHT, and that includes null.
        setGravity(align == Paint.Align.LEFT ? Gravity.LEFT : align == Paint.Align.CENTER ? Gravity.CENTER_HORIZONTAL : Gravity.RIGHT);
    }
}
