/*
 * Base screen for create forms. setContentView wraps the subclass layout in a shared frame that
 * holds the association rows, executor rows, file and image picker and bottom bar, and builds the
 * association helper over that frame. onActivityResult then forwards every result to the file view
 * and the helper. Subclasses must therefore call setContentView(int) before any result arrives,
 * and any override of onActivityResult must call super.
 */
package com.jw.iworker.module.flow.create;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.jw.iworker.R;
import com.jw.iworker.module.base.BaseActivity;
import com.jw.iworker.widget.LoadFileAndImageView;
import com.jw.iworker.widget.relativeUtils.TitleAssociatedLayout;
import com.jw.iworker.widget.relativeUtils.TitleLinearLayout;

public abstract class CreateBaseActivity extends BaseActivity {


  public static String NEED_DRAFT_TAG = "need_draft_tag";

  /**
   * Shared frame inflated in setContentView; container is the slot inside it that receives the
   * subclass layout.
   */
  private View rootView;
  private LinearLayout container;

  protected TitleAssociatedLayout mAssociateLayout;
  protected TitleLinearLayout mExecuterLayout;

  protected LinearLayout mAddExecuterLayout;
  protected LoadFileAndImageView mLoadFileAndImageView;
  protected LinearLayout mBottomLayout;
  protected CreateBaseAssociateHelper associateLayoutHelper;

  /**
   * All protected views and the helper stay null until this runs. The frame's views are looked up
   * first, because the file view must be bound and the helper needs mAssociateLayout. Only the
   * finished frame is handed to super.setContentView.
   */
  @Override
  public void setContentView(int layoutResID) {

    rootView = View.inflate(this,R.layout.act_create_base_activity,null);
    container = (LinearLayout) rootView.findViewById(R.id.create_container);
    mAssociateLayout = (TitleAssociatedLayout) rootView.findViewById(R.id.associate_layout);
    mExecuterLayout = (TitleLinearLayout) rootView.findViewById(R.id.act_executer_layout);
    mAddExecuterLayout = (LinearLayout) rootView.findViewById(R.id.act_executer_add_layout);
    mLoadFileAndImageView = (LoadFileAndImageView) rootView.findViewById(R.id.loadfile);
    mBottomLayout = (LinearLayout) rootView.findViewById(R.id.bottom_view);
    mLoadFileAndImageView.bindActivity(CreateBaseActivity.this);
    View inflate = View.inflate(this,layoutResID,null);
    container.addView(inflate);
    associateLayoutHelper = new CreateBaseAssociateHelper(activity, mAssociateLayout);
    super.setContentView(rootView);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Every result is sent to both the file view and the helper; each acts only on its own request
    // codes.
    mLoadFileAndImageView.onActivityResult(requestCode,resultCode,data);
    associateLayoutHelper.onActivityResult(requestCode,resultCode,data);
  }
}
