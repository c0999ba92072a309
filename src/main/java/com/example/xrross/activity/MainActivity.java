/*
 * Hosts the five-tab home screen: a ViewPager of fragments with a bottom bar of five tab layouts
 * whose icon, text colour and selected state follow the current page. Views are built only once
 * every requested permission is held, either straight from onCreate or later from the
 * EasyPermissions grant callback; a denial leads to a dialog that finishes the activity. Tab taps
 * go through selectTab and swipes go through the page listener, and both end in updateTabStyles.
 * An EventBus subscription updates the launcher badge and the order tab's message dot, and
 * onResume starts MessageService when it is not running.
 */
package com.example.xrross.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.xrross.R;
import com.example.xrross.accountModule.AccountFragment;
import com.example.xrross.accountModule.SubAccountFragment;
import com.example.xrross.activity.base.BaseActivity;
import com.example.xrross.clientmodule.ui.ClientListFragment;
import com.example.xrross.event.OrderMessageEvent;
import com.example.xrross.fragment.AccountingFragment;
import com.example.xrross.fragment.OrderFragment;
import com.example.xrross.managemodule.ui.ManageFragment;
import com.example.xrross.service.MessageService;
import com.example.xrross.util.ConfigPrefs;
import com.example.xrross.util.ServiceScheduler;
import com.example.xrross.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends BaseActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {
    /**
     * All four must be held for onCreate to build the views directly, because hasPermissions
     * checks the whole array.
     */
    private String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CAMERA};

    /**
     * These tab views stay null until initViews runs, so code reached before permissions are
     * granted must not touch them.
     */
    private TextView orderIcon, willRememberIcon, managementIcon, clientIcon, accountIcon;

    private TextView orderText, willRememberText, managementText, clientText, accountText;
    private ViewPager viewPager;
    private List<Fragment> fragments;
    private FragmentPagerAdapter pagerAdapter;
    private LinearLayout orderLayout, willRememberLayout, managementLayout, clientLayout, accountLayout;
    /**
     * The dot on the order tab. The event handler checks it for null because events can arrive
     * before initViews has run.
     */
    private TextView orderMessageNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_layout);

        // If any permission is missing, initViews is deferred to onPermissionsGranted after the
        // system dialog, using request code 0.
        if (EasyPermissions.hasPermissions(this, permissions)) {
            initViews();
        } else {
            EasyPermissions.requestPermissions(this, "使用该应用需要相关权限", 0, permissions);
        }
        // Registered in both permission branches, so events can reach orderMessageEventBus while
        // the views are still null. It is unregistered in onDestroy.
        EventBus.getDefault().register(this);
    }

    /**
     * Used for tab taps: it restyles the bar first and then moves the pager. When the page
     * actually changes, setCurrentItem also triggers onPageSelected, which applies the same styles
     * again.
     */
    private void selectTab(int position) {
        updateTabStyles(position);
        viewPager.setCurrentItem(position);
    }

    /**
     * Clears every tab's text colour and selection through resetTabStyles, then highlights only
     * the chosen tab. Each case also sets all five icons, since resetTabStyles leaves icons alone.
     * Positions 0 to 4 match the fragment order built in initViews; any other value leaves all
     * tabs reset with their icons unchanged.
     */
    private void updateTabStyles(int position) {
        resetTabStyles();
        switch (position) {
            case 0:
                orderText.setTextColor(Color.rgb(0X32, 0X88, 0XFF));
                orderIcon.setBackgroundResource(R.drawable.order_yes_press);
                willRememberIcon.setBackgroundResource(R.drawable.willremember_no_press);
                managementIcon.setBackgroundResource(R.drawable.management_no_press);
                clientIcon.setBackgroundResource(R.drawable.client_no_press);
                accountIcon.setBackgroundResource(R.drawable.account_no_press);
                orderLayout.setSelected(true);
                break;
            case 1:
                willRememberText.setTextColor(Color.rgb(0X32, 0X88, 0XFF));
                orderIcon.setBackgroundResource(R.drawable.order_no_press);
                willRememberIcon.setBackgroundResource(R.drawable.willremember_yes_press);
                managementIcon.setBackgroundResource(R.drawable.management_no_press);
                clientIcon.setBackgroundResource(R.drawable.client_no_press);
                accountIcon.setBackgroundResource(R.drawable.account_no_press);
                willRememberLayout.setSelected(true);
                break;
            case 2:
                orderIcon.setBackgroundResource(R.drawable.order_no_press);
                willRememberIcon.setBackgroundResource(R.drawable.willremember_no_press);
                managementIcon.setBackgroundResource(R.drawable.management_yes_press);
                clientIcon.setBackgroundResource(R.drawable.client_no_press);
                accountIcon.setBackgroundResource(R.drawable.account_no_press);
                managementText.setTextColor(Color.rgb(0X32, 0X88, 0XFF));
                managementLayout.setSelected(true);
                break;
            case 3:
                orderIcon.setBackgroundResource(R.drawable.order_no_press);
                willRememberIcon.setBackgroundResource(R.drawable.willremember_no_press);
                managementIcon.setBackgroundResource(R.drawable.management_no_press);
                clientIcon.setBackgroundResource(R.drawable.client_yes_press);
                accountIcon.setBackgroundResource(R.drawable.account_no_press);
                clientText.setTextColor(Color.rgb(0X32, 0X88, 0XFF));
                clientLayout.setSelected(true);
                break;
            case 4:
                orderIcon.setBackgroundResource(R.drawable.order_no_press);
                willRememberIcon.setBackgroundResource(R.drawable.willremember_no_press);
                managementIcon.setBackgroundResource(R.drawable.management_no_press);
                clientIcon.setBackgroundResource(R.drawable.client_no_press);
                accountIcon.setBackgroundResource(R.drawable.account_yes_press);
                accountText.setTextColor(Color.rgb(0X32, 0X88, 0XFF));
                accountLayout.setSelected(true);
                break;
        }
    }

    /**
     * 初始化视图和添加点击事件
     */
    private void initViews() {
        //底部tab布局响应点击
        orderLayout = (LinearLayout) findViewById(R.id.ll_order);
        willRememberLayout = (LinearLayout) findViewById(R.id.ll_willRemember);
        managementLayout = (LinearLayout) findViewById(R.id.ll_management);
        clientLayout = (LinearLayout) findViewById(R.id.ll_llclient);
        accountLayout = (LinearLayout) findViewById(R.id.ll_Account);

        orderLayout.setOnClickListener(this);
        willRememberLayout.setOnClickListener(this);
        managementLayout.setOnClickListener(this);
        clientLayout.setOnClickListener(this);
        accountLayout.setOnClickListener(this);

        //底部tab图标改变
        orderIcon = (TextView) findViewById(R.id.tv_order_icon);
        willRememberIcon = (TextView) findViewById(R.id.tv_willRemember_icon);
        managementIcon = (TextView) findViewById(R.id.tv_management_icon);
        clientIcon = (TextView) findViewById(R.id.tv_llclient_icon);
        accountIcon = (TextView) findViewById(R.id.tv_account_icon);

        //底部tab字体
        orderText = (TextView) findViewById(R.id.tv_order_text);
        willRememberText = (TextView) findViewById(R.id.tv_willRemember_text);
        managementText = (TextView) findViewById(R.id.tv_managment_text);
        clientText = (TextView) findViewById(R.id.tv_llclient_text);
        accountText = (TextView) findViewById(R.id.tv_account_text);

        //底部tab内容
        viewPager = (ViewPager) findViewById(R.id.vp_viewpager);

        orderMessageNum = (TextView) findViewById(R.id.order_message_num);

        fragments = new ArrayList<>();
        Fragment orderFragment = new OrderFragment();
        Fragment accountingFragment = new AccountingFragment();
        Fragment manageFragment = new ManageFragment();
        Fragment clientFragment = new ClientListFragment();
        Fragment accountFragment;
        //主账号显示账户页，否则显示子账户页
        int type = ConfigPrefs.loadInt(this, "primary", 0);
        if (type == 1) {
            accountFragment = new AccountFragment();
        } else {
            accountFragment = new SubAccountFragment();
        }

        // This insertion order fixes the page positions that onClick and updateTabStyles rely on:
        // 0 order, 1 accounting, 2 manage, 3 client, 4 account.
        fragments.add(orderFragment);
        fragments.add(accountingFragment);
        fragments.add(manageFragment);
        fragments.add(clientFragment);
        fragments.add(accountFragment);

        // The adapter returns the prebuilt fragment instances, so each page position always maps
        // to the same object from this list.
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };

        // There are five pages and the offscreen limit below keeps five pages on each side, so
        // every fragment stays alive once created instead of being torn down when it is far from
        // the current page.
        viewPager.setAdapter(pagerAdapter);
        //加载多少页数
        viewPager.setOffscreenPageLimit(5);

        //viewPager监听，底部tab样式回掉改变
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Restyles the bar from the pager's current item. It does not call setCurrentItem,
                // so swiping does not feed back into the pager.
                int currentItem = viewPager.getCurrentItem();
                updateTabStyles(currentItem);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * 底部tab默认颜色状态
     */
    private void resetTabStyles() {

        //恢复字体颜色
        orderText.setTextColor(Color.rgb(0X00, 0X00, 0X00));
        willRememberText.setTextColor(Color.rgb(0X00, 0X00, 0X00));
        managementText.setTextColor(Color.rgb(0X00, 0X00, 0X00));
        clientText.setTextColor(Color.rgb(0X00, 0X00, 0X00));
        accountText.setTextColor(Color.rgb(0X00, 0X00, 0X00));

        //恢复默认状态
        orderLayout.setSelected(false);
        willRememberLayout.setSelected(false);
        managementLayout.setSelected(false);
        clientLayout.setSelected(false);
        accountLayout.setSelected(false);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Views are built here on the deferred path from onCreate, after EasyPermissions forwards
        // the grant result.
        initViews();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Confirming the dialog finishes the activity. No new permission request is made here.
        new AlertDialog.Builder(this).setTitle("提示")
                .setMessage("权限获取失败")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .create()
                .show();
    }

    /**
     * 底部tab点击事件
     */
    @Override
    public void onClick(View v) {
        // Maps each bottom-bar layout id to its page position. Ids not listed here are ignored.
        switch (v.getId()) {
            case R.id.ll_order: {
                selectTab(0);
                break;
            }
            case R.id.ll_willRemember: {
                selectTab(1);
                break;
            }
            case R.id.ll_management: {
                selectTab(2);
                break;
            }
            case R.id.ll_llclient: {
                selectTab(3);
                break;
            }
            case R.id.ll_Account: {
                selectTab(4);
                break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the system result to EasyPermissions, which calls back into onPermissionsGranted
        // or onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Runs on the main thread so it may touch views. The launcher badge comes from the stored
     * messageTotalKey count, not from the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderMessageEventBus(OrderMessageEvent event) {
        int total = ConfigPrefs.loadInt(this, "messageTotalKey", 0);
        Log.d("TAG", "总数大小" + total);
        // A positive total sets the badge number, while zero or a negative value clears it; for
        // example, a stored total of 3 shows 3.
        if (total > 0) {
            ShortcutBadger.applyCount(this, total);
        } else {
            ShortcutBadger.removeCount(this);
        }

        // Returns before touching the dot when initViews has not run yet, for example while the
        // permission request is pending. The badge update above still happens.
        if (orderMessageNum == null) {
            return;
        }
        // The dot is only shown or hidden from the event's own count. No number is written into
        // it.
        if (event.getMessageCount() > 0) {
            orderMessageNum.setVisibility(View.VISIBLE);
        } else {
            orderMessageNum.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus stops holding and calling into this
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        Log.d("TAG", "关闭了么");
    }

    @Override
    protected void onResume() {
        super.onResume();
        //消息服务未运行时启动
        String className = "com.example.xrross.service.MessageService";
        if (!StringUtils.isServiceRunning(this, className)) {
            // Runs on every resume, so returning to the screen starts the service again if it has
            // stopped. The other arguments are passed through as given.
            ServiceScheduler.start(this, 2, MessageService.class, className);
        }
    }
}
