/*
 * Dialog for the stored gender preference. While binding, it reads PrefsHelper.isMale once and
 * marks that choice by showing one selector icon and selecting the matching title. Only the close
 * icon gets a listener here (MultiClickListener action 9); the other views are public for the
 * caller to wire. The marking reflects preferences at construction time, since bindViews runs only
 * from the constructor.
 */
package com.garsatra.books.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.prefs.PrefsHelper;
import app.ui.MultiClickListener;

import com.ddyd.nbsdbxyh.R;

public class GenderDialog extends BaseDialog {


    public TextView maleTitleText;
    public TextView femaleTitleText;

    public ImageView maleSelector;
    public ImageView femaleSelector;

    public View maleCycle;
    public View femaleCycle;

    public GenderDialog(Context context) {
        super(context, R.style.DialogTheme,false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_gender;
    }

    @Override
    public void bindViews(View view) {
        maleTitleText = view.findViewById(R.id.maleTitle);
        femaleTitleText = view.findViewById(R.id.feMaleTitle);
        maleSelector = view.findViewById(R.id.male_selector);
        femaleSelector = view.findViewById(R.id.female_selector);
        maleCycle = view.findViewById(R.id.male_cycle);
        femaleCycle = view.findViewById(R.id.female_cycle);
        ImageView iv_close = view.findViewById(R.id.iv_close);

        iv_close.setOnClickListener(new MultiClickListener(this, 9));

        //性别选中读取
        boolean isMale = PrefsHelper.isMale();

        // INVISIBLE rather than GONE keeps the hidden icon's space, so the layout does not shift
        // between the two states.
        this.maleSelector.setVisibility(isMale ? View.VISIBLE : View.INVISIBLE);

        this.femaleSelector.setVisibility(!isMale ? View.VISIBLE : View.INVISIBLE);

        // The same isMale value drives both icons and both titles, so exactly one option appears
        // selected.
        this.maleTitleText.setSelected(isMale);
        this.femaleTitleText.setSelected(!isMale);
    }

    public static interface GenderCallback {

    }
}
