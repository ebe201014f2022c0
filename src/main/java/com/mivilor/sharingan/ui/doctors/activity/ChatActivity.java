/*
 * Shows a chat conversation in a reversed list, with the newest message at index 0 drawn at the
 * bottom. The presenter fills the list: a refresh replaces it, load-more appends older messages to
 * the end with duplicates skipped, and messages that are sent or received are inserted at index 0.
 * On each send the activity builds a local ChatBean from the text, the conversation type and the
 * head image taken from the user info. Every touch passes through KeyboardUtil before normal
 * dispatch.
 */
package com.mivilor.sharingan.ui.doctors.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivilor.sharingan.R;
import com.mivilor.sharingan.base.BaseActivity;
import com.mivilor.sharingan.bean.ChatBean;
import com.mivilor.sharingan.bean.UserInfoBean;
import com.mivilor.sharingan.ui.doctors.contract.ChatContract;
import com.mivilor.sharingan.ui.doctors.model.ChatModel;
import com.mivilor.sharingan.ui.doctors.presenter.ChatPresenter;
import com.mivilor.sharingan.utils.EmojiFilter;
import com.mivilor.sharingan.utils.SoftHideKeyBoardUtil;
import com.norrerix.yijia.baselib.utils.EmptyUtil;
import com.norrerix.yijia.baselib.utils.KeyboardUtil;

import java.util.List;

public class ChatActivity extends BaseActivity<ChatModel, ChatPresenter> implements ChatContract.View{

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private ChatAdapter mAdapter;

    @BindView(R.id.et_input)
    EditText et;

    private String mType;
    @BindView(R.id.send)
    TextView send;
    /**
     * Head image from the latest showUserInfo call. It stays null until user info arrives, so a
     * message sent before then carries no image.
     */
    private String mHeadImg;

    /**
     * The type and id are passed as extras, and initView reads them back under the same keys.
     */
    public static void newIntent(Context context, String type, String id) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        SoftHideKeyBoardUtil.assistActivity(activity);
    }

    @Override
    public void initView() {
        setBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setTitle("医师");
        // The presenter must be attached before the setId, setType and getData calls below use it.
        presenter.attachView(model, this);
        mType = getIntent().getStringExtra("type");
        presenter.setId(getIntent().getStringExtra("id"));
        presenter.setType(mType);
        // Setting reverseLayout to true puts position 0 at the bottom, so new messages go in at
        // index 0 and older pages are added at the end.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true));
        // The adapter starts empty, and the first getData(true) fills it through showList.
        mAdapter = new ChatAdapter(null);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Scrolling to the end of the list asks for older messages without a refresh.
                presenter.getData(false);
            }
        }, recyclerView);
        recyclerView.setAdapter(mAdapter);
        et.setFilters(new InputFilter[]{new EmojiFilter()});
        presenter.getData(true);
        presenter.getUserInfo();
    }

    @Override
    public void showList(List<ChatBean> list) {
        mAdapter.setNewData(list);
    }

    @Override
    public void addList(List<ChatBean> list) {
        // Entries are compared with ChatBean's equals, so a message already in the list is
        // skipped. Each new item is added at the current end, keeping the order of the incoming
        // page.
        List<ChatBean> data = mAdapter.getData();
        for(ChatBean chatBean : list){
            if(!data.contains(chatBean)){
                mAdapter.addData(data.size(), chatBean);
            }
        }
    }

    @Override
    public void loadFailure() {

    }

    @Override
    public void sendSuccess(String content) {
        et.getText().clear();
        ChatBean chatBean = new ChatBean();

        chatBean.setContent(content);
        chatBean.setType(mType);
        chatBean.setCreateTime(System.currentTimeMillis());
        // Type "1" matches the adapter's own-message layout, so the head image goes into the user
        // field. Any other type fills the reply field.
        if(mType.equals("1")){
            chatBean.setUserHeadImg(mHeadImg);
        }else{
            chatBean.setReplyHeadImg(mHeadImg);
        }
        // Index 0 is the newest message, and scrolling to it keeps the sent message in view at the
        // bottom.
        mAdapter.addData(0,chatBean);
        recyclerView.scrollToPosition(0);
    }

    @Override
    public void receiveMessage(List<ChatBean> list) {

        // The whole received batch goes in at index 0 in its given order, ahead of every existing
        // message.
        mAdapter.addData(0,list);
        recyclerView.scrollToPosition(0);
    }

    @Override
    public void loadMoreComplete() {
        mAdapter.loadMoreComplete();
    }

    @Override
    public void loadMoreFail() {
        mAdapter.loadMoreFail();
    }

    @Override
    public void loadMoreEnd() {
        mAdapter.loadMoreEnd();
    }

    @Override
    public void noData(boolean isNoData) {

    }

    @OnClick(R.id.send)
    public void clickEvent(View view){
        String content = et.getText().toString();
        // Empty input is ignored, so the presenter is never called with an empty string.
        if(!EmptyUtil.isEmpty(content)) {
            presenter.send(content);
        }
    }

    @Override
    public void showLoading(@Nullable String msg) {
        showLoadingDialog();
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The keyboard helper sees each touch first, together with the input and send views, and
        // the event is still dispatched normally afterwards.
        KeyboardUtil.hideKeyboard(ev, et, send);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void showUserInfo(UserInfoBean userInfoBean) {
        if(userInfoBean != null){
            mHeadImg = userInfoBean.getHeadImg();
        }
    }
}
