/*
 * Runs a two-choice questionnaire in a dialog driven by a presenter. showDialog first asks the
 * presenter whether a questionnaire is needed; loadNeedQuestion then shows an intro, and the right
 * button fetches the questions. loadQuestionnaireData shows the questions one at a time, starting
 * at the first unanswered one. Each radio check is written into the current QuestionBean and saved
 * through the presenter, and the right button on the last question submits all answers.
 * loadSubmitResult closes the dialog and clears isShow, so the next showDialog asks the presenter
 * again.
 */
package com.mivilor.sharingan.view.dialog;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivilor.sharingan.R;
import com.mivilor.sharingan.base.BaseDialog;
import com.mivilor.sharingan.bean.QuestionBean;
import com.mivilor.sharingan.view.dialog.contract.QuestionnaireContract;
import com.mivilor.sharingan.view.dialog.model.QuestionnaireModel;
import com.mivilor.sharingan.view.dialog.presenter.QuestionnairePresenter;
import com.norrerix.yijia.baselib.base.AppBaseActivity;
import com.norrerix.yijia.baselib.utils.EmptyUtil;
import com.norrerix.yijia.baselib.utils.ScreenUtil;
import com.norrerix.yijia.baselib.utils.ToastUtil;

import java.util.List;

public class QuestionnaireDialog extends BaseDialog<QuestionnaireModel, QuestionnairePresenter>
    implements View.OnClickListener, QuestionnaireContract.View,
    RadioGroup.OnCheckedChangeListener {

  /**
   * status decides what the two buttons do: the intro in STATUS_QUESTION, question paging in
   * STATUS_ANSWER, and a toast from the left button in any other state.
   */
  private static final int STATUS_QUESTION = 0;
  private static final int STATUS_ANSWER = 1;
  private static final int STATUS_END = 2;
  @BindView(R.id.tv_dialog_content)
  TextView tvContent;
  @BindView(R.id.tv_catalogue)
  TextView tvCatalogue;
  @BindView(R.id.v_close)
  View vClose;
  @BindView(R.id.view_dialog_common_left)
  Button btnLeft;
  @BindView(R.id.view_dialog_common_right)
  Button btnRight;
  @BindView(R.id.rb_answer1)
  RadioButton rbAnswer1;
  @BindView(R.id.rb_answer2)
  RadioButton rbAnswer2;
  @BindView(R.id.rg_answer)
  RadioGroup rgAnswer;
  /**
   * Set once the presenter reports a questionnaire. While it is true, showDialog shows the dialog
   * directly instead of asking again.
   */
  private boolean isShow;
  private int status;
  /**
   * Index into questionBeans of the question on screen; at 0 the left button is disabled.
   */
  private int selectIndex;
  private List<QuestionBean> questionBeans;

  public QuestionnaireDialog(@NonNull AppBaseActivity context) {
    super(context);
    setContentView(R.layout.dialog_qustionnaire);
  }

  @Override
  protected void initView() {
    presenter.attachView(model, this);
    Window dialogWindow = getWindow();
    WindowManager.LayoutParams p = dialogWindow.getAttributes();
    // The dialog is 90% of the screen width, e.g. 1080 px gives 972 px.
    p.width = (int) (ScreenUtil.getScreenWidth(activity) * 0.9);
    dialogWindow.setAttributes(p);
    rgAnswer.setOnCheckedChangeListener(this);
  }

  @OnClick({R.id.view_dialog_common_left, R.id.view_dialog_common_right})
  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.view_dialog_common_left:
        if (status == STATUS_QUESTION) {
          dismiss();
        } else if (STATUS_ANSWER == status) {
          // Going back stops at the first question and needs no answer, unlike moving forward.
          if (selectIndex >= 1) {
            selectIndex--;
            loadQuestionnaireDetail();
          }
          setLeftEnabled();
        } else {
          ToastUtil.showCenterSingleMsg(R.string.input_name);
        }
        break;
      case R.id.view_dialog_common_right:
        if (status == STATUS_QUESTION) {
          presenter.getQuestionnaireData();
        } else if (STATUS_ANSWER == status) {
          // The current question must be answered before moving on or submitting.
          if (!isChecked()) {
            ToastUtil.showCenterSingleMsg(R.string.selected_answer);
            return;
          }
          // Steps forward until the last index. E.g. with 5 questions, indices 0 to 3 step forward
          // and index 4 submits.
          if (selectIndex < questionBeans.size() - 1) {
            selectIndex++;
            loadQuestionnaireDetail();
          } else {
            presenter.submitAnswer(questionBeans);
          }
          setLeftEnabled();
        }
        break;
    }
  }

  private boolean isChecked() {
    return rbAnswer1.isChecked() || rbAnswer2.isChecked();
  }

  /**
   * 设置左边按钮是否可用
   */
  private void setLeftEnabled() {
    btnLeft.setEnabled(selectIndex != 0);
    if (questionBeans != null && selectIndex == questionBeans.size() - 1) {
      btnRight.setText(R.string.submit);
    } else {
      btnRight.setText(R.string.next_question);
    }

  }

  @Override
  public void showLoading(@Nullable String msg) {
    activity.showLoadingDialog();
  }

  /**
   * 加载问卷数据
   */
  @Override
  public void loadQuestionnaireData(List<QuestionBean> data) {
    status = STATUS_ANSWER;
    questionBeans = data;
    for (int i = 0; i < questionBeans.size(); i++) {
      // Starts at the first question whose selectedIndex is 0, or at the last one if all are
      // answered. Selections 1, 2, 0, 0 start at index 2, shown as 3/4; selections 1, 2 start at
      // index 1.
      if (questionBeans.get(i).getSelectedIndex() == 0 || i == questionBeans.size() - 1) {
        selectIndex = i;
        break;
      }
    }
    loadQuestionnaireDetail();
    tvCatalogue.setVisibility(View.VISIBLE);
    vClose.setVisibility(View.VISIBLE);
    rgAnswer.setVisibility(View.VISIBLE);
    btnLeft.setText(R.string.before_question);
    btnRight.setText(R.string.next_question);
    setLeftEnabled();
  }

  /**
   * 加载提交问卷结果
   */
  @Override
  public void loadSubmitResult() {
    dismiss();
    isShow = false;
  }

  private void loadQuestionnaireDetail() {
    tvCatalogue.setText((selectIndex + 1) + "/" + questionBeans.size());
    QuestionBean data = questionBeans.get(selectIndex);
    tvContent.setText(data.getQuestionName());
    List<QuestionBean.AnswerBean> list = data.getList();
    // Each question needs at least two answers, and only the first two are shown.
    rbAnswer1.setText(list.get(0).getAnswerName());
    rbAnswer2.setText(list.get(1).getAnswerName());
    // selectedIndex 1 and 2 mean the first and second answer, and any other value means
    // unanswered. Checking a button fires onCheckedChanged, which writes the same value back and
    // saves again.
    if (data.getSelectedIndex() == 2) {
      rbAnswer2.setChecked(true);
    } else if (data.getSelectedIndex() == 1) {
      rbAnswer1.setChecked(true);
    } else {
      // clearCheck also fires onCheckedChanged, with -1. That sets no answer but still calls
      // saveData.
      rgAnswer.clearCheck();
    }
    setLeftEnabled();
  }

  public void showDialog(boolean isShowTips) {
    // When isShow is true, the dialog reopens in whatever state it was left, such as the question
    // it was on.
    if (isShow) {
      super.show();
    } else {
      presenter.getNeedQuestion(isShowTips);
    }
  }

  /**
   * 关闭加载框
   */
  @Override
  public void dismissLoading() {
    activity.dismissLoadingDialog();
  }

  @Override
  public void loadFailure() {
  }

  @Override
  public void loadNeedQuestion(String content) {
    isShow = true;
    status = STATUS_QUESTION;
    // Back to the intro as the layout first shows it, also after an earlier submit.
    questionBeans = null;
    tvCatalogue.setVisibility(View.GONE);
    vClose.setVisibility(View.GONE);
    rgAnswer.setVisibility(View.GONE);
    // The left button may have been disabled at question 0 in an earlier round, so it is
    // re-enabled here to let the intro be closed.
    btnLeft.setEnabled(true);
    btnLeft.setText("下次再说");
    btnRight.setText("开始答题");
    tvContent.setText(EmptyUtil.checkString(content));
    // isShow is already true, so this call shows the dialog instead of asking the presenter again.
    showDialog(true);
  }

  @Override
  public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
    // Check events fired while questionBeans is null, as on the intro, are ignored.
    if (questionBeans != null) {
      QuestionBean questionBean = questionBeans.get(selectIndex);
      switch (checkedId) {
        case R.id.rb_answer1:
          questionBean.setSelectedIndex(1);
          break;
        case R.id.rb_answer2:
          questionBean.setSelectedIndex(2);
          break;
      }
      presenter.saveData(questionBeans);
    }
  }
}
