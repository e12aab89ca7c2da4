// Stand-in for com.ortiz.touchview.TouchImageView: the library is not served by the registry; the app
// only needs an image view under this name (no caller uses zoom), so this is a plain image view.
package com.ortiz.touchview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class TouchImageView extends AppCompatImageView {

    public TouchImageView(Context context) {
        super(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
