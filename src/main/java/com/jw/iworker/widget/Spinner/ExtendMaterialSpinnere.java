/*
 * A MaterialSpinner subclass that forwards the three standard view constructors and adds no
 * behaviour of its own.
 */
package com.jw.iworker.widget.Spinner;

import android.content.Context;
import android.util.AttributeSet;

import com.jaredrummler.materialspinner.MaterialSpinner;

public class ExtendMaterialSpinnere extends MaterialSpinner {

    public ExtendMaterialSpinnere(Context context) {
        super(context);

    }

    public ExtendMaterialSpinnere(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtendMaterialSpinnere(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


}
