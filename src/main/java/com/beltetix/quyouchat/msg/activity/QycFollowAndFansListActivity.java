package com.beltetix.quyouchat.msg.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.beltetix.quyouchat.R;
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity;
import com.beltetix.quyouchat.dialog2.FriendsOrderDialog;
import com.beltetix.quyouchat.friendlist.FansListFragment;
import com.beltetix.quyouchat.friendlist.FollowListFragment;
import com.beltetix.quyouchat.friendlist.multisend.FriendSelectFragment;
import com.beltetix.quyouchat.tabs.TabPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Contacts: my close friends (密友), the people I follow (关注) and my fans (粉丝), one page each.
 * The extra "fans" picks the first page shown: "1" friends, "2" follows, "3" fans; without it the
 * friends page shows. Close friends are picked there for a group message (at most
 * SEND_MANY_MAX at once); the button on the right of the title sorts them (FriendsOrderDialog).
 */
public class QycFollowAndFansListActivity extends BaseActivity {

    private static final int SEND_MANY_MAX = 5;

    private ViewPager pager;
    private TextView[] tabs;
    private final FriendSelectFragment friendsPage = new FriendSelectFragment();
    private View sortButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_and_fans_list);
        ((TextView) findViewById(R.id.top_title)).setText("通讯录");
        findViewById(R.id.top_back).setOnClickListener(v -> finish());
        tabs = new TextView[]{findViewById(R.id.follow_fans_tab_friend),
                findViewById(R.id.follow_fans_tab_follow), findViewById(R.id.follow_fans_tab_fans)};

        List<Fragment> pages = new ArrayList<>();
        pages.add(friendsPage);
        pages.add(new FollowListFragment());
        pages.add(new FansListFragment());
        pager = findViewById(R.id.follow_fans_viewpager);
        pager.setOffscreenPageLimit(pages.size());
        pager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), pages));
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i].setOnClickListener(v -> pager.setCurrentItem(index));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });

        int first = 0;
        String fans = getIntent().getStringExtra("fans");
        if ("2".equals(fans)) {
            first = 1;
        } else if ("3".equals(fans)) {
            first = 2;
        }
        sortButton = findViewById(R.id.top_right);
        sortButton.setOnClickListener(v -> {
            FriendsOrderDialog dialog = new FriendsOrderDialog(this);
            dialog.setOrderListener(currentFriendsPage()::setSortByActive);
            dialog.show();
        });
        pager.setCurrentItem(first, false);
        selectTab(first);
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == position);
        }
        sortButton.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        if (position == 0) {
            // once the page has its views (it makes them when first shown)
            pager.post(() -> currentFriendsPage().setSelectionMode(true, SEND_MANY_MAX));
        }
    }

    private FriendSelectFragment currentFriendsPage() {
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof FriendSelectFragment) {
                return (FriendSelectFragment) f;
            }
        }
        return friendsPage;
    }
}
