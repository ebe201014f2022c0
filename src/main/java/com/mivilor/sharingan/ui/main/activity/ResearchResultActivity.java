/*
 * Shows a read-only list of ResearchResultBean items, passed in through the launching Intent under
 * the "list" extra, in a vertical RecyclerView backed by ResearchResultAdapter; the back control
 * just finishes the screen.
 */
package com.mivilor.sharingan.ui.main.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.mivilor.sharingan.R;
import com.mivilor.sharingan.base.BaseActivity;
import com.mivilor.sharingan.bean.ResearchResultBean;
import com.mivilor.sharingan.ui.main.adapter.ResearchResultAdapter;

import java.util.ArrayList;
import java.util.List;

public class ResearchResultActivity extends BaseActivity {

  @BindView(R.id.recycler_view) RecyclerView recyclerView;
  @BindView(R.id.swipe_refresh_layout) SwipeRefreshLayout swipeRefreshLayout;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_recycler_view);
    setBack().setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    });
    setTitle("问卷调查");
    // Pull-to-refresh is turned off because the list comes entirely from the Intent and there is
    // nothing to reload.
    swipeRefreshLayout.setEnabled(false);
    recyclerView.setLayoutManager(new LinearLayoutManager(ResearchResultActivity.this));
    // The cast requires the caller to put an ArrayList, so another Serializable type throws
    // ClassCastException; a missing extra gives null.
    List<ResearchResultBean> list =
        (ArrayList<ResearchResultBean>) getIntent().getSerializableExtra("list");
    recyclerView.setAdapter(new ResearchResultAdapter(list));
  }
}
