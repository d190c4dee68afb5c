package com.loopj.android.image;

import android.content.Context;
import android.widget.ImageView;

/**
 * Stand-in for the outside SmartImageView library, which no registry here serves: a plain
 * ImageView with the one constructor that callers use.
 */
public class SmartImageView extends ImageView {
    /**
     * Only the Context constructor exists here. The library class also has AttributeSet
     * constructors and setImageUrl loading.
     */
    public SmartImageView(Context context) {
        super(context);
    }
}
