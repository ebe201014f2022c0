/*
 * Shows one treatment-suggestion record. It inflates a data-bound layout, sets the title and a
 * back action that closes the screen, then gives the SuggestBean from the launching Intent to the
 * binding, which fills the views.
 */
package com.mivilor.sharingan.ui.mine.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.mivilor.sharingan.R;
import com.mivilor.sharingan.base.BaseActivity;
import com.mivilor.sharingan.bean.SuggestBean;
import com.mivilor.sharingan.databinding.ActivitySuggestDetailBinding;

public class SuggestDetailActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySuggestDetailBinding binding = DataBindingUtil.setContentView(this,
                R.layout.activity_suggest_detail);

        setTitle("治疗建议");
        setBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The caller must put a Serializable SuggestBean under the "bean" extra, or this cast
        // fails. If the extra is absent, the binding gets a null model.
        SuggestBean bean = (SuggestBean) getIntent().getSerializableExtra("bean");
        binding.setModel(bean);

    }
}
