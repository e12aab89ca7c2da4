/*
 * Compound view that stacks an image button above a text label in a vertical LinearLayout and lets
 * XML styling configure both. Every constructor funnels into init, which inflates the child
 * layout, looks up the two children and copies the styled attributes onto them. After
 * construction, setEnabled, setText and setSrc change those children.
 */
package com.jalvano.easymobile.views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvano.easymobile.R;

public class ImageTextButton extends LinearLayout {
    private static final String TAG = ImageTextButton.class.getSimpleName();

    private ImageButton _imageButton;
    private TextView _textView;

    public ImageTextButton(Context context) {
        this(context, null);
    }

    public ImageTextButton(Context context, AttributeSet attrs) {
        // When no style attribute is passed, the theme's imageTextButtonStyle supplies the
        // defaults.
        this(context, attrs, R.attr.imageTextButtonStyle);
    }

    public ImageTextButton(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ImageTextButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs, defStyleAttr, defStyleRes);
    }

    private void init(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        setOrientation(VERTICAL);
        // Makes the layout itself clickable, not only its image button child.
        setClickable(true);
        inflate(getContext(), R.layout.view_image_text_button, this);
        _imageButton = findViewById(R.id.ib);
        _textView = findViewById(R.id.tv);

        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.ImageTextButton, defStyleAttr, defStyleRes);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On API 29 and later the resolved attributes are recorded for the platform's
            // attribute inspection tools. Older versions lack this method.
            saveAttributeDataForStyleable(getContext(), R.styleable.ImageTextButton, attrs, ta, defStyleAttr, defStyleRes);
        }

        // styleable indices: 0 src, 1 scale type, 2 tint, 3 text, 4 background, 5 background tint, 6 padding
        int p = ta.getDimensionPixelSize(6, 0);
        _imageButton.setPadding(p, p, p, p);
        Drawable src = ta.getDrawable(0);
        if (src != null)
            _imageButton.setImageDrawable(src);
        // When no background is set, resource id 0 removes the image button's background.
        _imageButton.setBackgroundResource(ta.getResourceId(4, 0));
        // A value of -1 marks an unset attribute. Any other value indexes ScaleType.values(), so
        // 3, for example, picks the fourth constant in declaration order.
        int scaleType = ta.getInt(1, -1);
        if (scaleType >= 0)
            _imageButton.setScaleType(ImageView.ScaleType.values()[scaleType]);
        ColorStateList backgroundTint = ta.getColorStateList(5);
        // Unset tint attributes yield null, which clears any tint.
        _imageButton.setBackgroundTintList(backgroundTint);
        ColorStateList tint = ta.getColorStateList(2);
        _imageButton.setImageTintList(tint);

        _textView.setText(ta.getText(3));
        // Recycled only after every read, because the TypedArray must not be used afterwards.
        ta.recycle();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Only direct children are updated. Views nested deeper keep their own enabled state.
            child.setEnabled(enabled);
        }

        setAlpha(enabled ? 1f : 0.5f);
    }

    public void setText(String text) {
        _textView.setText(text);
    }

    public void setSrc(Drawable drawable) {
        _imageButton.setImageDrawable(drawable);
    }
}
