/*
 * Hosts five bottom tabs, each a fragment tagged with its class name and stored in fragmentList
 * under that same string. initView attaches the presenter and picks the starting tab, possibly
 * from a push payload. It then builds the fragments, wires the RadioGroup, starts the push SDK and
 * requests version info. Tab taps go through onCheckedChanged to switchFragment, which hides every
 * fragment and then shows or adds the chosen one. Version results arrive in loadVersionInfo, and a
 * finished download event opens the package installer.
 */
package com.mivilor.sharingan.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.mivilor.sharingan.R;
import com.mivilor.sharingan.base.BaseActivity;
import com.mivilor.sharingan.bean.IntentBean;
import com.mivilor.sharingan.event.DownloadCompleteEvent;
import com.mivilor.sharingan.service.GeTuiIntentService;
import com.mivilor.sharingan.service.GeTuiPushService;
import com.mivilor.sharingan.ui.commodity.bean.UpdateVersionBean;
import com.mivilor.sharingan.ui.main.contract.MainContract;
import com.mivilor.sharingan.ui.main.fragment.DiscoveryFragment;
import com.mivilor.sharingan.ui.main.fragment.DoctorsFragment;
import com.mivilor.sharingan.ui.main.fragment.HomeFragment;
import com.mivilor.sharingan.ui.main.fragment.MineFragment;
import com.mivilor.sharingan.ui.main.fragment.ServiceFragment;
import com.mivilor.sharingan.ui.main.model.MainModel;
import com.mivilor.sharingan.ui.main.presenter.MainPresenter;
import com.mivilor.sharingan.utils.IntentUtil;
import com.mivilor.sharingan.view.dialog.UpdateDialog;
import com.igexin.sdk.PushManager;
import com.norrerix.yijia.baselib.App;
import com.norrerix.yijia.baselib.utils.EmptyUtil;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity<MainModel, MainPresenter>
        implements RadioGroup.OnCheckedChangeListener, MainContract.View {

    /**
     * Each tab key is a fragment class name. It serves as the fragmentList key and the
     * FragmentManager tag, and is compared against the tab key from push handling and the "index"
     * extra.
     */
    public static final String FRAGMENT_INDEX_0 = HomeFragment.class.getName();
    public static final String FRAGMENT_INDEX_1 = ServiceFragment.class.getName();
    public static final String FRAGMENT_INDEX_2 = DiscoveryFragment.class.getName();
    public static final String FRAGMENT_INDEX_3 = DoctorsFragment.class.getName();
    public static final String FRAGMENT_INDEX_4 = MineFragment.class.getName();

    @BindView(R.id.rg_bottom)
    RadioGroup radioGroup;

    /**
     * Kept from onCreate so initFragment can tell a recreated activity, whose fragments may still
     * be in the FragmentManager, from a fresh start.
     */
    private Bundle savedInstanceState;
    /**
     * Key of the tab currently shown; switchFragment compares against it so that reselecting the
     * same tab is ignored.
     */
    private String fragmentIndex;
    private HashMap<String, Fragment> fragmentList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        setContentView(R.layout.activity_main);
    }

    @Override
    public void initView() {
        presenter.attachView(model, this);

        // Home is the default. A push payload may replace it with a tab key. When mainChage
        // returns an empty key, intentToPage opens some other page and Home stays selected
        // underneath.
        fragmentIndex = FRAGMENT_INDEX_0;
        IntentBean bean = (IntentBean) getIntent().getSerializableExtra("pushBean");
        if (bean != null) {
            String index = IntentUtil.mainChage(activity, bean);
            if (EmptyUtil.isEmpty(index)) {
                IntentUtil.intentToPage(activity, bean);
            } else {
                fragmentIndex = index;
            }
        }

        // initFragment runs before the checked-change listener is attached, so the radio check it
        // makes only updates the tab bar and does not reach switchFragment.
        initFragment();
        radioGroup.setOnCheckedChangeListener(this);
        initSDK();
        presenter.getVersionsInfo();
    }

    private void initSDK() {
        // 初始化个推推送服务
        PushManager.getInstance().initialize(this.getApplicationContext(), GeTuiPushService.class);
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), GeTuiIntentService.class);
    }

    private void initFragment() {
        fragmentList = new HashMap<>();
        // On recreation, each tab reuses the fragment the manager still holds under its tag.
        // Otherwise a new fragment goes into the map without being added, and switchFragment adds
        // it when that tab is chosen.
        if (savedInstanceState != null) {
            Fragment homeFragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_INDEX_0);
            if (homeFragment != null) {
                fragmentList.put(FRAGMENT_INDEX_0, homeFragment);
            } else {
                fragmentList.put(FRAGMENT_INDEX_0, new HomeFragment());
            }
            Fragment serviceFragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_INDEX_1);
            if (serviceFragment != null) {
                fragmentList.put(FRAGMENT_INDEX_1, serviceFragment);
            } else {
                fragmentList.put(FRAGMENT_INDEX_1, new ServiceFragment());
            }
            Fragment discoveryFragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_INDEX_2);
            if (discoveryFragment != null) {
                fragmentList.put(FRAGMENT_INDEX_2, discoveryFragment);
            } else {
                fragmentList.put(FRAGMENT_INDEX_2, new DiscoveryFragment());
            }
            Fragment doctorsFragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_INDEX_3);
            if (doctorsFragment != null) {
                fragmentList.put(FRAGMENT_INDEX_3, doctorsFragment);
            } else {
                fragmentList.put(FRAGMENT_INDEX_3, new DoctorsFragment());
            }
            Fragment mineFragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_INDEX_4);
            if (mineFragment != null) {
                fragmentList.put(FRAGMENT_INDEX_4, mineFragment);
            } else {
                fragmentList.put(FRAGMENT_INDEX_4, new MineFragment());
            }
        } else {
            // On a fresh start only the selected tab's fragment is created; the others are made on
            // first use in switchFragment.
            if (FRAGMENT_INDEX_0.equals(fragmentIndex)) {
                fragmentList.put(FRAGMENT_INDEX_0, new HomeFragment());
            } else if (FRAGMENT_INDEX_1.equals(fragmentIndex)) {
                fragmentList.put(FRAGMENT_INDEX_1, new ServiceFragment());
            } else if (FRAGMENT_INDEX_2.equals(fragmentIndex)) {
                fragmentList.put(FRAGMENT_INDEX_2, new DiscoveryFragment());
            } else if (FRAGMENT_INDEX_3.equals(fragmentIndex)) {
                fragmentList.put(FRAGMENT_INDEX_3, new DoctorsFragment());
            } else if (FRAGMENT_INDEX_4.equals(fragmentIndex)) {
                fragmentList.put(FRAGMENT_INDEX_4, new MineFragment());
            }
        }
        changeTab();
        FragmentTransaction transaction =
                getSupportFragmentManager().beginTransaction();
        // Added under its tag, so a restored activity finds it above and does not add it again.
        if (!fragmentList.get(fragmentIndex).isAdded()) {
            transaction.add(R.id.fl_fragment_content, fragmentList.get(fragmentIndex), fragmentIndex);
        }
        transaction.commit();
    }

    public void switchFragment(String index) {
        if (index.equals(fragmentIndex)) {
            return;
        }
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Hides every fragment the manager holds, including any not in fragmentList, and commits
        // that as its own transaction before the show or add.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment f : fragments) {
            transaction.hide(f);
        }
        transaction.commit();
        transaction = manager.beginTransaction();
        // A tab restored without its fragment holds a new one that was never added.
        if (!fragmentList.containsKey(index) || !fragmentList.get(index).isAdded()) {
            if (index.equals(FRAGMENT_INDEX_0)) {
                fragmentList.put(index, new HomeFragment());
            } else if (index.equals(FRAGMENT_INDEX_1)) {
                fragmentList.put(index, new ServiceFragment());
            } else if (index.equals(FRAGMENT_INDEX_2)) {
                fragmentList.put(index, new DiscoveryFragment());
            } else if (index.equals(FRAGMENT_INDEX_3)) {
                fragmentList.put(index, new DoctorsFragment());
            } else if (index.equals(FRAGMENT_INDEX_4)) {
                fragmentList.put(index, new MineFragment());
            }
            // The new fragment is added with its key as the tag, so a later recreation can find it
            // with findFragmentByTag.
            transaction.add(R.id.fl_fragment_content, fragmentList.get(index), index);
        } else {
            transaction.show(fragmentList.get(index));
        }
        // Updated before the commit; because commits run asynchronously, the fragment may appear a
        // moment later.
        fragmentIndex = index;
        transaction.commit();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Radio ids map to tab keys as follows: home to Home, market to Service, trade to
        // Discovery, discovery to Doctors and mine to Mine. changeTab uses the same mapping in
        // reverse.
        switch (checkedId) {
            case R.id.rb_discovery:
                switchFragment(FRAGMENT_INDEX_3);
                break;
            case R.id.rb_home:
                switchFragment(FRAGMENT_INDEX_0);
                break;
            case R.id.rb_market:
                switchFragment(FRAGMENT_INDEX_1);
                break;
            case R.id.rb_mine:
                switchFragment(FRAGMENT_INDEX_4);
                break;
            case R.id.rb_trade:
                switchFragment(FRAGMENT_INDEX_2);
                break;
            default:
                break;
        }
    }

    /**
     * EventBus delivers this on the main thread once a download finishes; it starts whatever app
     * handles APK files for the downloaded path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void downloadComplete(DownloadCompleteEvent event) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Gives the receiving installer access to the event's URI, and the new-task flag lets
            // it start in its own task.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.setDataAndType(event.getPath(), "application/vnd.android.package-archive");
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks the radio button that matches fragmentIndex, and an unknown key leaves the bar
     * unchanged. Once the listener is set, a change here also runs onCheckedChanged.
     */
    public void changeTab() {
        if (FRAGMENT_INDEX_0.equals(fragmentIndex)) {
            radioGroup.check(R.id.rb_home);
        } else if (FRAGMENT_INDEX_1.equals(fragmentIndex)) {
            radioGroup.check(R.id.rb_market);
        } else if (FRAGMENT_INDEX_2.equals(fragmentIndex)) {
            radioGroup.check(R.id.rb_trade);
        } else if (FRAGMENT_INDEX_3.equals(fragmentIndex)) {
            radioGroup.check(R.id.rb_discovery);
        } else if (FRAGMENT_INDEX_4.equals(fragmentIndex)) {
            radioGroup.check(R.id.rb_mine);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An absent or empty "index" extra leaves the current tab as it is.
        String index = intent.getStringExtra("index");
        if (!EmptyUtil.isEmpty(index)) {
            fragmentIndex = index;
            changeTab();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void loadVersionInfo(UpdateVersionBean bean) {
        // The dialog shows only when the server's version number is strictly above the installed
        // version code: 12 against 11 shows it, 11 against 11 does not.
        if(bean.getVersionMun() > App.getVersionCode(activity)) {
            UpdateDialog dialog = new UpdateDialog(this, bean);
            dialog.show();
        }
    }

    @Override
    public void showLoading(@Nullable String msg) {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void loadFailure() {

    }
}
